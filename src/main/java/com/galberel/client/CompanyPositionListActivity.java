/*
 * Lists the open positions of the company named by the company_no extra, with the company_name
 * extra shown above the list. initData loads the stations through CompanyService and JsonParser
 * inside a ProgressLoading and sets the adapter in workSucessed. Tapping a row opens
 * PositionDetailActivity in the same tab for that station's recruit_no.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galberel.adapter.CompanyPositionAdapter;
import com.galberel.bean.Station;
import com.galberel.util.JsonParser;
import com.galberel.util.PreferencesHelper;
import com.galberel.util.ProgressLoading;
import com.galberel.webservice.CompanyService;

import java.util.List;

public class CompanyPositionListActivity extends BaseActivity {

	private ListView lv_company_position_list;
	PreferencesHelper prefHelper;
	/**
	 * Station objects filled by the loader and indexed by the click listener; null until the load
	 * completes.
	 */
	private List list;
	private TextView tv_company_name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_position_list);
		initView();
		initData();
	}

	private void initView() {
		initTitleBar();
		setTitleBackButton();
		lv_company_position_list = (ListView) findViewById(R.id.lv_company_position_list);
		prefHelper = new PreferencesHelper(this);
		String company_name = getIntent().getStringExtra("company_name");
		tv_company_name = (TextView) findViewById(R.id.tv_company_name);
		tv_company_name.setText(company_name);
	}

	private void initData() {
		// Declared final so the anonymous loader can read it.
		final String company_no = getIntent().getStringExtra("company_no");

		new ProgressLoading(this, false) {
			@Override
			protected void working() {
				CompanyService companyService = new CompanyService();
				String result = companyService.getCompnayStations(company_no);
				list = JsonParser.getInstance().getCompnayStations(result);
				sendMessage(companyService.isFlag());
			}

			@Override
			protected void workSucessed() {
				CompanyPositionAdapter adapter = new CompanyPositionAdapter(
						CompanyPositionListActivity.this, list);
				lv_company_position_list.setAdapter(adapter);
			}
		}.show();
		// Attached before the load finishes, but rows exist only once the adapter is set from
		// list, so position indexes the loaded list.
		lv_company_position_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			
				Station station = (Station)list.get(position);
				Intent intent = new Intent(CompanyPositionListActivity.this,PositionDetailActivity.class);
				intent.putExtra("recruit_no", station.getRecruit_no());
				// Sent with recruit_no so PositionDetailActivity receives company_position_flag
				// set to "1".
				intent.putExtra("company_position_flag", "1");
				nextActivity(intent);
				
			}
		});
	}

}
