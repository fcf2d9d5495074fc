/*
 * Shows the cities RegionDao returns for the city_id extra and records the one tapped as the
 * chosen location. The choice is stored in the static SearchActivity.region and in the city_name
 * and city_id preferences. It is also sent as a broadcast whose action depends on the
 * broadcast_type preference. After that it steps back out of the current tab's stack.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galberel.adapter.CityAdapter;
import com.galberel.bean.Region;
import com.galberel.db.RegionDao;
import com.galberel.util.PreferencesHelper;

import java.util.List;

public class CityListActivity extends BaseActivity {

	private PreferencesHelper prefHelper;
	private ListView lv_city_list;
	private String broadcast_type;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_list);
		initView();
		initData();
	}
	
	private void initView() {
		initTitleBar();
		setTitle("选择工作地点");
		setTitleBackButton();
		lv_city_list = (ListView) findViewById(R.id.lv_city_list);
		prefHelper = new PreferencesHelper(this);
	}

	private void initData() {
		prefHelper = new PreferencesHelper(this);
		// broadcast_type comes from preferences rather than the intent, so it must be stored
		// before this screen opens. A null value makes the equals calls in the click handler
		// throw.
		broadcast_type = prefHelper.getValue("broadcast_type");
		String city_id = getIntent().getStringExtra("city_id");

		RegionDao regionDao = new RegionDao(this);
		// Declared final so the click listener can index it; the list positions match the adapter
		// rows built from it.
		final List cityList = regionDao.queryAllCitys(city_id);
		CityAdapter cityAdapter = new CityAdapter(this, cityList);
		lv_city_list.setAdapter(cityAdapter);

		lv_city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				Region region = (Region)cityList.get(position);
				SearchActivity.region = region;
				prefHelper.putValue("city_name", region.getCity_name());
				prefHelper.putValue("city_id", region.getCity_id());
				// Called twice to pop two levels off the current tab's stack, leaving both this
				// list and the screen before it.
				beforeActivity();
				beforeActivity();
				Intent intent = new Intent(CityListActivity.this,SearchActivity.class);
				intent.putExtra("city_name", region.getCity_name());
				intent.putExtra("city_id", region.getCity_id());
				prefHelper.putValue("city_id", region.getCity_id());
				
				// "1" and "2" pick different broadcast actions carrying the same extras. Any other
				// value sends no broadcast, and only the preferences and the static field carry
				// the choice.
				if (broadcast_type.equals("1")) {
					//发送广播，进行接收
					Intent mIntent = new Intent("com.galberel.search.boradcast");
					mIntent.putExtra("city_name", region.getCity_name());
					mIntent.putExtra("city_id", region.getCity_id());
					sendBroadcast(mIntent);
				}else if (broadcast_type.equals("2")) {
					//发送广播，进行接收
					Intent mIntent = new Intent("com.galberel.company.search.boradcast");
					mIntent.putExtra("city_name", region.getCity_name());
					mIntent.putExtra("city_id", region.getCity_id());
					sendBroadcast(mIntent);
				}
			}
		});

	}

}
