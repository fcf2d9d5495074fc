/*
 * Hosts one embedded activity per tab inside the given Activity. Each Intent from TabInitData is
 * started through a LocalActivityManager under the id "0", "1", … matching its index, and its
 * decor view is added to the R.id.tabs FrameLayout. Showing a tab makes that child VISIBLE and
 * hides the others, and TabWidget highlights the matching icon. Taps on TabWidget come back
 * through itemHandler with the index as msg.what. nextTabContent, beforeTabContent and goHome
 * replace the child at one index in place, which keeps child position, activity id and Intent
 * index aligned.
 */
package com.galberel.view;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galberel.bean.TabInitData;
import com.galberel.bean.TabViewEntity;
import com.galberel.client.R;
import com.galberel.client.TabActivity;
import com.galberel.util.ScreenParams;

public class TabHost
{
	/**
	 * One Intent per tab. Its length is the tab count, and each index is also the embedded
	 * activity id and the child position in tabs.
	 */
	private Intent[] intents;
	private LocalActivityManager manager;
	private FrameLayout tabs;
	private Activity context;
	private TabWidget mTabWidget;
	private int current;
	TabActivity tabActivity;
	/**判断模块 是否 fullscreen=1，全屏  fullscreen==0 非全屏**/
	private int fullscreen;
	public TabHost(Activity context)
	{
		this.context = context;
		init();
	}
	//在跳转tab内Activity后，设置intent和选中当前的activity
	public TabHost(Activity context,Intent newIntent,int newPosition)
	{
		// Starts from the default intents and replaces only the one at newPosition, so init sees
		// intents already set and skips reloading. setCurrent runs after init and overrides the
		// default tab that initTabContentView selects.
		this.intents = TabInitData.getIntents(context);
		this.intents[newPosition] = newIntent;
		this.context = context;
		init();
		setCurrent(newPosition);
	}
	private void init()
	{
		if(intents==null)
		{
			intents =  TabInitData.getIntents(context);
		}
		// The widget is created before initTabContentView because the setCurrent call there needs
		// it to highlight an icon.
		mTabWidget = new TabWidget(context);
		mTabWidget.setItemHandler(itemHandler);
		tabs = (FrameLayout) context.findViewById(R.id.tabs);
		// With single mode true the manager keeps at most one embedded activity resumed.
		// dispatchCreate must come before any startActivity call.
		manager = new LocalActivityManager(context,true);
		manager.dispatchCreate(this.context.getIntent().getExtras());
		initTabContentView();
	}
	//初始化tabcontent的view
	private void initTabContentView()
	{
		for(int i=0;i<intents.length;i++)
		{
			if(manager!=null)
			{
				Log.d("manager","manager is not null");
			}
			Window w = manager.startActivity(i+"", intents[i]);
			View view = w.getDecorView();
			view.setFocusableInTouchMode(true);
			((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			// Hands the first page of tab i to TabViewEntity, as nextTabContent does for later
			// pages.
			TabViewEntity.nextActivity(i, view);
			tabs.addView(view, ScreenParams.getTabContentParams());
		}
		setCurrent(TabViewEntity.ADVISORY_POSITION);
	}
	
	public void setCurrent2(int position,TabActivity tabActivity)
	{
		current = position;
		mTabWidget.setCurrent(position);
		System.out.println("----==="+fullscreen);
		// Copies the fullscreen flag only for 0 or 1; any other value keeps the previous one.
		// Unlike setCurrent3, this method never shows or hides the tab bar.
		if(tabActivity.getFullscreen()==1){
			fullscreen=1;
		}else if(tabActivity.getFullscreen()==0){
			fullscreen=0;
		}
		this.tabActivity=tabActivity;
		for(int i=0;i<tabs.getChildCount();i++)
		{
			View view = tabs.getChildAt(i);
				
			if(i==position)
			{
				view.setVisibility(View.VISIBLE);
			}else
			{
				
				view.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 设置选项卡的当前显示
	 * @param position
	 */
	public void setCurrent(int position)
	{
		// An index outside 0..childCount-1, such as -1 from a click TabWidget could not match,
		// hides every child, and TabWidget then shows every icon unselected.
		current = position;
		mTabWidget.setCurrent(position);
		for(int i=0;i<tabs.getChildCount();i++)
		{
			View view = tabs.getChildAt(i);
			if(i==position)
			{
				view.setVisibility(View.VISIBLE);
			}else
			{
				view.setVisibility(View.GONE);
			}
		}
	
	}
	public void setCurrent3(int position)
	{
		current = position;
		mTabWidget.setCurrent(position);
		System.out.println(tabs.getChildCount()+"---++++count");
		// Only the current child sets the bar: hidden when tab 0 shows a PositionDetailActivity.
		for(int i=0;i<tabs.getChildCount();i++)
		{
			View view = tabs.getChildAt(i);
			// Looks up the activity started under the same id as the child index.
			Class c=manager.getActivity(i+"").getClass();
			
			 // Because current was just set to position, the last test passes only when the
			 // selected tab is ADVISORY_POSITION.
			 if(i==position&&c.getSimpleName().equals("PositionDetailActivity")&&current==TabViewEntity.ADVISORY_POSITION){
				 System.out.println(c.getName()+"---++++111");
				setTabScreenGone();
			}else if(i==position){
				 System.out.println(c.getName()+"---++++222");
				setTabScreenVisible();
			}
			if(i==position)
			{
				view.setVisibility(View.VISIBLE);
			}else 
			{
				view.setVisibility(View.GONE);
			}
			
		}
		
	}

	
	/**
	 * 从某个activity的特定view中，跳转到activity的下一级
	 * @param which
	 * @param intent
	 */
	public void nextTabContent(int which,Intent intent)
	{
		// The activity under this id is destroyed first so the same id can be started again with
		// the new Intent.
		manager.destroyActivity(which+"", true);
		Window w = manager.startActivity(which+"", intent);
		View view = w.getDecorView();
		view.setFocusableInTouchMode(true);
		TabViewEntity.nextActivity(which, view);
		// Removing and re-adding at the same index keeps child i aligned with tab i.
		tabs.removeViewAt(which);
		tabs.addView(view, which, ScreenParams.getTabContentParams());
	}
	
	
	/**
	 * 跳转到上一级选项卡内容
	 * @param which
	 */
	public void beforeTabContent(int which)
	{
		try
		{
			// Only the view is swapped. No LocalActivityManager call is made, so the activity last
			// started under this id stays registered.
			View view = TabViewEntity.beforeView(which);
			view.setFocusableInTouchMode(true);
			tabs.removeViewAt(which);
			tabs.addView(view, which, ScreenParams.getTabContentParams());
		} catch (Exception e)
		{
		}
		
	}
	/**
	 * 回到首页
	 */
	public void goHome(int which)
	{
		// Same in-place swap as beforeTabContent, but here exceptions reach the caller.
		View view = TabViewEntity.goHome(which);
		view.setFocusable(true);
		((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		tabs.removeViewAt(which);
		tabs.addView(view, which, ScreenParams.getTabContentParams());
	}
	
	
	/**
	 * 隐藏TABWIDGET，选项卡内容铺满屏幕
	 */
	public void setTabScreenGone(){
		mTabWidget.setVisible(View.GONE);
		tabs.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		
	}
	
	
	/**
	 * 显示下方菜单条，有参数的控制选项卡内容的宽高；
	 * @param width
	 * @param height
	 */
	public void setTabScreenVisible(int width, int height){
		
		mTabWidget.setVisible(View.VISIBLE);
		tabs.setLayoutParams(new LinearLayout.LayoutParams(width, height));
	}
	
	
	/**
	 * 无参数，直接显示TABWIDGET
	 */
	public void setTabScreenVisible(){
		
		mTabWidget.setVisible(View.VISIBLE);
		// The height is TabActivity.height2 minus 160 pixels; for example, 1280 gives a content
		// frame 1120 pixels tall.
		tabs.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,TabActivity.height2-160));
	}
	
	
	public Intent[] getIntents()
	{
		return intents;
	}

	public int getCount()
	{
		return intents.length;
	}
	
	public int getCurrent()
	{
		return current;
	}
	public TabWidget getmTabWidget()
	{
		return mTabWidget;
	}
	public void setmTabWidget(TabWidget mTabWidget)
	{
		this.mTabWidget = mTabWidget;
	}
	/**
	 * 消息映射监听
	 */
	private Handler itemHandler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			// msg.what is the clicked item's index from TabWidget.onClick. This runs on the thread
			// that created the TabHost, because the Handler was built without a Looper argument.
			setCurrent(msg.what);
		}
		
	};
}
