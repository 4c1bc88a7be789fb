/*
 * Runs a multi-page loan application form, one fragment at a time inside R.id.fm_content, with
 * every page sharing the formData map that onCreate loads from Hawk, under the draft id or under
 * "examine_temp". Pages move with switchFragment, and refreshFragments inserts or drops a house
 * page or a company page at index 3 according to the "infoType" value. The title-bar right button
 * saves the visible page: it calls the fragment's onPageLoaded, reloads formData from
 * "examine_temp" and starts the matching presenter upload. Each presenter success callback then
 * shows a toast and clears that page's cache flag.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.orhanobut.hawk.Hawk;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.GetDraftCountInfoBean;
import com.garnera.ddt.ui.cheyidai.bean.UploadPersonalInfoToSerBean;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.examine.fragment.CarInfoFragment;
import com.garnera.ddt.ui.cheyidai.examine.fragment.CarPicFragment;
import com.garnera.ddt.ui.cheyidai.examine.fragment.CompanyInfoFragment;
import com.garnera.ddt.ui.cheyidai.examine.fragment.ConfirmFragment;
import com.garnera.ddt.ui.cheyidai.examine.fragment.CreditInfoFragment;
import com.garnera.ddt.ui.cheyidai.examine.fragment.HouseInfoFragment;
import com.garnera.ddt.ui.cheyidai.examine.fragment.KinsfolkInfoFragment;
import com.garnera.ddt.ui.cheyidai.examine.fragment.PersonalInfoFragment;
import com.garnera.ddt.ui.cheyidai.examine.model.ExamineManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.ExamineContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.ExaminePresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.RequestController;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExamineActivity extends BaseActivity<ExaminePresenterCompl, ExamineManager> implements View.OnClickListener, ExamineContact.IView {

	@BindView(R.id.photoview)
	public PhotoView photoview;

	@BindView(R.id.title_right_custom)
	TextView titleRightCustom;

	@BindView(R.id.title_text_custom)
	TextView titleTextCustom;

	/**
	 * Shared form state for all pages. It is reassigned in onCreate and again on every save, so a
	 * reference kept elsewhere can go stale after a save.
	 */
	public Map<String, String> formData;
	/**
	 * Page order drives navigation: index 0 is the personal page, switchFragment moves by index,
	 * and refreshFragments inserts at index 3.
	 */
	public ArrayList<Fragment> fragments = new ArrayList<>();
	/**
	 * Static, so all instances share it, and each onCreate overwrites it with the intent's "id"
	 * extra.
	 */
	public static String examineId;

	/**
	 * Only reached through getPageIndex and setPageIndex; nothing in this class reads it.
	 */
	private int pageIndex = 0;
	/**
	 * Index into fragments of the visible page. It starts at 0, the one page initParams leaves
	 * shown, and switchFragment updates it.
	 */
	private int selectedIndex = 0;

	public final String draftCacheKey = "CHEYIDAI_DRAFT";
	public final String examineCacheKey = "CHEYIDAI_EXAMINE";

	/**
	 * Set in onCreate to draftCacheKey when a draft id was passed, otherwise to examineCacheKey.
	 */
	public String cacheName;
	private String draftId;

	public FragmentManager fragmentManager;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_examine);
		super.onCreate(savedInstanceState);

		draftId = getIntent().getStringExtra("draftId");
		examineId = getIntent().getStringExtra("id");

		DebugLog.warn(logTag, "draftID = " + draftId);

		// In draft mode the form comes from Hawk under the draft id itself, with "loanId" dropped.
		// Otherwise the working copy under "examine_temp" is used, or an empty map if there is
		// none.
		if (!AppUtils.isBlank(draftId)) {
			cacheName = draftCacheKey;
			formData = Hawk.get(draftId, new HashMap<>());
			formData.remove("loanId");

		} else {
			cacheName = examineCacheKey;
			formData = Hawk.get("examine_temp", new HashMap<>());
		}

		// A non-blank "startAuditTime" extra overrides any stored value.
		String time = getIntent().getStringExtra("startAuditTime");
		if (!AppUtils.isBlank(time)) {
			formData.put("startAuditTime", time);
		}
		FormValueConverter.reportHawkState("examine_temp", formData);

	}

	@Override
	protected void initView() {
		presenter.setVM(this, model);
	}

	@Override
	public void initParams() {

		fragmentManager = getSupportFragmentManager();

		photoview.enable();

		photoview.setOnClickListener(this);
		// Only these six pages exist at start; the house and company pages are added later by
		// refreshFragments.
		fragments.add(new PersonalInfoFragment());
		fragments.add(new CarInfoFragment());
		fragments.add(new CreditInfoFragment());
		fragments.add(new KinsfolkInfoFragment());
		fragments.add(new CarPicFragment());
		fragments.add(new ConfirmFragment());

		// All pages are added in one transaction and every page but index 0 is hidden.
		// commitAllowingStateLoss lets this commit go through even after the state has been saved.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		for (Fragment f : fragments) {
			transaction.add(R.id.fm_content, f);
		}

		for (int i = 1; i < fragments.size(); i++) {
			transaction.hide(fragments.get(i));
		}

		transaction.commitAllowingStateLoss();

		setTitleBarFull(R.id.titlebar, "返回", "个人信息", "存草稿", this);

	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {


	}

	/**
	 * The right button is hidden on the confirm page. While formData has no non-blank draftId, it
	 * is also hidden on every page except personal info, because only that page's save creates the
	 * draft id.
	 */
	public void setTitleText(String title) {
		titleTextCustom.setText(title);
		if (title.equals(getResources().getString(R.string.examine_confirm_title))) {	//如果是确认信息页面
			titleRightCustom.setVisibility(View.GONE);
		} else {
			titleRightCustom.setVisibility(View.VISIBLE);
		}

		if (AppUtils.isBlank(formData.get("draftId"))) {	//如果是第一次申请,且不是个人信息页面
			if (!title.equals(getResources().getString(R.string.e_examine_personinfo_title))) {
				titleRightCustom.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

			case R.id.photoview:
				photoview.setVisibility(View.GONE);
				break;

			case R.id.title_left_custom:

				// Confirming the dialog discards the temp cache, the image folder and the server
				// edit data, then closes the screen. Dismissing it does nothing.
				CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
					@Override
					public void onDialogConfirm(int position) {

						discardDraft();

						finish();
					}

					@Override
					public void onDialogDismiss(int position) {

					}
				}, "您填写的资料还未提交，是否放弃？", "", "放弃", "取消", 0, true);

				break;

			case R.id.title_right_custom:

				// Saves the page at selectedIndex, the one currently shown.
				saveFragment(selectedIndex);

				break;

		}

	}

	/**
	 * Sends the given page's data to the server, choosing the presenter call by the fragment's
	 * type.
	 */
	private void saveFragment(int index) {

		//保存当前页面数据
		BaseFragment tempFragment = (BaseFragment) fragments.get(index);
		// onPageLoaded runs first, and formData is then re-read from "examine_temp" even in draft
		// mode. The upload therefore uses that cache as it stands after the fragment's call.
		tempFragment.onPageLoaded();
		formData = Hawk.get("examine_temp", new HashMap<>());

		for (String key : formData.keySet()) {
			DebugLog.warn(logTag, "key= " + key + " -- value= " + formData.get(key) + "\n");
		}

		if (tempFragment instanceof PersonalInfoFragment) {
			DebugLog.warn(logTag, "cardName = " + formData.get("cardName"));
			DebugLog.warn(logTag, "cardNo = " + formData.get("cardNo"));

			// The personal page saves only with a non-blank cardName and cardNo. The first save
			// checks the draft quota (code "201") and continues in onGetDraftCountInfoSuccess;
			// once a draftId exists, it uploads directly.
			if (formData.containsKey("cardName") && !AppUtils.isBlank(formData.get("cardName")) && formData.containsKey("cardNo") && !AppUtils.isBlank(formData.get("cardNo"))) {
				if (AppUtils.isBlank(formData.get("draftId"))) {
					showLoading();
					presenter.getDraftCountInfo("201");
				} else {
					uploadPersonalInfo();
				}
			} else {
				// Confirming this dialog closes the screen without saving.
				CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
					@Override
					public void onDialogConfirm(int position) {
						finish();
					}

					@Override
					public void onDialogDismiss(int position) {

					}
				}, "温馨提示", "输入真实姓名和身份证号码后才能保存此条草稿,是否放弃保存?", "放弃", "取消", 1, true);

			}
		} else if(tempFragment instanceof HouseInfoFragment) {

			showLoading();
			presenter.uploadHouseInfoToServer(formData);

		} else if (tempFragment instanceof CarInfoFragment) {
			showLoading();
			presenter.uploadVehicleInfoToServer(formData);

		} else if (tempFragment instanceof  CompanyInfoFragment) {
			// A company page uploads as enterprise or as work info depending on infoType; any
			// other value starts no upload.
			saveEnterpriseOrWorkInfo(formData.get("infoType"));

		} else if (tempFragment instanceof  KinsfolkInfoFragment) {
			showLoading();
			presenter.uploadRaletivesToServer(formData);

		} else if (tempFragment instanceof  CarPicFragment) {
			showLoading();
			presenter.uploadCarPhotoToServer(formData);

		} else if (tempFragment instanceof CreditInfoFragment) {
			showLoading();
			presenter.uploadCreditInfoToServer(formData);
		}
	}

	private void uploadPersonalInfo() {
		showLoading();
		presenter.uploadPersonalInfoToServer(this, formData);
	}

	/**
	 * Every page's success callback calls this, so the personal flag is cleared whichever page was
	 * saved.
	 */
	private void onSaveSuccess() {
		showToast("保存成功");
		formData.remove("personal_cache_flag");
	}

	private void saveEnterpriseOrWorkInfo(String param) {
		switch (param) {
			case "企业信息":
				showLoading();
				presenter.uploadEnterpriseToServer(formData);

				break;

			case "工作信息":
				showLoading();
				presenter.uploadCompanyInfoToServer(formData);

				break;
		}

	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	//获取上一级选择的区域
	public String getParentCode(String key) {

		String fieldKey = FormValueConverter.toFieldKey(key);

		String allCode = formData.get(fieldKey + "code");
		if (allCode == null) {
			allCode = "";
		}

		String[] splits = allCode.split("#");
		String s = "";
		for (int i = 0; i < splits.length - 1; i++) {
			s += splits[i] + "#";
		}
		return s;
	}

	//fragment切换
	public void switchFragment(Fragment fragment, int x) {

		//x正向切换传1,反向切换传-1

		DebugLog.warn(logTag, "-----------switchFragment--------------");

		selectedIndex = fragments.indexOf(fragment) + x;

		//保存草稿按钮显示控制
		updateSaveButton(selectedIndex);

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.hide(fragment);
		transaction.show(fragments.get(selectedIndex));
		transaction.commitAllowingStateLoss();

	}


	//刷新fragment数据
	public void refreshFragments() {
		String infoType = formData.get("infoType");
		HouseInfoFragment houseInfoFragment = null;
		CompanyInfoFragment companyInfoFragment = null;
		for (Fragment fragment : this.fragments) {
			if (fragment instanceof HouseInfoFragment) {    //查找之前是否有房产信息
				houseInfoFragment = (HouseInfoFragment) fragment;
			}
			if (fragment instanceof CompanyInfoFragment) {    //查找之前是否有工作信息
				companyInfoFragment = (CompanyInfoFragment) fragment;
			}
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Only one infoType holds at a time, so at most one of the two inserts happens and index 3
		// stays unambiguous.
		if (infoType.equals("工作信息") || infoType.equals("企业信息")) {
			if (companyInfoFragment == null) {
				CompanyInfoFragment newCompanyFragment = new CompanyInfoFragment();
				this.fragments.add(3, newCompanyFragment);
				transaction.add(R.id.fm_content, newCompanyFragment);
				transaction.hide(newCompanyFragment);

			}
		} else {
			if (companyInfoFragment != null) {
				this.fragments.remove(companyInfoFragment);
			}
		}
		if (infoType.equals("房产信息")) {    //如果选择房产信息，而之前并没有创建过房产信息fragment,则创建之
			if (houseInfoFragment == null) {
				HouseInfoFragment newHouseFragment = new HouseInfoFragment();
				this.fragments.add(3, newHouseFragment);
				transaction.add(R.id.fm_content, newHouseFragment);
				transaction.hide(newHouseFragment);
			}
		} else {
			if (houseInfoFragment != null) {
				this.fragments.remove(houseInfoFragment);
			}
		}
		transaction.commitAllowingStateLoss();
	}

	private void updateSaveButton(int selectedIndex) {
		String draftId = formData.get("draftId");
		DebugLog.warn(logTag, "-----------canSaveDraft--------------" + draftId);
		// Checks only that the "draftId" key exists, unlike setTitleText, which requires a
		// non-blank value.
		if (selectedIndex == 0 || formData.containsKey("draftId")) {
			DebugLog.warn(logTag, "-----------VISIBLE---------------");
			titleRightCustom.setVisibility(View.VISIBLE);
		} else {
			DebugLog.warn(logTag, "-------------GONE-------------");
			titleRightCustom.setVisibility(View.GONE);
		}
	}

	//清空服务器编辑数据
	public void clearEditData() {
		showLoading();
		presenter.clearSeverEditData();
	}

	/**
	 * Deletes only the "examine_temp" cache, not the entry stored under a draft id, then removes
	 * the image directory tree and asks the server to clear edit data.
	 */
	public void discardDraft() {
		Hawk.delete("examine_temp");

		File file = new File(PicUploadActivity.imageRootDir);
		PicUploadActivity.deleteRecursively(file);

		clearEditData();
	}

	@Override
	public void onGetDraftCountInfoSuccess(GetDraftCountInfoBean obj) {
		// Blank data means the draft box still has room.
		if (AppUtils.isBlank(obj.getData())) {	//没有超过草稿箱限额
			uploadPersonalInfo();
		} else {
			showToast("保存失败，草稿箱已满");
		}
	}

	@Override
	public void onGetDraftCountInfoFail(String msg, int errorCode) {
		showToast(msg);
	}

	@Override
	public void onUploadPersonalInfoToServerSuccess(UploadPersonalInfoToSerBean obj) {
		onSaveSuccess();

		if (obj.getData() != null) {
			// Keeps the server's draft id in the in-memory map. Later personal saves then skip the
			// quota check, and updateSaveButton shows the button on every page.
			formData.put("draftId", obj.getData());
		}

		for (String key : formData.keySet()) {
			DebugLog.warn(logTag, "key= " + key + " -- value= " + formData.get(key) + "\n");
		}
	}

	@Override
	public void onUploadPersonalInfoToServerFail(String msg, int errorCode) {
		showToast(msg);
	}

	@Override
	public void onUploadHouseInfoToServerSuccess() {
		// Each page's success clears its own cache flag; the company, income and credit callbacks
		// all clear "enterprise_cache_flag". Failures only show the server message.
		onSaveSuccess();
		formData.remove("house_cache_flag");
	}

	@Override
	public void onUploadHouseInfoToServerFail(String msg, int errorCode) {
		showToast(msg);
	}

	@Override
	public void onUploadVehicleInfoToServerSuccess() {
		onSaveSuccess();
		formData.remove("vehicle_cache_flag");
	}

	@Override
	public void onUploadVehicleInfoToServerFail(String msg, int errorCode) {
		showToast(msg);
	}

	@Override
	public void onUploadRaletivesToServerSuccess() {
		onSaveSuccess();
		formData.remove("relativies_cache_flag");
	}

	@Override
	public void onUploadRaletivesToServerFail(String msg, int errorCode) {
		showToast(msg);
	}

	@Override
	public void onUploadCarPhotoToServerSuccess() {
		onSaveSuccess();
		formData.remove("carphoto_cache_flag");
	}

	@Override
	public void onUploadCarPhotoToServerFail(String msg, int errorCode) {
		showToast(msg);
	}

	@Override
	public void onUploadEnterpriseToServerSuccess() {
		onSaveSuccess();
		formData.remove("enterprise_cache_flag");
	}

	@Override
	public void onUploadEnterpriseToServerFail(String msg, int errorCode) {
		showToast(msg);
	}

	@Override
	public void onUploadCompanyInfoToServerSuccess() {
		onSaveSuccess();
		formData.remove("enterprise_cache_flag");
	}

	@Override
	public void onUploadCompanyInfoToServerFail(String msg, int errorCode) {
		showToast(msg);
	}

	@Override
	public void onUploadIncomeInfoToServerSuccess() {
		onSaveSuccess();
		formData.remove("enterprise_cache_flag");
	}

	@Override
	public void onUploadIncomeInfoToServerFail(String msg, int errorCode) {
		showToast(msg);
	}

	@Override
	public void onUploadCreditInfoToServerSuccess() {
		onSaveSuccess();
		formData.remove("enterprise_cache_flag");
	}

	@Override
	public void onUploadCreditInfoToServerFail(String msg, int errorCode) {
		showToast(msg);
	}

	@Override
	public void onClearSeverEditDataSuccess(ModelBean obj) {

	}

	@Override
	public void onClearSeverEditDataFail(String msg, int errorCode) {

	}

	@Override
	public void onBackPressed() {

		// Only closes the photo preview. super is never called, so Back never leaves this screen;
		// leaving goes through the title-bar left button.
		if (photoview.getVisibility() == View.VISIBLE) { //显示图片状态
			photoview.setVisibility(View.GONE);
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels outstanding requests held by the shared RequestController.
		RequestController.getInstance().cancel();
	}
}
