/*
 * Binds a list of JobFair records to list rows. getView inflates or recycles a row, caches its
 * TextViews in a ViewHolder, then fills in name, city and start date. The list is held by
 * reference, so update, setList or any outside change to it alters what the next layout pass
 * shows.
 */
package com.galberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberel.bean.JobFair;
import com.galberel.client.R;

import java.util.List;

public class RecruitmentAdapter extends BaseAdapter {

	private Context context ;
	private LayoutInflater inflater ;
	private List list ;
	private LinearLayout linearLayout ;
	
	public RecruitmentAdapter(Context context, List list){
		this.context = context ;
		inflater = LayoutInflater.from(context);
		this.list = list ;
	}
	
	@Override
	public int getCount() {
		int sums = 0 ;
		// Null and empty lists both give 0 rows, so getView is never asked for an item.
		if(list != null && list.size() > 0 ){
			sums = list.size();
		}
	  return sums;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row already carries its ViewHolder as tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.recruitment_item, null);
			holder = new ViewHolder();
			holder.tv_recruitment_name = (TextView) convertView.findViewById(R.id.tv_recruitment_name);
			holder.tv_recruitment_address = (TextView) convertView.findViewById(R.id.tv_recruitment_address);
			holder.tv_begin_time = (TextView) convertView.findViewById(R.id.tv_begin_time);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		JobFair jobFair = (JobFair) list.get(position);
		holder.tv_recruitment_name.setText(jobFair.getJobfair_name());
		holder.tv_recruitment_address.setText(jobFair.getCity());
		//只显示到日
		holder.tv_begin_time.setText(jobFair.getStart_date().substring(0, 10));
	  return convertView;
	}
	class ViewHolder{
		TextView tv_recruitment_name,tv_recruitment_address,tv_begin_time,tv_end_time ;
	}
	public void update(List list){
		// Appends rather than replaces, so the held list must be non-null and mutable.
		this.list.addAll(list);
	}
	/**
	 * @return the list
	 */
	public List getList() {
		return list;
	}
	/**
	 * @param list the list to set
	 */
	public void setList(List list) {
		this.list = list;
	}
	
}
