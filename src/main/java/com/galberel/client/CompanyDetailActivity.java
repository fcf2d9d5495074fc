/*
 * Shows one company's details, fetched in the background by the company_no extra, and links to its
 * open positions and its phone number. initView binds the views and hides the contact rows unless
 * the hasLogin preference is "1". initData runs a ProgressLoading whose working step calls
 * CompanyService and JsonParser and whose workSucessed step fills the views. An empty company_no
 * skips the load, so only the title bar is shown.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberel.bean.Company;
import com.galberel.util.JsonParser;
import com.galberel.util.PreferencesHelper;
import com.galberel.util.ProgressLoading;
import com.galberel.util.SystemFunction;
import com.galberel.webservice.CompanyService;

public class CompanyDetailActivity extends BaseActivity {

	private String company_no;
	private TextView tv_company_name;
	/**
	 * "1"表示已登录
	 */
	private String hasLogin;
	private View sv_company_detail;
	private TextView tv_push_time;
	private TextView tv_scale;
	private TextView tv_trade;
	private TextView tv_num;
	private TextView tv_degree;
	private TextView tv_introduction;
	private TextView tv_url_address;
	private TextView tv_phone;
	private TextView tv_address;
	private TextView tv_email;
	private PreferencesHelper prefHelper;
	private LinearLayout ly_email;
	private LinearLayout ly_address;
	private LinearLayout ly_call_phone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_detail);
		initView();
		initData();
	}
	
	private void initView() {
		initTitleBar();
		setTitle("公司详情");
		setTitleBackButton();
		sv_company_detail = findViewById(R.id.sv_company_detail);
		// Kept hidden until workSucessed fills the fields, so empty text views are not shown while
		// loading.
		sv_company_detail.setVisibility(View.GONE);
		tv_company_name = (TextView) findViewById(R.id.tv_company_name);
		
		tv_push_time = (TextView) findViewById(R.id.tv_push_time);		
		tv_scale = (TextView) findViewById(R.id.tv_scale);
		tv_trade = (TextView) findViewById(R.id.tv_trade);
		tv_num = (TextView) findViewById(R.id.tv_num);
		tv_degree = (TextView) findViewById(R.id.tv_degree);
		prefHelper = new PreferencesHelper(this);
		// Any value other than "1", including null when nothing was stored, is treated as logged
		// out.
		hasLogin = prefHelper.getValue("hasLogin");
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_email = (TextView) findViewById(R.id.tv_email);
		tv_address = (TextView) findViewById(R.id.tv_address);
		ly_call_phone = (LinearLayout) findViewById(R.id.ly_call_phone);
		ly_email = (LinearLayout) findViewById(R.id.ly_email);
		ly_address = (LinearLayout) findViewById(R.id.ly_address);
		if(hasLogin!=null&&hasLogin.equals("1")){
			ly_call_phone.setVisibility(View.VISIBLE);
			ly_email.setVisibility(View.VISIBLE);
			tv_address.setVisibility(View.VISIBLE);
		}else{
			ly_call_phone.setVisibility(View.GONE);
			ly_email.setVisibility(View.GONE);
			ly_address.setVisibility(View.GONE);
		}
		tv_url_address = (TextView) findViewById(R.id.tv_url_address);
		tv_introduction = (TextView) findViewById(R.id.tv_introduction);
		View ly_all_position =  findViewById(R.id.ly_all_position);
		// Both rows use this activity as their listener. onClick is overridden below, so their
		// taps never reach OnViewClick.
		ly_all_position.setOnClickListener(this);
		View ly_call = findViewById(R.id.ly_call_phone);
		ly_call.setOnClickListener(this);
		
	}

	private void initData() {
		company_no = getIntent().getStringExtra("company_no");
		// Without a company number nothing is fetched and the detail view stays hidden.
		if(company_no==null||company_no.equals("")){
			return;
		}
		new ProgressLoading(this, true){
			// Written by working and read by workSucessed, so it lives in the anonymous loader
			// rather than on the activity.
			private Company company;
			@Override
			protected void working() {
				CompanyService companyService = new CompanyService();
				String result = companyService.companyDetail(company_no);
				company = JsonParser.getInstance().companyDetail(result);
				// Hands the service's flag to the loader, which decides from it how the load
				// finishes.
				sendMessage(companyService.isFlag());
			}
			@Override
			protected void workSucessed() {
				tv_company_name.setText(company.getCompany_name());
				
				tv_scale.setText(company.getCompany_size());
				// The remark is rendered as HTML through Html.fromHtml. When it is null the step
				// is skipped and the layout's own text stays.
				if(company.getCompany_remark()!=null){
					tv_introduction.setText(Html.fromHtml(company.getCompany_remark()));
				}
				
				tv_url_address.setText(company.getCompany_url());
				tv_phone.setText(company.getTel());
				tv_address.setText(company.getCompany_address());
				tv_email.setText(company.getMail());
				sv_company_detail.setVisibility(View.VISIBLE);
			}
		}.show();
	}
	
	/**
	 * Replaces BaseActivity.onClick, so the title back button is matched here by id instead of
	 * through onTitleBackClick.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.ly_all_position){
			Intent intent = new Intent(CompanyDetailActivity.this,CompanyPositionListActivity.class);
			intent.putExtra("company_no", company_no);
			// Sends the name currently displayed; before the load finishes this is whatever text
			// the layout holds.
			intent.putExtra("company_name", tv_company_name.getText().toString());
			nextActivity(intent);
		}else if(v.getId()==R.id.ly_call_phone){
			// Uses the number shown on screen, which is only filled after a successful load.
			String phone = tv_phone.getText().toString().trim();
			if(phone!=null){
				SystemFunction.call(this, phone);
			}
		}else if(v.getId()==R.id.title_left_btn){
			beforeActivity();
		}
	}
}
