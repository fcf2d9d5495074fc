/*
 * Builds the list of news categories from the server when the screen opens, with one inflated row
 * per category. Tapping a row opens AdvisoryListActivity for that category's type number. initData
 * runs a ProgressLoading task. Its working() fetches and parses the type list and passes the
 * service flag to sendMessage, and workSucessed() then turns the parsed advisory_list into rows
 * inside ly_advisory_list. initView must run first so that the container exists when the rows are
 * added.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galberel.bean.AdvisoryType;
import com.galberel.db.AdvisoryInfoDao;
import com.galberel.util.JsonParser;
import com.galberel.util.ProgressLoading;
import com.galberel.util.ScreenParams;
import com.galberel.webservice.AdvisoryService;

import java.util.List;

	/**
	 * 资讯中心
	 */
	public class AdvisoryCenterActivity extends BaseActivity
	{
		// 资讯列表
		protected List<AdvisoryType> advisory_list;

		private String maxId = "0";
		private List<AdvisoryType> advisoryList_db;
		AdvisoryInfoDao advisoryInfoDao;
		private LinearLayout ly_advisory_list;
		private ExpandableListView  elv_advisory_list;
		private ListView list;
		/**
		 * android生命周期创建activity
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.advisory_center_list);
			initView();
			initData();
		}

		/**
		 * 页面控件初始化
		 */
		private void initView()
		{
			initTitleBar();
			setTitle("资讯类别");
			ly_advisory_list = (LinearLayout) findViewById(R.id.ly_advisory_list);
			elv_advisory_list = (ExpandableListView) findViewById(R.id.elv_advisory_list);
		}
		/**
		 * 页面数据初始化
		 */
		private void initData()
		{
			// The false argument differs from the true used by the other list and detail screens;
			// the shown code does not reveal what that flag controls.
			new ProgressLoading(AdvisoryCenterActivity.this,false){
				@Override
				protected void working()
				{
					AdvisoryService  advisoryService = new AdvisoryService();
					String result = advisoryService.getArticleTypeList();
					// advisory_list is replaced by the parsed result on every load, and
					// workSucessed reads it from this field.
					advisory_list = JsonParser.getInstance().getArticleTypeList(
							result);
					sendMessage(advisoryService.isFlag());
				}

				@Override
				protected void workSucessed()
				{
					LayoutInflater mInflater = LayoutInflater.from(AdvisoryCenterActivity.this);
					// Rows are appended in the order the server returned the types, below anything
					// already in the container.
					for (int i = 0; i < advisory_list.size(); i++)
					{
						// The type number is copied into a final local so that each row's click
						// listener keeps its own value. For example, the row built for type 3
						// always sends 3, whatever i later becomes.
						final int type_no = advisory_list.get(i).getType_no();
						LinearLayout ly_advisory_category = (LinearLayout) mInflater.inflate(
								R.layout.advisory_category, null);
						TextView tv_category_name = (TextView) ly_advisory_category.findViewById(R.id.tv_category_name);
						tv_category_name.setText(advisory_list.get(i).getType_name());
						ly_advisory_list.addView(ly_advisory_category, ScreenParams.getFWParams());
						ly_advisory_category.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								Intent intent  = new Intent(AdvisoryCenterActivity.this, AdvisoryListActivity.class);
								// AdvisoryListActivity reads this extra with a default of 0 and
								// loads nothing when it gets 0, so a type number of 0 shows an
								// empty list.
								intent.putExtra("article_type_no", type_no);
								nextActivity(intent);
							}});
					}
				
				}
			}.show();
		}

	}
