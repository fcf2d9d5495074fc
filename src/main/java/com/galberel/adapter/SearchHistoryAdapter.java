/*
 * Shows SearchHistory entries as rows that pair a search term with a workplace city, inflated from
 * search_history_item. Both TextViews are found once per new row and cached in the ViewHolder tag
 * for recycled rows. The list is only read. Rows change only through the caller's own reference to
 * it.
 */
package com.galberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberel.bean.SearchHistory;
import com.galberel.client.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

	private LayoutInflater inflater ;
	private List list ;

	public SearchHistoryAdapter(Context context, List list){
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

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_history_item, null);
			holder = new ViewHolder();
			holder.tv_keyword = (TextView) convertView.findViewById(R.id.tv_keyword);
			holder.tv_workplace = (TextView) convertView.findViewById(R.id.tv_workplace);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SearchHistory item = (SearchHistory) list.get(position);
		// An empty keyword falls back to the position name. Keyword "" with position_name "Clerk"
		// shows "Clerk", while keyword "java" shows "java". A null keyword throws
		// NullPointerException at equals.
		holder.tv_keyword.setText(item.getKeyword().equals("") ? item.getPosition_name() : item.getKeyword());
		// The workplace line is the entry's city_name.
		holder.tv_workplace.setText(item.getCity_name());
		return convertView;
	}

	class ViewHolder{
		TextView tv_keyword,tv_workplace ;
	}
}
