/*
 * Shows every province from the local region table and opens AreaDetailTabulationActivity for the
 * one tapped. initView installs the click listener, and initData afterwards loads listcity and the
 * ProvinceAdapter. The listener reads listcity only when a row is clicked, and rows exist only
 * after initData has set the adapter, so the order inside onCreate is what keeps the list filled
 * before use.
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

	/**
	 * 区域分布列表
	 */
	public class AreaTabulationActivity extends BaseActivity implements
			View.OnClickListener
	{
		private ListView lv_area_tab_list;
		private PreferencesHelper prefHelper;
		// 省份集合
		private List listcity;
		/**
		 * Called when the activity is first created.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.area_tab_list);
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
			lv_area_tab_list = (ListView) findViewById(R.id.lv_area_tab_list);
			lv_area_tab_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id)
				{
					//点击省份，进入该省份下的地区列表
					Region mRegion=(Region)listcity.get(position);
					Intent intent = new Intent(AreaTabulationActivity.this, AreaDetailTabulationActivity.class);
					// The province's city_id travels under the key "city_id", and the next screen
					// uses it to query the regions beneath that province.
					intent.putExtra("city_id", mRegion.getCity_id());
					nextActivity(intent);
				}
			});
		}

		/**
		 * 页面数据初始化
		 */
		private void initData()
		{
			RegionDao regionDao = new RegionDao(AreaTabulationActivity.this);
			// This same list backs the adapter, so a click position maps straight to its element.
			listcity = regionDao.queryAllProvinces();

			ProvinceAdapter provinceAdapter = new ProvinceAdapter(
					AreaTabulationActivity.this, listcity);
			lv_area_tab_list.setAdapter(provinceAdapter);
		}

	}
