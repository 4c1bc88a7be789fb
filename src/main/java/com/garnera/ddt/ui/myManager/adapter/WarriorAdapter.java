/*
 * Lists a manager's team members with photo, name and phone, and supports a multi-select mode with
 * per-row checkboxes plus set and change commission actions. Each bean carries two flags: choose
 * shows the checkbox and disables the commission controls, while check holds the tick. selectAll
 * and clearSelection change these flags on every bean and then redraw. A checkbox tap updates its
 * bean and hands the whole list to the SelectionListener, which must filter by isCheck itself.
 */
package com.garnera.ddt.ui.myManager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.base.BaseAdapter2.BaseViewHolder;
import com.garnera.ddt.bean.UserSourceEnum;
import com.garnera.ddt.ui.myManager.bean.MySaleMan;
import com.garnera.ddt.ui.myManager.ui.BusinessCardActivity;
import com.garnera.ddt.ui.myManager.ui.SetCommissionActivityV2;
import com.garnera.ddt.util.AppUtils;

import java.util.List;

public class WarriorAdapter extends BaseAdapter2<BaseViewHolder, MySaleMan.DataBean> {

	/**
	 * Set to true by selectAll and to false by clearSelection.
	 */
	public boolean editMode = false;
	private SelectionListener listener;

	public WarriorAdapter(Context context, List<MySaleMan.DataBean> list) {
		super(context, list);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(appContext).inflate(R.layout.item_mycustomermanager, parent, false);
		return new BaseViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final BaseViewHolder holder, int position) {
		final MySaleMan.DataBean item = items.get(position);
		ImageView iconBtn = holder.findImageView(R.id.iv_icon);
		AppUtils.loadImage(appContext, iconBtn, item.getIcon(), R.drawable.default_photo);
		holder.setText2(R.id.tv_name, item.getName());
		holder.setText2(R.id.tv_phone, item.getPhone());

		CheckBox cb = (CheckBox) holder.findView(R.id.cb);
		TextView ivNew = holder.findTextView(R.id.iv_new);
		TextView btnSetCom = holder.findTextView(R.id.set_commission);
		TextView btnChangeCom = holder.findTextView(R.id.change_commission);
		View layoutSetCommission = holder.findView(R.id.layout_setcommission);

		// The position is stored in the tag so the click handler can find the bean by index at tap
		// time.
		cb.setTag(position);

		// For RongShu users the checkbox, the NEW marker and the commission area are all hidden.
		if(UserSourceEnum.isRongShu()){
			cb.setVisibility(View.GONE);
			ivNew.setVisibility(View.GONE);
			layoutSetCommission.setVisibility(View.GONE);

		} else{
			// When choose is set, the row is in selection mode: the checkbox shows, and both
			// commission buttons and their container are disabled.
			boolean isChoose = item.isChoose();
			cb.setVisibility(isChoose ? View.VISIBLE : View.GONE);
			cb.setChecked(item.isCheck());
			btnSetCom.setEnabled(!isChoose);
			btnChangeCom.setEnabled(!isChoose);
			layoutSetCommission.setEnabled(!isChoose);

			// 已设置佣金的，不显示NEW，且不显示设置佣金按钮
			if(TextUtils.equals(item.getIsNewApply(),"0")){//0为新分配的，,1为不是新分配的
				ivNew.setVisibility(View.VISIBLE);
				btnSetCom.setVisibility(View.VISIBLE);
				btnChangeCom.setVisibility(View.GONE);
			} else{
				ivNew.setVisibility(View.GONE);
				btnSetCom.setVisibility(View.GONE);
				btnChangeCom.setVisibility(View.VISIBLE);
			}
			layoutSetCommission.setVisibility(View.VISIBLE);
		}

		//复选框点击事件
		cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox box = (CheckBox) v;
				// Reads the position stored at bind time; for a CheckBox, isChecked already holds
				// the toggled state when onClick runs.
				int tag = (int) box.getTag();
				MySaleMan.DataBean bean = items.get(tag);
				bean.setCheck(box.isChecked());
				if(listener!=null){
					// The listener receives the full list, not only the checked items.
					listener.onSelectionChanged(items);
				}
			}
		});

		//设佣金按钮点击事件
		layoutSetCommission.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens commission setup for this member's uid; a disabled container fires no
				// clicks, so this cannot run while the row is in selection mode.
				SetCommissionActivityV2.start(appContext, item.getUid());
			}
		});


		//item跳转名片
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				boolean redirected = AppUtils.getInstance().redirectIfNotLoggedIn(appContext);
				if(redirected){
					return;
				}
				BusinessCardActivity.start(appContext, item.getUid(), "myWarrior");
			}
		});

	}

	/**
	 * Shows every row's checkbox but keeps the existing ticks, so this call ticks nothing.
	 */
	public void selectAll(){
		editMode = true;
		for(MySaleMan.DataBean item : items){
			item.setChoose(true);
		}
		notifyDataSetChanged();
	}

	/**
	 * Leaves selection mode and clears every tick, so a later selectAll starts with nothing
	 * checked.
	 */
	public void clearSelection(){
		editMode = false;
		for(MySaleMan.DataBean item : items){
			item.setChoose(false);
			item.setCheck(false);
		}
		notifyDataSetChanged();
	}

	public void setListener(SelectionListener listener) {
		this.listener = listener;
	}

	public interface SelectionListener{
		void onSelectionChanged(List<MySaleMan.DataBean> list);
	}

}
