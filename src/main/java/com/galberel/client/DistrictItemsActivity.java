/*
 * Lists districts from DistrictItemsDao and routes a tapped one by the tab hosting this screen. In
 * the TALENTS_POSITION tab, the district's city name is looked up in RegionDao and its city_id
 * opens CompanyListActivity. In the COMPANY_POSITION tab, the name itself is passed to
 * EmerCompanyActivity. In any other tab a tap does nothing.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galberel.adapter.DistrictItemsAdapter;
import com.galberel.bean.DistrictItems;
import com.galberel.bean.Region;
import com.galberel.bean.TabViewEntity;
import com.galberel.db.DistrictItemsDao;
import com.galberel.db.RegionDao;

import java.util.List;

public class DistrictItemsActivity extends BaseActivity implements View.OnClickListener {

	private ListView lv_district_items_list;
	private List listcity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.district_items_list);
		initView();
		initData();
	}

	private void initView() {
		initTitleBar();
		setTitle("地区列表");
		lv_district_items_list = (ListView) findViewById(R.id.lv_district_items_list);
		lv_district_items_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				DistrictItems districtitems = (DistrictItems) listcity
						.get(position);
				// getCurrent() asks the parent TabHost, so the same screen behaves differently
				// depending on the tab that hosts it.
				if (getCurrent() == TabViewEntity.TALENTS_POSITION) {
					RegionDao regionDao = new RegionDao(
							DistrictItemsActivity.this);
					// Takes the first match by name. An empty result makes get(0) throw, so every
					// district name must exist in the region table.
					Region region = regionDao.findByName(
							districtitems.getCity_name()).get(0);
					Intent intent = new Intent(DistrictItemsActivity.this,
							CompanyListActivity.class);
					intent.putExtra("city_id",
							region.getCity_id());
					nextActivity(intent);
				} else if (getCurrent() == TabViewEntity.COMPANY_POSITION) {
					Intent intent = new Intent(DistrictItemsActivity.this,
							EmerCompanyActivity.class);
					intent.putExtra("city_name",
							districtitems.getCity_name());

					nextActivity(intent);
				}
			}
		});
	}

	private void initData() {
		DistrictItemsDao districtitemsDao = new DistrictItemsDao(this);
		// listcity backs both the adapter and the click handler, so a tapped position indexes the
		// same district.
		listcity = districtitemsDao.queryAllCitys();
		DistrictItemsAdapter districtitemsAdapter = new DistrictItemsAdapter(
				this, listcity);
		lv_district_items_list.setAdapter(districtitemsAdapter);

	}

}
