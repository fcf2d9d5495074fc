/*
 * Base class for screens hosted inside a TabActivity parent. It sets up a shared title bar with
 * title text, a back button and optional expand buttons. Navigation requests become calls on the
 * parent's TabHost or on the parent itself. Subclasses call initTitleBar after setContentView and
 * before any title setter, because those setters use the fields it fills. onClick sends the title
 * back button to onTitleBackClick and every other view to OnViewClick, which subclasses override.
 * Results from otherActivity come back through resultHandler as a message whose what value goes to
 * onResult.
 */
package com.galberel.client;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberel.util.ScreenParams;
import com.galberel.view.TabHost;

public class BaseActivity extends Activity implements View.OnClickListener {
	public static int GOSHOP;
	/**
	 * Holds the most recently created instance; each onCreate overwrites it and this class never
	 * clears it.
	 */
	public static BaseActivity instarnce;
	public static final String HUIJU_EXPAND_TAG = "expand";
	public static final int HUIJU_TITLE_COUNT_ONE = 1;
	public static final int HUIJU_TITLE_COUNT_ALL = 2;
	public static final int HUIJU_TITLE_KIND_EXPAND = 1;
	public static final int HUIJU_TITLE_KIND_NONE = 2;
	public static final int HUIJU_TITLE_FIRST_BTN = 1;// 第一个按钮
	public static final int HUIJU_TITLE_SECOND_BTN = 2;// 第二个按钮
	public static final int HUIJU_TITLE_HEIGHT = 30;
	private View title_bar;
	public ImageView title_left_btn;
	private TextView title_middle_message;
	private ViewFlipper title_annouce;
	private LinearLayout expand_btn_bar;
	private TextView tv_user_center;
	private int content_paddingTop = 45;// 相差距离
	private int content_paddingBottom = 50;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instarnce = this;
	}

	/**
	 * Must run after setContentView, since it finds the bar by R.id.title_bar_content. If the
	 * layout lacks that id, title_bar is null and the next lookup throws.
	 */
	public void initTitleBar() {
		title_bar = findViewById(R.id.title_bar_content);
		title_left_btn = (ImageView) title_bar.findViewById(R.id.title_left_btn);
		title_middle_message = (TextView) title_bar.findViewById(R.id.title_middle_message);
	}

	/**
	 * Writes into the parent's tab bar rather than this screen's layout, so getParent() must be a
	 * TabActivity whose tab bar contains R.id.tv_user_center.
	 */
	public void setUserCenterText(String s) {
		TabHost tabHost = ((TabActivity) getParent()).getmTabHost();
		tv_user_center = (TextView) tabHost.getmTabWidget().getTab_bar().findViewById(R.id.tv_user_center);
		tv_user_center.setText(s);

	}

	private void initTitleLayout() {
		title_middle_message.setTextSize(20.0F);
	}

	public void setTitle(String title) {
		title_middle_message.setText(title);
	}

	public void setTitleBackButton() {
		title_left_btn.setVisibility(View.VISIBLE);
		title_left_btn.setOnClickListener(this);
	}

	public void setTitleBackButtonImg(int resid) {
		title_left_btn.setVisibility(View.VISIBLE);
		title_left_btn.setBackgroundResource(resid);
		title_left_btn.setOnClickListener(this);
	}

	public void setAnnouce() {
		title_annouce.setVisibility(View.GONE);
		title_annouce.setOnClickListener(this);
	}

	/**
	 * Tags the view with HUIJU_EXPAND_TAG, adds it with ScreenParams.getChildParams(10), and
	 * styles it only if it is a Button. The listener is attached only when clickable is true, so a
	 * non-clickable expand view never reaches OnViewClick.
	 */
	public void addTitleExpendButton(View expand, boolean clickable) {
		expand.setTag(HUIJU_EXPAND_TAG);
		expand_btn_bar.addView(expand, ScreenParams.getChildParams(10));
		expand_btn_bar.setPadding(0, 5, 0, 5);
		expandViewStyle(expand);
		if (clickable)
			expand.setOnClickListener(this);
	}

	public void onTitleBackClick() {
		beforeActivity();
	}

	/**
	 * Steps back within the selected tab by asking the TabHost to show the previous content of
	 * getCurrent().
	 */
	public void beforeActivity() {
		TabHost tabHost = ((TabActivity) getParent()).getmTabHost();
		tabHost.beforeTabContent(tabHost.getCurrent());
	}

	/**
	 * 返回首页
	 */
	public void goHome() {
		TabHost tabHost = ((TabActivity) getParent()).getmTabHost();
		tabHost.goHome(tabHost.getCurrent());
	}

	/**
	 * Resets every tab index from 0 to getCount()-1 to its home content but leaves the selected
	 * tab as it is. goHome(int), by contrast, also selects the position.
	 */
	public void allGoHome() {
		TabHost tabHost = ((TabActivity) getParent()).getmTabHost();
		for (int i = 0; i < tabHost.getCount(); i++) {
			tabHost.goHome(i);
		}
	}

	public void goHome(int position) {
		TabHost tabHost = ((TabActivity) getParent()).getmTabHost();
		tabHost.goHome(position);
		tabHost.setCurrent(position);
	}

	/**
	 * 调到其他的一级导航
	 * 
	 * @param position
	 */
	public void setCurrent(int position) {
		TabHost tabHost = ((TabActivity) getParent()).getmTabHost();
		// Unlike goHome(int), this does not reset the target tab to its home content before
		// switching to it.
		tabHost.setCurrent2(position, (TabActivity) getParent());
		
	}

	/**
	 * 显示下拉框按钮列表,子类需要重写此方法
	 * 
	 * @param id
	 *          Tag="expand"的View的id
	 * @param view
	 *          Tag="expand"的View
	 */
	protected void onExpandButtonListCilick(int id, View view) {

	}

	/**
	 * 隐藏TAB
	 */
	public void TabBarCancel() {
		TabHost tabHost = ((TabActivity) getParent()).getmTabHost();
		tabHost.setTabScreenGone();
	}

	/**
	 * 显示TAB
	 */
	public void TabBarGone() {
		((TabActivity) getParent()).cancelFullScreen();
	}

	public void TabBarVisible() {
		((TabActivity) getParent()).setFullScreen();
	}

	/**
	 * 显示TAB
	 */
	public void TabBarVisible2() {
		((TabActivity) getParent()).setFullScreen2();
	}

	@Override
	public void onClick(View v) {
		// Compares by identity, so only the title back button skips OnViewClick. A subclass that
		// overrides onClick itself loses this routing.
		if (v == title_left_btn) {
			onTitleBackClick();
			return;
		}
		OnViewClick(v);
	}

	/**
	 * 子类若需要对界面单击反应则需要复写此方法
	 * 
	 * @param element
	 */
	protected void OnViewClick(View element) {
	}

	/**
	 * Forces white 12sp text, a 30px height and 5px vertical padding on Button expand views; other
	 * view types keep their own styling.
	 */
	private void expandViewStyle(View view) {
		if (view instanceof Button) {
			Button temp = (Button) view;
			temp.setTextColor(Color.WHITE);
			temp.setHeight(30);
			temp.setPadding(0, 5, 0, 5);
			temp.setTextSize(12.0F);
		}
	}

	public int getCurrent() {
		TabHost mTabHost = ((TabActivity) getParent()).getmTabHost();
		return mTabHost.getCurrent();
	}

	public void nextActivity(Intent intent) {
		TabHost mTabHost = ((TabActivity) getParent()).getmTabHost();
		mTabHost.nextTabContent(mTabHost.getCurrent(), intent);
	}

	public void nextActivity(Intent intent, int tag) {
		// The caller's Intent is modified in place. The tag travels under huiju_tag so the target
		// screen can tell which return action was requested.
		intent.putExtra("huiju_tag", tag);// 标识请求的返回操作
		TabHost mTabHost = ((TabActivity) getParent()).getmTabHost();
		mTabHost.nextTabContent(mTabHost.getCurrent(), intent);
	}

	/**
	 * Registers resultHandler with the parent before launching, so the parent can later report
	 * back through it.
	 */
	public void otherActivity(Intent intent, int tag) {
		((TabActivity) getParent()).setResultHandler(resultHandler);
		((TabActivity) getParent()).otherActivity(intent, tag);
	}

	public void onResult(int tag) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling super, so this activity consumes no key, back included,
		// and the default Activity key handling is skipped.
		return false;
	}

	/**
	 * Created with the no-argument Handler constructor while the activity is constructed, so it
	 * binds to the Looper of that thread.
	 */
	private Handler resultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			onResult(msg.what);
		}
	};

	public void setFullscreen(int resultCode) {
		((TabActivity) getParent()).setFullscreen(resultCode);
	}

	/**
	 * 设置取消back 特效只针对最顶层的activity
	 */
	public void cancelBack() {
		((TabActivity) getParent()).setCancelBack(true);
	}

	/**
	 * 破除back
	 */
	public void ableBack() {
		((TabActivity) getParent()).setCancelBack(false);
	}

	/**
	 * 取消全屏
	 */
	public void setFullScreen() {

		((TabActivity) getParent()).setFullScreen();
	}

	public void cancelFullScreen() {
		((TabActivity) getParent()).setFullScreen();
		title_bar.setVisibility(View.VISIBLE);
	}

}
