/*
 * Shows a list of option rows, each built from an OptItemBean: a title, optional content text, an
 * optional EditText with a length limit and input type, a unit label, an arrow and an optional
 * checkbox. getItemViewType returns the position, so each row gets its own view type.
 * onCreateViewHolder keeps one non-recyclable holder per position in holder_list. onBindViewHolder
 * copies the bean into the holder and tags the holder with that bean. saveEditContent then walks
 * holder_list and writes typed text back into the beans. refreshDataSetChanged saves before it
 * rebinds, so typed text is not lost.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.OptItemBean;
import com.garnera.ddt.util.AppUtils;

import java.util.ArrayList;

public class OptListAdapter extends RecyclerView.Adapter{

	private Context context;
	/**
	 * Replaced by the constructor with the caller's own list object, so rows are read from and
	 * text is saved into the caller's beans.
	 */
	private ArrayList<OptItemBean> bean_list = new ArrayList<OptItemBean>();
	private View.OnClickListener onClickListener;
	
	/**
	 * One holder per position, in the order they were created; both the single-check listener and
	 * saveEditContent loop over it.
	 */
	public ArrayList<ViewHolder> holder_list = new ArrayList<ViewHolder>();


	public OptListAdapter(Context context, ArrayList<OptItemBean> bean_list, View.OnClickListener onClickListener) {
		this.context = context;
		this.bean_list = bean_list;
		this.onClickListener = onClickListener;
	}
	
	// 用于 隐藏 控件
		@Override
		public int getItemViewType(int position) {
			// Each position is its own view type, so RecyclerView never hands one row's holder to
			// another row, and onCreateViewHolder can use the type as an index into holder_list;
			// five rows give types 0 to 4.
			return position;
		}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewHolder holder;
		// Once a holder exists for a row, the stored holder is returned for viewType, which equals
		// the position, instead of inflating a new one; a row added later gets a holder of its own.
		if(viewType < holder_list.size()){
			holder = holder_list.get(viewType);
		} else {
			holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_option, parent, false));
			// A non-recyclable holder is not put in the shared pool, so its EditText and checkbox
			// state stay with its row.
			holder.setIsRecyclable(false);
			holder_list.add(holder);
		}
		return holder;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		public RelativeLayout item_option;
		public TextView item_title ;
		public TextView item_unit ;
		public EditText item_et ;
		public TextView item_content ;
		public RelativeLayout item_jin ;
		public CheckBox item_check ;
		private RelativeLayout temp_3;
		private OptItemBean tag;
		
		public ViewHolder(View mView) {
			super(mView);
			item_option = (RelativeLayout) mView.findViewById(R.id.item_option);
			item_title = (TextView) mView.findViewById(R.id.item_title);
			temp_3 = (RelativeLayout) mView.findViewById(R.id.temp_3);
			item_unit = (TextView) mView.findViewById(R.id.item_unit);
			item_et = (EditText) mView.findViewById(R.id.item_et);
			item_jin = (RelativeLayout) mView.findViewById(R.id.item_jin);
			item_content = (TextView) mView.findViewById(R.id.item_content);
			item_check = (CheckBox) mView.findViewById(R.id.item_check);
		}

		public OptItemBean getTag() {
			return tag;
		}

		public void setTag(OptItemBean tag) {
			this.tag = tag;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

		((ViewHolder)viewHolder).setTag(bean_list.get(position));
		
		((ViewHolder)viewHolder).item_title.setText(bean_list.get(position).getTtBean().getTitle());

		((ViewHolder)viewHolder).item_content.setVisibility(bean_list.get(position).getCtBean().isIfContent() ? View.VISIBLE : View.GONE);
		((ViewHolder)viewHolder).item_content.setText(bean_list.get(position).getCtBean().getContent());
		((ViewHolder)viewHolder).item_content.setHint(bean_list.get(position).getCtBean().getContent_hint());

		// 设置荷载文字数量;
		if(bean_list.get(position).getEtBean().getMaxlength() > -1)
			((ViewHolder)viewHolder).item_et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(bean_list.get(position).getEtBean().getMaxlength())});
		// An input type of 0 or below leaves the EditText's current type; likewise a maxlength
		// below 0 adds no length filter.
		if(bean_list.get(position).getEtBean().getInputtype() > 0)
			((ViewHolder)viewHolder).item_et.setInputType(bean_list.get(position).getEtBean().getInputtype());

		((ViewHolder)viewHolder).item_et.setVisibility(bean_list.get(position).getEtBean().isIfEditText() ? View.VISIBLE : View.GONE);// 隐藏
		((ViewHolder)viewHolder).item_et.setText(bean_list.get(position).getEtBean().getContent());
		((ViewHolder)viewHolder).item_et.setHint(bean_list.get(position).getEtBean().getHint());

		// Read once here because it is needed again at the end to decide whether temp_3 shows.
		String unit = bean_list.get(position).getEtBean().getUnit();
		((ViewHolder)viewHolder).item_unit.setText(unit);

		((ViewHolder)viewHolder).item_jin.setVisibility(bean_list.get(position).isIfEnter() ? View.VISIBLE : View.GONE);
		((ViewHolder)viewHolder).item_option.setEnabled(bean_list.get(position).isIfEnter()) ;
		((ViewHolder)viewHolder).item_option.setOnClickListener(onClickListener);
		((ViewHolder)viewHolder).item_option.setTag(bean_list.get(position));

		// Decides both the checkbox's visibility and, together with unit, whether temp_3 shows.
		boolean ifcheck = bean_list.get(position).getCbBean().isIfcheck();
		if(ifcheck){
			((ViewHolder)viewHolder).item_check.setVisibility(View.VISIBLE);
			// In single-check mode the checkboxes act like radio buttons across the whole list: a
			// click checks the clicked box and unchecks the box in every cached holder, including
			// rows off screen, since holders are never recycled.
			if(bean_list.get(position).getCbBean().isIfSingleCheck()){
				((ViewHolder)viewHolder).item_check.setBackgroundResource(bean_list.get(position).getCbBean().getCheckBoxBg());
				((ViewHolder)viewHolder).item_check.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Matched by reference to the clicked view, so only the box that was
						// clicked stays checked.
						for(ViewHolder holder : holder_list){
							holder.item_check.setChecked(view == holder.item_check);
						}
					}
				});
			}
		} else {
			((ViewHolder)viewHolder).item_check.setVisibility(View.GONE);// 隐藏
		}

		// temp_3 is hidden only when there is neither a unit nor a checkbox: a blank unit with
		// ifcheck false gives GONE, while a non-blank unit or ifcheck true gives VISIBLE.
		if(AppUtils.isBlank(unit) && !ifcheck) {
			((ViewHolder) viewHolder).temp_3.setVisibility(View.GONE);
		} else {
			((ViewHolder) viewHolder).temp_3.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return bean_list.size();
	}

	public void refreshDataSetChanged(){
		// Binding sets the EditText text from the bean, so typed text that has not been saved
		// would be overwritten by the old content.
		saveEditContent();
		notifyDataSetChanged();
	}

	// 保存数据
	public void saveEditContent(){
		// Blank text is written back only when the bean already holds content, so clearing a
		// field is saved as well.
		for(ViewHolder holder : holder_list){
			// Text "" with bean content "12" writes "", so the field is cleared in the bean; text
			// "" with blank content skips the write.
			if(!AppUtils.isBlank(holder.item_et.getText().toString())
					|| !AppUtils.isBlank(holder.getTag().getEtBean().getContent())){
				holder.getTag().getEtBean().setContent(holder.item_et.getText().toString());
			}
		}
	}

}
