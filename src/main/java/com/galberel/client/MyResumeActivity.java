/*
 * Shows and edits the signed-in user's brief resume. On creation it wires the views. It then loads
 * the resume from ResumeService with the user name and password kept in PreferencesHelper, and
 * fills in name, email, phone, sex and birthday. The birthday and sex fields cache the values that
 * a save sends, and the date picker and sex dialog keep them in step with the shown text. Saving
 * posts the edited fields back and toasts the parsed reply.
 */
package com.galberel.client;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galberel.bean.ConstantDic;
import com.galberel.bean.Resume;
import com.galberel.db.ConstantDicDao;
import com.galberel.util.JsonParser;
import com.galberel.util.PreferencesHelper;
import com.galberel.util.ProgressLoading;
import com.galberel.util.SystemWarn;
import com.galberel.webservice.ResumeService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 我的简历Activity
 * */
public class MyResumeActivity extends BaseActivity {

	private View sv_my_resume;
	private EditText et_name;
	private EditText et_phone;
	private EditText et_email;
	
	private ImageView iv_register;
	private EditText et_realname;
	private EditText et_password;
	private EditText et_repword;
	private EditText et_address;
	private EditText et_userName;
	private View ly_my_resume;
	private TextView tv_select_job;
	private TextView tv_select_birthday;
	private TextView tv_select_sex;
	private int mYear;
	private int mMonth;
	private int mDay;
    /**
     * Birthday as text in year-month-day form. The picker reads it back to seed its date, and it
     * is rewritten whenever a date is chosen.
     */
    String birthday;
    /**
     * Sex code sent on save, not the shown label: "1" or "2" from the server, or the item id
     * picked in the dialog.
     */
    String sex;
    /**
     * The loaded resume. It stays null if loading fails, and the save then sends a null brief
     * number.
     */
    Resume resume ;
	private  PreferencesHelper prefhelper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_resume);
		// initView must run first, because initData's callback writes into the views and reads
		// prefhelper, both of which are set up there.
		initView();
		initData();
	}
	private void initView() {
		initTitleBar();
		setTitleBackButton();
		setTitle("我的简历");
		sv_my_resume = findViewById(R.id.sv_my_resume);
		et_name = (EditText)findViewById(R.id.et_name);
		et_phone = (EditText)findViewById(R.id.et_phone);
		tv_select_birthday =(TextView)findViewById(R.id.tv_select_birthday);
		tv_select_sex =(TextView)findViewById(R.id.tv_select_sex);
		et_email = (EditText)findViewById(R.id.et_email);
		et_name = (EditText)findViewById(R.id.et_name);
		View iv_modify_resume= findViewById(R.id.iv_modify_resume);
		
		iv_modify_resume.setOnClickListener(this);
		tv_select_birthday.setOnClickListener(this);
		tv_select_sex.setOnClickListener(this);
		prefhelper=new PreferencesHelper(this);
		
	}
	
	private void initData() {
		
		new ProgressLoading(this,true){
			private Map map;
			@Override
			protected void working() {
				ResumeService resumeService=new  ResumeService();
				String result =resumeService.getBriefInfo(prefhelper.getValue("userName"),prefhelper.getValue("password"));	
				// The parsed map is kept in a field so that workSucessed can read the status,
				// resume and message from it.
				map=JsonParser.getInstance().getBriefInfo(result);
				sendMessage(resumeService.isFlag());
			}
			@Override
			protected void workSucessed() {
				if("1".equals(map.get("status"))){
					resume = (Resume)map.get("resume");
					et_name.setText(resume.getName());//姓名
					et_email.setText(resume.getMail());//Email
					et_phone.setText(resume.getMobile());//Mobile
					// The server sends sex as a code: "1" shows 男, "2" shows 女, and any other
					// value leaves the label unchanged.
					if("1".equals(resume.getSex())){
						tv_select_sex.setText("男");//Sex
					}else if("2".equals(resume.getSex())){
						tv_select_sex.setText("女");//Sex
					}
					// Cached so the picker opens on this date and the save sends this sex code
					// even if the user edits neither.
					birthday = resume.getBirthday();
					sex = resume.getSex();
					tv_select_birthday.setText(resume.getBirthday());//Birthday
				}else{
					SystemWarn.SystemToastWarn(MyResumeActivity.this, map.get("message").toString(), null);
				}
				// Value 0 is View.VISIBLE; the form is revealed after both outcomes, so a failed
				// load still shows the fields.
				sv_my_resume.setVisibility(0);
			}
		}.show();
		
	}

	@Override
	protected void OnViewClick(View v) {
		super.OnViewClick(v);
		if( v.getId() == R.id.iv_modify_resume){			
			new ProgressLoading(MyResumeActivity.this,true){
				private String message;
				@Override
				protected void working() {
					ResumeService resumeService=new  ResumeService();
					// brief_no identifies which resume to update. The birthday comes from the
					// label, while sex comes from the cached code.
					String result =resumeService.updateBriefInfo(prefhelper.getValue("userName"),prefhelper.getValue("password"),resume == null ? null : resume.getBrief_no(),
							et_name.getText().toString(),
							sex,
							tv_select_birthday.getText().toString(),
							et_phone.getText().toString(),
							et_email.getText().toString());	
					message=JsonParser.getInstance().updateBriefInfo(result);
					sendMessage(resumeService.isFlag());
				}
				
				@Override
				protected void workSucessed() {
					SystemWarn.SystemToastWarn(MyResumeActivity.this, message, null);
				}
			}.show();
		} else if(v.getId() == R.id.tv_select_birthday){
				
			// Parses fixed positions of a yyyy-MM-dd string: "1990-03-15" gives year 1990, month 2
			// (zero-based) and day 15. A string that is too short or not numeric throws, and the
			// catch falls back to today's date.
			if(birthday != null){
				try{
					mYear = Integer.parseInt(birthday.substring(0, 4));
					// 日期选择框的月份从0开始
					mMonth = Integer.parseInt(birthday.substring(5,7)) - 1;
					mDay = Integer.parseInt(birthday.substring(8,10));
				}catch(Exception e){
					initBirthday();
				}
			} else {
				initBirthday();
			}
			DatePickerDialog datePickerDg= new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
			datePickerDg.show();
			
		}else if ( v.getId() == R.id.tv_select_sex){
			ConstantDicDao constantDicDao = new ConstantDicDao(this);
			// Sex options come from the local dictionary table. The dialog index maps back into
			// this same list, so labels and entries must keep the same order.
			final List<ConstantDic> list = constantDicDao.querySex();
			
			List sexList = new ArrayList();
			for(ConstantDic mConstantDic : list){
				sexList.add(mConstantDic.getItem_name());
			}
			final String[] sex_array = (String[])sexList.toArray(new String[0]);
			AlertDialog dialog = new AlertDialog.Builder(this)
			.setTitle("选择性别")
			.setItems(sex_array, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ConstantDic mConstantDic = list.get(which);
					tv_select_sex.setText(mConstantDic.getItem_name());
					// Stores the item id as the code to send, while the label shows the item name.
					sex = mConstantDic.getItem_id() ;
				}
			}).create();
			dialog.show();
		}
	}
	
	/** 
	 * 日期设置监听器
     */ 
	private DatePickerDialog.OnDateSetListener mDateSetListener= new DatePickerDialog.OnDateSetListener() { 

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year; 
			// Converts the picker's zero-based month to one-based for display, so index 2 becomes
			// 3 and shows as "-03-". mMonth stays one-based only until the next opening re-parses
			// birthday.
			mMonth = monthOfYear + 1; 
			mDay = dayOfMonth; 
			updateDateDisplay(); 
		}
	};

	/** 
	 * 更新日期显示
	 */ 
	private void updateDateDisplay() { 
		// Zero padding keeps the fixed positions the birthday parser reads, so 1990, 3 and 5 give
		// "1990-03-05".
		tv_select_birthday.setText(String.format("%d-%02d-%02d", mYear, mMonth, mDay));
		birthday = tv_select_birthday.getText().toString();
	} 
	
	/** 
	 * 初始化生日值
	 */ 
	private void initBirthday() {
		// Today's date, with Calendar.MONTH already zero-based as DatePickerDialog expects.
		Calendar c = Calendar.getInstance(); 
		mYear = c.get(Calendar.YEAR); 
		mMonth = c.get(Calendar.MONTH); 
		mDay = c.get(Calendar.DAY_OF_MONTH); 
	}
}
