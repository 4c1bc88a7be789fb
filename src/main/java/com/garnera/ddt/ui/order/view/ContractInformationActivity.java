/*
 * Shows a checklist of seven lease contract documents, each backed by a list of uploaded images
 * held in one ContractInfoBean, and returns that bean once all seven are filled. The bean arrives
 * as the "bean" intent extra, and each row's label is set from it. Tapping a row opens
 * EdraftPicUploadActivity with that row's current list and request code, and onActivityResult
 * stores the returned list back into the matching field. Saving checks all seven lists and hands
 * the bean back under the same "bean" key. The red-packet presenter is wired to this view, but its
 * callbacks here do nothing.
 */
package com.garnera.ddt.ui.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPicUploadActivity;
import com.garnera.ddt.ui.order.contract.AltRedPacketContract;
import com.garnera.ddt.ui.order.contract.AltRedPacketPresenterImpl;
import com.garnera.ddt.ui.order.model.NullRedPacketModel;
import com.garnera.ddt.ui.publicmodel.bean.AdditionalInfoBean;
import com.garnera.ddt.ui.redpacket.bean.GrabRedPacketBean;
import com.garnera.ddt.widget.CustomToast;

import java.util.ArrayList;

/**
 * Description: 合同资料界面
 */
public class ContractInformationActivity extends BaseActivity<AltRedPacketPresenterImpl, NullRedPacketModel>
        implements AltRedPacketContract.AltRedPacketView {

    /**
     * 融资租赁合同请求码
     */
    public static final int REQUEST_FINANCE_LEASE = 29;
    /**
     * 车辆买卖合同请求码
     */
    public static final int REQUEST_VEHICLE_TRADING = 30;
    /**
     * 担保合同请求码
     */
    public static final int REQUEST_GUARANTY_CONTRACT = 31;
    /**
     * 抵押合同请求码
     */
    public static final int REQUEST_MORTGAGE_CONTRACT = 32;
    /**
     * 租赁物件接收确认书请求码
     */
    public static final int REQUEST_ACKNOWLEDGEMENT_RECEIPT = 33;
    /**
     * 租赁物件返还同意书请求码
     */
    public static final int REQUEST_RETURN_CONSENT = 34;
    /**
     * 服务费及保险费承诺函请求码
     */
    public static final int REQUEST_COMMITMENT_LETTER = 35;
    /**
     * 图片上传的最大图片数
     */
    public static final int MAX_UPLOAD_COUNT = 10;
    /**
     * Title bar text, filled in initParams with the screen's own heading.
     */
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    /**
     * The seven status labels, one per document row. Each shows the uploaded label when the
     * matching list in contractInfo has at least one entry, and is blank otherwise.
     */
    @BindView(R.id.finance_lease_text)
    TextView financeLeaseText;
    @BindView(R.id.vehicle_trading_text)
    TextView vehicleTradingText;
    @BindView(R.id.guaranty_contract_text)
    TextView guarantyContractText;
    @BindView(R.id.mortgage_contract_text)
    TextView mortgageContractText;
    @BindView(R.id.acknowledgement_receipt_text)
    TextView acknowledgementReceiptText;
    @BindView(R.id.return_consent_text)
    TextView returnConsentText;
    @BindView(R.id.commitment_letter_text)
    TextView commitmentLetterText;
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * Holds the seven image lists being edited. It is read from the intent in initListener,
     * changed by onActivityResult and returned by saveContractInfo. After initListener it is never
     * null, because a missing extra is replaced by an empty bean.
     */
    private AdditionalInfoBean.DataBean.ContractInfoBean contractInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so the views already exist when the base
        // class's onCreate executes.
        setContentView(R.layout.activity_contract_information);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("合同资料");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The bean is loaded here, so this must run before any click or result arrives;
        // onViewClicked and onActivityResult both dereference contractInfo. A missing extra gives
        // an empty bean, which leaves every list null and every label blank.
        contractInfo = (AdditionalInfoBean.DataBean.ContractInfoBean) getIntent().getSerializableExtra("bean");
        if (contractInfo == null) {
            contractInfo = new AdditionalInfoBean.DataBean.ContractInfoBean();
        }

        // Each of the seven blocks applies the same rule. A non-null list with at least one entry
        // shows the uploaded label, while a null or empty list clears it. A bean from an earlier
        // save therefore reopens with its rows already marked.
        if (contractInfo.getFinanceLeaseContractMedias() != null
                && contractInfo.getFinanceLeaseContractMedias().size() > 0) {
            financeLeaseText.setText("已上传");
        } else {
            financeLeaseText.setText("");
        }
        if (contractInfo.getVehicleTradingContractMedias() != null
                && contractInfo.getVehicleTradingContractMedias().size() > 0) {
            vehicleTradingText.setText("已上传");
        } else {
            vehicleTradingText.setText("");
        }
        if (contractInfo.getGuarantyContractMedias() != null
                && contractInfo.getGuarantyContractMedias().size() > 0) {
            guarantyContractText.setText("已上传");
        } else {
            guarantyContractText.setText("");
        }
        if (contractInfo.getMortgageContractMedias() != null
                && contractInfo.getMortgageContractMedias().size() > 0) {
            mortgageContractText.setText("已上传");
        } else {
            mortgageContractText.setText("");
        }

        if (contractInfo.getLeaseReceiveConfirmationMedias() != null
                && contractInfo.getLeaseReceiveConfirmationMedias().size() > 0) {
            acknowledgementReceiptText.setText("已上传");
        } else {
            acknowledgementReceiptText.setText("");
        }

        if (contractInfo.getLeaseReturnConfirmationMedias() != null
                && contractInfo.getLeaseReturnConfirmationMedias().size() > 0) {
            returnConsentText.setText("已上传");
        } else {
            returnConsentText.setText("");
        }

        if (contractInfo.getServiceChargeCommitmentMedias() != null
                && contractInfo.getServiceChargeCommitmentMedias().size() > 0) {
            commitmentLetterText.setText("已上传");
        } else {
            commitmentLetterText.setText("");
        }
    }

    @Override
    protected void initView() {
        // Links the presenter to this view and the model supplied by the base class.
        presenter.setVM(this, model);
    }

    @OnClick({R.id.return_consent, R.id.title_left_custom, R.id.finance_lease, R.id.vehicle_trading,
            R.id.guaranty_contract, R.id.mortgage_contract, R.id.acknowledgement_receipt,
            R.id.commitment_letter, R.id.save_info})
    public void onViewClicked(View view) {
        // Every document row builds the same kind of intent for the upload screen: a title, the
        // row's current image list, an imageType string equal to that row's request code, a cap of
        // MAX_UPLOAD_COUNT images and a fixed origin tag. The request code lets onActivityResult
        // route the reply to the right field. For example, the mortgage row sends code 32 and
        // imageType "32", and its reply updates only the mortgage media.
        switch (view.getId()) {
            case R.id.title_left_custom:
                // Back leaves without calling setResult, so the caller receives RESULT_CANCELED
                // and none of the edits made on this screen.
                finish();
                break;
            case R.id.finance_lease:
                Intent intent = new Intent(this, EdraftPicUploadActivity.class);
                intent.putExtra("title", "融资租赁合同");
                // The current list is sent along so the upload screen receives what is already
                // attached; it is null before the first upload for this row.
                intent.putParcelableArrayListExtra("uploadImage", contractInfo.getFinanceLeaseContractMedias());
                intent.putExtra("imageType", "29");
                intent.putExtra("maxNum", MAX_UPLOAD_COUNT);
                intent.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent, REQUEST_FINANCE_LEASE);
                break;
            case R.id.vehicle_trading:
                Intent intent1 = new Intent(this, EdraftPicUploadActivity.class);
                intent1.putExtra("title", "车辆买卖合同");
                intent1.putParcelableArrayListExtra("uploadImage", contractInfo.getVehicleTradingContractMedias());
                intent1.putExtra("imageType", "30");
                intent1.putExtra("maxNum", MAX_UPLOAD_COUNT);
                intent1.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent1, REQUEST_VEHICLE_TRADING);
                break;
            case R.id.guaranty_contract:
                Intent intent2 = new Intent(this, EdraftPicUploadActivity.class);
                intent2.putExtra("title", "授权委托书");
                intent2.putParcelableArrayListExtra("uploadImage", contractInfo.getGuarantyContractMedias());
                intent2.putExtra("imageType", "31");
                intent2.putExtra("maxNum", MAX_UPLOAD_COUNT);
                intent2.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent2, REQUEST_GUARANTY_CONTRACT);
                break;
            case R.id.mortgage_contract:
                Intent intent3 = new Intent(this, EdraftPicUploadActivity.class);
                intent3.putExtra("title", "抵押合同");
                intent3.putParcelableArrayListExtra("uploadImage", contractInfo.getMortgageContractMedias());
                intent3.putExtra("imageType", "32");
                intent3.putExtra("maxNum", MAX_UPLOAD_COUNT);
                intent3.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent3, REQUEST_MORTGAGE_CONTRACT);
                break;
            case R.id.acknowledgement_receipt:
                Intent intent4 = new Intent(this, EdraftPicUploadActivity.class);
                intent4.putExtra("title", "租赁物件接收确认书");
                intent4.putParcelableArrayListExtra("uploadImage", contractInfo.getLeaseReceiveConfirmationMedias());
                intent4.putExtra("imageType", "33");
                intent4.putExtra("maxNum", MAX_UPLOAD_COUNT);
                intent4.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent4, REQUEST_ACKNOWLEDGEMENT_RECEIPT);
                break;
            case R.id.return_consent:
                Intent intent5 = new Intent(this, EdraftPicUploadActivity.class);
                intent5.putExtra("title", "租赁物返还同意书件");
                intent5.putParcelableArrayListExtra("uploadImage", contractInfo.getLeaseReturnConfirmationMedias());
                intent5.putExtra("imageType", "34");
                intent5.putExtra("maxNum", MAX_UPLOAD_COUNT);
                intent5.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent5, REQUEST_RETURN_CONSENT);
                break;
            case R.id.commitment_letter:
                Intent intent6 = new Intent(this, EdraftPicUploadActivity.class);
                intent6.putExtra("title", "服务费及保险费承诺函");
                intent6.putParcelableArrayListExtra("uploadImage", contractInfo.getServiceChargeCommitmentMedias());
                intent6.putExtra("imageType", "35");
                intent6.putExtra("maxNum", MAX_UPLOAD_COUNT);
                intent6.putExtra("WHERE_FROM", "customer");
                startActivityForResult(intent6, REQUEST_COMMITMENT_LETTER);
                break;
            case R.id.save_info:
                // Save only finishes the screen when every document is present; see
                // saveContractInfo.
                saveContractInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Saving succeeds only when all seven lists are non-null and non-empty. For example, six
     * filled rows with a null commitment list shows the toast, keeps the screen open and returns
     * nothing.
     */
    private void saveContractInfo() {
        if (contractInfo != null) {
            if (contractInfo.getFinanceLeaseContractMedias() != null
                    && contractInfo.getFinanceLeaseContractMedias().size() > 0
                    && contractInfo.getVehicleTradingContractMedias() != null
                    && contractInfo.getVehicleTradingContractMedias().size() > 0
                    && contractInfo.getGuarantyContractMedias() != null
                    && contractInfo.getGuarantyContractMedias().size() > 0
                    && contractInfo.getMortgageContractMedias() != null
                    && contractInfo.getMortgageContractMedias().size() > 0
                    && contractInfo.getLeaseReceiveConfirmationMedias() != null
                    && contractInfo.getLeaseReceiveConfirmationMedias().size() > 0
                    && contractInfo.getLeaseReturnConfirmationMedias() != null
                    && contractInfo.getLeaseReturnConfirmationMedias().size() > 0
                    && contractInfo.getServiceChargeCommitmentMedias() != null
                    && contractInfo.getServiceChargeCommitmentMedias().size() > 0) {
                // The bean goes back under the same "bean" key it was read from, so the caller can
                // pass it in again to reopen this screen in the same state.
                setResult(RESULT_OK, new Intent().putExtra("bean", contractInfo));
                finish();
            } else {
                CustomToast.getInstance().showMessage("请上传全部合同后再保存");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies change state, so a cancelled upload screen leaves both the list
        // and the label as they were. Each branch reads the "uploadImage" list back. A non-empty
        // list is stored and marks the row; a null or empty list stores null and clears the label.
        // For example, a reply with three images marks the finance lease row and keeps those
        // three, while a reply with zero images makes the row count as missing again at save time.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_FINANCE_LEASE) {
                ArrayList arrayList =
                        data.getParcelableArrayListExtra("uploadImage");
                if (arrayList != null && arrayList.size() > 0) {
                    financeLeaseText.setText("已上传");
                    contractInfo.setFinanceLeaseContractMedias(arrayList);
                } else {
                    financeLeaseText.setText("");
                    // Null is stored instead of an empty list, so "nothing uploaded" has a single
                    // representation; the checks in initListener and saveContractInfo treat null
                    // as missing.
                    contractInfo.setFinanceLeaseContractMedias(null);
                }
            } else if (requestCode == REQUEST_VEHICLE_TRADING) {
                ArrayList arrayList =
                        data.getParcelableArrayListExtra("uploadImage");
                if (arrayList != null && arrayList.size() > 0) {
                    vehicleTradingText.setText("已上传");
                    contractInfo.setVehicleTradingContractMedias(arrayList);
                } else {
                    vehicleTradingText.setText("");
                    contractInfo.setVehicleTradingContractMedias(null);
                }
            } else if (requestCode == REQUEST_GUARANTY_CONTRACT) {
                ArrayList arrayList =
                        data.getParcelableArrayListExtra("uploadImage");
                if (arrayList != null && arrayList.size() > 0) {
                    guarantyContractText.setText("已上传");
                    contractInfo.setGuarantyContractMedias(arrayList);
                } else {
                    guarantyContractText.setText("");
                    contractInfo.setGuarantyContractMedias(null);
                }
            } else if (requestCode == REQUEST_MORTGAGE_CONTRACT) {
                ArrayList arrayList =
                        data.getParcelableArrayListExtra("uploadImage");
                if (arrayList != null && arrayList.size() > 0) {
                    mortgageContractText.setText("已上传");
                    contractInfo.setMortgageContractMedias(arrayList);
                } else {
                    mortgageContractText.setText("");
                    contractInfo.setMortgageContractMedias(null);
                }
            } else if (requestCode == REQUEST_ACKNOWLEDGEMENT_RECEIPT) {
                ArrayList arrayList =
                        data.getParcelableArrayListExtra("uploadImage");
                if (arrayList != null && arrayList.size() > 0) {
                    acknowledgementReceiptText.setText("已上传");
                    contractInfo.setLeaseReceiveConfirmationMedias(arrayList);
                } else {
                    acknowledgementReceiptText.setText("");
                    contractInfo.setLeaseReceiveConfirmationMedias(null);
                }
            } else if (requestCode == REQUEST_RETURN_CONSENT) {
                ArrayList arrayList =
                        data.getParcelableArrayListExtra("uploadImage");
                if (arrayList != null && arrayList.size() > 0) {
                    returnConsentText.setText("已上传");
                    contractInfo.setLeaseReturnConfirmationMedias(arrayList);
                } else {
                    returnConsentText.setText("");
                    contractInfo.setLeaseReturnConfirmationMedias(null);
                }
            } else if (requestCode == REQUEST_COMMITMENT_LETTER) {
                ArrayList arrayList =
                        data.getParcelableArrayListExtra("uploadImage");
                if (arrayList != null && arrayList.size() > 0) {
                    commitmentLetterText.setText("已上传");
                    contractInfo.setServiceChargeCommitmentMedias(arrayList);
                } else {
                    commitmentLetterText.setText("");
                    contractInfo.setServiceChargeCommitmentMedias(null);
                }
            }
        }
    }

    /**
     * Required by AltRedPacketView; this screen takes no action on grab or query results or
     * errors.
     */
    @Override
    public void showGrabResult(GrabRedPacketBean bean) {

    }

    @Override
    public void showGrabError(String message, int statusCode) {

    }

    @Override
    public void showQueryResult(GrabRedPacketBean bean) {

    }

    @Override
    public void showQueryError(String message, int statusCode) {

    }
}
