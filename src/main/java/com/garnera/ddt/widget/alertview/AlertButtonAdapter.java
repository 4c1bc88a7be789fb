/*
 * Supplies one text row per button label to the alert's ListView and colors labels found in the
 * destructive list differently from the rest. Rows are recycled through an ItemHolder stored in
 * the view's tag, so the label lookup happens once per inflated row.
 */
package com.garnera.ddt.widget.alertview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnera.ddt.R;

import java.util.List;

public class AlertButtonAdapter extends BaseAdapter {

	private List<String> items;
	private List<String> destructiveItems;

	public AlertButtonAdapter(List<String> items, List<String> destructiveItems) {
		this.items = items;
		this.destructiveItems = destructiveItems;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index serves as the id, so ids follow button order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String item = items.get(position);
		ItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alertbutton, null);
			holder = createHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		holder.bind(parent.getContext(), item, position);
		return convertView;
	}

	public ItemHolder createHolder(View convertView) {
		return new ItemHolder(convertView);
	}

	class ItemHolder {
		private TextView label;

		public ItemHolder(View convertView) {
			label = (TextView) convertView.findViewById(R.id.tvAlert);
		}

		public void bind(Context context, String item, int position) {
			label.setText(item);
			// Matching uses equals on the text, so any other label equal to a destructive one also
			// gets the destructive color; a null list colors every row as ordinary.
			if (destructiveItems != null && destructiveItems.contains(item)) {
				label.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_destructive));
			} else {
				label.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_others));
			}
		}
	}
}
