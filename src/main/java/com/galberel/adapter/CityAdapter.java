package com.galberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galberel.bean.Region;
import com.galberel.client.R;

import java.util.List;

/**
 * Lists Region objects as rows of city names, one TextView per row inflated from city_item. The
 * list view drives it through getCount and getView, and recycled rows reuse their tagged
 * ViewHolder so findViewById runs once per row. The list is held as given and never changed here.
 */
public class CityAdapter extends BaseAdapter {

	private LayoutInflater inflater ;
	private List list ;

	public CityAdapter(Context context, List list){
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
	 * The id is just the position: after a reorder or insert the same id points to a different
	 * Region.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.city_item, null);
			holder = new ViewHolder();
			holder.tv_city_name = (TextView) convertView.findViewById(R.id.tv_city_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the Region's city_name is read, and a null name simply leaves the TextView empty.
		Region item = (Region) list.get(position);
		holder.tv_city_name.setText(item.getCity_name());
		return convertView;
	}

	class ViewHolder{
		TextView tv_city_name ;
	}
}
