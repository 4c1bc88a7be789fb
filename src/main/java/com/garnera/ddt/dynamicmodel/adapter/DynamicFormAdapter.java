/*
 * Renders a dynamic form in which each FieldsBean in items becomes a row whose holder class is
 * chosen from the field's editor string. getItemViewType maps the editor to a code from 1 to 15,
 * and unknown editors fall back to 2. createHolder builds the matching holder around a layout and
 * hands it the fragment, the shared commitMap and this adapter. bindHolder then calls that
 * holder's onFieldChanged with the field and the whole item list. Bound holders are remembered by
 * field number so setFieldValue can push a value into a row later. The last bound HolderIDcard and
 * HolderDLOCR are kept so dispatchToHolder can route image results to them.
 */
package com.garnera.ddt.dynamicmodel.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.holder.DynamicFieldBaseHolder;
import com.garnera.ddt.dynamicmodel.holder.HolderAddrSelect;
import com.garnera.ddt.dynamicmodel.holder.HolderDLOCR;
import com.garnera.ddt.dynamicmodel.holder.HolderIDcard;
import com.garnera.ddt.dynamicmodel.holder.HolderImageUpload;
import com.garnera.ddt.dynamicmodel.holder.HolderLableSelect;
import com.garnera.ddt.dynamicmodel.holder.HolderMoreText;
import com.garnera.ddt.dynamicmodel.holder.HolderPlateNoSelector;
import com.garnera.ddt.dynamicmodel.holder.HolderQr;
import com.garnera.ddt.dynamicmodel.holder.HolderSelect;
import com.garnera.ddt.dynamicmodel.holder.HolderShow;
import com.garnera.ddt.dynamicmodel.holder.HolderText;
import com.garnera.ddt.dynamicmodel.holder.HolderTimeSelect;
import com.garnera.ddt.dynamicmodel.holder.HolderVehiclePhotos;
import com.garnera.ddt.dynamicmodel.holder.HolderVehicleSelector;
import com.garnera.ddt.dynamicmodel.ui.DynamicOrderFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicFormAdapter extends BaseAdapter2<RecyclerView.ViewHolder, FieldsBean> {
    /**
     * Stays null when the adapter is built through the Context constructor, and every holder then
     * receives a null fragment.
     */
    private Fragment fragment;
    /**
     * Both constructors replace this initial empty map with the caller's map reference, so holders
     * and caller share one map of commit data.
     */
    private Map<String, CommitBean> commitMap = new HashMap<>();
    /**
     * Keyed by field number and filled only in bindHolder. A later bind of the same number
     * overwrites the earlier holder, and rows never bound have no entry.
     */
    private SparseArray<DynamicFieldBaseHolder> holderMap = new SparseArray<>();
    /**
     * Null until a type 5 row is bound; if several such rows exist, only the most recently bound
     * one is kept.
     */
    private HolderIDcard idCardHolder;
    /**
     * Null until a type 10 row is bound; if several such rows exist, only the most recently bound
     * one is kept.
     */
    private HolderDLOCR drivingLicenseHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns a DynamicFieldBaseHolder subclass for every
        // view type.
        bindHolder((DynamicFieldBaseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public DynamicFormAdapter(Fragment fragment, Map<String, CommitBean> commitMap, List<FieldsBean> items) {
        // getContext() is read immediately, so the fragment must already be attached; otherwise
        // the adapter is built with a null context.
        super(fragment.getContext(), items);
        this.fragment = fragment;
        this.commitMap = commitMap;
    }

    public DynamicFormAdapter(Context context, Map<String, CommitBean> commitMap, List<FieldsBean> items) {
        super(context, items);
        // fragment is left null on this path.
        this.commitMap = commitMap;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        FieldsBean field = items.get(position);
        // A switch on a String throws NullPointerException when getEditor() returns null, so every
        // field must carry a non-null editor.
        switch (field.getEditor()){
            case "selector":
                viewType = 1;
                break;
            case "text":
                viewType = 2;
                break;
            case "labelSelector":
                viewType = 3;
                break;
            case "show":
                viewType = 4;
                break;
            case "IDcardOCR":
                viewType = 5;
                break;
            case "moreText":
                viewType = 6;
                break;
            case "addrSelector":
                viewType = 7;
                break;
            case "timeSelector":
                viewType = 8;
                break;
            case "imageUpload":
                viewType = 9;
                break;
            case "drivingLicenseOCR":
                viewType = 10;
                break;
            case "plateNoSelector":
                viewType = 11;
                break;
            case "vehicleSelector":
                viewType = 12;
                break;
            case "vehiclePhotos":
                viewType = 13;
                break;
            case "QR":
                viewType = 14;
                break;
            // imageWithSubTypeUpload has its own code 15, but createHolder builds the same
            // HolderImageUpload class for it as for code 9.
            case "imageWithSubTypeUpload":
                viewType = 15;
                break;
            // Any unrecognised editor value is shown with HolderText, exactly like "text".
            default: //兜底
                viewType = 2;
                break;
        }

        return viewType;
    }

    public DynamicFieldBaseHolder createHolder(ViewGroup parent, int viewType) {
        DynamicFieldBaseHolder holder;
        // Codes 4, 5, 10 and 14 inflate their own layouts, 2 and the default use holdertext, and
        // every other code shares holderselect and differs only by holder class.
        switch (viewType){
            case 1:
                holder = new HolderSelect(LayoutInflater.from(appContext).inflate(R.layout.holderselect,parent,false),fragment,commitMap,this);
                break;
            case 2:
                holder = new HolderText(LayoutInflater.from(appContext).inflate(R.layout.holdertext,parent,false),fragment,commitMap,this);
                break;
            case 3:
                holder = new HolderLableSelect(LayoutInflater.from(appContext).inflate(R.layout.holderselect,parent,false),fragment,commitMap,this);
                break;
            case 4:
                holder = new HolderShow(LayoutInflater.from(appContext).inflate(R.layout.holdershow,parent,false),fragment,commitMap,this);
                break;
            case 5:
                holder = new HolderIDcard(LayoutInflater.from(appContext).inflate(R.layout.holderidcard,parent,false),fragment,commitMap,this);
                break;
            case 6:
                holder = new HolderMoreText(LayoutInflater.from(appContext).inflate(R.layout.holderselect,parent,false),fragment,commitMap,this);
                break;
            case 7:
                holder = new HolderAddrSelect(LayoutInflater.from(appContext).inflate(R.layout.holderselect,parent,false),fragment,commitMap,this);
                break;
            case 8:
                holder = new HolderTimeSelect(LayoutInflater.from(appContext).inflate(R.layout.holderselect,parent,false),fragment,commitMap,this);
                break;
            case 9:
                holder = new HolderImageUpload(LayoutInflater.from(appContext).inflate(R.layout.holderselect,parent,false),fragment,commitMap,this);
                break;
            case 10:
                holder = new HolderDLOCR(LayoutInflater.from(appContext).inflate(R.layout.holderdlocr,parent,false),fragment,commitMap,this);
                break;
            case 11:
                holder = new HolderPlateNoSelector(LayoutInflater.from(appContext).inflate(R.layout.holderselect,parent,false),fragment,commitMap,this);
                break;
            case 12:
                holder = new HolderVehicleSelector(LayoutInflater.from(appContext).inflate(R.layout.holderselect,parent,false),fragment,commitMap,this);
                break;
            case 13:
                holder = new HolderVehiclePhotos(LayoutInflater.from(appContext).inflate(R.layout.holderselect,parent,false),fragment,commitMap,this);
                break;
            case 14:
                holder = new HolderQr(LayoutInflater.from(appContext).inflate(R.layout.holder_qr,parent,false),fragment,commitMap,this);
                break;
            case 15:
                holder = new HolderImageUpload(LayoutInflater.from(appContext).inflate(R.layout.holderselect,parent,false),fragment,commitMap,this);
                break;
            // Only reached when createHolder is called with a code outside 1 to 15, since
            // getItemViewType never returns one.
            default: //兜底
                holder = new HolderText(LayoutInflater.from(appContext).inflate(R.layout.holdertext,parent,false),fragment,commitMap,this);
                break;
        }

        return holder;
    }

    public void bindHolder(DynamicFieldBaseHolder holder, int position) {
        // Turning recycling off keeps each holder tied to one row. The holder saved in holderMap,
        // idCardHolder and drivingLicenseHolder are then not reused for a different field.
        holder.setIsRecyclable(false);
        FieldsBean field = items.get(position);
        // SparseArray.put replaces any holder stored earlier under the same field number.
        holderMap.put(field.getFieldNo(),holder);
        // The type is recomputed from the field's editor. It must match the code createHolder was
        // given, or the casts below throw ClassCastException.
        switch (getItemViewType(position)){
            case 1:
                ((HolderSelect)holder).onFieldChanged(field,items);
                break;
            case 2:
                ((HolderText)holder).onFieldChanged(field,items);
                break;
            case 3:
                ((HolderLableSelect)holder).onFieldChanged(field,items);
                break;
            case 4:
                ((HolderShow)holder).onFieldChanged(field,items);
                break;
            case 5:
                // Remembered so dispatchToHolder can later deliver front and back images to this
                // row.
                idCardHolder = ((HolderIDcard)holder);
                idCardHolder.onFieldChanged(field,items);
                break;
            case 6:
                ((HolderMoreText)holder).onFieldChanged(field,items);
                break;
            case 7:
                ((HolderAddrSelect)holder).onFieldChanged(field,items);
                break;
            case 8:
                ((HolderTimeSelect)holder).onFieldChanged(field,items);
                break;
            case 9:
                ((HolderImageUpload)holder).onFieldChanged(field,items);
                break;
            case 10:
                // Remembered so dispatchToHolder can later deliver image results to this row.
                drivingLicenseHolder = ((HolderDLOCR)holder);
                drivingLicenseHolder.onFieldChanged(field,items);
                break;
            case 11:
                ((HolderPlateNoSelector)holder).onFieldChanged(field,items);
                break;
            case 12:
                ((HolderVehicleSelector)holder).onFieldChanged(field,items);
                break;
            case 13:
                ((HolderVehiclePhotos)holder).onFieldChanged(field,items);
                break;
            case 14:
                ((HolderQr)holder).onFieldChanged(field,items);
                break;
            case 15:
                ((HolderImageUpload)holder).onFieldChanged(field,items);
                break;
            // Not reached, because getItemViewType only returns codes 1 to 15.
            default:
                break;
        }

        //设置View可见
        holder.setItemVisible("1".equals(field.getVisible()));
    }

    /**
     * A null or empty imgPath is ignored. Otherwise evt is matched against DynamicOrderFragment's
     * three key constants, and any other evt does nothing. The matching holder field is null until
     * a row of type 5 or 10 has been bound, so callers may only send these events after that row
     * appears. For example, a front key with no bound ID card row would call setPositiveImage on
     * null.
     */
    public void dispatchToHolder(String evt,String imgPath,String status){
        if(TextUtils.isEmpty(imgPath)){
            return;
        }
        if(TextUtils.equals(evt,DynamicOrderFragment.idCardFrontKey)){
            idCardHolder.setPositiveImage(imgPath,status);
        }else if(TextUtils.equals(evt,DynamicOrderFragment.idCardBackKey)){
            idCardHolder.setBackImage(imgPath,status);
        }else if(TextUtils.equals(evt,DynamicOrderFragment.drivingLicenseKey)){
            drivingLicenseHolder.setImageValues(imgPath,status);
        }
    }

    public void setFieldValue(int fieldNo,String fieldValue){
        // null is turned into "" so the holder never receives a null value.
        fieldValue = (fieldValue==null?"":fieldValue);
        // SparseArray.get returns null for a field number that was never bound, and the value is
        // then silently dropped.
        BaseViewHolder holder = holderMap.get(fieldNo);
        if(holder!=null){
            holder.setPlaceholder(fieldValue);
        }
    }
}
