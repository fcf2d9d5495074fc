/*
 * Lists the positions ConstantDicDao returns for the group_id and item_id extras of the launching
 * intent. A tap saves the chosen item's name, group id and item id in preferences, then opens
 * SearchActivity.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galberel.adapter.PositionNameAdapter;
import com.galberel.bean.ConstantDic;
import com.galberel.db.ConstantDicDao;
import com.galberel.util.PreferencesHelper;

import java.util.List;

public class PositionNameListActivity extends BaseActivity {

	private ListView lv_position_name_list;
	PreferencesHelper prefHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.position_name_list);
		// initView must run first, because initData sets the adapter on lv_position_name_list and
		// the click handler writes through prefHelper, and initView assigns both.
		initView();
		initData();
	}

	private void initView() {
		initTitleBar();
		setTitle("选择职位");
		setTitleBackButton();

		lv_position_name_list = (ListView) findViewById(R.id.lv_position_name_list);
		prefHelper = new PreferencesHelper(this);
	}

	private void initData() {
		String group_id = getIntent().getStringExtra("group_id");
		String item_id = getIntent().getStringExtra("item_id");

		ConstantDicDao constantDicDao = new ConstantDicDao(this);
		// Declared final so the click listener can read it. The same list backs the adapter, so
		// the row position the listener receives indexes straight into it.
		final List list = constantDicDao.queryAllPositions(group_id, item_id);
		PositionNameAdapter adapter = new PositionNameAdapter(this, list);
		lv_position_name_list.setAdapter(adapter);

		lv_position_name_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,
							View layoutView, int position, long id) {

						ConstantDic constantDic = (ConstantDic) list
								.get(position);
						// All three values come from the one tapped ConstantDic, so the stored
						// name and ids always describe the same position.
						prefHelper.putValue("position_name",
								constantDic.getItem_name());
						prefHelper.putValue("position_group_id",
								constantDic.getGroup_id());
						prefHelper.putValue("position_item_id",
								constantDic.getItem_id());
						beforeActivity();
						beforeActivity();
						Intent intent = new Intent(PositionNameListActivity.this,
								SearchActivity.class);
						nextActivity(intent);
					}
				});

	}
}
