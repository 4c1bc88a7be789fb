/*
 * Collects the personal-information page of a multi-page examine form: loan basics in the first
 * list, applicant details in the second, plus front and back ID-card photos. Row values move
 * between OptItemBean objects and the host ExamineActivity's formData map, keyed by
 * FormValueConverter.toFieldKey of each row title. fillDataFromCache copies the map into the rows;
 * onPageLoaded copies the rows back and stores a draft. A picked ID photo goes to the presenter
 * for recognition, and its callbacks fill the ID rows and the image entries in formData. The next
 * button validates, saves, uploads through the presenter, and switches to page 1 on success.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.OptItemBean;
import com.garnera.ddt.bean.OptionBaseTypeBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.PicUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.TagFlowActivity;
import com.garnera.ddt.ui.cheyidai.examine.model.PersonalInfoManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.OptListAdapter;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PersonalInfoCompl;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PersonalInfoContact;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.widget.DividerItemDecoration;
import com.garnera.ddt.widget.pickerutil.AddressDataLoader;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the click listener for the bound views and both
 * OptListAdapters. It can only be hosted by ExamineActivity, because onCreate casts getActivity()
 * to that type.
 */
public class PersonalInfoFragment extends BaseFragment<PersonalInfoCompl, PersonalInfoManager>
        implements View.OnClickListener, RetryListener, PersonalInfoContact.IView {
    /**
     * Each request code tells onActivityResult which picker returned. The two ID codes are also
     * passed to the image picker, and the address and loan-purpose codes to
     * startActivityForResult.
     */
    private static final int REQUEST_ID_BACK = 995;
    private static final int REQUEST_ID_FRONT = 996;
    private static final int REQUEST_REGISTER_ADDR = 997;
    private static final int REQUEST_RESIDENCE_ADDR = 998;
    private static final int REQUEST_LOAN_PURPOSE = 999;
    /**
     * Rows of the first list. Index 0 is always the loan amount, which validateForm reads by
     * position. Index 1 is the term. Index 2 holds the repayment-method row whenever
     * addRepayMethodItem has run.
     */
    public ArrayList<OptItemBean> basicItems = new ArrayList<>();
    /**
     * Rows of the second list. There are either 4 common rows, or 11 rows when the 7 ID rows sit
     * at indices 0 to 6. fillCardInfo relies on exactly that layout.
     */
    public ArrayList<OptItemBean> detailItems = new ArrayList<>();
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.iv_idf)
    ImageView ivIdf;
    @BindView(R.id.iv_idf_badge)
    ImageView ivIdfBadge;
    @BindView(R.id.iv_idr)
    ImageView ivIdr;
    @BindView(R.id.iv_idr_badge)
    ImageView ivIdrBadge;
    @BindView(R.id.image_recognize_tip)
    TextView image_recognize_tip;
    @BindView(R.id.rcv_1)
    RecyclerView rcv1;
    @BindView(R.id.rcv_2)
    RecyclerView rcv2;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private OptListAdapter basicAdapter;
    private OptListAdapter infoAdapter;
    /**
     * Only element 0 of each image list is ever read or shown. Recognition replaces the whole list
     * with a single bean.
     */
    private ArrayList<ImageBaseBean> frontImages;    //身份证正面
    private ArrayList<ImageBaseBean> backImages;      //身份证反面
    /**
     * loanTerms is filled from the server in queryOptionsSuccess; the other lists are fixed in
     * initParams. Their order matters, because pickers find the current choice by index and
     * repayOptions.get(0) and get(1) are used directly.
     */
    private List<String> loanTerms = new ArrayList<>();
    private List<String> insuranceOptions = new ArrayList<>();
    private List<String> repayOptions = new ArrayList<>();
    private List<String> genderOptions = new ArrayList<>();
    private List<String> marryOptions = new ArrayList<>();

    /**
     * The host activity, whose formData map is shared by every page of the form and is the single
     * store this fragment reads and writes.
     */
    private ExamineActivity activity;
    /**
     * Each holds the last dialog built; a new dialog is created on every tap, so these references
     * are never reused.
     */
    private SinglePickerDialog termPicker;
    private SinglePickerDialog insurancePicker;
    private SinglePickerDialog repayMethodPicker;
    private SinglePickerDialog genderPicker;
    private SinglePickerDialog maritalPicker;
    private DatePickerDialog datePicker;
    /**
     * The registered address text and its code, passed as defaults to the residence-address
     * picker. They are set from formData in fillDataFromCache and from the registered-address
     * picker result.
     */
    private String cardAddress = "";
    private String cardAddressCode = "";
    /**
     * Free text for the "other" loan purpose. It goes to TagFlowActivity, comes back with its
     * result, and is stored under "loanPurposesOther" by onPageLoaded.
     */
    private String loanPurposeOther = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frontImages = new ArrayList<>();
        backImages = new ArrayList<>();
         // The cast throws ClassCastException if the fragment is attached to any other activity
         // type.
         activity= (ExamineActivity) getActivity();
        //如果当前Map中有目标信息，需要将其销毁并初始化
        if (activity.formData != null && activity.formData.size() != 0) {
            Gson gson = new Gson();
            String json = activity.formData.get("media-12");
            if (!AppUtils.isBlank(json)) {
                frontImages.clear();
                // Gson replaces the list object instead of filling it, so later code checks
                // frontImages for null as well as for emptiness.
                frontImages = gson.fromJson(json, new TypeToken<List<ImageBaseBean>>() {
                }.getType());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_perinfo;
    }


    @Override
    public void initView() {
        // Binds this view and the model to the presenter; requests started later report back
        // through the IView callbacks below.
        presenter.setVM(this, model);
    }

    @SuppressWarnings("AccessStaticViaInstance")
    @Override
    public void initParams() {
        //设置用户昵称
        user_info.setText(AppUtils.getUserDisplayName());
        //是否有图片文件存在
        image_recognize_tip.setVisibility(View.GONE);
        // The order fixes the picker indices. For repayOptions, index 0 is used for terms up to 5
        // and index 1 for terms above 6.
        insuranceOptions.add("否");
        insuranceOptions.add("是");
        repayOptions.add("先息后本");
        repayOptions.add("等额等息");
        genderOptions.add("男");
        genderOptions.add("女");
        marryOptions.add("未婚");
        marryOptions.add("已婚");
        marryOptions.add("离异");
        marryOptions.add("丧偶");
        rcv1.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, AppUtils.getInstance().dpToPx(15.0F), R.drawable.item_break_shape));
        rcv2.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, AppUtils.getInstance().dpToPx(15.0F), R.drawable.item_break_shape));
        // Turns off nested scrolling on both lists, so they do not take part in nested scrolling
        // with their parent.
        rcv1.setNestedScrollingEnabled(false);
        rcv2.setNestedScrollingEnabled(false);
        //申请金额,期数
        basicItems.add(new OptItemBean(
                new OptItemBean.TitleBean("申请金额"),
                new OptItemBean.EtBean("万", "3~100", 5, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL),
                new OptItemBean.ContentBean(),
                true
        ));
        basicItems.add(new OptItemBean(
                new OptItemBean.TitleBean("申请期数"),
                new OptItemBean.EtBean(),
                new OptItemBean.ContentBean("请选择"),
                true
        ));
        // Rebuilds the repayment row from a cached term. The text is stripped of "期" and spaces:
        // "3期" gives 3 and 先息后本, "12 期" gives 12 and 等额等息. Exactly 6 gives an editable row holding
        // the cached loanType. Here basicItems has only 2 rows, so addRepayMethodItem appends at
        // index 2, ahead of the two rows added next.
        if (activity.formData.get("installment") != null) {
            try {
                String term = activity.formData.get("installment").replace("期", "").replace(" ", "");
                if (!AppUtils.isBlank(term)) {
                    int month = Integer.parseInt(term);
                    if (month <= 5) {     //先息后本
                        addRepayMethodItem(false, repayOptions.get(0));
                    } else if (month == 6) {    //自定义
                        addRepayMethodItem(true, activity.formData.get("loanType"));
                    } else {        //等额等息
                        addRepayMethodItem(false, repayOptions.get(1));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        basicItems.add(new OptItemBean(
                new OptItemBean.TitleBean("借款用途"),
                new OptItemBean.EtBean(),
                new OptItemBean.ContentBean("请选择"),
                true
        ));
        basicItems.add(new OptItemBean(
                new OptItemBean.TitleBean("是否投保履约险"),
                new OptItemBean.EtBean(),
                new OptItemBean.ContentBean("否", "请选择"),
                true
        ));
        rcv1.setLayoutManager(new LinearLayoutManager(activity));
        //设置rcv1的数据
        basicAdapter = new OptListAdapter(activity, basicItems, this);
        rcv1.setAdapter(basicAdapter);
        // Either way the ID rows are added only when frontImages is non-empty, because
        // buildDetailItems checks that itself. The branch on cacheName only adds the formData-size
        // test for that cache.
        if (activity.cacheName.equals("CHEYIDAI_EXAMINE")) {
            if (activity.formData.size() > 0 && frontImages != null && frontImages.size() > 0) {
                buildDetailItems(true);
            } else {
                buildDetailItems(false);
            }
        } else {
            buildDetailItems(true);
        }
        // Must run after both lists and both adapters exist, because it walks basicItems and
        // detailItems and refreshes basicAdapter and infoAdapter.
        fillDataFromCache();
    }


    /**
     * Rebuilds detailItems from scratch and attaches a new adapter. With ifAdd true and a front
     * image present, the 7 ID rows come first, giving 11 rows. Otherwise only the 4 common rows
     * remain, which is the count fillCardInfo tests before inserting the ID rows.
     */
    private void buildDetailItems(boolean ifAdd) {
        detailItems.clear();
        if (ifAdd) {
            if (frontImages != null && frontImages.size() > 0) {
                //判断是否有图像存在
                image_recognize_tip.setVisibility(View.VISIBLE);
                detailItems.add(new OptItemBean(
                        new OptItemBean.TitleBean("姓名"),
                        new OptItemBean.EtBean("请输入", 10, InputType.TYPE_TEXT_VARIATION_PERSON_NAME),
                        new OptItemBean.ContentBean(),
                        false
                ));
                detailItems.add(new OptItemBean(
                        new OptItemBean.TitleBean("性别"),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请选择"),
                        true
                ));
                detailItems.add(new OptItemBean(
                        new OptItemBean.TitleBean("年龄"),
                        new OptItemBean.EtBean("请输入", 2, InputType.TYPE_CLASS_NUMBER),
                        new OptItemBean.ContentBean(),
                        false
                ));
                detailItems.add(new OptItemBean(
                        new OptItemBean.TitleBean("出生日期"),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请选择"),
                        true
                ));
                detailItems.add(new OptItemBean(
                        new OptItemBean.TitleBean("证件号码"),
                        new OptItemBean.EtBean("请输入", 18, InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD),
                        new OptItemBean.ContentBean(),
                        false
                ));
                detailItems.add(new OptItemBean(
                        new OptItemBean.TitleBean("身份证有效截止日期"),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请选择"),
                        true
                ));
                detailItems.add(new OptItemBean(
                        new OptItemBean.TitleBean("户籍地址"),
                        new OptItemBean.EtBean(),
                        new OptItemBean.ContentBean("请选择"),
                        true
                ));
            }
        }
        detailItems.add(new OptItemBean(
                new OptItemBean.TitleBean("婚姻状况"),
                new OptItemBean.EtBean(),
                new OptItemBean.ContentBean("请选择"),
                true
        ));
        detailItems.add(new OptItemBean(
                new OptItemBean.TitleBean("住宅地址"),
                new OptItemBean.EtBean(),
                new OptItemBean.ContentBean("请选择"),
                true
        ));
        detailItems.add(new OptItemBean(
                new OptItemBean.TitleBean("移动电话"),
                new OptItemBean.EtBean("请输入", 11, InputType.TYPE_CLASS_PHONE),
                new OptItemBean.ContentBean(),
                false
        ));
        // Its hint contains "选填", which is the marker validateForm uses to let an empty row pass;
        // a non-empty value still has to be a valid email.
        detailItems.add(new OptItemBean(
                new OptItemBean.TitleBean("邮箱地址"),
                new OptItemBean.EtBean("选填", 50, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
                new OptItemBean.ContentBean(),
                false
        ));
        //设置rcv2的数据
        rcv2.setLayoutManager(new LinearLayoutManager(activity));
        infoAdapter = new OptListAdapter(activity, detailItems, this);
        rcv2.setAdapter(infoAdapter);
    }

    /**
     * Deletes the camera image folder, the Hawk draft under "examine_temp" (the key onPageLoaded
     * writes), the shared formData, and both image lists. The rows, adapters and image views are
     * not rebuilt here.
     */
    public void clearCachedData() {

        //清空由相机拍摄的图片
        PicUploadActivity.deleteRecursively(new File(PicUploadActivity.imageRootDir));
        //清空草稿缓存
        Hawk.delete("examine_temp");
        activity.formData.clear();
        frontImages.clear();
        backImages.clear();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Makes this fragment the RequestController target. onHiddenChanged claims it again each
        // time the fragment is shown.
        RequestController.getInstance().setTarget(this);
        // The first argument matches the P20100002 list that queryOptionsSuccess reads into
        // loanTerms.
        presenter.queryOptionsFromServer("20100002", "201");
    }

    protected void fillDataFromCache() {
        // Does nothing for an empty formData, so a fresh form keeps the defaults built in
        // initParams.
        if (activity.formData.size() != 0) {
            Gson gson = new Gson();
            String json = activity.formData.get("media-13");
            if (!AppUtils.isBlank(json)) {
                backImages.clear();
                backImages = gson.fromJson(json, new TypeToken<List<ImageBaseBean>>() {
                }.getType());
            }

            if (frontImages != null && frontImages.size() > 0) {
                image_recognize_tip.setVisibility(View.VISIBLE);
                AppUtils.loadImage(activity, ivIdf, frontImages.get(0).getPath(), R.drawable.id_bg);
                ivIdfBadge.setVisibility(View.VISIBLE);
                // The badge shows success only when the stored flag is the string "1"; a missing
                // flag or "2" (written on a failed recognition) shows the failure icon.
                ivIdfBadge.setImageResource("1".equals(activity.formData.get("cardFrontSuccess"))
                        ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
            } else {
                ivIdfBadge.setVisibility(View.GONE);
            }
            if (backImages != null && backImages.size() > 0) {
                image_recognize_tip.setVisibility(View.VISIBLE);
                AppUtils.loadImage(activity, ivIdr, backImages.get(0).getPath(), R.drawable.id2_bg);
                ivIdrBadge.setVisibility(View.VISIBLE);
                ivIdrBadge.setImageResource("1".equals(activity.formData.get("cardBackSuccess"))
                        ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
            } else {
                ivIdrBadge.setVisibility(View.GONE);
            }
            //兼容表单中缺失字段
            String data;        //临时保存从任务草稿中获得的数据
            // Each row looks up its value under toFieldKey(title). A missing key becomes "", which
            // also clears defaults such as "否" on the insurance row; the check further down puts
            // that back. Edit rows take the value as text; otherwise picker rows take it as
            // content.
            for (OptItemBean item : basicItems) {
                String key = FormValueConverter.toFieldKey(item.getTtBean().getTitle());

                if (activity.formData.containsKey(key)) {
                    data = activity.formData.get(key);
                } else {
                    data = "";
                }
                if (item.getEtBean().isIfEditText()) {
                    item.getEtBean().setContent(data);
                } else if (item.getCtBean().isIfContent()) {
                    item.getCtBean().setContent(data);
                }
                //还款方式根据期数确定
                if ("还款方式".equals(item.getTtBean().getTitle()) && activity.formData != null && activity.formData.containsKey("installment")) {
                    try {
                        int month = Integer.parseInt(activity.formData.get("installment").replace("期", "").replace(" ", ""));
                        if (month == 6) {
                            item.getCtBean().setContent(activity.formData.get("loanType"));
                        } else {
                            item.getCtBean().setContent(month <= 5 ? "先息后本" : "等额等息");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //未选择是否投保履约险时，默认选择否
                if ("是否投保履约险".equals(item.getTtBean().getTitle())) {
                    if (EmptyUtils.isEmpty(item.getCtBean().getContent()))
                        item.getCtBean().setContent("否");
                }
            }
            for (OptItemBean item : detailItems) {
                String key = FormValueConverter.toFieldKey(item.getTtBean().getTitle());

                if (activity.formData.containsKey(key)) {
                    data = activity.formData.get(key);
                } else {
                    data = "";
                }
                if (item.getEtBean().isIfEditText()) {
                    item.getEtBean().setContent(data);

                } else if (item.getCtBean().isIfContent()) {
                    item.getCtBean().setContent(data);
                }
            }
            loanPurposeOther = activity.formData.get("loanPurposesOther");
            // Both lists changed in place, so both adapters are refreshed together after the
            // loops.
            basicAdapter.refreshDataSetChanged();
            infoAdapter.refreshDataSetChanged();

            cardAddress = activity.formData.get("cardAddr");
            cardAddressCode = activity.formData.get("cardAddrcode");
        }
    }

    @Override
    @OnClick({R.id.iv_idf, R.id.iv_idr, R.id.tv_next})
    public void onClick(View view) {
        // Taps on list rows reach this switch too, because both adapters are given this fragment;
        // each row view carries its OptItemBean as its tag.
        switch (view.getId()) {
            case R.id.iv_idf:
                // With no usable front photo, the image picker opens directly. Otherwise a popup
                // offers to view the current photo large or to pick a new one; its third button,
                // "取消", has no action here.
                if (frontImages == null || frontImages.size() <= 0 || EmptyUtils.isEmpty(frontImages.get(0).getPath())) {
                    Navigator.pickImagesFromFragment(this, true, 1, false, REQUEST_ID_FRONT, 2);
                } else {
                    PopupWindowUtil.showPopup(activity, LayoutInflater.from(activity).inflate(R.layout.fragment_perinfo, null), "查看大图", "重新上传",
                            "取消", new PopupWindowUtil.PopupActionListener() {
                                @Override
                                protected void onFirstAction(View view) {
                                    String url = frontImages.get(0).getPath();
                                    BigImagePagerActivity.launch(getActivity(), url);
                                }

                                @Override
                                protected void onSecondAction(View view) {
                                    Navigator.pickImagesFromFragment(PersonalInfoFragment.this, true, 1, false, REQUEST_ID_FRONT, 2);
                                }
                            });
                }
                break;
            case R.id.iv_idr:
                if (backImages == null || backImages.size() <= 0 || EmptyUtils.isEmpty(backImages.get(0).getPath())) {
                    Navigator.pickImagesFromFragment(this, true, 1, false, REQUEST_ID_BACK, 2);
                } else {
                    PopupWindowUtil.showPopup(activity, LayoutInflater.from(activity).inflate(R.layout.fragment_perinfo, null), "查看大图", "重新上传",
                            "取消", new PopupWindowUtil.PopupActionListener() {
                                @Override
                                protected void onFirstAction(View view) {
                                    String url = backImages.get(0).getPath();
                                    BigImagePagerActivity.launch(getActivity(), url);
                                }

                                @Override
                                protected void onSecondAction(View view) {
                                    Navigator.pickImagesFromFragment(PersonalInfoFragment.this, true, 1, false, REQUEST_ID_BACK, 2);
                                }
                            });
                }
                break;
            case R.id.item_option:
                openOptionPicker((OptItemBean) view.getTag());
                break;
            case R.id.tv_next:
                // The order matters. validateForm stores typed text into the beans, onPageLoaded
                // copies the rows into formData and the draft, and only then is formData uploaded.
                if (validateForm()) {
                    onPageLoaded();
                    presenter.uploadPersonalInfoToServer(activity, activity.formData);
                }
                break;
        }
    }

    /**
     * 添加或替换还款方式选项
     */
    private void addRepayMethodItem(boolean ifEdit, String content) {
        if (basicItems.size() > 2 && "还款方式".equals(basicItems.get(2).getTtBean().getTitle())) {
            basicItems.remove(2);
        }
        // ifEdit is true only for the 6-term custom case; the other terms pass false with a fixed
        // option.
        basicItems.add(2, new OptItemBean(
                new OptItemBean.TitleBean("还款方式"),
                new OptItemBean.EtBean(),
                new OptItemBean.ContentBean(content, ""),
                ifEdit
        ));
        if (basicAdapter != null) {
            basicAdapter.refreshDataSetChanged();
        }
    }


    private void openOptionPicker(final OptItemBean item) {
        // Dispatch is by the row's display title, so these literals must match the titles used
        // when the rows are built. Titles not listed here do nothing on tap.
        switch (item.getTtBean().getTitle()) {
            //期数
            case "申请期数":
                // An empty loanTerms means the options have not arrived. The query is sent again
                // and a loading state is shown; the user taps again once queryOptionsSuccess has
                // filled the list.
                if (loanTerms.size() > 0) {
                    int defaultIndex0 = AddressDataLoader.indexOfOrDefault(loanTerms, item.getCtBean().getContent());
                    termPicker = new SinglePickerDialog(activity, loanTerms, defaultIndex0, new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String result) {
                            // Setting the term also rebuilds the repayment row. addRepayMethodItem
                            // refreshes basicAdapter, so no separate refresh is needed here. For
                            // example, picking "6期" gives an editable empty row.
                            item.getCtBean().setContent(result);
                            //根据期数确定还款方式
                            int month = Integer.parseInt(result.replace("期", "").replaceAll(" ", ""));
                            if (month <= 5) {     //先息后本
                                addRepayMethodItem(false, repayOptions.get(0));
                            } else if (month == 6) {    //自定义
                                addRepayMethodItem(true, "");
                            } else {        //等额等息
                                addRepayMethodItem(false, repayOptions.get(1));
                            }

                        }
                    });
                    termPicker.show();
                } else {
                    presenter.queryOptionsFromServer("20100002", "201");
                    showLoading();
                }

                break;
            //还款方式
            case "还款方式":
                int defaultIndex1 = AddressDataLoader.indexOfOrDefault(repayOptions, item.getCtBean().getContent());
                repayMethodPicker = new SinglePickerDialog(activity, repayOptions, defaultIndex1, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String result) {
                        item.getCtBean().setContent(result);
                        basicAdapter.refreshDataSetChanged();
                    }
                });
                repayMethodPicker.show();
                break;
            //借款用途
            case "借款用途":
                // The tag list, the current choice, the row index and the "other" text go out.
                // onActivityResult reads the row index back from the result's "index" extra.
                Intent purposeIntent = new Intent(activity, TagFlowActivity.class);
                purposeIntent.putExtra("title", "借款用途");
                purposeIntent.putExtra("taglist", DraftFormConstants.CONSUMPTION_PURPOSES);
                purposeIntent.putExtra("intimechoice", item.getCtBean().getContent());
                purposeIntent.putExtra("index", basicItems.indexOf(item));
                //添加“其他”选项中的内容信息
                purposeIntent.putExtra("loanPurposesOther", loanPurposeOther);
                startActivityForResult(purposeIntent, REQUEST_LOAN_PURPOSE);
                break;
            //是否投保履约险 是或否
            case "是否投保履约险":
                int defaultIndex3 = AddressDataLoader.indexOfOrDefault(insuranceOptions, item.getCtBean().getContent());
                insurancePicker = new SinglePickerDialog(activity, insuranceOptions, defaultIndex3, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String result) {
                        item.getCtBean().setContent(result);
                        basicAdapter.refreshDataSetChanged();
                    }
                });
                insurancePicker.show();
                break;
            case "性别":
                int defaultGender = AddressDataLoader.indexOfOrDefault(genderOptions, item.getCtBean().getContent());
                genderPicker = new SinglePickerDialog(activity, genderOptions, defaultGender, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String result) {
                        item.getCtBean().setContent(result);
                        infoAdapter.refreshDataSetChanged();
                    }
                });
                genderPicker.show();
                break;
            case "婚姻状况":
                int defaultOption4 = AddressDataLoader.indexOfOrDefault(marryOptions, item.getCtBean().getContent());
                maritalPicker = new SinglePickerDialog(activity, marryOptions, defaultOption4, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String result) {
                        item.getCtBean().setContent(result);
                        infoAdapter.refreshDataSetChanged();
                    }
                });
                maritalPicker.show();
                break;

            case "户籍地址":
                Intent cardAddrIntent = new Intent(activity, AddrPickerActivity.class);
                cardAddrIntent.putExtra("title", "户籍地址");
                cardAddrIntent.putExtra("ifcheck", false);
                cardAddrIntent.putExtra("addr", item.getCtBean().getContent());
                cardAddrIntent.putExtra("index", detailItems.indexOf(item));
                // Both address pickers receive a parent code from the activity for their own
                // title. Only the residence picker also gets the registered address and code as
                // defaults.
                cardAddrIntent.putExtra("addrcode", activity.getParentCode("户籍地址"));
                startActivityForResult(cardAddrIntent, REQUEST_REGISTER_ADDR);
                break;
            case "住宅地址":
                Intent addrIntent = new Intent(activity, AddrPickerActivity.class);
                addrIntent.putExtra("title", "住宅地址");
                addrIntent.putExtra("ifcheck", true);
                addrIntent.putExtra("addr", item.getCtBean().getContent());
                addrIntent.putExtra("defaultAddr", cardAddress);
                addrIntent.putExtra("defaultCode", cardAddressCode);
                addrIntent.putExtra("index", detailItems.indexOf(item));
                addrIntent.putExtra("addrcode", activity.getParentCode("住宅地址"));
                startActivityForResult(addrIntent, REQUEST_RESIDENCE_ADDR);
                break;
            case "身份证有效截止日期":
            case "出生日期":
                // Both date rows share one dialog type. The value is written as year-month-day
                // without zero padding, so 2030, 5, 9 becomes "2030-5-9". validateForm passes this
                // text to DateUtil.daysBetween.
                datePicker = new DatePickerDialog(activity, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        item.getCtBean().setContent(year + "-" + month + "-" + day);
                        infoAdapter.refreshDataSetChanged();
                    }
                });
                datePicker.show();
                break;
        }
    }

    private boolean validateForm() {
        // Stores any text still being typed into the beans before they are checked.
        basicAdapter.saveEditContent();
        infoAdapter.saveEditContent();
        // A row fails if it is an edit row with empty text, or a picker row with empty content,
        // unless its hint contains "选填". The first failing row stops the check and shows a toast.
        for (OptItemBean i : basicItems) {
            if (i.getEtBean().isIfEditText() && (i.getEtBean().getContent() == null || i.getEtBean().getContent().length() < 1)
                    && !i.getEtBean().getHint().contains("选填")) {
                showToast("请输入" + i.getTtBean().getTitle());
                return false;
            } else if (i.getCtBean().isIfContent() && (i.getCtBean().getContent() == null || i.getCtBean().getContent().length() < 1)
                    && !i.getCtBean().getContent_hint().contains("选填")) {
                showToast("请输入" + i.getCtBean().getContent_hint() + i.getTtBean().getTitle());
                return false;
            }
        }
        //下面验证和身份证有关的
        DebugLog.warn(logTag, "cardFrontUrl = " + activity.formData.get("cardFrontUrl"));
        DebugLog.warn(logTag, "cardBackUrl = " + activity.formData.get("cardBackUrl"));
        if (frontImages == null || frontImages.size() == 0) {
            showToast("请上传相关证件");
            return false;
        } else {
            for (OptItemBean i : detailItems) {
                if (i.getEtBean().isIfEditText() && (i.getEtBean().getContent() == null || i.getEtBean().getContent().length() < 1)
                        && !i.getEtBean().getHint().contains("选填")) {
                    showToast("请输入" + i.getTtBean().getTitle());
                    return false;
                } else if (i.getCtBean().isIfContent() && (i.getCtBean().getContent() == null || i.getCtBean().getContent().length() < 1)
                        && !i.getCtBean().getContent_hint().contains("选填")) {
                    showToast(i.getCtBean().getContent_hint() + i.getTtBean().getTitle());
                    return false;
                } else if ("年龄".equals(i.getTtBean().getTitle())) {
                    int age = Integer.parseInt(i.getEtBean().getContent());
                    // Accepts ages 20 to 65 inclusive; 19 or 66 is rejected.
                    if (age < 20 || age > 65) {
                        showToast("您的年龄不在可申请范围内，无法申请");
                        return false;
                    }
                } else if ("证件号码".equals(i.getTtBean().getTitle())) {
                    if (!CommonUtils.isValidIdCard(i.getEtBean().getContent())) {
                        showToast("证件号格式不正确");
                        return false;
                    }
                } else if ("身份证有效截止日期".equals(i.getTtBean().getTitle())) {
                    // The ID expiry date must be at least 15 days after today; 14 days left is
                    // rejected.
                    if (DateUtil.daysBetween(DateUtil.getCurrentDate(), i.getCtBean().getContent()) < 15) {
                        showToast("该资质无法申请");
                        return false;
                    }
                }
                //判断出生日期是否比当前小一天
                else if ("出生日期".equals(i.getTtBean().getTitle())) {
                    // The birth date must be strictly before today. A date of today gives 0 days
                    // and is rejected.
                    if (DateUtil.daysBetween(i.getCtBean().getContent(), DateUtil.getCurrentDate()) <= 0) {
                        showToast("不能超过当前时间");
                        return false;
                    }
                } else if ("邮箱地址".equals(i.getTtBean().getTitle())) {
                    if (!AppUtils.isBlank(i.getEtBean().getContent()) && !RegexUtils.isEmail(i.getEtBean().getContent())) {
                        showToast("邮箱地址格式不正确");
                        return false;
                    }
                } else if ("移动电话".equals(i.getTtBean().getTitle())) {
                    // Eleven digits in all: a two- or three-digit prefix from the listed ranges,
                    // for example 13 followed by any digit, then 8 more digits. Under 15, a third
                    // digit of 4 does not match.
                    if (!RegexUtils.isMatch("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$", i.getEtBean().getContent())) {
                        showToast("移动电话格式不正确");
                        return false;
                    }
                }
            }
            try {
                // The amount row is checked last. "12.345" splits into a fraction of 3 digits and
                // throws an exception with no message, giving the format toast. "2.5" parses but
                // is below 3, so it throws "1" and the range toast is shown. Text that is not a
                // number also ends in the format toast.
                String[] separator = basicItems.get(0).getEtBean().getContent().split("\\.");
                if (separator.length > 1 && separator[1].length() > 2)
                    throw new Exception();
                double loanSum = Double.valueOf(basicItems.get(0).getEtBean().getContent());
                if (loanSum < 3 || loanSum > 100) {
                    throw new Exception("1");
                }
                return true;
            } catch (Exception e) {
                showToast("1".equals(e.getMessage()) ? "申请金额不能超出范围：3~100万" : "申请金额格式不正确");
                return false;
            }

        }
    }


    @Override
    public void recognizedCardSuccess(String cardType, String filePath, CardRecognitionBean bean) {
        fillCardInfo(cardType, bean.getData());
        DebugLog.warn(logTag, "cardtype = " + cardType + "--filepath = " + filePath);
        if ("2".equals(cardType)) {
            if (bean.getData() != null) {
                AppUtils.loadImage(activity, ivIdf, filePath, R.drawable.id_bg);
                ivIdfBadge.setVisibility(View.VISIBLE);
                ivIdfBadge.setImageResource(bean.getStatus() == 1 ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                activity.formData.put("cardFrontUrl", filePath);     //本地图片链接
                // "1" marks success and "2" failure; fillDataFromCache reads this flag to pick the
                // badge icon when a draft is restored.
                activity.formData.put("cardFrontSuccess", bean.getStatus() == 1 ? "1" : "2");
                activity.formData.put("cardFrontUrlOk", String.valueOf(bean.getStatus() == 1));
                activity.formData.put("cardFrontRemoteUrl", bean.getData().getUrl());    //远程链接
                activity.formData.put("cardFrontSize", bean.getData().getFileSize());
                activity.formData.put("cardFrontUrlOk", String.valueOf(bean.getStatus() == 1));

                //转为兼容数据结构
                ImageBaseBean imageBaseBean = DraftImageHelper.getInstance().buildDefaultImageBean("", "12", bean.getData());
                // Stores the recognized image as JSON under "media-12", the key onCreate reads
                // back. The back side uses "media-13", read in fillDataFromCache.
                activity.formData.put("media-12", DraftImageHelper.getInstance().toJsonArray(imageBaseBean).toString());
                //覆盖原数组
                frontImages.clear();
                frontImages.add(imageBaseBean);
            }
        } else if ("3".equals(cardType)) {
            if (bean.getData() != null) {
                AppUtils.loadImage(activity, ivIdr, filePath, R.drawable.id2_bg);
                ivIdrBadge.setVisibility(View.VISIBLE);
                ivIdrBadge.setImageResource(bean.getStatus() == 1 ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                activity.formData.put("cardBackUrl", filePath);     //本地图片链接
                activity.formData.put("cardBackSuccess", bean.getStatus() == 1 ? "1" : "2");
                activity.formData.put("cardBackUrlOK", String.valueOf(bean.getStatus() == 1));
                activity.formData.put("cardBackRemoteUrl", bean.getData().getUrl());
                activity.formData.put("cardBackSize", bean.getData().getFileSize());
                activity.formData.put("cardBackUrlOK", String.valueOf(bean.getStatus() == 1));

                //转为兼容数据结构
                ImageBaseBean imageBaseBean = DraftImageHelper.getInstance().buildDefaultImageBean("", "13", bean.getData());
                activity.formData.put("media-13", DraftImageHelper.getInstance().toJsonArray(imageBaseBean).toString());
                //覆盖原先数组
                backImages.clear();
                backImages.add(imageBaseBean);
            }
        }
        // Status 1 with data gives 解析成功, status 1 without data gives 解析失败, and any other status
        // shows the server's message.
        showToast(bean.getStatus() == 1 ? bean.getData() == null ? "解析失败" : "解析成功" : bean.getMessage());
    }

    @Override
    public void recognizedCardFail(String cardType, String filePath, String result, int code) {
        // Clears the recognized fields for that side and marks its badge as failed. The photos and
        // formData are left unchanged.
        fillCardInfo(cardType, null);
        if ("2".equals(cardType)) {
            ivIdfBadge.setImageResource(R.drawable.fail_ic);
        } else if ("3".equals(cardType)) {
            ivIdrBadge.setImageResource(R.drawable.fail_ic);
        }
    }

    @Override
    public void onUploadPersonalInfoToServerSuccess() {
        //切换到下一个页面
        activity.switchFragment(this, 1);
    }

    @Override
    public void onUploadPersonalInfoToServerFail(String result, int code) {
        CustomToast.getInstance().showMessage(result);
    }

    @Override
    public void queryOptionsSuccess(OptionBean bean) {
        // Cleared first, so a repeated query never duplicates terms. A response without data
        // leaves the list empty, and the next tap on the term row queries again.
        loanTerms.clear();
        if (bean.getData() != null && bean.getData().getP20100002().size() > 0) {
            List<OptionBaseTypeBean> list = bean.getData().getP20100002();
            for (OptionBaseTypeBean b : list) {
                loanTerms.add(b.getParamValue());
            }
        }
    }

    /**
     * On failure loanTerms keeps whatever it held; if it is still empty, the next tap on the term
     * row sends the query again.
     */
    @Override
    public void queryOptionsFailed(String result, int code) {

    }

    /**
     * aType 选择图片的类型
     */
    private void fillCardInfo(String aType, CardRecognitionBean.DataBean dataBean) {
        // A count of exactly 4 means only the common rows exist. The 7 ID rows are then inserted
        // at indices 0 to 6, in the same order as buildDetailItems: name, gender, age, birth date,
        // ID number, expiry date, registered address.
        if (detailItems.size() == 4) {
            image_recognize_tip.setVisibility(View.VISIBLE);
            detailItems.add(0, new OptItemBean(
                    new OptItemBean.TitleBean("姓名"),
                    new OptItemBean.EtBean("请输入", 10, InputType.TYPE_TEXT_VARIATION_PERSON_NAME),
                    new OptItemBean.ContentBean(),
                    false
            ));
            detailItems.add(1, new OptItemBean(
                    new OptItemBean.TitleBean("性别"),
                    new OptItemBean.EtBean(),
                    new OptItemBean.ContentBean("请选择"),
                    true
            ));
            detailItems.add(2, new OptItemBean(
                    new OptItemBean.TitleBean("年龄"),
                    new OptItemBean.EtBean("请输入", 2, InputType.TYPE_CLASS_NUMBER),
                    new OptItemBean.ContentBean(),
                    false
            ));
            detailItems.add(3, new OptItemBean(
                    new OptItemBean.TitleBean("出生日期"),
                    new OptItemBean.EtBean(),
                    new OptItemBean.ContentBean("请选择"),
                    true
            ));
            detailItems.add(4, new OptItemBean(
                    new OptItemBean.TitleBean("证件号码"),
                    new OptItemBean.EtBean("请输入", 18, InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD),
                    new OptItemBean.ContentBean(),
                    false
            ));
            detailItems.add(5, new OptItemBean(
                    new OptItemBean.TitleBean("身份证有效截止日期"),
                    new OptItemBean.EtBean(),
                    new OptItemBean.ContentBean("请选择"),
                    true
            ));
            detailItems.add(6, new OptItemBean(
                    new OptItemBean.TitleBean("户籍地址"),
                    new OptItemBean.EtBean(),
                    new OptItemBean.ContentBean("请选择"),
                    true
            ));
        }
        // The front side fills indices 0 to 4 and any other type fills only index 5, the expiry
        // date. A missing field becomes "". The registered address at index 6 is never filled from
        // recognition.
        if ("2".equals(aType)) {
            if (dataBean != null && dataBean.getCardName() != null) {
                detailItems.get(0).getEtBean().setContent(dataBean.getCardName());
            } else {
                detailItems.get(0).getEtBean().setContent("");
            }
            if (dataBean != null && dataBean.getSex() != null) {
                detailItems.get(1).getCtBean().setContent(dataBean.getSex());
            } else {
                detailItems.get(1).getCtBean().setContent("");
            }
            if (dataBean != null && dataBean.getAge() != null) {
                detailItems.get(2).getEtBean().setContent(dataBean.getAge());
            } else {
                detailItems.get(2).getEtBean().setContent("");
            }
            if (dataBean != null && dataBean.getBirthday() != null) {
                detailItems.get(3).getCtBean().setContent(dataBean.getBirthday());
            } else {
                detailItems.get(3).getCtBean().setContent("");
            }
            if (dataBean != null && dataBean.getCardNo() != null) {
                detailItems.get(4).getEtBean().setContent(dataBean.getCardNo());
            } else {
                detailItems.get(4).getEtBean().setContent("");
            }
        } else {
            if (dataBean != null && dataBean.getCardExpireDateShow() != null) {
                detailItems.get(5).getCtBean().setContent(dataBean.getCardExpireDateShow());
            } else {
                detailItems.get(5).getCtBean().setContent("");
            }
        }
        //重新设置adpter
        infoAdapter = new OptListAdapter(activity, detailItems, this);
        rcv2.setAdapter(infoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker leaves every row unchanged. Each
        // branch finds its row by the "index" extra returned with the result.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOAN_PURPOSE) {
            String loanPurpose = data.getStringExtra("result");
            loanPurposeOther = data.getStringExtra("loanPurposesOther");
            DebugLog.warn(logTag, "result = " + loanPurpose + "--loanPurposesOther = " + loanPurposeOther);
            int index = data.getIntExtra("index", -1);
            basicItems.get(index).getCtBean().setContent(loanPurpose);
            basicAdapter.refreshDataSetChanged();
        } else {
            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REGISTER_ADDR) {
                String addr = data.getStringExtra("result");
                int index = data.getIntExtra("index", -1);
                detailItems.get(index).getCtBean().setContent(addr);
                cardAddress = addr;
                infoAdapter.refreshDataSetChanged();
                // The registered address is also kept in cardAddress, and its code in
                // cardAddressCode when a code key is returned. These become the defaults of the
                // residence picker. The code is stored in formData under whatever key the picker
                // returns.
                this.activity.formData.put("cardAddr", addr);
                String codekey = data.getStringExtra("codekey");
                if (codekey != null) {
                    this.activity.formData.put(codekey, data.getStringExtra("code"));
                    cardAddressCode = data.getStringExtra("code");
                }
            } else {
                if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_RESIDENCE_ADDR) {
                    String addr = data.getStringExtra("result");
                    int index = data.getIntExtra("index", -1);
                    detailItems.get(index).getCtBean().setContent(addr);
                    infoAdapter.refreshDataSetChanged();
                    // The residence address goes under "address"; its code is stored only when the
                    // picker returns a code key.
                    this.activity.formData.put("address", addr);
                    String codekey = data.getStringExtra("codekey");
                    if (codekey != null) this.activity.formData.put(codekey, data.getStringExtra("code"));
                } else {
                    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ID_FRONT) {
                        ArrayList<ImageFile> selectedImages = data.getParcelableArrayListExtra("ResultPickImage");
                        // Only the first selected image is recognized. "2" marks the front and "3"
                        // the back, and the same type comes back in recognizedCardSuccess or
                        // recognizedCardFail.
                        if (selectedImages.size() >= 1) {
                            ImageFile imageFile = selectedImages.get(0);
                            //调用识别
                            presenter.recognizeCard("2", imageFile.getPath());
                        }
                    } else {
                        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ID_BACK) {
                            ArrayList<ImageFile> selectedImages = data.getParcelableArrayListExtra("ResultPickImage");
                            if (selectedImages.size() >= 1) {
                                ImageFile imageFile = selectedImages.get(0);
                                //调用识别
                                presenter.recognizeCard("3", imageFile.getPath());
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            RequestController.getInstance().setTarget(this);
            activity.setTitleText("个人信息");
        }
    }

    @Override
    public void onPageLoaded() {
        // Stores typed text first, so the rows copied into formData hold the latest input.
        basicAdapter.saveEditContent();
        infoAdapter.saveEditContent();
        String key;
        String value;
        for (OptItemBean item : basicItems) {
            key = FormValueConverter.toFieldKey(item.getTtBean().getTitle());
            // Edit rows give their text and picker rows their content; a row that is neither
            // stores "". Rows that are not built at the moment, such as the ID rows, are not
            // written at all.
            value = item.getEtBean().isIfEditText() ? item.getEtBean().getContent() :
                    item.getCtBean().isIfContent() ? item.getCtBean().getContent() : "";
            activity.formData.put(key, value);
        }
        for (OptItemBean item : detailItems) {
            key = FormValueConverter.toFieldKey(item.getTtBean().getTitle());
            value = item.getEtBean().isIfEditText() ? item.getEtBean().getContent() :
                    item.getCtBean().isIfContent() ? item.getCtBean().getContent() : "";
            activity.formData.put(key, value);
        }

        activity.formData.put("loanPurposesOther", loanPurposeOther);
        //暂存表单数据
        FormValueConverter.reportHawkState("examine_temp", activity.formData);
    }

    @Override
    public void onRetry() {
        // A retry only saves the current rows to formData and the draft again; it does not upload.
        onPageLoaded();
    }
}
