/*
 * This fragment edits the enterprise section of an order draft hosted by XinDiDaiOrderActivity.
 * initListener takes the host activity and its order's enterprise bean, and fillEnterpriseInfo
 * copies that bean into the form. Picker dialogs and child activities started for a result write
 * each choice into both its label and the shared enterpriseInfo bean; onActivityResult stores
 * text, address codes and JSON image lists. saveDraft copies the two edit boxes into the bean,
 * puts the bean back on the activity's order and hands it to the presenter; showSaveSuccess then
 * updates the tab's completeness. Clicks rely on orderActivity and enterpriseInfo, which are set
 * only in initListener.
 */
package com.garnera.ddt.ui.recordmodule.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.draft.view.MultiImageUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.recordmodule.impl.EnterpriseModel;
import com.garnera.ddt.ui.recordmodule.presenter.EnterpriseContract;
import com.garnera.ddt.ui.recordmodule.presenter.EnterprisePresenterImpl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * presenter and model are not declared here; they come from BaseFragment, typed by its generic
 * arguments.
 */
public class XinDiDaiEnterpriseInfoFragment extends BaseFragment<EnterprisePresenterImpl,EnterpriseModel> implements EnterpriseContract.EnterpriseView{
    /**
     * A new picker is built on every click, so each one reflects the current option lists.
     */
    private SinglePickerDialog positionPicker,propertyPicker;
    private DatePickerDialog datePicker;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.enterprise_name_text)
    TextView enterpriseNameText;//单位名称
    @BindView(R.id.enterprise_address_text)
    TextView enterpriseAddressText;//单位地址
    @BindView(R.id.enterprise_phone_edit)
    EditText enterprisePhoneEdit;//单位电话
    @BindView(R.id.enterprise_position_text)
    TextView enterprisePositionText;//单位职务
    @BindView(R.id.enterprise_property_text)
    TextView enterprisePropertyText;//单位性质
    @BindView(R.id.registration_date_text)
    TextView registrationDateText;//注册日期
    @BindView(R.id.monthly_turnover_edit)
    EditText monthlyTurnoverEdit;//月度营业额
    @BindView(R.id.credit_report_text)
    TextView creditReportText;
    @BindView(R.id.shareholder_meeting_text)
    TextView shareholderMeetingText;//股东会决议
    @BindView(R.id.shareholder_statement_text)
    TextView shareholderStatementText;//股东会声明书
    @BindView(R.id.shareholder_cards_text)
    TextView shareholderCardsText;//股东身份证明复印件
    @BindView(R.id.enterprise_info_layout)
    LinearLayout enterpriseInfoLayout;//单位信息层


    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    @BindView(R.id.user_info)
    TextView user_info;

    /**
     * These codes only need to be distinct; onActivityResult uses them to tell the results apart.
     */
    private static final int REQUEST_EXTRA_RESULT=0x3e0;
    private static final int REQUEST_ENTERPRISE_NAME=0x3e5;//单位名称
    private static final int REQUEST_ENTERPRISE_ADDR=0x3e6;//单位地址
    private static final int REQUEST_SHAREHOLDER_MEETING=0x3e1;//股东会
    private static final int REQUEST_SHAREHOLDER_STATEMENT=0x3e2;//股东会声明
    private static final int REQUEST_SHAREHOLDER_CARDS=0x3e3;//股东身份证
    private static final int REQUEST_CREDIT_REPORT=0x3e4;
    /**
     * Created or adopted in fillEnterpriseInfo. After a save it is the same object the activity's
     * orderInfo holds.
     */
    private BaseEnterpriseBean enterpriseInfo;
    private Gson gson=new Gson();
    /**
     * Null until initListener runs.
     */
    private XinDiDaiOrderActivity orderActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_enterprise_info;
    }

    @Override
    public void initView() {
        // Connects the presenter to this view and the model before any submit.
        presenter.setVM(this, model);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The guard skips the call when it arrives before the layout is bound or before
        // fillEnterpriseInfo has run. The host's extra info selects the case: "2" sets the bean's
        // must-key count to 9 and shows the enterprise layout, and any other value sets 7 and
        // hides it.
        if(enterpriseInfo!=null&&enterpriseInfoLayout!=null){
            if(orderActivity!=null&&"2".equals(orderActivity.getExtraInfo())){
                enterpriseInfo.setMustKeyCount(9);
                enterpriseInfoLayout.setVisibility(View.VISIBLE);
            }else{
                enterpriseInfo.setMustKeyCount(7);
                enterpriseInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initParams() {
        // The user header is hidden in this screen, though its text is still set.
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());

        titleTextCustom.setText("企业信息");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The cast assumes the host is XinDiDaiOrderActivity and fails with a ClassCastException
        // otherwise. Filling happens here so orderActivity is set before fillEnterpriseInfo reads
        // draftId and option data.
        orderActivity= (XinDiDaiOrderActivity) getActivity();
        BaseEnterpriseBean enterpriseBean=orderActivity.orderInfo.getCustomerEnterprise();
        fillEnterpriseInfo(enterpriseBean);
    }


    /**
     * 填充企业信息
     * @param enterpriseBean
     */
    public void fillEnterpriseInfo(BaseEnterpriseBean enterpriseBean){
        // A null bean gets a fresh empty one, and the tab percent is left as it is. A non-null
        // bean is adopted and its completeness is shown on tab 4.
        if(enterpriseBean==null){
            enterpriseInfo=new BaseEnterpriseBean();
        }else{
            enterpriseInfo=enterpriseBean;
            orderActivity.setTabPercent(4,enterpriseInfo.getCompleteness());
        }
        //设置draftId
        enterpriseInfo.setDraftId(orderActivity.draftId);
        // An empty path map is created so the upload click handlers can call getPathMap() without
        // a null check.
        if(enterpriseInfo.getPathMap()==null){
            enterpriseInfo.setPathMap(new BaseEnterpriseBean.PathMapEntity());
        }
        if(enterpriseInfo!=null){
            // Each blank field clears its label, so a refill never leaves stale text from earlier
            // data.
            if(!AppUtils.isBlank(enterpriseInfo.getEnterpriseName())){
                enterpriseNameText.setText(enterpriseInfo.getEnterpriseName());
            }else{
                enterpriseNameText.setText("");
            }
            if(!AppUtils.isBlank(enterpriseInfo.getEnterpriseAddr())){
                // The blank test checks the address code, but the label shows the display string,
                // so the address appears only when a code is present.
                enterpriseAddressText.setText(enterpriseInfo.getEnterpriseAddrStr());
            }else{
                enterpriseAddressText.setText("");
            }
            if(!AppUtils.isBlank(enterpriseInfo.getEnterprisePhone())){
                enterprisePhoneEdit.setText(enterpriseInfo.getEnterprisePhone());
            }else{
                enterprisePhoneEdit.setText("");
            }
            if(!AppUtils.isBlank(enterpriseInfo.getEnterpriseJob())){
                // The bean stores an option key; the label shows the matching value looked up in
                // the P20100019 option list.
                enterprisePositionText.setText(DraftImageHelper.getInstance().findValueByKey(enterpriseInfo.getEnterpriseJob(),orderActivity.optionData.getP20100019()));
            }else{
                enterprisePositionText.setText("");
            }
            if(!AppUtils.isBlank(enterpriseInfo.getEnterpriseType())){
                enterprisePropertyText.setText(DraftImageHelper.getInstance().findValueByKey(enterpriseInfo.getEnterpriseType(),orderActivity.optionData.getP20100023()));
            }else{
                enterprisePropertyText.setText("");
            }
            if(!AppUtils.isBlank(enterpriseInfo.getEnterpriseRegDateStr())){
                registrationDateText.setText(enterpriseInfo.getEnterpriseRegDateStr());
            }else{
                registrationDateText.setText("");
            }
            if(!AppUtils.isBlank(enterpriseInfo.getEnterpriseMonthlyTurnover())){
                String text=enterpriseInfo.getEnterpriseMonthlyTurnover();
                monthlyTurnoverEdit.setText(text);
                // This inner check always passes here, because the outer test already rejected
                // blank text. The cursor moves to the end of the restored amount.
                if(!AppUtils.isBlank(text)){
                    monthlyTurnoverEdit.setSelection(monthlyTurnoverEdit.length());
                }else monthlyTurnoverEdit.setText("");
            }else{
                monthlyTurnoverEdit.setText("");
            }
            BaseEnterpriseBean.PathMapEntity pathMapEntity= enterpriseInfo.getPathMap();
            if(pathMapEntity!=null){
                // Each document label reads "已上传" when its image list is non-empty; a null or
                // empty list clears the label.
                if(pathMapEntity.get$201_19()!=null&&pathMapEntity.get$201_19().size()>0){
                    creditReportText.setText("已上传");
                }else{
                    creditReportText.setText("");
                }
                if(pathMapEntity.get_$201_24()!=null&&pathMapEntity.get_$201_24().size()>0){
                    shareholderMeetingText.setText("已上传");
                }else{
                    shareholderMeetingText.setText("");
                }
                if(pathMapEntity.get_$201_25()!=null&&pathMapEntity.get_$201_25().size()>0){
                    shareholderStatementText.setText("已上传");
                }else{
                    shareholderStatementText.setText("");
                }
                if(pathMapEntity.get_$201_26()!=null&&pathMapEntity.get_$201_26().size()>0){
                    shareholderCardsText.setText("已上传");
                }else{
                    shareholderCardsText.setText("");
                }
            }
        }
    }

    private void saveDraft(){
        // Without a draft id nothing is changed or sent, and a toast asks the user to save
        // personal info first.
        if(AppUtils.isBlank(orderActivity.draftId)){
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return;
        }
        // Only the two EditTexts are read here; pickers and results have already written the other
        // fields into the bean.
        String monthEarn=monthlyTurnoverEdit.getText().toString();
        String phone=enterprisePhoneEdit.getText().toString();
        enterpriseInfo.setEnterpriseMonthlyTurnover(monthEarn);
        enterpriseInfo.setEnterprisePhone(phone);
        enterpriseInfo.setDraftId(orderActivity.draftId);
        // Every save sends these fixed action, org and product-type values.
        enterpriseInfo.setAction("U");
        enterpriseInfo.setOrgId("1");
        enterpriseInfo.setProdType("201");
        // Stored on the activity's order before the request, so the activity holds the edited bean
        // even if the submit fails.
        orderActivity.orderInfo.setCustomerEnterprise(enterpriseInfo);
        presenter.submitEnterprise(enterpriseInfo);
    }

    @OnClick({R.id.enterprise_address, R.id.enterprise_position, R.id.enterprise_property, R.id.registration_date,
            R.id.credit_report,R.id.shareholder_meeting,R.id.shareholder_statement,R.id.shareholder_cards,
            R.id.draft_save, R.id.next_step,R.id.enterprise_name
    })
    @Override
    public void onClick(View v) {
        // Ids with no case here do nothing.
        switch (v.getId()) {
            case R.id.title_left_custom:
                getActivity().onBackPressed();
                break;
            case R.id.enterprise_address:
                Intent addr_intent = new Intent(getActivity(),AddrPickerActivity.class);
                addr_intent.putExtra("title","单位地址 ");
                addr_intent.putExtra("ifcheck",false);
                // When the label still shows the "请输入" prompt, an empty address is passed instead
                // of the prompt text.
                addr_intent.putExtra("addr","请输入".equals(enterpriseAddressText.getText().toString())?"":enterpriseAddressText.getText().toString());
                // The current address code goes along with the text so the picker can start from
                // it.
                addr_intent.putExtra("addrcode",enterpriseInfo.getEnterpriseAddr());

                startActivityForResult(addr_intent,REQUEST_ENTERPRISE_ADDR);
                break;
            case R.id.enterprise_name:
                Intent intent = new Intent(getActivity(), GetTextActivity.class);
                // The text screen limits the name to 100 characters.
                intent.putExtra("maxlen", 100);
                intent.putExtra("defvalue","请输入".equals(enterpriseNameText.getText().toString())?"":enterpriseNameText.getText().toString());
                intent.putExtra("title", "单位名称 ");
                startActivityForResult(intent,REQUEST_ENTERPRISE_NAME);
                break;
            case R.id.enterprise_position:
                // The picker lists option values. The chosen value is shown as is, and its key,
                // found by reverse lookup, is stored in the bean.
                positionPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100019(),
                        new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String s) {
                        enterprisePositionText.setText(s);
                        enterpriseInfo.setEnterpriseJob(DraftImageHelper.getInstance().findKeyByValue(s,orderActivity.optionData.getP20100019()));
                    }
                });
                positionPicker.show();
                break;
            case R.id.enterprise_property:
                propertyPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100023(),
                        new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String s) {
                        enterprisePropertyText.setText(s);
                        enterpriseInfo.setEnterpriseType(DraftImageHelper.getInstance().findKeyByValue(s,orderActivity.optionData.getP20100023()));
                    }
                });
                propertyPicker.show();
                break;
            case R.id.registration_date:
                datePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {//回调出3个参数按实际需求处理
                        // The parts are joined without zero padding, for example 2020, 3, 7 gives
                        // "2020-3-7". A date DateUtil judges invalid changes neither the label nor
                        // the bean.
                        String date = year + "-" + month + "-" + day;
                        if (!DateUtil.isInvalidDate(getActivity(), date)) {
                            registrationDateText.setText(date);
                            enterpriseInfo.setEnterpriseRegDateStr(date);
                        }
                    }
                });
                datePicker.show();
                break;
            case R.id.credit_report:
                // The four upload cases differ only in title, image list, image type and request
                // code; each passes the current list so the upload screen opens with the existing
                // images.
                Intent intent1=new Intent(getActivity(),MultiImageUploadActivity.class);
                intent1.putExtra("title","营业执照");
                intent1.putExtra("draftId",orderActivity.draftId);
                intent1.putExtra("uploadImage",enterpriseInfo.getPathMap().get$201_19());
                intent1.putExtra("imageType","19");
                intent1.putExtra("upload_type","draft");
                startActivityForResult(intent1,REQUEST_CREDIT_REPORT);
                break;
            case R.id.shareholder_cards:
                Intent intent2=new Intent(getActivity(),MultiImageUploadActivity.class);
                intent2.putExtra("title","签名股东身份证复印件");
                intent2.putExtra("draftId",orderActivity.draftId);
                intent2.putExtra("uploadImage",enterpriseInfo.getPathMap().get_$201_26());
                intent2.putExtra("imageType","26");
                intent2.putExtra("upload_type","draft");
                startActivityForResult(intent2,REQUEST_SHAREHOLDER_CARDS);
                break;
            case R.id.shareholder_statement:
                Intent intent3=new Intent(getActivity(),MultiImageUploadActivity.class);
                intent3.putExtra("title","股东会声明书");
                intent3.putExtra("draftId",orderActivity.draftId);
                intent3.putExtra("uploadImage",enterpriseInfo.getPathMap().get_$201_25());
                intent3.putExtra("imageType","25");
                intent3.putExtra("upload_type","draft");
                startActivityForResult(intent3,REQUEST_SHAREHOLDER_STATEMENT);
                break;
            case R.id.shareholder_meeting:
                Intent intent4=new Intent(getActivity(),MultiImageUploadActivity.class);
                intent4.putExtra("title","股东会决议");
                intent4.putExtra("draftId",orderActivity.draftId);
                intent4.putExtra("uploadImage",enterpriseInfo.getPathMap().get_$201_24());
                intent4.putExtra("imageType","24");
                intent4.putExtra("upload_type","draft");
                startActivityForResult(intent4,REQUEST_SHAREHOLDER_MEETING);
                break;
            case R.id.draft_save:
                saveDraft();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Text results share this branch, and data is read without a null check. Whenever a
        // "codekey" extra is present, the returned code is saved as the address code. For
        // REQUEST_EXTRA_RESULT this is the only step taken.
        if (resultCode == Activity.RESULT_OK&&(requestCode==REQUEST_ENTERPRISE_ADDR||requestCode==REQUEST_ENTERPRISE_NAME
                ||requestCode==REQUEST_EXTRA_RESULT)) {
            String result = data.getStringExtra("result");
            if (data.getStringExtra("codekey") != null) {
                enterpriseInfo.setEnterpriseAddr(data.getStringExtra("code"));
            }
            if (requestCode == REQUEST_ENTERPRISE_NAME) {
                enterpriseNameText.setText(result);
                enterpriseInfo.setEnterpriseName(result);
            } else if (requestCode == REQUEST_ENTERPRISE_ADDR) {
                enterpriseAddressText.setText(result);
                enterpriseInfo.setEnterpriseAddrStr(result);
            }
        }else if (resultCode == Activity.RESULT_OK&&requestCode==REQUEST_SHAREHOLDER_MEETING) {
            // The upload screen returns its list as JSON. A blank string clears both the label and
            // the stored list.
            String imageListStr=data.getStringExtra("uploadImage");
            if(!AppUtils.isBlank(imageListStr)){
                // A TypeToken is needed so Gson can build a list of ImageBaseBean rather than of
                // generic maps.
                ArrayList<ImageBaseBean> imageList=gson.fromJson(imageListStr,new com.google.gson.reflect.TypeToken<List<ImageBaseBean>>(){}.getType());
                shareholderMeetingText.setText("已上传");
                enterpriseInfo.getPathMap().set_$201_24(imageList);
            }else{
                shareholderMeetingText.setText("");
                enterpriseInfo.getPathMap().set_$201_24(null);
            }
        }else if (resultCode == Activity.RESULT_OK&&requestCode==REQUEST_SHAREHOLDER_STATEMENT) {
            String imageListStr=data.getStringExtra("uploadImage");
            if(!AppUtils.isBlank(imageListStr)){
                ArrayList<ImageBaseBean> imageList=gson.fromJson(imageListStr,new com.google.gson.reflect.TypeToken<List<ImageBaseBean>>(){}.getType());
                shareholderStatementText.setText("已上传");
                enterpriseInfo.getPathMap().set_$201_25(imageList);
            }else{
                shareholderStatementText.setText("");
                enterpriseInfo.getPathMap().set_$201_25(null);
            }
        }else if (resultCode == Activity.RESULT_OK&&requestCode==REQUEST_SHAREHOLDER_CARDS) {
            String imageListStr=data.getStringExtra("uploadImage");
            if(!AppUtils.isBlank(imageListStr)){
                ArrayList<ImageBaseBean> imageList=gson.fromJson(imageListStr,new com.google.gson.reflect.TypeToken<List<ImageBaseBean>>(){}.getType());
                shareholderCardsText.setText("已上传");
                enterpriseInfo.getPathMap().set_$201_26(imageList);
            }else{
                shareholderCardsText.setText("");
                enterpriseInfo.getPathMap().set_$201_26(null);
            }
        }else if (resultCode == Activity.RESULT_OK&&requestCode==REQUEST_CREDIT_REPORT) {
            String imageListStr=data.getStringExtra("uploadImage");
            if(!AppUtils.isBlank(imageListStr)){
                ArrayList<ImageBaseBean> imageList=gson.fromJson(imageListStr,new com.google.gson.reflect.TypeToken<List<ImageBaseBean>>(){}.getType());
                creditReportText.setText("已上传");
                enterpriseInfo.getPathMap().set$201_19(imageList);
            }else{
                creditReportText.setText("");
                enterpriseInfo.getPathMap().set$201_19(null);
            }
        }
    }

    @Override
    public void showSaveSuccess() {
        // After a successful save, tab 4's percent is refreshed from the bean's completeness.
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        orderActivity.setTabPercent(4,enterpriseInfo.getCompleteness());
    }

    @Override
    public void showSubmitSuccess() {

    }

    @Override
    public void showError(String msg, int errorCode) {
        // Server errors are shown only as a toast; errorCode is not used.
        showToast(msg);
    }
}
