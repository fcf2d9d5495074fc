/*
 * Drives the bottom tab bar. It collects the item views listed in TabInitData.tab_items_id and
 * listens for their clicks. Each click is forwarded as an empty Message, whose what is the item's
 * list index, to the Handler set by setItemHandler. setCurrent swaps each item's icon between the
 * selected and unselected resource arrays, and setVisible shows or hides the whole tab_bar view.
 */
package com.galberel.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galberel.bean.TabInitData;
import com.galberel.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义底部选项卡
 */
public class TabWidget implements View.OnClickListener
{
	private Activity context;
	
	private List<View> items;
	private List<View> selecteds;
	private View tab_bar;
	private Handler itemHandler;
	private Message msg;
	public TabWidget(Activity context)
	{
		this.context = context;
		init();
		setListener();
	}
	
	/**
	 * 初始化UI组件
	 */
	private void init()
	{
		items = new ArrayList<View>();
		selecteds = new ArrayList<View>();
		tab_bar = context.findViewById(R.id.tab_bar);
		
		for(int i=0;i<TabInitData.tab_items_id.length;i++)
		{
			// The list index follows the order of tab_items_id, and that index is what TabHost
			// treats as the tab number.
			View view = context.findViewById(TabInitData.tab_items_id[i]);
			items.add(view);
		}
	}
	
	/**
	 * 注册监听
	 */
	private void setListener()
	{
		for(int i=0;i<items.size();i++)
		{
			View view = items.get(i);
			view.setOnClickListener(this);
		}
	}
	
	/**
	 * 设置当前选项
	 * @param position
	 */
	public void setCurrent(int position)
	{
		for(int i=0;i<items.size();i++)
		{
			LinearLayout ll = (LinearLayout) items.get(i);
			// Each item must be a LinearLayout whose first child is an ImageView, and both
			// resource arrays need an entry for every item.
			ImageView image = (ImageView) ll.getChildAt(0);
			if(i==position)
			{
				image.setImageResource(TabInitData.tab_item_selected[i]);
			}else
			{
				image.setImageResource(TabInitData.tab_item_no[i]);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		// A view not in the list gives -1. Clicks that arrive before setItemHandler has been
		// called are dropped.
		int index = items.indexOf(v);
		if(itemHandler!=null)
		{
			itemHandler.sendEmptyMessage(index);
		}
	}
	
	/**
	 * 动态隐藏或显示按钮条
	 * @param visible
	 */
	public void setVisible(int visible)
	{
		tab_bar.setVisibility(visible);
	}

	public void setItemHandler(Handler itemHandler)
	{
		this.itemHandler = itemHandler;
	}

	public View getTab_bar()
	{
		return tab_bar;
	}

	public void setTab_bar(View tab_bar)
	{
		this.tab_bar = tab_bar;
	}

	public Message getMsg()
	{
		return msg;
	}

	public void setMsg(Message msg)
	{
		this.msg = msg;
	}

}
