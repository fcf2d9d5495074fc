/*
 * Fills search_result_item rows from Station objects with four values: station, company name, area
 * name and registration date. The first getView for a row finds all four TextViews once and keeps
 * them in a ViewHolder set as the row's tag. Later calls with that convertView skip the lookups.
 * update appends result batches to the same list, and getList exposes it for callers that read or
 * extend the results.
 */
package com.galberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberel.bean.Station;
import com.galberel.client.R;

import java.util.List;

public class PositionAdapter extends BaseAdapter {

	private LayoutInflater inflater ;
	private List list ;

	public PositionAdapter(Context context, List list){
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
			convertView = inflater.inflate(R.layout.search_result_item, null);
			holder = new ViewHolder();
			holder.tv_position_name = (TextView) convertView.findViewById(R.id.tv_position_name);
			holder.tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
			holder.tv_area_name = (TextView) convertView.findViewById(R.id.tv_area_name);
			// All four lookups must succeed in search_result_item. A missing id leaves that holder
			// field null, and setText on it then throws.
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Station item = (Station) list.get(position);
		holder.tv_position_name.setText(item.getStation());
		holder.tv_company_name.setText(item.getCompany_name());
		// The area text comes from getAreaName, a different source from the company address used
		// by CompanyItemAdapter.
		holder.tv_area_name.setText(item.getAreaName());
		// Every reg_date must be non-null and at least ten characters long. A 19-character value
		// shows only its first ten characters.
		holder.tv_time.setText(item.getReg_date().substring(0, 10));
		return convertView;
	}

	class ViewHolder{
		TextView tv_position_name,tv_company_name,tv_area_name,tv_time ;
	}

	/**
	 * Needs a non-null list from the constructor. After 15 rows plus a batch of 15, getCount
	 * reports 30 once notifyDataSetChanged is called.
	 */
	public void update(List list){
		this.list.addAll(list);
	}

	public List getList() {
		return list;
	}
}
