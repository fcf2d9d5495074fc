/*
 * Lists EmerCompanyInfo records, showing each one's dwmc value as the row title. getView inflates
 * emer_company_item the first time and then refills recycled rows through the tagged ViewHolder.
 * update appends a further batch to the same list, and getList returns it typed as
 * EmerCompanyInfo.
 */
package com.galberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberel.bean.EmerCompanyInfo;
import com.galberel.client.R;

import java.util.List;

public class EmerCompanyAdapter extends BaseAdapter {

	private LayoutInflater inflater ;
	private List<EmerCompanyInfo> list ;

	public EmerCompanyAdapter(Context context, List list){
		inflater = LayoutInflater.from(context);
		// The raw List is stored into a typed field unchecked. An element of another type is
		// caught only when getView reads it as EmerCompanyInfo and fails with ClassCastException.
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
			convertView = inflater.inflate(R.layout.emer_company_item, null);
			holder = new ViewHolder();
			holder.tv_emercompany_title = (TextView) convertView.findViewById(R.id.tv_emercompany_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EmerCompanyInfo item = list.get(position);
		holder.tv_emercompany_title.setText(item.getDwmc());
		return convertView;
	}

	class ViewHolder{
		TextView tv_emercompany_title ;
	}

	/**
	 * The list from the constructor must be non-null. Call notifyDataSetChanged after appending so
	 * the new rows appear.
	 */
	public void update(List list){
		this.list.addAll(list);
	}

	public List<EmerCompanyInfo> getList() {
		return list;
	}
}
