/*
 * Shows a title-less screen whose text is read from a raw resource and whose back button closes
 * the screen through the application object. onCreate inflates the layout, and then initView wires
 * the button and fills the text.
 */
package com.galberel.client;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galberel.util.MyApplication;
import com.galberel.util.SystemFunction;

/**
 * 软件说明
 */
public class AboutUsActivity extends BaseActivity implements
		View.OnClickListener
{
	// 软件说明
	private TextView info;
	// 推荐客户
	private Button tell_friend;
	/**
	 * android生命周期创建activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView adds content, so this call has
		// to stay above the next line.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_us);
		initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView()
	{
		// 关闭按钮
		ImageView title_left_btn = (ImageView) findViewById(R.id.title_left_btn);
		title_left_btn.setOnClickListener(this);
		// 软件说明
		info = (TextView) findViewById(R.id.info);
		// 软件说明
		String str = SystemFunction.readFile(this, R.raw.about_us);
		// readFile can return null, and in that case the text view keeps whatever text the layout
		// gives it.
		if (str!=null)
		{
			info.setText(str);
		}
	}
	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.title_left_btn)
		{
			// The screen closes by handing itself to the application's removeActivity rather than
			// by calling finish here.
			MyApplication.getInstance().removeActivity(AboutUsActivity.this);
		}
	}
}
