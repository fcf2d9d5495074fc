/*
 * Shows ConstantDic entries as single-line rows holding each entry's item_name, inflated from
 * position_category_item. The list view calls getCount and getView. Recycled rows keep their
 * TextView in a ViewHolder set as the view tag, so each row does the lookup only once. The list is
 * never changed by this adapter.
 */
package com.galberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberel.bean.ConstantDic;
import com.galberel.client.R;

import java.util.List;

public class PositionCategoryAdapter extends BaseAdapter {

	private LayoutInflater inflater ;
	private List list ;

	public PositionCategoryAdapter(Context context, List list){
		inflater = LayoutInflater.from(context);
		this.list = list ;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * The position doubles as the id, so ids stay valid only while the list keeps its order.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.position_category_item, null);
			holder = new ViewHolder();
			holder.tv_position_category_name = (TextView) convertView.findViewById(R.id.tv_position_category_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ConstantDic item = (ConstantDic) list.get(position);
		holder.tv_position_category_name.setText(item.getItem_name());
		return convertView;
	}

	class ViewHolder{
		TextView tv_position_category_name ;
	}
}
