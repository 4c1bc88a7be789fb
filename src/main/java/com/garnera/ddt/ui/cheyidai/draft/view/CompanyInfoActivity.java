/*
 * Runs the work-information step of a draft form. On start it copies the shared draft map into
 * formData, removes the freelance and enterprise entries, and fills the views from whatever keys
 * are present. It also asks the presenter to query company info, unless an earlier save left
 * company_cache_flag set to "true". Pickers and child activities write each user choice into both
 * a view and formData; text and image results come back through onActivityResult. Saving replaces
 * the shared draft map's contents with formData and uploads it, and the screen finishes when the
 * upload succeeds. Leaving by back or the title button asks for confirmation and discards the
 * edits.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.draft.model.CompanyInfoAManager;
import com.garnera.ddt.ui.cheyidai.draft.presenter.CompanyInfoACompl;
import com.garnera.ddt.ui.cheyidai.draft.presenter.CompanyInfoAContact;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CompanyInfoActivity extends BaseActivity<CompanyInfoACompl, CompanyInfoAManager> implements CompanyInfoAContact.IView
{
	private static final int REQUEST_CODE_991 = 991;
	private static final int REQUEST_CODE_992 = 992;
	private static final int REQUEST_CODE_993 = 993;
	private static final int REQUEST_CODE_998 = 998;

	private static final int REQUEST_ADDRESS = 999;
	private static final int REQUEST_COMPANY_NAME = 997;
	private static final int REQUEST_DEPARTMENT = 996;
	private static final int REQUEST_WORK_CERTIFICATE = 995;
	private static final int REQUEST_CREDIT_REPORT = 994;

	/**
	 * formData is the working copy that gets edited. draftData is the map object returned by
	 * DraftBoxActivity.getDraftData, and only saveAndUpload writes to it, so any other code
	 * holding that map sees changes only after a save.
	 */
	public Map<String, String> formData;
	public Map<String, String> draftData;

	@BindView(R.id.head_userinfo_layout)
	RelativeLayout head_userinfo_layout;

	@BindView(R.id.user_info)
	TextView user_info;

	@BindView(R.id.title_text_custom)
	TextView titleTextCustom;

	@BindView(R.id.company_name_text)
	TextView companyNameText;

	@BindView(R.id.company_address_text)
	TextView companyAddressText;

	@BindView(R.id.company_mobile_edit)
	EditText companyMobileEdit;

	@BindView(R.id.position_text)
	TextView positionText;

	@BindView(R.id.department_text)
	TextView departmentText;

	@BindView(R.id.service_time_text)
	TextView serviceTimeText;

	@BindView(R.id.monthly_income_edit)
	EditText monthlyIncomeEdit;

	@BindView(R.id.monthly_pay_day_text)
	TextView monthlyPayDayText;

	@BindView(R.id.payment_method_text)
	TextView paymentMethodText;

	@BindView(R.id.work_certificate_text)
	TextView workCertificateText;

	private SinglePickerDialog positionPicker;
	private DatePickerDialog serviceTimePicker;
	private SinglePickerDialog payDayPicker;
	private SinglePickerDialog paymentMethodPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_examine_company_info);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView()
	{
		presenter.setVM(this, model);
	}

	@Override
	public void initParams()
	{
		head_userinfo_layout.setVisibility(View.GONE);
		user_info.setText(AppUtils.getUserDisplayName());
		titleTextCustom.setText("工作信息");

		// The draft is copied before entries are removed, so removeOtherTypeEntries changes only
		// formData. The shared map keeps its freelance and enterprise entries until saveAndUpload
		// clears and refills it.
		draftData = DraftBoxActivity.getDraftData();
		formData = new HashMap<>();
		formData.putAll(draftData);
		removeOtherTypeEntries();
		if(!draftData.isEmpty())
		{
			showCachedData();
		}

		// saveAndUpload stores company_cache_flag as "true". Once a draft has been saved here,
		// reopening it skips the server query and shows only the cached values.
		if (!draftData.containsKey("company_cache_flag") || !"true".equals(draftData.get("company_cache_flag")))
		{
			presenter.queryCompanyInfo(formData, "Q", 1, "201");
		}

	}

	@Override
	public void initData()
	{

	}

	@Override
	public void initListener()
	{

	}

	/**
	 * Sets only views whose key is present, so absent keys leave a view's current text unchanged.
	 * The work certificate is the exception: its marker text is set when media-5 exists and
	 * cleared when it doesn't. onQueryCompanyInfoSuccess runs this again after the query.
	 */
	private void showCachedData()
	{
		if(formData.containsKey("companyName"))
		{
			companyNameText.setText(formData.get("companyName"));
		}
		if(formData.containsKey("companyAddr"))
		{
			companyAddressText.setText(formData.get("companyAddr"));
		}
		if(formData.containsKey("companyPhone"))
		{
			companyMobileEdit.setText(formData.get("companyPhone"));
		}
		if(formData.containsKey("companyJob"))
		{
			positionText.setText(formData.get("companyJob"));
		}
		if(formData.containsKey("companyDepartment"))
		{
			departmentText.setText(formData.get("companyDepartment"));
		}
		if(formData.containsKey("companyJoinDate"))
		{
			serviceTimeText.setText(formData.get("companyJoinDate"));
		}
		if(formData.containsKey("companySalary"))
		{
			monthlyIncomeEdit.setText(formData.get("companySalary"));
		}
		if(formData.containsKey("companyPayDate"))
		{
			monthlyPayDayText.setText(formData.get("companyPayDate"));
		}
		if(formData.containsKey("companyPaymentMethod"))
		{
			paymentMethodText.setText(formData.get("companyPaymentMethod"));
		}
		if(formData.containsKey("media-5"))
		{
			workCertificateText.setText("已上传");
		}else
		{
			workCertificateText.setText("");
		}
	}

	/**
	 * The switch below matches on R.id constants. A clicked view whose id matches no case falls
	 * through to default and does nothing.
	 */
	@OnClick({2131298046, 2131296570, 2131296563, 2131296568, 2131297672, 2131296711, 2131297891, 2131297456,
			2131297458, 2131297614, 2131298253, 2131296653, 2131296753})
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.draft_save :
				saveAndUpload();
				break;
			case R.id.monthly_pay_day :
				// A new dialog is built on each tap. The chosen string goes both to the view and
				// to formData under the key that showCachedData reads back.
				payDayPicker = new SinglePickerDialog(this, DraftFormConstants.DAYS_OF_MONTH, new SinglePickerDialog.OnStringSelectedListener()
				{
					@Override
					public void onStringSelected(String value)
					{
						monthlyPayDayText.setText(value);
						formData.put("companyPayDate", value);
					}
				});
				payDayPicker.show();
				break;
			case R.id.payment_method :
				paymentMethodPicker = new SinglePickerDialog(this, DraftFormConstants.PAYMENT_METHODS, new SinglePickerDialog.OnStringSelectedListener()
				{
					@Override
					public void onStringSelected(String value)
					{
						paymentMethodText.setText(value);
						formData.put("companyPaymentMethod", value);
					}
				});
				paymentMethodPicker.show();
				break;
			case R.id.position :
				positionPicker = new SinglePickerDialog(this, DraftFormConstants.POSITION_LEVELS, new SinglePickerDialog.OnStringSelectedListener()
				{
					@Override
					public void onStringSelected(String value)
					{
						positionText.setText(value);
						formData.put("companyJob", value);
					}
				});
				positionPicker.show();
				break;
			case R.id.service_time :
				serviceTimePicker = new DatePickerDialog(this, new TripleValueListener()
				{
					@Override
					public void onValuesChanged(int value1, int value2, int value3)
					{
						// The parts are joined without zero padding, so year 2020, month 3, day 5
						// gives "2020-3-5". The date is stored only when DateUtil.isInvalidDate
						// returns false for it.
						String date = value1 + "-" + value2 + "-" + value3;
						if (!DateUtil.isInvalidDate(CompanyInfoActivity.this, date))
						{
							serviceTimeText.setText(date);
							formData.put("companyJoinDate", date);
						}
					}
				});
				serviceTimePicker.show();
				break;
			case R.id.title_left_custom :
				confirmExit();
				break;
			case R.id.work_certificate :
				// The current media-5 value is passed along so the upload screen starts from the
				// images already attached. Its reply comes back as REQUEST_WORK_CERTIFICATE in
				// onActivityResult.
				Intent i = new Intent(this, MultiImageUploadActivity.class);
				i.putExtra("title", "工作证明");
				i.putExtra("draftId", formData.get("draftId"));
				i.putExtra("uploadImage", formData.get("media-5"));
				i.putExtra("imageType", "5");
				i.putExtra("upload_type", "draft");
				startActivityForResult(i, REQUEST_WORK_CERTIFICATE);
				break;
			case R.id.credit_report :
				i = new Intent(this, MultiImageUploadActivity.class);
				i.putExtra("title", "央行征信报告");
				i.putExtra("draftId", formData.get("draftId"));
				i.putExtra("uploadImage", formData.get("media-6"));
				i.putExtra("imageType", "6");
				i.putExtra("upload_type", "draft");
				startActivityForResult(i, REQUEST_CREDIT_REPORT);
				break;
			case R.id.department :
				i = new Intent(this, GetTextActivity.class);
				i.putExtra("maxlen", 20);
				// If the view still shows the "请输入" placeholder, it is passed as an empty default
				// value so the placeholder is not edited as real text.
				i.putExtra("defvalue", "请输入".equals(departmentText.getText().toString()) ? "" : departmentText.getText().toString());
				i.putExtra("title", "部门");
				startActivityForResult(i, REQUEST_DEPARTMENT);
				break;
			case R.id.company_name :
				i = new Intent(this, GetTextActivity.class);
				i.putExtra("maxlen", 100);
				i.putExtra("defvalue", "请输入".equals(companyNameText.getText().toString()) ? "" : companyNameText.getText().toString());
				i.putExtra("title", "单位名称");
				startActivityForResult(i, REQUEST_COMPANY_NAME);
				break;
			case R.id.company_address :
				i = new Intent(this, AddrPickerActivity.class);
				i.putExtra("title", "单位地址");
				i.putExtra("ifcheck", false);
				i.putExtra("addr", "请输入".equals(companyAddressText.getText().toString()) ? "" : companyAddressText.getText().toString());
				// The address code goes to the picker with its last segment removed; see
				// getAddrCode.
				i.putExtra("addrcode", getAddrCode("单位地址"));
				startActivityForResult(i, REQUEST_ADDRESS);
				break;
			default :
				break;
		}
	}

	// Drops the entries that belong to the freelance and enterprise forms.
	private void removeOtherTypeEntries()
	{
		// Entries are removed through the iterator, since removing them from the map while looping
		// over entrySet would throw ConcurrentModificationException.
		for (Iterator<Map.Entry<String, String>> it = formData.entrySet().iterator(); it.hasNext(); )
		{
			Map.Entry<String, String> entry = it.next();
			String key = entry.getKey();
			if (key.startsWith("freelance") || key.startsWith("enterprise"))
			{
				it.remove();
			}
		}
	}

	/**
	 * A blank phone or salary field does not overwrite the stored value. If companyPhone was
	 * cached and the user empties the field, the old number is still saved.
	 */
	private void saveAndUpload()
	{
		String mobile = companyMobileEdit.getText().toString();
		String salary = monthlyIncomeEdit.getText().toString();
		if (!AppUtils.isBlank(mobile))
		{
			formData.put("companyPhone", mobile);
		}

		if (!AppUtils.isBlank(salary))
		{
			formData.put("companySalary", salary);
		}
		// Clearing and then refilling the same map object keeps the reference the draft box holds.
		// It also drops from the shared draft the freelance and enterprise entries that formData
		// no longer has.
		draftData.clear();
		formData.put("company_cache_flag", "true");
		draftData.putAll(formData);
		presenter.uploadCompanyInfoToServer(draftData);
	}

	// Returns the stored "#"-separated address code without its last segment.
	public String getAddrCode(String acc)
	{
		// This reads the shared static draft map, not formData, so a code received in
		// onActivityResult but not yet saved is not used. Example: "a#b#c" splits into three parts
		// and the loop keeps two, giving "a#b#". "a#b#" splits into two parts (split drops the
		// trailing empty one), giving "a#". A missing key becomes "", which splits into one part,
		// so the result is "".
		String tmpobj = DraftBoxActivity.draftData.get(FormValueConverter.toFieldKey(acc) + "code");
		tmpobj = tmpobj == null ? "" : tmpobj;
		String[] cc = tmpobj.split("#");
		String cca = "";
		for (int n = 0; n < cc.length - 1; n++)
		{
			cca += (cc[n] + "#");
		}
		return (cca);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// This branch handles text results. When the child returns a codekey, its code is stored
		// under that key whatever the request was. Only the company name, address and department
		// requests also update a view.
		if (resultCode == RESULT_OK && (requestCode == REQUEST_ADDRESS || requestCode == REQUEST_CODE_998 || requestCode == REQUEST_COMPANY_NAME
				|| requestCode == REQUEST_DEPARTMENT || requestCode == REQUEST_CODE_992))
		{
			String result = data.getStringExtra("result");
			String codekey = data.getStringExtra("codekey");
			if (codekey != null)
			{
				formData.put(codekey, data.getStringExtra("code"));
			}
			if (requestCode == REQUEST_COMPANY_NAME)
			{
				companyNameText.setText(result);
				formData.put("companyName", result);
			} else if (requestCode == REQUEST_ADDRESS)
			{
				companyAddressText.setText(result);
				formData.put("companyAddr", result);
			} else if (requestCode == REQUEST_DEPARTMENT)
			{
				departmentText.setText(result);
				formData.put("companyDepartment", result);
			}
		} else if (resultCode == RESULT_OK && (requestCode == REQUEST_WORK_CERTIFICATE || requestCode == REQUEST_CREDIT_REPORT
				|| requestCode == REQUEST_CODE_993 || requestCode == REQUEST_CODE_991))
		{
			// A blank result removes the media key, so a later showCachedData clears the work
			// certificate marker. The credit report (media-6) updates only formData, because it
			// has no status view.
			String uploadImage = data.getStringExtra("uploadImage");

			if (requestCode == REQUEST_WORK_CERTIFICATE)
			{
				if (!AppUtils.isBlank(uploadImage))
				{
					workCertificateText.setText("已上传");
					formData.put("media-5", uploadImage);
				} else
				{
					workCertificateText.setText("");
					formData.remove("media-5");
				}
			} else if (requestCode == REQUEST_CREDIT_REPORT)
			{
				if (!AppUtils.isBlank(uploadImage))
				{
					formData.put("media-6", uploadImage);
				} else
				{
					formData.remove("media-6");
				}
			}
		}
	}

	@Override
	public void onQueryCompanyInfoSuccess()
	{
		showCachedData();
	}

	/**
	 * The screen closes only after the server accepts the upload. On failure, gotDataFail shows
	 * the message and the user can retry.
	 */
	@Override
	public void onUploadCompanyInfoToServerSuccess()
	{
		finish();
	}

	@Override
	public void gotDataFail(String msg, int code)
	{
		showToast(msg);
	}

	@Override
	public void onBackPressed()
	{
		confirmExit();
	}

	/**
	 * Confirming finishes without saving. Because only saveAndUpload writes to draftData, the
	 * shared draft keeps its earlier contents.
	 */
	private void confirmExit()
	{
		CommonUtils.showConfirmDialogForActivity(this,
				new DialogView()
				{
					@Override
					public void onDialogConfirm(int id)
					{
						finish();
					}

					@Override
					public void onDialogDismiss(int id)
					{

					}
				}, "提示", "是否放弃本次编辑内容？", "确定", "取消", 1, true);
	}

}
