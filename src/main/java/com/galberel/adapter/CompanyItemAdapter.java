/*
 * Turns a list of Company objects into rows that each show a company's name and address. New rows
 * are inflated from company_item and their two TextViews are cached in a ViewHolder. Recycled rows
 * take that holder back from the view tag. update grows the list in place, for example to load
 * further pages, and getList returns the same list object.
 */
package com.galberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberel.bean.Company;
import com.galberel.client.R;

import java.util.List;

public class CompanyItemAdapter extends BaseAdapter {

	private LayoutInflater inflater ;
	private List list ;

	public CompanyItemAdapter(Context context, List list){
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
			convertView = inflater.inflate(R.layout.company_item, null);
			holder = new ViewHolder();
			holder.tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
			holder.tv_area_name = (TextView) convertView.findViewById(R.id.tv_area_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Company item = (Company) list.get(position);
		holder.tv_company_name.setText(item.getCompany_name());
		// The address is written into the view with the area id, so this row's area line shows
		// company_address.
		holder.tv_area_name.setText(item.getCompany_address());
		return convertView;
	}

	class ViewHolder{
		TextView tv_company_name,tv_area_name ;
	}

	/**
	 * Appends to the stored list itself, so a list of 20 plus a batch of 10 gives getCount 30 once
	 * notifyDataSetChanged makes the view ask again.
	 */
	public void update(List list){
		this.list.addAll(list);
	}

	public List getList() {
		return list;
	}
}
