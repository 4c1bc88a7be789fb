/*
 * Lists peer contacts, each row showing an avatar, a name and either an agree button or an
 * already-agreed label. Tapping the button does not change the list: it posts an EventBusBean
 * keyed "peers" with the contact's id on the default EventBus and leaves the handling to any
 * registered subscriber. Rows reuse the holder stored in a recycled view's tag, so every view
 * state is set on each call.
 */
package com.garnera.ddt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.SalesmanForPeersBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SalesmanForPeersAdapter extends BaseAdapter {
  private Context context;
    /**
     * Stored as passed, so the caller and this adapter share the same list.
     */
    private List<SalesmanForPeersBean.DataBean> contactList;

    public SalesmanForPeersAdapter(Context context, List<SalesmanForPeersBean.DataBean> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    @Override
    public int getCount() {
        return contactList.size();
    }

    @Override
    public Object getItem(int position) {
        return contactList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SalesmanForPeersBean.DataBean contactsBean=contactList.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_salesmanforpeers_adapter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The last row shows the full-width line and the others show the line15 divider; with 5
        // contacts, only position 4 gets line.
        if (position == contactList.size() - 1){
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.line15.setVisibility(View.GONE);
        }else{
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.line15.setVisibility(View.VISIBLE);
        }

        // A blank avatar sets the default image directly, so a recycled row never keeps the
        // previous contact's picture; blank names are cleared the same way.
        if (!AppUtils.isBlank(contactsBean.getAvatar())) {
            AppUtils.loadImage(context, viewHolder.imgContact, contactsBean.getAvatar(),
                    R.drawable.default_photo);
        } else {
            viewHolder.imgContact.setImageResource(R.drawable.default_photo);
        }

        if (!AppUtils.isBlank(contactsBean.getFriendName())) {
            viewHolder.nameContact.setText(contactsBean.getFriendName());
        } else {
            viewHolder.nameContact.setText("");
        }
        // Type 1 shows the tappable button; every other type shows the static label instead.
        if(contactsBean.getType()==1) {
            viewHolder.agreedBtn.setVisibility(View.VISIBLE);
            viewHolder.agreedTv.setVisibility(View.GONE);
            // The listener is replaced on each bind, so the captured contactsBean is the one now
            // displayed and not one from a recycled row.
            viewHolder.agreedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusBean eventBusBean =new EventBusBean();
                    eventBusBean.setEventKey("peers");
                    // Only the contact id travels with the event; subscribers tell this event
                    // apart by the "peers" key.
                    eventBusBean.setObject(contactsBean.getId());
                    EventBus.getDefault().post(eventBusBean);
                }
            });
        }else{
            viewHolder.agreedBtn.setVisibility(View.GONE);
            viewHolder.agreedTv.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.img_contact)
        CircleImageView imgContact;
        @BindView(R.id.name_contact)
        TextView nameContact;
        @BindView(R.id.agreed_btn)
        TextView agreedBtn;
        @BindView(R.id.agreed_tv)
        TextView agreedTv;
        @BindView(R.id.linear_book)
        LinearLayout linearBook;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.line15)
        TextView line15;
        @BindView(R.id.ic_root_lyt)
        LinearLayout icRootLyt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
