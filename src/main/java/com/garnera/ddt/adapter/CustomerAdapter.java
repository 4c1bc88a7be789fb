/*
 * Feeds an ExpandableListView with customer label groups, each holding a list of contacts as its
 * children. The caller's list is held by reference and read on every call, so changes to it appear
 * once the list view redraws. Group and child rows are inflated once, keep a view holder as their
 * tag and are rebound on reuse, so each visual property set for one position is set again for the
 * others. Contact rows that have a phone number offer SMS and dial shortcuts, and tapping either
 * one or expanding a group records an analytics event.
 */
package com.garnera.ddt.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.CustomerListJson;
import com.garnera.ddt.util.AppUtils;

import java.util.ArrayList;

public class CustomerAdapter extends BaseExpandableListAdapter {
    /**
     * The outer list holds the groups, and each group's getContacts() holds its children. Both are
     * indexed by position, and getContacts() must not return null because its size is read
     * directly.
     */
    private ArrayList<CustomerListJson.DataEntity.ListEntity> groups;
    private LayoutInflater inflater;
    private Context context;
    private OnItemActionListener listener;
    
    public CustomerAdapter(OnItemActionListener listener, Context context, ArrayList<CustomerListJson.DataEntity.ListEntity> groups) {
        super();
        this.groups = groups;
        this.context = context;
        this.listener = listener;
        // Inflates with the application context from AppUtils rather than the constructor's
        // context, so row views take the application's theme. The passed context is kept for
        // starting activities and for analytics.
        inflater = LayoutInflater.from(AppUtils.getInstance().getAppContext());
    }
    
    @Override
    public int getGroupCount() {
        return groups.size();
    }
    
    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getContacts().size();
    }
    
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }
    
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getContacts().get(childPosition);
    }
    
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id. For example, group 2 with child 5 gives 2 * 1000 + 5 =
        // 2005.
        return groupPosition * 1000 + childPosition;
    }
    
    @Override
    public boolean hasStableIds() {
        return true;
    }
    
    @Override
    public void onGroupExpanded(int groupPosition) {
        // Every expand sends the same analytics event, whichever group is opened, and the position
        // is not included.
        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(context, "标签组item");
    }
    
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }
    
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bindGroupView(convertView, groupPosition, isExpanded);
    }
    
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return bindChildView(convertView, groupPosition, childPosition);
    }
    
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    
    private View bindGroupView(View convertView, int groupPosition, boolean isExpanded) {
        final CustomerListJson.DataEntity.ListEntity groupInfo = groups.get(groupPosition);
        GroupViewHolder groupViewHolder;
        // On first use the header is inflated and its holder stored as the view tag. A recycled
        // header reuses that tag, which must be a GroupViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_customer_groupview, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The last group's divider runs full width with no left padding, and every other group's
        // divider is inset by 10dp.
        if (groupPosition == groups.size() - 1) {
            groupViewHolder.bottomLine.setPadding(0, 0, 0, 0);
        } else {
            groupViewHolder.bottomLine.setPadding(AppUtils.getInstance().dpToPx(10), 0, 0, 0);
        }
        if (isExpanded) {
            groupViewHolder.expandableImg.setImageResource(R.drawable.triangle_ic_open);
            
            // An expanded last group with contacts below it gets the 10dp inset back, which leaves
            // the full-width line to its last contact row. An expanded last group with no contacts
            // keeps padding 0.
            if (groupPosition == getGroupCount() - 1 && getChildrenCount(groupPosition) > 0) {
                groupViewHolder.bottomLine.setPadding(AppUtils.getInstance().dpToPx(10), 0, 0, 0);
            }
        } else {
            groupViewHolder.expandableImg.setImageResource(R.drawable.triangle_ic_normal);
            if (groupPosition == getGroupCount() - 1) {
                groupViewHolder.bottomLine.setPadding(0, 0, 0, 0);
            }
        }
        groupViewHolder.customerLable.setText(groupInfo.getLabelName());
        // The count shown is the entity's getCnt() value, not the size of the contacts list.
        groupViewHolder.customerCount.setText(String.valueOf(groupInfo.getCnt()));
        return convertView;
    }
    
    
    private View bindChildView(View convertView, int groupPosition, int childPosition) {
        // With no groups nothing is bound, and convertView is returned exactly as it was passed
        // in.
        if (groups.size() > 0) {
            final CustomerListJson.DataEntity.ListEntity.ContactsEntity contact = groups.get(groupPosition).getContacts().get(childPosition);
            ChildViewHolder childHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_customer_childview, null);
                childHolder = new ChildViewHolder(convertView);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildViewHolder) convertView.getTag();
            }
            String name = contact.getName();
            // Names longer than five characters are cut to five plus an ellipsis, so "Abcdefgh"
            // becomes "Abcde...". Blank names are shown unchanged.
            if (!AppUtils.isBlank(name) && name.length() > 5) {
                name = name.substring(0, 5) + "...";
            }
            childHolder.customerName.setText(name);
            childHolder.customerPhone.setText(contact.getPhoneNo());
            // This cast requires the TextView divider to sit directly inside a LinearLayout in the
            // child layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childHolder.bottomLine.getLayoutParams();
            // The divider is inset by 25dp for inner contacts and by 10dp for the last contact of
            // a group. The last contact of the last group gets no inset, so the list ends with one
            // full-width line.
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                if (groupPosition == getGroupCount() - 1) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(AppUtils.getInstance().dpToPx(10), 0, 0, 0);
                }
            } else {
                layoutParams.setMargins(AppUtils.getInstance().dpToPx(25), 0, 0, 0);
            }
            childHolder.bottomLine.setLayoutParams(layoutParams);
            // Without a phone number both shortcut icons are hidden. Both branches set visibility
            // because a recycled row may still carry the other state.
            if (AppUtils.isBlank(contact.getPhoneNo())) {
                childHolder.sendMessage.setVisibility(View.GONE);
                childHolder.callPhone.setVisibility(View.GONE);
            } else {
                childHolder.sendMessage.setVisibility(View.VISIBLE);
                childHolder.callPhone.setVisibility(View.VISIBLE);
                // Listeners are replaced on every bind so that they capture this row's contact
                // rather than the one a recycled view showed before.
                childHolder.sendMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A smsto: URI with ACTION_SENDTO opens a messaging app already addressed
                        // to the number.
                        Uri uri = Uri.parse("smsto:" + contact.getPhoneNo());
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        context.startActivity(intent);
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(context, "短信发送图标");
                    }
                });
                childHolder.callPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL needs no permission: the call button opens the dialer.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.getPhoneNo()));
                        // The new-task flag lets the dialer start even when the context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(context, "电话拨打图标");
                    }
                });
            }
        }
        return convertView;
    }
    
    static class GroupViewHolder {
        @BindView(R.id.expandable_img)
        ImageView expandableImg;
        @BindView(R.id.customer_lable)
        TextView customerLable;
        @BindView(R.id.customer_count)
        TextView customerCount;
        @BindView(R.id.bottom_line)
        LinearLayout bottomLine;
        
        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
    static class ChildViewHolder{
        @BindView(R.id.customer_name)
        TextView customerName;
        @BindView(R.id.customer_phone)
        TextView customerPhone;
        @BindView(R.id.customer_send_message)
        ImageView sendMessage;
        @BindView(R.id.customer_call_phone)
        ImageView callPhone;
        @BindView(R.id.bottom_line)
        TextView bottomLine;
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
    public interface OnItemActionListener{
        void onItemAction(int groupPosition);
    }
}
