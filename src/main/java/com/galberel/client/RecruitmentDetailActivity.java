/*
 * Loads one job fair's details by the "jobfair_no" number passed in the Intent and shows them in a
 * scrolling view that stays hidden until the data arrives. The request and JSON parsing run in the
 * working() step of a ProgressLoading. That step stores the parsed JobFair in a field of the
 * anonymous loader, and workSucessed() reads the same field to fill the text views. If the number
 * is missing or 0, nothing is requested and the content view stays hidden.
 */
package com.galberel.client;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.galberel.bean.JobFair;
import com.galberel.util.JsonParser;
import com.galberel.util.ProgressLoading;
import com.galberel.webservice.RecruitmentService;

/**
 * 招聘会详情
 *
 */
public class RecruitmentDetailActivity extends BaseActivity{

	private View sv_recruitment_detail;
	private TextView tv_jobfair_name;	//招聘会名称
	private TextView tv_time;			//活动时间
	private TextView tv_subject;		//招聘类型
	private TextView tv_sponsor;		//主办单位
	private TextView tv_date;			//活动时间
	private TextView tv_site;			//活动地址
	private TextView tv_introduction;	//活动介绍
	private TextView tv_apply_num;		//参会企业
	private TextView tv_age;			//招聘条件
	private TextView tv_address;		//交通路线
	
	private String company_no;
	
	private ProgressDialog dialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recruitment_detail);
		initView();
		initData();
	}
	
	private void initView(){
        initTitleBar();
        setTitle("招聘会详情");
        setTitleBackButton();
        // The whole detail area starts GONE so that empty labels are never shown; only the success
        // path at the end of loading makes it visible.
        sv_recruitment_detail = findViewById(R.id.sv_recruitment_detail);
        sv_recruitment_detail.setVisibility(View.GONE);
        tv_jobfair_name = (TextView) findViewById(R.id.tv_jobfair_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_subject = (TextView) findViewById(R.id.tv_subject);
        tv_sponsor = (TextView) findViewById(R.id.tv_sponsor);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_site = (TextView) findViewById(R.id.tv_site);
        tv_introduction = (TextView) findViewById(R.id.tv_introduction);
        tv_apply_num = (TextView) findViewById(R.id.tv_apply_num);
        tv_age = (TextView) findViewById(R.id.tv_age);
        tv_address = (TextView) findViewById(R.id.tv_address);
	}
	
	private void initData(){
		// A missing extra yields 0, which the check below treats as "no job fair" and skips
		// loading.
		final int jobfair_no = getIntent().getIntExtra("jobfair_no", 0);
		
		if(jobfair_no!=0){
			
			new ProgressLoading(this,true){
				
				// Written by working() and read by workSucessed(), so the second step depends on
				// the first having run and parsed a result.
				private JobFair jobFair;

				@Override
				protected void working() {
					RecruitmentService recruitmentService = new RecruitmentService();
					// The service takes the number as text, so it is converted by concatenating it
					// with an empty string.
					String result = recruitmentService.getJobFairDetail(jobfair_no+"");
					jobFair = JsonParser.getInstance().getJobFairDetail(result);
					sendMessage(recruitmentService.isFlag());
				}

				@Override
				protected void workSucessed() {
					tv_jobfair_name.setText(jobFair.getJobfair_name());
					tv_subject.setText(jobFair.getSubject());
					tv_sponsor.setText(jobFair.getSponsor());
					// Keeps only the first ten characters of each date string and joins them with
					// "~". Both strings must therefore be at least ten characters long, or
					// substring throws.
					tv_date.setText(jobFair.getStart_date().substring(0, 10)+"~"+jobFair.getEnd_date().substring(0, 10));
					tv_site.setText(jobFair.getSite());
					// The remark is rendered through Html.fromHtml, so any HTML markup in it is
					// shown as styled text rather than raw tags.
					tv_introduction.setText(Html.fromHtml(jobFair.getJobfair_remark()));
					sv_recruitment_detail.setVisibility(View.VISIBLE);
				}
				
			}.show();

		}
	}
	
	@Override
	protected void OnViewClick(View v) {
		super.OnViewClick(v);

	}

}
