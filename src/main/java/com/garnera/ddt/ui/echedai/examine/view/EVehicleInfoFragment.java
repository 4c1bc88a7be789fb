/*
 * Shows and edits the vehicle step of an order in the audit flow. The data lives in a
 * BaseVehicleBean taken from the host's orderInfo and in a local cache record of type
 * "examine_temp". Fields are filled from that bean, from a recognized driving-licence photo, from
 * pickers, or from upload screens whose image lists are kept in pathMap. Saving starts with a
 * plate check in the presenter. Its success callback copies the form into the bean, writes the
 * bean as JSON into the cache record, and lets the host move on or save the vehicle. initListener
 * must run before any click or result uses cacheBean or pathMap, since it loads both.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.AppState;
import com.garnera.ddt.R;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.capabilities.commission.JsonHelper;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.examine.activity.CarFKActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.dict.DraftConstants;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.view.EOrderHost;
import com.garnera.ddt.ui.recordmodule.presenter.RecordPresenter;
import com.garnera.ddt.ui.echedai.draft.view.EdraftCarPhotoActivity;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPicUploadActivity;
import com.garnera.ddt.ui.echedai.examine.mode.EVehicleInfoManager;
import com.garnera.ddt.ui.echedai.examine.presenter.EVehicleInfoContact;
import com.garnera.ddt.ui.echedai.examine.presenter.EVehicleInfoPresenterCompl;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.DecimalInputFilter;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <br/> 内容摘要: 审单->车辆信息对应的view层
 */
public class EVehicleInfoFragment extends BaseFragment<EVehicleInfoPresenterCompl, EVehicleInfoManager> implements
		RetryListener, EVehicleInfoContact.IView {
	/**
	 * Request codes go to startActivityForResult and are matched again in onActivityResult. The
	 * bill-flow and car-photo screens use the literal codes 996 and 995 rather than constants, so
	 * a new code must avoid the whole 993 to 999 range.
	 */
	public static final int REQUEST_CODE_LICENSE_PLATE = 993; // 车牌号码pick请求码
	public static final int REQUEST_CODE_MORTGAGE_FLOW = 994; // 车辆按揭流水请求码
	public static final int REQUEST_CODE_DRIVING_LICENSE_PAGE = 999; // 行驶证主页请求码
	public static final int REQUEST_CODE_DRIVING_PERMIT_SUB_PAGE = 998; // 行驶证副页请求码
	public static final int REQUEST_CODE_VEHICLE_BRAND = 997; // 车系pick请求码
	@BindView(R.id.user_info)
	TextView user_info;
	@BindView(R.id.head_userinfo_layout)
	RelativeLayout headUserinfoLayout;
	@BindView(R.id.image_recognize_tip)
	TextView image_recognize_tip;
	@BindView(R.id.driving_license_page)
	ImageView drivingLicensePage;
	@BindView(R.id.driving_license_page_status)
	ImageView drivingLicensePageStatus;
	@BindView(R.id.license_plate_text)
	TextView licensePlateText;
	@BindView(R.id.vehicle_brand_text)
	TextView vehicleBrandText;
	@BindView(R.id.registration_date_text)
	TextView registrationDateText;
	@BindView(R.id.date_of_issue_text)
	TextView dateOfIssueText;
	@BindView(R.id.vehicle_identification_code_edit)
	EditText vehicleIdentificationCodeEdit;
	@BindView(R.id.engine_number_edit)
	EditText engineNumberEdit;
	@BindView(R.id.vehicle_type_text)
	TextView vehicleTypeText;
	@BindView(R.id.buying_time_text)
	TextView buyingTimeText;
	@BindView(R.id.initial_registration_time_text)
	TextView initialRegistrationTimeText;
	@BindView(R.id.purchase_price_edit)
	EditText purchasePriceEdit;
	@BindView(R.id.vehicle_properties_text)
	TextView vehiclePropertiesText;
	@BindView(R.id.mortgage_flow_text)
	TextView mortgageFlowText;

	@BindView(R.id.car_image_text)
	TextView carImageText;

	@BindView(R.id.car_info_layout)
	LinearLayout carInfoLayout;
	@BindView(R.id.pre_step)
	TextView pre_step;
	@BindView(R.id.next_step)
	TextView nextStep;
	@BindView(R.id.driving_permit_sub_page_text)
	TextView drivingPermitSubPageText;

	/**
	 * billFlowText and mortgageFlowText hold "已上传" or empty text. isSupportLazyLoad reads these
	 * texts, not the image lists, to decide whether the flow images exist.
	 */
	@BindView(R.id.bill_flow_text)
	TextView billFlowText;
	@BindView(R.id.bill_flow)
	RelativeLayout bill_flow;
	@BindView(R.id.mortgage_flow)
	RelativeLayout mortgage_flow;

	/**
	 * Brand and series are kept apart from vehicleBrandText, which shows them joined by a space,
	 * so onRetry can store them in separate bean fields.
	 */
	private String carBrand = "";
	private String carSeries = "";

	/**
	 * Filled only inside the checked branch of isSupportLazyLoad, from the first _$203_14 image
	 * path, and tested there for blankness.
	 */
	private String drivingLicensePath = null;
	/**
	 * The bean being edited. After initListener it is the host's orderInfo vehicle, or a new empty
	 * bean, and onRetry writes the form back into it.
	 */
	private BaseVehicleBean vehicleBean;
	private ECheDaiCacheBean cacheBean;
	private EOrderHost<RecordPresenter, ?> orderActivity;
	/**
	 * The same object as vehicleBean's path map when the bean has one; otherwise a new map that
	 * onRetry attaches to the bean. Each upload result and each recognition result replaces one
	 * list in it.
	 */
	private BaseVehicleBean.PathMapEntity pathMap;
	private DatePickerDialog initialRegistrationDatePicker;// 初始登记日期
	private DatePickerDialog buyingTimePicker;// 购车时间
	private DatePickerDialog dateOfIssuePicker;// 发证日期
	private DatePickerDialog registrationDatePicker;// 注册日期
	private SinglePickerDialog propertiesPicker;// 车辆属性
	private SinglePickerDialog vehicleTypePicker;// 车辆类型

	/**
	 * The cast needs the host activity to implement EOrderHost; any other host fails here with a
	 * ClassCastException.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host is an EOrderHost (the order entry or the audit entry); draftId, optionData,
		// orderInfo and presenter are all read from it.
		orderActivity = (EOrderHost<RecordPresenter, ?>) getActivity();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_e_vehicle_info;
	}

	/**
	 * Links this fragment and the model to the presenter, so presenter results come back through
	 * the IView callbacks further down.
	 */
	@Override
	public void initView() {
		presenter.setVM(this, model);
	}

	/**
	 * Shapes the shared layout for this entry: the user header and the recognition tip start
	 * hidden, and the next button becomes a save button.
	 */
	@Override
	public void initParams() {
		user_info.setText(AppUtils.getUserDisplayName());
		headUserinfoLayout.setVisibility(View.GONE);
		nextStep.setVisibility(View.VISIBLE);
		nextStep.setText("保存");
		image_recognize_tip.setVisibility(View.GONE);
	}

	@Override
	public void initData() {
		// The filter limits what can be typed. isSupportLazyLoad still checks decimals and range
		// itself, with its own ceiling of 9999.
		purchasePriceEdit.setFilters(new InputFilter[] {new DecimalInputFilter(9999.99)});// 限制购车价格
	}

	/**
	 * Loads state rather than only attaching listeners. onHiddenChanged calls it again each time
	 * the fragment becomes visible, which reloads the cache record and redisplays the host's
	 * vehicle over what the form showed.
	 */
	@Override
	public void initListener() {
		RequestController.getInstance().setTarget(this);

		// cacheBean supplies loanId to every upload screen and receives the serialized vehicle in
		// onRetry, so it must be loaded before either of those runs.
		cacheBean = AppState.getInstance().getDaoOpe().queryByType("examine_temp");
		if (orderActivity.orderInfo != null) {
			showVehicleInfo(orderActivity.orderInfo.getCustomerVehicle());
		} else {
			// With no order yet, showVehicleInfo builds an empty bean and path map, so later
			// clicks and onRetry have objects to write into.
			showVehicleInfo((BaseVehicleBean) null);
		}
	}

	@Override
	@OnClick({
			R.id.vehicle_properties, R.id.vehicle_brand, R.id.vehicle_type, R.id.date_of_issue, R.id.registration_date,
			R.id.next_step, R.id.buying_time, R.id.initial_registration_time, R.id.driving_license_page,
			R.id.driving_permit_sub_page, R.id.mortgage_flow, R.id.car_image, R.id.bill_flow, R.id.license_plate,
			R.id.pre_step
	})
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.vehicle_properties:
				// Options come from the host's P20100009 list. The choice also switches which of
				// the two flow rows is shown.
				propertiesPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100009(),
						new SinglePickerDialog.OnStringSelectedListener() {
							@Override
							public void onStringSelected(String value) {
								vehiclePropertiesText.setText(value);
								updateFlowVisibility(value);
							}
						});
				propertiesPicker.show();
				break;
			case R.id.vehicle_brand:
				// The series screen returns "brand#series", which onActivityResult splits.
				intent = new Intent(context, CarFKActivity.class);
				intent.putExtra("title", "车系");
				startActivityForResult(intent, REQUEST_CODE_VEHICLE_BRAND);
				break;
			case R.id.vehicle_type:
				// 选择车辆类型
				vehicleTypePicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100022(),
						new SinglePickerDialog.OnStringSelectedListener() {
							@Override
							public void onStringSelected(String value) {
								vehicleTypeText.setText(value);
							}
						});
				vehicleTypePicker.show();
				break;
			case R.id.mortgage_flow:
				// Each upload screen gets the draft id, the loan id, the list already in pathMap
				// for its image type, and the type code. Its returned list replaces that pathMap
				// entry in onActivityResult. The mortgage flow uses type 16 and list _$203_16.
				intent = new Intent(getActivity(), EdraftPicUploadActivity.class);
				intent.putExtra("title", "车辆按揭流水");
				intent.putExtra("draftId", orderActivity.draftId);
				intent.putExtra("loanId", cacheBean.getLoanId());
				intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
				intent.putParcelableArrayListExtra("uploadImage",
						(ArrayList<? extends Parcelable>) pathMap.get_$203_16());
				intent.putExtra("imageType", "16");
				startActivityForResult(intent, REQUEST_CODE_MORTGAGE_FLOW);
				break;
			case R.id.bill_flow:
				// Mirrors the mortgage flow but with type 15, list _$203_15 and result code 996.
				intent = new Intent(getActivity(), EdraftPicUploadActivity.class);
				intent.putExtra("title", "账单流水");
				intent.putExtra("draftId", orderActivity.draftId);
				intent.putExtra("loanId", cacheBean.getLoanId());
				intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
				intent.putParcelableArrayListExtra("uploadImage",
						(ArrayList<? extends Parcelable>) pathMap.get_$203_15());
				intent.putExtra("imageType", "15");
				startActivityForResult(intent, 996);
				break;
			case R.id.registration_date:
				// Dates are joined without zero padding, so year 2019, month 3 and day 7 give
				// "2019-3-7". The text is set only when DateUtil.isDateInvalid returns false. The
				// three date pickers below follow the same pattern.
				registrationDatePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
					@Override
					public void onValuesChanged(int year, int month, int day) {
						String date = year + "-" + month + "-" + day;
						if (!DateUtil.isDateInvalid(getActivity(), date)) {
							registrationDateText.setText(date);
						}
					}
				});
				registrationDatePicker.show();
				break;
			case R.id.date_of_issue:
				dateOfIssuePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
					@Override
					public void onValuesChanged(int year, int month, int day) {
						String date = year + "-" + month + "-" + day;
						if (!DateUtil.isDateInvalid(getActivity(), date)) {
							dateOfIssueText.setText(date);
						}
					}
				});
				dateOfIssuePicker.show();
				break;
			case R.id.initial_registration_time:
				initialRegistrationDatePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
					@Override
					public void onValuesChanged(int year, int month, int day) {
						String date = year + "-" + month + "-" + day;
						if (!DateUtil.isDateInvalid(getActivity(), date)) {
							initialRegistrationTimeText.setText(date);
						}
					}
				});
				initialRegistrationDatePicker.show();
				break;
			case R.id.buying_time:
				buyingTimePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
					@Override
					public void onValuesChanged(int year, int month, int day) {
						String date = year + "-" + month + "-" + day;
						if (!DateUtil.isDateInvalid(getActivity(), date)) {
							buyingTimeText.setText(date);
						}
					}
				});
				buyingTimePicker.show();
				break;
			// With an existing main-page image, the user can view it large or pick a replacement;
			// without one, the image picker opens at once. Either pick returns under
			// REQUEST_CODE_DRIVING_LICENSE_PAGE and is sent to recognition.
			case R.id.driving_license_page:
				// 行驶证主页面
				if (pathMap != null && pathMap.get_$203_14() != null &&
						pathMap.get_$203_14().size() > 0 &&
						!AppUtils.isBlank(pathMap.get_$203_14().get(0).getPath())) {
					PopupWindowUtil.showPopup(getActivity(), LayoutInflater.from(getActivity())
									.inflate(R.layout.layout_e_vehicle_info, null), "查看大图",
							"重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
								@Override
								protected void onFirstAction(View view) {
									String url = pathMap.get_$203_14().get(0).getPath();
									BigImagePagerActivity.launch(getActivity(), url);
								}

								@Override
								protected void onSecondAction(View view) {
									Navigator.pickImagesFromFragment(EVehicleInfoFragment.this, true, 1, false,
											REQUEST_CODE_DRIVING_LICENSE_PAGE, 2);
								}
							});
				} else {
					Navigator.pickImagesFromFragment(EVehicleInfoFragment.this, true, 1, false,
							REQUEST_CODE_DRIVING_LICENSE_PAGE, 2);
				}
				break;
			case R.id.driving_permit_sub_page:
				// The driving permit sub page uses type 11 and list _$203_11.
				intent = new Intent(getActivity(), EdraftPicUploadActivity.class);
				intent.putExtra("title", "行驶证副页");
				intent.putExtra("draftId", orderActivity.draftId);
				intent.putExtra("loanId", cacheBean.getLoanId());
				intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
				intent.putParcelableArrayListExtra("uploadImage",
						(ArrayList<? extends Parcelable>) pathMap.get_$203_11());
				intent.putExtra("imageType", "11");
				startActivityForResult(intent, REQUEST_CODE_DRIVING_PERMIT_SUB_PAGE);
				break;
			case R.id.car_image:
				// Car photos use type 9, list _$203_9 and result code 995; this screen gets no
				// title extra.
				intent = new Intent(getActivity(), EdraftCarPhotoActivity.class);
				intent.putExtra("draftId", orderActivity.draftId);
				intent.putExtra("loanId", cacheBean.getLoanId());
				intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
				intent.putParcelableArrayListExtra("uploadImage",
						(ArrayList<? extends Parcelable>) pathMap.get_$203_9());
				intent.putExtra("imageType", "9");
				startActivityForResult(intent, 995);
				break;
			case R.id.next_step:
				// Saving starts with a plate check for product type "203". The form is written out
				// only in onCheckPlateNoSuccess; a failed check just shows the message.
				presenter.checkPlateNo(licensePlateText.getText().toString().trim(), "203");
				break;
			case R.id.license_plate:
				String licensePlate = licensePlateText.getText().toString();
				intent = new Intent(getActivity(), LicencePickerActivity.class);
				intent.putExtra("prodType", "203");
				intent.putExtra("title", "车牌号码");
				// The placeholder text "请输入" is sent as an empty string, so the plate picker does
				// not start with the hint as a plate.
				intent.putExtra("licence", "请输入".equals(licensePlate) ? "" : licensePlate);
				startActivityForResult(intent, REQUEST_CODE_LICENSE_PLATE);
				break;
			default:
				break;
		}
	}

	/**
	 * 选择车辆属性后显示或隐藏帐单流水和按揭流水
	 */
	private void updateFlowVisibility(String value) {
		// A blank value changes nothing. Choosing REPAY_METHODS[1] shows the bill-flow row and
		// drops the mortgage images, both the list and the text. Any other value does the reverse.
		// So only the visible row keeps images, and isSupportLazyLoad requires only that row.
		if (!AppUtils.isBlank(value)) {
			if (value.equals(DraftConstants.REPAY_METHODS[1])) {// 显示帐单流水,隐藏车辆按揭流水
				bill_flow.setVisibility(View.VISIBLE);
				mortgage_flow.setVisibility(View.GONE);
				//隐藏时清空数据
				pathMap.set_$203_16(null);
				mortgageFlowText.setText("");
			} else {
				//隐藏时清空数据
				bill_flow.setVisibility(View.GONE);
				mortgage_flow.setVisibility(View.VISIBLE);
				pathMap.set_$203_15(null);
				billFlowText.setText("");
			}
		}
	}

	/**
	 * Without a draftId it refuses and asks for personal info first. With isCheckData true it
	 * checks the fields in a fixed order and stops at the first failure with a toast; with false
	 * it skips every check. If it does not stop, it calls onRetry to write the form into
	 * vehicleBean and the cache, then returns true.
	 */
	@Override
	public boolean isSupportLazyLoad(boolean isCheckData) {
		if (AppUtils.isBlank(orderActivity.draftId)) {
			CustomToast.getInstance().showMessage("请先保存个人信息！");
			return false;
		}
		// Values are read from the views' text, including the upload rows, whose text is "已上传" or
		// empty.
		String plateNo = licensePlateText.getText().toString().trim();
		String regDate = registrationDateText.getText().toString().trim();
		String publishDate = dateOfIssueText.getText().toString().trim();
		String carVin = vehicleIdentificationCodeEdit.getText().toString().trim();
		String carVen = engineNumberEdit.getText().toString().trim();
		String carType = vehicleTypeText.getText().toString().trim();
		String purchaseDate = buyingTimeText.getText().toString().trim();
		String car1stRegDate = initialRegistrationTimeText.getText().toString().trim();
		String carPurchasePrice = purchasePriceEdit.getText().toString().trim();
		String carProperty = vehiclePropertiesText.getText().toString().trim();
		String carImage = carImageText.getText().toString().trim();
		String mortgageImage = mortgageFlowText.getText().toString().trim();
		String vehiclePermitSubPage = drivingPermitSubPageText.getText().toString().trim();
		String vehicleBrand = vehicleBrandText.getText().toString().trim();
		if (isCheckData) {
			if (pathMap != null && pathMap.get_$203_14() != null &&
					pathMap.get_$203_14().size() > 0) {
				drivingLicensePath = pathMap.get_$203_14().get(0).path;
			}
			if (AppUtils.isBlank(drivingLicensePath)) {
				showToast("请上传行驶证主页照片");
				return false;
			}
			if (AppUtils.isBlank(plateNo)) {
				showToast("请输入" + getResources().getString(R.string.license_plate_text));
				return false;
			}
			if (AppUtils.isBlank(regDate)) {
				showToast("请输入" + getResources().getString(R.string.registration_date_text));
				return false;
			}
			if (AppUtils.isBlank(publishDate)) {
				showToast("请输入" + getResources().getString(R.string.date_of_issue_text));
				return false;
			}
			if (AppUtils.isBlank(carVin)) {
				showToast("请输入" + getResources().getString(R.string.vehicle_identification_code_edit));
				return false;
			}
			if (AppUtils.isBlank(carVen)) {
				showToast("请输入" + getResources().getString(R.string.engine_number_edit));
				return false;
			}
			// Engine numbers shorter than four characters are rejected: "A12" fails and "A123"
			// passes.
			if (carVen.length() < 4) {
				showToast("发动机号码格式不正确");
				return false;
			}
			if (AppUtils.isBlank(carType)) {
				showToast("请输入" + getResources().getString(R.string.vehicle_type_edit));
				return false;
			}
			// The vehicle type may hold only CJK ideographs in the range U+4E00 to U+9FA5, Latin
			// letters and digits. A space, hyphen or any punctuation fails.
			if (!RegexUtils.isMatch("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$", carType)) {
				showToast(getResources().getString(R.string.vehicle_type_edit) + "格式不正确");
				return false;
			}
			if (AppUtils.isBlank(vehicleBrand)) {
				showToast("请输入" + getResources().getString(R.string.vehicle_brand));
				return false;
			}
			if (AppUtils.isBlank(purchaseDate)) {
				showToast("请输入" + getResources().getString(R.string.buying_time_text));
				return false;
			}
			if (AppUtils.isBlank(car1stRegDate)) {
				showToast("请输入" + getResources().getString(R.string.initial_registration_time_text));
				return false;
			}
			if (AppUtils.isBlank(carPurchasePrice)) {
				showToast("请输入" + getResources().getString(R.string.purchase_price_edit));
				return false;
			}
			// Worked cases: "12.345" has three decimals and throws a bare Exception, which gives
			// the format message. "10000" parses above 9999 and throws with message "1", which
			// gives the range message. "abc" makes Double.valueOf throw NumberFormatException,
			// again the format message. "9999" passes.
			try {
				String[] priceStr = carPurchasePrice.split("\\.");
				if (priceStr.length > 1) {
					if (priceStr[1].length() > 2) {
						throw new Exception();
					}
				}
				if (Double.valueOf(carPurchasePrice) > 9999) {
					throw new Exception("1");
				}
			} catch (Exception e) {
				showToast("1".equals(e.getMessage()) ? "购买价格不能超出范围" : "购买价格格式不正确");
				return false;
			}
			//判断有无车辆按揭流水
			if (carProperty.equals(DraftConstants.REPAY_METHODS[1])) {
				if (AppUtils.isBlank(billFlowText.getText().toString().trim())) {
					showToast("请输入账单流水");
					return false;
				}
			} else if (AppUtils.isBlank(mortgageImage)) {
				showToast("请输入" + getResources().getString(R.string.mortgage_flow_text));
				return false;
			}

			// Car photos count only when carImageText shows uploaded, which the loaders set from
			// four images.
			if (AppUtils.isBlank(carImage)) {
				showToast("请上传" + getResources().getString(R.string.car_image_text));
				return false;
			}

			if (AppUtils.isBlank(vehiclePermitSubPage)) {
				showToast("请上传行驶证副页");
				return false;
			}
		}
		// Reached whether the checks passed or were skipped, so the form is written out even when
		// isCheckData is false.
		onRetry();
		return true;
	}


	/**
	 * Only a non-null bean reports its completeness to the host for tab index 1; null gets a fresh
	 * bean. The vehicle type is stored as a key and shown as the matching P20100022 value. Upload
	 * rows show "已上传" based on list sizes, not on earlier text.
	 */
	public void showVehicleInfo(BaseVehicleBean vehicleBean) {
		if (vehicleBean != null) {
			this.vehicleBean = vehicleBean;
			orderActivity.setTabPercentAndRefresh(1, this.vehicleBean.getCompleteness());
		} else {
			this.vehicleBean = new BaseVehicleBean();
		}
		pathMap = this.vehicleBean.getPathMap();
		if (pathMap == null) {
			pathMap = new BaseVehicleBean.PathMapEntity();
		}
		if (this.vehicleBean != null) {
			licensePlateText.setText(this.vehicleBean.getCarCardPlateNo());
			registrationDateText.setText(this.vehicleBean.getCarCardRegDateStr());
			dateOfIssueText.setText(this.vehicleBean.getCarCardPublishDateStr());
			vehicleIdentificationCodeEdit.setText(this.vehicleBean.getCarCardVin());
			engineNumberEdit.setText(this.vehicleBean.getCarCardVen());
			vehicleTypeText.setText(DraftImageHelper.getInstance()
					.findValueByKey(this.vehicleBean.getCarCardType(), orderActivity.optionData.getP20100022()));
			buyingTimeText.setText(this.vehicleBean.getCarPurchaseDateStr());
			initialRegistrationTimeText.setText(this.vehicleBean.getCar1stRegDateStr());
			purchasePriceEdit.setText(this.vehicleBean.getCarPurchasePrice());
			if (pathMap != null) {
				List<ImageBaseBean> carImages = pathMap.get_$203_9();
				List<ImageBaseBean> drivingPermitImages = pathMap.get_$203_11();
				List<ImageBaseBean> drivingLicenseImages = pathMap.get_$203_14();
				List<ImageBaseBean> billFlowImages = pathMap.get_$203_15();
				List<ImageBaseBean> mortgageFlowImages = pathMap.get_$203_16();

				// Car photos count as uploaded from four images up; three or fewer leave the row
				// empty.
				if (carImages != null && carImages.size() > 0 && carImages.size() >= 4) {
					carImageText.setText("已上传");
				} else {
					carImageText.setText("");
				}
				if (drivingPermitImages != null && drivingPermitImages.size() > 0) {
					drivingPermitSubPageText.setText("已上传");
				} else {
					drivingPermitSubPageText.setText("");
				}
				// A main-page image reveals the recognized fields and the tip and loads the first
				// image. It gets the success icon only when carCardSuccess is "1", and the fail
				// icon otherwise.
				if (drivingLicenseImages != null && drivingLicenseImages.size() > 0) {
					carInfoLayout.setVisibility(View.VISIBLE);
					image_recognize_tip.setVisibility(View.VISIBLE);
					AppUtils.loadImage(getActivity(), drivingLicensePage, drivingLicenseImages.get(0).getPath(),
							R.drawable.upload_div);
					drivingLicensePageStatus.setVisibility(View.VISIBLE);
					drivingLicensePageStatus
							.setImageResource("1".equals(this.vehicleBean.getCarCardSuccess()) ? R.drawable
									.already_uploaded_ic : R.drawable.fail_ic);
				} else {
					drivingLicensePageStatus.setVisibility(View.INVISIBLE);
					drivingLicensePage.setImageResource(R.drawable.upload_div);
				}
				if (billFlowImages != null && billFlowImages.size() > 0) {
					billFlowText.setText("已上传");
				} else {
					billFlowText.setText("");
				}
				if (mortgageFlowImages != null && mortgageFlowImages.size() > 0) {
					mortgageFlowText.setText("已上传");
				} else {
					mortgageFlowText.setText("");
				}
			}
			// Brand text is shown only when both brand and series are present, so "A" and "B" give
			// "A B". Otherwise both fields are cleared, and onRetry then saves empty values.
			if (!AppUtils.isBlank(this.vehicleBean.getCarBrand()) && !AppUtils
					.isBlank(this.vehicleBean.getCarSeries())) {
				carBrand = this.vehicleBean.getCarBrand();
				carSeries = this.vehicleBean.getCarSeries();
				vehicleBrandText.setText(carBrand + " " + carSeries);
			} else {
				carBrand = "";
				carSeries = "";
				vehicleBrandText.setText("");
			}
		}
	}

	/**
	 * A blank recognized value clears its field rather than keeping what was typed. Null data only
	 * reveals the layout and tip. The vehicle type arrives as a key and is shown through the
	 * P20100022 options.
	 */
	private void showRecognizedCard(CardRecognitionBean.DataBean data) {
		carInfoLayout.setVisibility(View.VISIBLE);
		image_recognize_tip.setVisibility(View.VISIBLE);
		if (data != null) {
			if (!AppUtils.isBlank(data.getCarCardPlateNo())) {
				licensePlateText.setText(data.getCarCardPlateNo());
			} else {
				licensePlateText.setText("");
			}
			if (!AppUtils.isBlank(data.getCarCardRegDate())) {
				registrationDateText.setText(data.getCarCardRegDate());
			} else {
				registrationDateText.setText("");
			}
			if (!AppUtils.isBlank(data.getCarCardPublishDate())) {
				dateOfIssueText.setText(data.getCarCardPublishDate());
			} else {
				dateOfIssueText.setText("");
			}
			if (!AppUtils.isBlank(data.getCarCardVin())) {
				vehicleIdentificationCodeEdit.setText(data.getCarCardVin());
			} else {
				vehicleIdentificationCodeEdit.setText("");
			}
			if (!AppUtils.isBlank(data.getCarCardVen())) {
				engineNumberEdit.setText(data.getCarCardVen());
			} else {
				engineNumberEdit.setText("");
			}
			if (!AppUtils.isBlank(data.getCarCardType())) {
				vehicleTypeText.setText(DraftImageHelper.getInstance()
						.findValueByKey(data.getCarCardType(), orderActivity.optionData.getP20100022()));
			} else {
				vehicleTypeText.setText("");
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hiding does nothing; only becoming visible triggers the reload.
		if (!hidden) initListener();
	}

	@Override
	public void onCheckPlateNoSuccess(CarInfoBean response) {
		if (isSupportLazyLoad(false)) {
			orderActivity.orderInfo.setCustomerVehicle(vehicleBean);
			if (!orderActivity.nextPage(this)) orderActivity.presenter.saveVehicle(vehicleBean);
		}
	}

	@Override
	public void onCheckPlateNoFail(String errMsg, int errCode) {
		showToast(errMsg);
	}

	@Override
	public void onRecognizedCardSuccess(String cardType, String picPath, CardRecognitionBean response) {
		showRecognizedCard(response.getData());
		//无识别数据时不保存数据到本地数据库
		if ("6".equals(cardType) && response.getData() != null) {
			//设置行驶证照片
			AppUtils.loadImage(getActivity(), drivingLicensePage, picPath, R.drawable.upload_div);
			drivingLicensePageStatus.setVisibility(View.VISIBLE);
			drivingLicensePageStatus.setImageResource(
					response.getStatus() == 1 ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
			//设置本地图片路径
			cacheBean.setVehicleUrl(picPath);
			//设置识别状态及远程图片信息
			cacheBean.setVehicleUrlOK(String.valueOf(response.getStatus() == 1 ? true : false));
			cacheBean.setVehicleRemoteUrl(response.getData().getUrl());
			cacheBean.setCarCardSize(response.getData().getFileSize());
			cacheBean.setVehicleUrlOK(String.valueOf(response.getStatus() == 1 ? 1 : 2));
			//设置识别结果状态
			vehicleBean.setCarCardSuccess(String.valueOf(response.getStatus()));
			//设置图片信息到图片集合中
			JSONArray ja = new JSONArray();
			JSONObject jo =
					DraftImageHelper.getInstance().buildUploadJson(orderActivity.draftId, cacheBean.getLoanId(), 14,
							response.getData());
			ja.put(jo);
			pathMap.set_$203_14(DraftImageHelper.getInstance().parseImageBeans(ja));
		}
		showToast(response.getStatus() == 1 ? response.getData() == null ? "解析失败" : "解析成功" : response.getMessage());
	}

	@Override
	public void onRecognizedCardFail(String cardType, String picPath, String errMsg, int errCode) {
		showRecognizedCard((CardRecognitionBean.DataBean) null);
		drivingLicensePageStatus.setImageResource(R.drawable.fail_ic);
	}

	@Override
	public void onUpdatePageInfoSuccess(PersonalBean personalBean) {

	}

	@Override
	public void onUpdatePageInfoFail(String errMsg, int errCode) {
		showToast(errMsg);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DRIVING_LICENSE_PAGE) {
			ArrayList<ImageFile> imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
			// Only the first picked image goes to recognition, as card type "6", which matches the
			// check in onRecognizedCardSuccess.
			if (imageFiles.size() >= 1) {
				ImageFile img = imageFiles.get(0);
				showLoadingMessage("正在解析行驶证照片数据");
				presenter.cardRecognition(ApiUrls.cardRecognitionV2Alt, "6", img.getPath(), "U");
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == 996) {
			ArrayList<ImageBaseBean> listENT = data.getParcelableArrayListExtra("uploadImage");
			if (listENT != null) {
				pathMap.set_$203_15(listENT);
				if (listENT.size() > 0) {
					billFlowText.setText("已上传");
				} else {
					billFlowText.setText("");
				}
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_MORTGAGE_FLOW) {
			ArrayList<ImageBaseBean> listENT = data.getParcelableArrayListExtra("uploadImage");
			if (listENT != null) {
				pathMap.set_$203_16(listENT);
				if (listENT.size() > 0) {
					mortgageFlowText.setText("已上传");
				} else {
					mortgageFlowText.setText("");
				}
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DRIVING_PERMIT_SUB_PAGE) {
			ArrayList<ImageBaseBean> listENT = data.getParcelableArrayListExtra("uploadImage");
			if (listENT != null) {
				pathMap.set_$203_11(listENT);
				if (listENT.size() > 0) {
					drivingPermitSubPageText.setText("已上传");
				} else {
					drivingPermitSubPageText.setText("");
				}
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == 995) {
			ArrayList<ImageBaseBean> listENT = data.getParcelableArrayListExtra("uploadImage");
			if (listENT != null) {
				pathMap.set_$203_9(listENT);
				// Here the car-photo row is marked only for exactly four images.
				if (listENT.size() == 4) {
					carImageText.setText("已上传");
				} else {
					carImageText.setText("");
				}
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_VEHICLE_BRAND) {
			//显示车系名称
			String carSeriesStr = data.getStringExtra("result");
			// Input "brand#series" sets both fields and shows "brand series". Without a "#" the
			// text still changes, but carBrand and carSeries keep their earlier values.
			String[] carSeriesArr = carSeriesStr.split("#");
			if (carSeriesArr.length > 1) {
				carBrand = carSeriesArr[0];
				carSeries = carSeriesArr[1];
			}
			vehicleBrandText.setText(carSeriesStr.replace("#", " "));
		} else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LICENSE_PLATE) {
			String licensePlate = data.getStringExtra("result");
			licensePlateText.setText(licensePlate);
		}
	}

	@Override
	public void onRetry() {
		//更新车辆信息
		String plateNo = licensePlateText.getText().toString().trim();
		String regDate = registrationDateText.getText().toString().trim();
		String publishDate = dateOfIssueText.getText().toString().trim();
		String carVin = vehicleIdentificationCodeEdit.getText().toString().trim();
		String carVen = engineNumberEdit.getText().toString().trim();
		String carType = vehicleTypeText.getText().toString().trim();
		String purchaseDate = buyingTimeText.getText().toString().trim();
		String car1stRegDate = initialRegistrationTimeText.getText().toString().trim();
		String carPurchasePrice = purchasePriceEdit.getText().toString().trim();
		String carProperty = vehiclePropertiesText.getText().toString().trim();
		//设置车辆数据
		vehicleBean.setCarCardPlateNo(plateNo);
		vehicleBean.setCarCardRegDateStr(regDate);
		vehicleBean.setCarCardPublishDateStr(publishDate);
		vehicleBean.setCarCardVin(carVin);
		vehicleBean.setCarCardVen(carVen);
		vehicleBean.setCarCardType(
				DraftImageHelper.getInstance().findKeyByValue(carType, orderActivity.optionData.getP20100022()));
		vehicleBean.setCarPurchaseDateStr(purchaseDate);
		vehicleBean.setCar1stRegDateStr(car1stRegDate);
		vehicleBean.setCarPurchasePrice(carPurchasePrice);
		vehicleBean.setCarBrand(carBrand);
		vehicleBean.setCarSeries(carSeries);
		vehicleBean.setDraftId(orderActivity.draftId);
		vehicleBean.setOrgId("1");
		vehicleBean.setProdType("203");
		vehicleBean.setPathMap(pathMap);
		//更新数据库
		cacheBean.setVehicle_data_entity(JsonHelper.toJson(vehicleBean));
		AppState.getInstance().getDaoOpe().updateByExamineType(cacheBean);
	}
}
