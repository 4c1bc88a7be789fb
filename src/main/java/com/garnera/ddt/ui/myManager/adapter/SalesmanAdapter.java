/*
 * Lists a manager's salesmen with photo, name and phone, and tapping a row opens that person's
 * business card. The item layout is shared with the team list. Its NEW marker and set-commission
 * area are hidden here unless the current user's sub type is Master and the user source is not
 * RongShu.
 */
package com.garnera.ddt.ui.myManager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.base.BaseAdapter2.BaseViewHolder;
import com.garnera.ddt.bean.SubUserTypeEnum;
import com.garnera.ddt.bean.UserSourceEnum;
import com.garnera.ddt.ui.myManager.bean.MySaleMan;
import com.garnera.ddt.ui.myManager.ui.BusinessCardActivity;
import com.garnera.ddt.util.AppUtils;

import java.util.List;

public class SalesmanAdapter extends BaseAdapter2<BaseViewHolder, MySaleMan.DataBean> {

    public SalesmanAdapter(Context context, List<MySaleMan.DataBean> list) {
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

        TextView ivNew = holder.findTextView(R.id.iv_new);
        View layoutSetCommission = holder.findView(R.id.layout_setcommission);
        // The sub type is looked up from AppUtils.getPendingCode() on every bind.
        SubUserTypeEnum userType = SubUserTypeEnum.getSubType(AppUtils.getPendingCode());
        // Either a non-Master sub type or a RongShu source is enough to hide both the NEW marker
        // and the commission area.
        if(userType!=SubUserTypeEnum.Master || UserSourceEnum.isRongShu()){
            ivNew.setVisibility(View.GONE);
            layoutSetCommission.setVisibility(View.GONE);
        }

        //-----------------
        //事件监听
        //-----------------
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If redirectIfNotLoggedIn reports that it redirected, the tap ends here and no
                // card opens.
                boolean redirected = AppUtils.getInstance().redirectIfNotLoggedIn(appContext);
                if(redirected){
                    return;
                }
                // Opens the card for this salesman's uid, passing "mySaleman" as the source
                // argument.
                BusinessCardActivity.start(appContext, item.getUid(), "mySaleman");
            }
        });
    }
}
