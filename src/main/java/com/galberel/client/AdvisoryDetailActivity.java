/*
 * Shows one article given by the "article_no" extra. It uses the copy in the local database when
 * that copy already has content. Otherwise it fetches the detail from the server, shows it, and
 * writes it back. The content view starts hidden and is made visible only after a title and body
 * have been set, so a half-filled page is never shown. initView must run before initData because
 * both branches write into the views it looks up.
 */
package com.galberel.client;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galberel.bean.AdvisoryInfo;
import com.galberel.db.AdvisoryInfoDao;
import com.galberel.util.JsonParser;
import com.galberel.util.ProgressLoading;
import com.galberel.webservice.AdvisoryService;

	/**
	 * 资讯中心
	 */
	public class AdvisoryDetailActivity extends BaseActivity
	{
		// 资讯信息
		private AdvisoryInfo advisoryInfo;
		private ExpandableListView elv_advisory_list; 
		private ListView list;
		private LinearLayout ly_advisory_list;
		private View sv_advisory_detail;
		private TextView tv_advisory_title,tv_advisory_conetent;
		private AdvisoryInfoDao advisoryInfoDao;
		/**
		 * android生命周期创建activity
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.advisory_detail);
			initView();
			initData();
		}

		/**
		 * 页面控件初始化
		 */
		private void initView()
		{
			initTitleBar();
			setTitleBackButton();
			setTitle("资讯详情");
			sv_advisory_detail = findViewById(R.id.sv_advisory_detail);
			// The view stays hidden if article_no is 0 or the fetch never reaches workSucessed.
			sv_advisory_detail.setVisibility(View.GONE);
			tv_advisory_title = (TextView) findViewById(R.id.tv_advisory_title);
			tv_advisory_conetent=(TextView) findViewById(R.id.tv_advisory_conetent);
		}
		/**
		 * 页面数据初始化
		 */
		private void initData()
		{
			advisoryInfoDao = new AdvisoryInfoDao(AdvisoryDetailActivity.this);
			// The list screen passes the article's advisory code under this key; 0 is the default
			// and means nothing is loaded.
			final int article_no = getIntent().getIntExtra("article_no", 0);
			if (article_no != 0)
			{
				// The local row decides the path: non-empty stored content is shown at once, and
				// null or empty content triggers a network fetch.
				advisoryInfo = advisoryInfoDao.findById(article_no);
				if (advisoryInfo.getContent() == null || advisoryInfo.getContent().equals(""))
				{
					new ProgressLoading(this,true){
						@Override
						protected void working()
						{
							AdvisoryService  advisoryService = new AdvisoryService();
							String result = advisoryService.getArticleDetail(article_no+"");
							// The field is replaced by the parsed server detail, so the later
							// display and updateById use the fetched object rather than the
							// database row.
							advisoryInfo = JsonParser.getInstance().getArticleDetail(
									result);
							sendMessage(advisoryService.isFlag());
						}
		
						@Override
						protected void workSucessed()
						{
							tv_advisory_title.setText(advisoryInfo.getTitle());
							if (advisoryInfo.getContent()!=null)
							{
								// The content is treated as HTML and rendered as styled text
								// instead of raw markup.
								tv_advisory_conetent.setText(Html.fromHtml(advisoryInfo.getContent()));
							}
							advisoryInfo.setTitle(advisoryInfo.getTitle());
							advisoryInfo.setCreate_time(advisoryInfo.getCreate_time());
							advisoryInfo.setStatus(advisoryInfo.getStatus());
							advisoryInfo.setType_code(advisoryInfo.getType_code());
							advisoryInfo.setAdvisory_code(advisoryInfo.getAdvisory_code());
							advisoryInfo.setContent(advisoryInfo.getContent());
							// Storing the fetched detail means the next visit to this article
							// takes the local branch with no network call.
							advisoryInfoDao.updateById(advisoryInfo);
							sv_advisory_detail.setVisibility(View.VISIBLE);
						}
					}.show();
				}else{
					// Local path: the stored title and content are shown directly, with no loading
					// dialog.
					tv_advisory_title.setText(advisoryInfo.getTitle());
					if (advisoryInfo.getContent()!=null)
					{
						tv_advisory_conetent.setText(Html.fromHtml(advisoryInfo.getContent()));
					}
					sv_advisory_detail.setVisibility(View.VISIBLE);
				}
			}

		}

	}
