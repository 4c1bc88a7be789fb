/*
 * Edits a customer's related contacts in place, writing every edit straight back into that row's
 * BaseContactBean. The bean's type picks a spouse, direct-relative or other-contact layout. Name,
 * phone and ID number are saved by text watchers. Relationship and acquaintance use picker dialogs
 * whose chosen labels are mapped back to option keys. Work unit and remarks open a text-input
 * activity for a result, which handleActivityResult routes back to the row that asked for it using
 * clickedPosition and the per-position TextView lists. The host must be a
 * CustomerRelativeActivityV2, and setOptions must run before any bind.
 */
package com.garnera.ddt.ui.publicmodel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerRelativeActivityV2;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的客户相关人
 *
 */

public class RelativeAdapter extends BaseAdapter2<BaseAdapter2.BaseViewHolder, BaseContactBean> {
    /**
     * Host activity that shows the picker dialogs and starts the text-input activities for a
     * result. The constructor cast fails unless the context passed in is that activity.
     */
    private final CustomerRelativeActivityV2 activity;

    public RelativeAdapter(Context context, List<BaseContactBean> list) {
        super(context, list);
        activity = (CustomerRelativeActivityV2) context;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(appContext).inflate(R.layout.item_customer_relative, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final BaseContactBean contact = items.get(position);
        final String type = contact.getRelativeType();

        View shipLayout = holder.findView(R.id.layout_ship);
        View cardNoLayout = holder.findView(R.id.layout_cardno);
        final View remarksLayout = holder.findView(R.id.layout_remarks);
        View workLayout = holder.findView(R.id.layout_work);
        View knownLayout = holder.findView(R.id.layout_known);
        // Old watchers are removed before any text is set. Otherwise filling the fields for this
        // row would write into the contact that a recycled view was bound to before.
        removeInputWatcher((EditText) holder.findView(R.id.et_name));
        removeInputWatcher((EditText) holder.findView(R.id.et_phone));
        removeInputWatcher((EditText) holder.findView(R.id.et_cardno));

        // "1" 配偶，"2" 直系亲属，其余为其他联系人
        if (TextUtils.equals(type, "1")) {
            // A spouse row shows the ID number field and hides the relationship field. The other
            // types do the reverse and look up the relationship label in their own option list.
            holder.setText2(R.id.tv_title, "配偶信息");
            shipLayout.setVisibility(View.GONE);
            cardNoLayout.setVisibility(View.VISIBLE);
            holder.setText2(R.id.et_cardno, contact.getRelativeCardNo());
        } else {
            shipLayout.setVisibility(View.VISIBLE);
            cardNoLayout.setVisibility(View.GONE);
            if (TextUtils.equals(type, "2")) {
                holder.setText2(R.id.tv_title, "直系亲属信息");
                holder.setText2(R.id.tv_ship, DraftImageHelper.getInstance().findValueByKey(contact.getRelativeRelationship(), options.getP20100020()));
            } else {
                holder.setText2(R.id.tv_title, "其他联系人信息");
                holder.setText2(R.id.tv_ship, DraftImageHelper.getInstance().findValueByKey(contact.getRelativeRelationship(), options.getP20100021()));
            }
        }
        holder.setText2(R.id.et_name, contact.getRelativeName());
        holder.setText2(R.id.et_phone, contact.getRelativePhone());
        holder.setText2(R.id.tv_work, contact.getRelativeWorkUnit());
        // The stored acquaintance key is turned into its label. Only the label 否 shows the remarks
        // row; any other label hides it.
        String known = DraftImageHelper.getInstance().findValueByKey(contact.getRelativeKnown(), options.getP20100016());
        holder.setText2(R.id.tv_known, known);
        if ("否".equals(known)) {
            remarksLayout.setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_remarks, contact.getRelativeRemarks());
        } else {
            remarksLayout.setVisibility(View.GONE);
        }

        TextView workTv = holder.findTextView(R.id.tv_work);
        workTv.setTag(position);
        // Kept by position so handleActivityResult can reach this row's TextView through
        // clickedPosition. A rebind replaces the entry at that position.
        putView(workViews, position, workTv);

        TextView remarksTv = holder.findTextView(R.id.tv_remarks);
        remarksTv.setTag(position);
        putView(remarksViews, position, remarksTv);

        EditText nameEt = (EditText) holder.findView(R.id.et_name);
        EditText phoneEt = (EditText) holder.findView(R.id.et_phone);
        EditText cardNoEt = (EditText) holder.findView(R.id.et_cardno);

        // Watchers are added after the fields are filled and hold this row's contact, so only user
        // edits reach the bean.
        addInputWatcher(nameEt, contact);
        addInputWatcher(phoneEt, contact);
        addInputWatcher(cardNoEt, contact);

        //关系
        shipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker list must match the one used at bind time: type 2 uses P20100020 and
                // every other type uses P20100021. The selected label is stored back as its key.
                if (TextUtils.equals(type, "2")) {
                    new SinglePickerDialog(activity, options.getP20100020(), new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String selectedString) {
                            holder.setText2(R.id.tv_ship, selectedString);
                            contact.setRelativeRelationship(DraftImageHelper.getInstance().findKeyByValue(selectedString, options.getP20100020()));
                        }
                    }).show();
                } else {
                    new SinglePickerDialog(activity, options.getP20100021(), new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String selectedString) {
                            holder.setText2(R.id.tv_ship, selectedString);
                            contact.setRelativeRelationship(DraftImageHelper.getInstance().findKeyByValue(selectedString, options.getP20100021()));
                        }
                    }).show();
                }
            }
        });

        //工作单位
        workLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the activity starts, because the result arrives later in
                // handleActivityResult and carries no row information of its own.
                clickedPosition = position;
                Intent intent = new Intent(appContext, GetTextActivity.class);
                intent.putExtra("maxlen", 100);
                intent.putExtra("defvalue", TextUtils.isEmpty(contact.getRelativeWorkUnit()) ? "" : contact.getRelativeWorkUnit());
                intent.putExtra("title", "工作单位");
                // The request is started from the activity, so the activity receives the result
                // first and must forward it to handleActivityResult.
                activity.startActivityForResult(intent, REQUEST_WORK_UNIT);
            }
        });

        //是否认识
        knownLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SinglePickerDialog(activity, options.getP20100016(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String selectedString) {
                        holder.setText2(R.id.tv_known, selectedString);
                        contact.setRelativeKnown(DraftImageHelper.getInstance().findKeyByValue(selectedString, options.getP20100016()));
                        // Choosing 是 hides the remarks row and clears the remarks in both the view
                        // and the bean, so no stale remark is kept. Any other choice shows the
                        // row.
                        if (TextUtils.equals(selectedString, "是")) {
                            remarksLayout.setVisibility(View.GONE);
                            holder.setText2(R.id.tv_remarks, "");
                            contact.setRelativeRemarks("");
                        } else {
                            remarksLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }).show();
            }
        });

        //备注
        remarksLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedPosition = position;
                Intent intent = new Intent(appContext, GetTextActivity.class);
                // Remarks get a 50-character limit, shorter than the work unit's 100.
                intent.putExtra("maxlen", 50);
                intent.putExtra("defvalue", TextUtils.isEmpty(contact.getRelativeRemarks()) ? "" : contact.getRelativeRemarks());
                intent.putExtra("title", "备注");
                activity.startActivityForResult(intent, REQUEST_REMARKS);
            }
        });

    }

    /**
     * Builds a watcher that writes the trimmed text into the contact field matching the EditText's
     * id. The watcher is stored in the view's tag so removeInputWatcher can find it on the next
     * bind.
     */
    private void addInputWatcher(final EditText editText, final BaseContactBean contact) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString().trim();
                switch (editText.getId()) {
                    case R.id.et_name:
                        contact.setRelativeName(input);
                        break;
                    case R.id.et_phone:
                        contact.setRelativePhone(input);
                        break;
                    case R.id.et_cardno:
                        contact.setRelativeCardNo(input);
                        break;
                }

            }
        };
        // R.id.et_name serves only as the tag key, on all three fields, and removeInputWatcher
        // reads the same key.
        editText.setTag(R.id.et_name, watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Removes the watcher stored by addInputWatcher and clears the tag. Since each bind removes
     * and then adds, a field holds at most one watcher from this adapter.
     */
    private void removeInputWatcher(EditText editText) {
        TextWatcher old = (TextWatcher) editText.getTag(R.id.et_name);
        if (old != null) {
            editText.removeTextChangedListener(old);
            editText.setTag(R.id.et_name, null);
        }
    }

    /**
     * Pads the list with nulls until the index exists, then sets it. Example: with an empty list
     * and position 2, three nulls are added and index 2 is replaced by the view.
     */
    private void putView(ArrayList<TextView> views, int position, TextView view) {
        while (views.size() <= position) {
            views.add(null);
        }
        views.set(position, view);
    }

    private OptionBean.DataBean options;
    private ArrayList<TextView> workViews = new ArrayList<>();
    private ArrayList<TextView> remarksViews = new ArrayList<>();

    public void setOptions(OptionBean.DataBean options) {
        this.options = options;
    }

    /**
     * Two request codes let handleActivityResult tell which text field a returned result belongs
     * to.
     */
    private static final int REQUEST_REMARKS = 998;
    private static final int REQUEST_WORK_UNIT = 999;
    /**
     * Row whose work unit or remarks request is still waiting for a result; set by the click
     * listeners.
     */
    private int clickedPosition;

    /**
     * Ignores results that are not RESULT_OK. Otherwise it reads the result extra and writes it
     * into both the bean and the stored TextView at clickedPosition, so the screen updates without
     * a rebind.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            switch (requestCode) {
                case REQUEST_WORK_UNIT:
                    items.get(clickedPosition).setRelativeWorkUnit(result);
                    workViews.get(clickedPosition).setText(result);
                    break;
                case REQUEST_REMARKS:
                    items.get(clickedPosition).setRelativeRemarks(result);
                    remarksViews.get(clickedPosition).setText(result);
                    break;
            }
        }
    }
}
