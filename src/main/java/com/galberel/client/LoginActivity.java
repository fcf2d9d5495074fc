/*
 * Login screen that checks a name and password against a user service and keeps the session in
 * preferences. initView creates the preferences helper, so it must run before initData, which
 * refills the fields when "remember_pwd" is "1". Ticking the checkbox writes that flag at once,
 * whether or not a login follows. A successful login stores the user data and opens
 * UserCenterActivity.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galberel.util.JsonParser;
import com.galberel.util.PreferencesHelper;
import com.galberel.util.ProgressLoading;
import com.galberel.util.SystemWarn;
import com.galberel.webservice.UserService;

import java.util.Map;

/*
 * 用户登陆界面
 */
public class LoginActivity extends BaseActivity {
	
	private ImageView iv_login;
	private ImageView iv_goback;
	private ImageView iv_register;
	
	private EditText et_nickname;
	private EditText et_password;
	private TextView tv_user_center;
	private String userName;
	private String password;
	
	private CheckBox cb_remember_pwd;
	
	/**
	 * Keys read here are "status", "user_no" and "msg", as parsed by JsonParser.login.
	 */
	private Map<String,String> resultMap;
	
	PreferencesHelper helper;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		initView();
		initData();
		
	}

	private void initData() {
		String remember_pwd = helper.getValue("remember_pwd");
		if("1".equals(remember_pwd)) {
			et_nickname.setText(helper.getValue("userName"));
			et_password.setText(helper.getValue("password"));
			cb_remember_pwd.setChecked(true);
		}

		
	}

	private void initView() {
		initTitleBar();
		setTitle("用户登陆");
		helper = new PreferencesHelper(this);
		View iv_login = findViewById(R.id.iv_login);
		// Both image views use this activity as their click listener; OnViewClick below routes on
		// their ids.
		iv_login.setOnClickListener(this);
		
		et_nickname = (EditText) findViewById(R.id.et_username);
		et_password = (EditText) findViewById(R.id.et_password);
		cb_remember_pwd = (CheckBox) findViewById(R.id.cb_remember_pwd);
		cb_remember_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked) {
					// Stored as "1"/"0" strings, which initData compares with "1".
					helper.putValue("remember_pwd", "1");
				} else {
					helper.putValue("remember_pwd", "0");
				}
			}
		});
		
		View iv_register = findViewById(R.id.iv_register);
		iv_register.setOnClickListener(this);
	}

	private void login() {
		userName = et_nickname.getText().toString();
		password = et_password.getText().toString();
		// Empty name or password only shows a toast, and no request is sent.
		if (userName == null || userName.equals("") || password == null
				|| password.equals("")) {
			Toast.makeText(getApplicationContext(), "昵称，密码不能为空！",
					Toast.LENGTH_SHORT).show();
		} else {
			new ProgressLoading(this, true) {
				@Override
				protected void working() {
					UserService userService = new UserService();
					String result = userService.login(userName, password);
					resultMap = JsonParser.getInstance().login(result);
					this.sendMessage(userService.isFlag());
				}
				@Override
				protected void workSucessed() {
					String status = resultMap.get("status");
					String user_no = resultMap.get("user_no");
					String msg = resultMap.get("msg");
					// Status "1" counts as success; any other value shows the server's msg and
					// stores nothing.
					if(status.equals("1")) {
						// userId, hasLogin and the entered credentials are written before
						// navigating, so the next screen and the next launch can read them.
						helper.putValue("userId", user_no);
						helper.putValue("hasLogin", "1");
						helper.putValue("userName",userName);
						helper.putValue("password",password);
						SystemWarn.SystemToastWarn(LoginActivity.this, msg, null);
						setUserCenterText("用户中心");
						Intent intent = new Intent(LoginActivity.this,UserCenterActivity.class);
						intent.putExtra("user_no", user_no);
						intent.putExtra("userName", userName);
						nextActivity(intent);
						// Fields are cleared after the next activity starts, so returning here
						// shows an empty form; initData refills them only on a new onCreate.
						et_nickname.setText("");
						et_password.setText("");
					} else {
						SystemWarn.SystemToastWarn(LoginActivity.this, msg, null);
					}
				}
			}.show();
		}
	}

	/** 点击事件处理 **/
	@Override
	protected void OnViewClick(View v) {
		super.OnViewClick(v);
		switch (v.getId()) {

		case R.id.iv_login:
			login();
			break;
		case R.id.iv_register:
			Intent intent = new Intent(LoginActivity.this,RegisterActivity.class);
			nextActivity(intent);
			break;
		default:
			break;
		}
	}
}
