/*
 * Shows one job posting fetched from PositionService by the number in the recruit_no extra. From
 * here the user can open the company, favourite the posting, apply for it or share it by SMS. The
 * content views stay hidden until the detail arrives. Favouriting and applying need a stored login
 * flag of "1"; otherwise the user is sent to the user-centre tab. The click handlers later read
 * stationDetail and company_no, which the load sets.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galberel.bean.StationDetail;
import com.galberel.bean.TabViewEntity;
import com.galberel.util.JsonParser;
import com.galberel.util.PreferencesHelper;
import com.galberel.util.ProgressLoading;
import com.galberel.util.SystemFunction;
import com.galberel.util.SystemWarn;
import com.galberel.webservice.PositionService;

/**
 * 职位详情
 * */
public class PositionDetailActivity extends BaseActivity implements View.OnClickListener{
	private TextView tv_postion_name;
	protected StationDetail stationDetail;
	private TextView tv_push_time;
	private TextView tv_company;
	private TextView tv_salary;
	private TextView tv_experience;
	private TextView tv_degree;
	private TextView tv_requirement;
	private TextView tv_address;
	private TextView tv_age;
	private TextView tv_apply_num;
	private ImageView iv_collect;
	private ImageView iv_send;
	private ImageView iv_recommend;
	private View ly_company;
	/**
	 * Posting number from the intent; 0 means none was given, and then nothing is loaded.
	 */
	private int station_no;
	private String company_no;
	private PreferencesHelper prefHelper;
	private View sv_position_detail;
	private View rl_position_detail;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.position_detail);
		initView();
		initData();
	}

	private void initView(){
		initTitleBar();
		setTitle("职位详情");
		// The title bar's left button acts as a back button handled in onClick, and the tab bar is
		// hidden while this screen is open.
		title_left_btn.setVisibility(View.VISIBLE);
		title_left_btn.setOnClickListener(this);
		TabBarGone();
		
		// Both content containers start hidden so a half-filled page is not shown before the load
		// finishes.
		sv_position_detail = findViewById(R.id.sv_position_detail);
		sv_position_detail.setVisibility(View.GONE);
		rl_position_detail = findViewById(R.id.rl_position_detail);
		rl_position_detail.setVisibility(View.GONE);
		
		tv_postion_name = (TextView)findViewById(R.id.tv_postion_name);
		tv_push_time = (TextView)findViewById(R.id.tv_push_time);
		tv_company = (TextView)findViewById(R.id.tv_company);
		tv_salary = (TextView)findViewById(R.id.tv_salary);
		tv_experience = (TextView)findViewById(R.id.tv_experience);
		tv_degree = (TextView)findViewById(R.id.tv_degree);
		tv_requirement = (TextView)findViewById(R.id.tv_requirement);
		tv_apply_num = (TextView)findViewById(R.id.tv_apply_num);
		tv_age = (TextView)findViewById(R.id.tv_age);
		tv_address = (TextView)findViewById(R.id.tv_address);
		ly_company = findViewById(R.id.ly_company);
		ly_company.setOnClickListener(this);
		
		iv_collect = (ImageView)findViewById(R.id.iv_collect);
		iv_collect.setOnClickListener(this);
		iv_recommend = (ImageView)findViewById(R.id.iv_recommend);
		iv_recommend.setOnClickListener(this);
		iv_send = (ImageView)findViewById(R.id.iv_send);
		iv_send.setOnClickListener(this);
		
		View ly_collect_position = findViewById(R.id.ly_collect_position);
		ly_collect_position.setOnClickListener(this);
		
		
		
		
	}

	private void  initData(){
		prefHelper = new PreferencesHelper(this);
		Intent intent = getIntent();
		station_no = intent.getIntExtra("recruit_no",0);
		String company_position_flag = intent.getStringExtra("company_position_flag");
		// Flag "1" hides the company link and "0" shows it. Any other value, or none, leaves the
		// layout's own visibility.
		if("1".equals(company_position_flag)){
			ly_company.setVisibility(View.GONE);
		}else if("0".equals(company_position_flag)){
			ly_company.setVisibility(View.VISIBLE);
		}
		if(station_no != 0){
			new ProgressLoading(this,true){
				@Override
				protected void working() {
					PositionService ps = new PositionService();
					String result = ps.stationDetail(String.valueOf(station_no));	
					stationDetail = JsonParser.getInstance().stationDetail(result);
					sendMessage(ps.isFlag());
				}

				@Override
				protected void workSucessed() {
					tv_postion_name.setText(stationDetail.getStation());
					tv_company.setText(stationDetail.getCompany_name());
					tv_experience.setText(stationDetail.getWorkexp());
					tv_degree.setText(stationDetail.getDegree());
					// Requirements arrive as HTML and are shown as styled text. The recommend SMS
					// later reads this rendered text back.
					tv_requirement.setText(Html.fromHtml(stationDetail.getRequirment()));
					String hire_num = stationDetail.getHire_num();
					tv_address.setText(stationDetail.getAddress());
					company_no = stationDetail.getCompany_no();
					
					String min_age = stationDetail.getMin_age();
					String max_age = stationDetail.getMax_age();
					// The server marks unknown values with "-1". Age is shown only when both
					// bounds are known, so 20 and 35 give "20~35岁"; one unknown bound leaves the
					// label unchanged.
					if(!min_age.equals("-1") && !max_age.equals("-1")){
						tv_age.setText(min_age+"~"+max_age+"岁");
					}
					
					String salary  = stationDetail.getSalary();
					// A "-1" salary leaves the label as laid out.
					if(!salary.equals("-1")){
						tv_salary.setText(salary);
					}
					
					// A hire count of "-1" is shown as 不限, meaning no limit; any other value such
					// as "3" is shown as is.
					if(hire_num.equals("-1")){
						tv_apply_num.setText("不限");
					}else{
						tv_apply_num.setText(hire_num);
					}
					// Revealed only here, after every field is set.
					sv_position_detail.setVisibility(View.VISIBLE);
					rl_position_detail.setVisibility(View.VISIBLE);
				}
			}.show();
		}
		
	}
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.title_left_btn){
			// The tab bar hidden in initView is restored before leaving this screen.
			TabBarVisible();
			beforeActivity();
		}else if(v.getId() == R.id.ly_company){
			TabBarVisible();
			Intent intent = new Intent(PositionDetailActivity.this,CompanyDetailActivity.class);
			// company_no is null if the detail has not loaded yet.
			intent.putExtra("company_no",company_no);
			nextActivity(intent);
		}else if(v.getId() == R.id.iv_collect ){
			// Login is tested by the stored hasLogin flag. Without it the user is told to log in
			// and switched to the user-centre tab.
			if("1".equals(prefHelper.getValue("hasLogin"))){
				collectPosition();
			}else{
				SystemWarn.SystemToastWarn(this, "您还没有登录,请先登录", null);
				TabBarVisible2();
				setCurrent(TabViewEntity.USER_CENTER_POSITION);
			}
			
		}else if(v.getId() == R.id.iv_recommend){
			// Built from the loaded detail and the rendered requirement text, with \n\r between
			// lines, then handed to SystemFunction.sendSms.
			String message = "职位："+stationDetail.getStation()+
					 "\n\r公司名称："+stationDetail.getCompany_name()+
					 "\n\r要求："+tv_requirement.getText().toString()+
					 "\n\r【本短信由示例招聘平台发出】";
			SystemFunction.sendSms(this, message);
		}else if(v.getId() == R.id.iv_send){
			if("1".equals(prefHelper.getValue("hasLogin"))){
				applyStation();
			}else{
				SystemWarn.SystemToastWarn(this, "您还没有登录,请先登录", null);
				TabBarVisible2();
				setCurrent(TabViewEntity.USER_CENTER_POSITION);
			}
		}else if(v.getId() == R.id.ly_collect_position){
			if("1".equals(prefHelper.getValue("hasLogin"))){
				// Same as the favourite icon, but it switches tabs without the toast.
				collectPosition();
			}else{
				TabBarVisible2();
				setCurrent(TabViewEntity.USER_CENTER_POSITION);
			}
		}
	}

	/**
	 * Sends the stored credentials and the posting number to apply, then toasts the message parsed
	 * from the reply.
	 */
	private void applyStation(){
		new ProgressLoading(this,true){
			private String message;
			
			@Override
			protected void working() {
				PositionService ps =new PositionService();
				String result = ps.applyStation(prefHelper.getValue("userName"),prefHelper.getValue("password"),String.valueOf(station_no));
				message = JsonParser.getInstance().applyStation(result);
				sendMessage(ps.isFlag());
			}

			@Override
			protected void workSucessed() {
				SystemWarn.SystemToastWarn(PositionDetailActivity.this, message, null);
			}
		}.show();
	}
	
	/**
	 * Same flow as applyStation, but it calls collectStation to add this posting to the user's
	 * favourites.
	 */
	private void collectPosition(){
		new ProgressLoading(this,true){
			private String message;
			
			@Override
			protected void working() {
				PositionService ps =new PositionService();
				String result = ps.collectStation(prefHelper.getValue("userName"),prefHelper.getValue("password"),String.valueOf(station_no));
				message = JsonParser.getInstance().collectStation(result);
				sendMessage(ps.isFlag());
			}

			@Override
			protected void workSucessed() {
				SystemWarn.SystemToastWarn(PositionDetailActivity.this, message, null);
			}
		}.show();
	}
}
