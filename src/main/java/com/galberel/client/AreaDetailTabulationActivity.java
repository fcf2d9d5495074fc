/*
 * Lists the regions stored under the "city_id" passed in by AreaTabulationActivity, which is the
 * city_id of the province that was tapped. The rows come from RegionDao.queryAllCitys and are
 * shown through a CityAdapter. Tapping a row opens CompanyListActivity with that region's own
 * city_id, so each level passes its selected region's id down to the next screen.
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

	/**
	 * 区域分布(按城市)列表
	 */
	public class AreaDetailTabulationActivity extends BaseActivity
	{
		private ListView lv_area_tabdetail_list;
		private PreferencesHelper prefHelper;
		/**
		 * Called when the activity is first created.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.area_tab_detaillist);
			initView();
			initData();
		}
	
		/**
		 * 页面控件初始化
		 */
		private void initView()
		{
			initTitleBar();
			setTitle("地区列表");
			setTitleBackButton();
			lv_area_tabdetail_list = (ListView) findViewById(R.id.lv_area_tabdetail_list);
			prefHelper = new PreferencesHelper(AreaDetailTabulationActivity.this);
		}
		private void initData()
		{
			prefHelper = new PreferencesHelper(AreaDetailTabulationActivity.this);
			// If the extra is absent this is null, and it is passed straight to queryAllCitys.
			String city_id = getIntent().getStringExtra("city_id");
			RegionDao regionDao = new RegionDao(AreaDetailTabulationActivity.this);
			// The list is final so the click listener can index the same list that backs the
			// adapter.
			final List<Region> cityList = regionDao.queryAllCitys(city_id);
			CityAdapter cityAdapter = new CityAdapter(AreaDetailTabulationActivity.this, cityList);
			lv_area_tabdetail_list.setAdapter(cityAdapter);
			lv_area_tabdetail_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id)
				{
					Intent intent = new Intent(AreaDetailTabulationActivity.this,
							 CompanyListActivity.class);
					// position is used directly as an index into cityList, which holds because the
					// adapter was built from this same list.
					intent.putExtra("city_id", cityList.get(position).getCity_id());
					nextActivity(intent);
				}
			});
		}
	}
