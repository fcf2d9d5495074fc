/*
 * Shows one project's details, read from the local DAO by the int id in the "projectpkid" extra.
 * The default 0 counts as no id, so the views keep their layout text. Fields are filled only when
 * the project name (getXmmc) is non-empty.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.galberel.bean.EmerProjectInfo;
import com.galberel.db.EmerProjectDao;

/*
 * 紧缺项目详情
 */
public class EmerProjectDetailActivity extends BaseActivity {

	private EmerProjectDao emerprojectDao;
	private TextView tv_emer_project_dwmc;
	private TextView tv_emer_project_xmmc;
	private TextView tv_emer_project_xmjs;
	private TextView tv_emer_project_lxr;
	private TextView tv_emer_project_lxdh;
	private TextView tv_emer_project_dwyx;
	private EmerProjectInfo emerprojectInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emer_project_detail);
		initView();
		initData();
	}

	private void initView() {
		initTitleBar();
		setTitleBackButton();
		setTitle("详细内容");
		tv_emer_project_dwmc = (TextView) findViewById(R.id.tv_emer_project_dwmc);
		tv_emer_project_xmmc = (TextView) findViewById(R.id.tv_emer_project_xmmc);
		tv_emer_project_xmjs = (TextView) findViewById(R.id.tv_emer_project_xmjs);
		tv_emer_project_lxr = (TextView) findViewById(R.id.tv_emer_project_lxr);
		tv_emer_project_lxdh = (TextView) findViewById(R.id.tv_emer_project_lxdh);
		tv_emer_project_dwyx = (TextView) findViewById(R.id.tv_emer_project_dwyx);
	}

	private void initData() {
		emerprojectDao = new EmerProjectDao(this);
		Intent intent = getIntent();
		// 0 is both the default and the "no project" value, so a real pkid of 0 would show
		// nothing.
		int project_pkid = intent.getIntExtra("projectpkid", 0);
		if (project_pkid != 0) {
			emerprojectInfo = emerprojectDao.findById(project_pkid);

			if (emerprojectInfo.getXmmc() != null
					&& !emerprojectInfo.getXmmc().equals("")) {
				tv_emer_project_dwmc.setText(emerprojectInfo.getDwmc());
				tv_emer_project_xmmc.setText(emerprojectInfo.getXmmc());
				// The description is parsed as HTML, so its markup renders as styled text rather
				// than raw tags.
				tv_emer_project_xmjs.setText(Html.fromHtml( emerprojectInfo.getXmjs()));
				tv_emer_project_lxr.setText(emerprojectInfo.getLxr());
				tv_emer_project_lxdh.setText(emerprojectInfo.getLxdh());
				tv_emer_project_dwyx.setText(emerprojectInfo.getDwyx());
			}
		}

	}

}
