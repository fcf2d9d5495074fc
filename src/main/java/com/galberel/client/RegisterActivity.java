/*
 * Registers a new user from a form with username, password, password confirmation and email. The
 * input is checked locally first, and only then is it sent to UserService inside a
 * ProgressLoading. In the background step the call runs and its JSON is parsed into a result map.
 * The success step reads that map: on status "1" it saves the returned user id, a login flag and
 * the credentials through PreferencesHelper and returns to the previous screen; otherwise it only
 * shows the server's message. A date-picker listener also keeps year, month and day fields and
 * writes them as a "y-m-d" label.
 */
package com.galberel.client;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.galberel.util.JsonParser;
import com.galberel.util.PreferencesHelper;
import com.galberel.util.ProgressLoading;
import com.galberel.util.SystemWarn;
import com.galberel.webservice.UserService;

import java.util.Calendar;
import java.util.Map;

public class RegisterActivity extends BaseActivity{
	
	private EditText et_userName;
    private EditText et_password;
    private EditText et_repword;
    private EditText et_email;
    private EditText et_realname;
    private EditText et_sex;
    private EditText et_name;
    private EditText et_address;
    private EditText et_phone;
    
    private ToggleButton toggleButton_enable_add;
    private Spinner spinner_sex;
    
    private TextView tv_select_birthday;
    private TextView tv_select_sex;
    private TextView tv_select_job;
    
    private ImageView iv_register;
    private ImageView iv_goback;
    
    /**
     * Shared between onCreate, the date listener and the display method; only the date fields
     * below are ever changed.
     */
    private Map<String, String> nickName_map;
    private String resultMsg;
    
    private String userName;
    private String password;
    private String repword;
    private String email;
    private String phoneNum;
    private String realname;
    private String sex;
    private String birthday;
    private String address;
    
    private int mYear;
    private int mMonth;
    private int mDay;
    
    private String[] sexsStr={"男","女","保密"};
    private String enable_add = "1";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		// Seeds the date fields with today's date.
		final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
		initView();
	}
	
	private void initData(){
		
	}
	
	private void initView(){
		initTitleBar();
		setTitle("用户注册");
		setTitleBackButton();
        et_userName = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        et_repword = (EditText) findViewById(R.id.et_repword);
        et_email = (EditText) findViewById(R.id.et_email);
        
        iv_register = (ImageView) findViewById(R.id.iv_register);
        // The activity itself is the click listener; the base class routes clicks to OnViewClick,
        // which dispatches by view id.
        iv_register.setOnClickListener(this);
	}

	@Override
	protected void OnViewClick(View v) {
		super.OnViewClick(v);
		if(v.getId()==R.id.iv_register){
			register();
		}
	}

	private void register(){
		userName = et_userName.getText().toString();
		password = et_password.getText().toString();
		repword = et_repword.getText().toString();
		email = et_email.getText().toString();
		// If any of the four fields is an empty string, the method shows a toast and sends
		// nothing. For example, a blank email with every other field filled stops here.
		if(userName==null||userName.equals("")||
			password==null||password.equals("")||
			repword==null||repword.equals("")||
			email.equals("")||email==null){
			Toast.makeText(getApplicationContext(), "用户名，密码和确认密码，邮箱不能为空！", Toast.LENGTH_SHORT).show();
		}else if(!password.equals(repword)){
			Toast.makeText(this, "密码和确认密码不同，请重新输入！", Toast.LENGTH_SHORT).show();
		}else{
			new ProgressLoading(this,true){

				// Filled in working() and read in workSucessed() on the same anonymous loader.
				private Map<String,String> resultMap;
				
				@Override
				protected void working() {
					UserService registerService=new UserService();
					// Only username, password and email are sent; the confirmation value is used
					// only for the local comparison above.
					String result=registerService.userRegister(userName, password, email);
					resultMap = JsonParser.getInstance().getRegisterInfo(result);
					sendMessage(registerService.isFlag());
				}

				@Override
				protected void workSucessed() {
					PreferencesHelper helper=new PreferencesHelper(RegisterActivity.this);
					// A "status" of "1" is the only value treated as success; any other status
					// just shows "msg".
					if(resultMap.get("status").equals("1")){
						String user_no = resultMap.get("id");
						// These four keys mark the user as logged in right after registering, so
						// no separate login is needed.
						helper.putValue("user_no", user_no);
						helper.putValue("hasLogin", "1");
						helper.putValue("userName", userName);
						helper.putValue("password", password);
						SystemWarn.SystemToastWarn(RegisterActivity.this, resultMap.get("msg"), null);
						// Returns to the previous screen only on success; after a failure the form
						// stays open with its input kept.
						beforeActivity();
					}else{
						SystemWarn.SystemToastWarn(RegisterActivity.this, resultMap.get("msg"), null);
					}
				}
				
			}.show();
			
		}
	}

	 /**
	  * Joins the three fields with "-" and no zero padding. For example, year 1990, month 3 and
	  * day 7 show as "1990-3-7".
	  */
	 private void updateDateDisplay() {
	        tv_select_birthday.setText(
	            new StringBuilder()
	                    .append(mYear).append("-")
	                    .append(mMonth).append("-")
	                    .append(mDay));
	    }
	    
	 /**
	  * DatePicker reports months from 0 to 11, so the month is stored plus one. For example, a
	  * monthOfYear of 0 is stored as 1.
	  */
	 private DatePickerDialog.OnDateSetListener mDateSetListener =new DatePickerDialog.OnDateSetListener() {
	        public void onDateSet(DatePicker view, int year,
	                int monthOfYear, int dayOfMonth) {
	            mYear = year;
	            mMonth = monthOfYear+1;
	            mDay = dayOfMonth;
	            updateDateDisplay();
	        }
	    };

	}
