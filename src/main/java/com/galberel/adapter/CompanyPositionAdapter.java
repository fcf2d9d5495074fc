/*
 * Shows Station objects as rows with the station text and a registration date cut to its first ten
 * characters. Rows come from company_position_item and are recycled through a ViewHolder kept in
 * the view tag. The list is held as given. It has no update method, so its contents change only
 * through the caller's own reference.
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

public class CompanyPositionAdapter extends BaseAdapter {

	private LayoutInflater inflater ;
	private List list ;

	public CompanyPositionAdapter(Context context, List list){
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
			convertView = inflater.inflate(R.layout.company_position_item, null);
			holder = new ViewHolder();
			holder.tv_position_name = (TextView) convertView.findViewById(R.id.tv_position_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Station item = (Station) list.get(position);
		holder.tv_position_name.setText(item.getStation());
		// Every reg_date must hold at least ten characters, or substring throws. A 19-character
		// value keeps only its first 10, and a null value throws NullPointerException.
		holder.tv_time.setText(item.getReg_date().substring(0, 10));
		return convertView;
	}

	class ViewHolder{
		TextView tv_position_name,tv_time ;
	}
}
