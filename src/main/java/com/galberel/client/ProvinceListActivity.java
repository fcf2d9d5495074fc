/*
 * Saves the broadcast_type extra from the launching intent in preferences and lists every province
 * RegionDao returns. A tap opens CityListActivity with the chosen Region's city_id as the city_id
 * extra.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galberel.adapter.ProvinceAdapter;
import com.galberel.bean.Region;
import com.galberel.db.RegionDao;
import com.galberel.util.PreferencesHelper;

import java.util.List;

public class ProvinceListActivity extends BaseActivity implements
		View.OnClickListener {

	private ListView lv_province_list;
	private PreferencesHelper prefHelper;

	/**
	 * Filled in initData, after the item listener is registered in initView. The listener reads it
	 * by row position, which works because this same list is the one handed to ProvinceAdapter.
	 */
	private List listcity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.province_list);
		initView();
		initData();
	}

	private void initView() {
		initTitleBar();
		setTitle("选择工作地点");
		setTitleBackButton();

		lv_province_list = (ListView) findViewById(R.id.lv_province_list);
		lv_province_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The cast holds only as long as queryAllProvinces returns Region objects, since
				// listcity is a raw List.
				Region mRegion = (Region) listcity.get(position);
				Intent intent = new Intent(ProvinceListActivity.this,
						CityListActivity.class);
				intent.putExtra("city_id", (mRegion.getCity_id()));
				nextActivity(intent);
			}
		});
	}

	private void initData() {
		String broadcast_type = getIntent().getStringExtra("broadcast_type");
		prefHelper = new PreferencesHelper(this);
		// The extra is copied into preferences before the province list is built.
		prefHelper.putValue("broadcast_type", broadcast_type);
		RegionDao regionDao = new RegionDao(this);
		listcity = regionDao.queryAllProvinces();
		ProvinceAdapter provinceAdapter = new ProvinceAdapter(this, listcity);
		lv_province_list.setAdapter(provinceAdapter);
	}

	/**
	 * Adds nothing to BaseActivity's click handling.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
