/*
 * Shows the personal center. It loads a user by the "user_no" intent extra in the background and
 * fills the username and email fields from the result. This activity is registered as the click
 * listener for the resume, position-collection and logout rows, and the taps are routed through
 * the base activity's OnViewClick. Logout clears the stored preferences and returns to the
 * previous screen.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galberel.bean.User;
import com.galberel.util.JsonParser;
import com.galberel.util.PreferencesHelper;
import com.galberel.util.ProgressLoading;
import com.galberel.webservice.UserService;

import java.util.Map;

public class UserCenterActivity extends BaseActivity {
	private PreferencesHelper helper;
	private EditText et_userName, et_email;
	private View ly_my_resume;
	private EditText et_password;
	private EditText et_realname;
	private EditText et_sex;
	private EditText et_address;
	private EditText et_phone;
	private EditText et_repword;
	private TextView tv_select_sex;
	private EditText et_name;
	private ImageView iv_register;
	private TextView tv_select_birthday;
	private TextView tv_select_job;
	/**
	 * Assigned only when the lookup reports status "1"; otherwise it stays null.
	 */
	User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_center);
		initView();
		initData();

	}

	private void initView() {
		initTitleBar();
		setTitle("个人中心");
		helper = new PreferencesHelper(this);
		et_userName = (EditText) findViewById(R.id.et_username);
		et_email = (EditText) findViewById(R.id.et_email);
		
		// 我的简历
		ly_my_resume = findViewById(R.id.ly_my_resume);
		ly_my_resume.setOnClickListener(this);
		
		//职位收藏夹
		View ly_collect_position = findViewById(R.id.ly_collect_position);
		ly_collect_position.setOnClickListener(this);
		
		
		View ly_logout =findViewById(R.id.ly_logout);
		ly_logout.setOnClickListener(this);

	}

	private void initData() {
		// Declared final so that the anonymous loader can capture it for its background request.
		final String user_no = getIntent().getStringExtra("user_no");
		new ProgressLoading(this,false) {
			private Map map;

			@Override
			protected void working() {
				UserService userService = new UserService();
				String json = userService.getUserById(user_no);
				map = JsonParser.getInstance().getUserById(json);
				sendMessage(userService.isFlag());
			}
			
			@Override
			protected void workSucessed() {
				// Calling equals on the literal keeps the check false, rather than failing, when
				// the map has no "status" entry.
				if ("1".equals(map.get("status"))) {
						user = (User) map.get("user");
						et_userName.setText(user.getUser_name());
						et_email.setText(user.getEmail());
					}
				}
			

		}.show();
	}

	@Override
	protected void OnViewClick(View v) {
		// The base handling runs first, before this activity's own row handling.
		super.OnViewClick(v);
		if (v.getId() == R.id.ly_my_resume) {
			Intent intent =new Intent(this,MyResumeActivity.class);
			nextActivity(intent);
		}else if (v.getId() == R.id.ly_collect_position) {
			Intent intent =new Intent(this,PositionCollectListActivity.class);
			nextActivity(intent);
		}else if (v.getId() == R.id.ly_logout) {
			// Clears the stored preference data before leaving, so the next screen does not see
			// the old user.
			helper.ClearData();
			beforeActivity();
		}
	}

}
