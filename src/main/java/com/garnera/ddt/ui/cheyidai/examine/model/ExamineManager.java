/*
 * Saves the sections of a loan application as drafts, fetches the draft count and clears edited
 * data on the server. Every method is a one-line delegation to the shared DraftRequest instance
 * that passes the stored tag and the caller's listener unchanged. None of these calls passes a
 * loan type string, unlike the other managers in this package. clearSeverEditData is the only call
 * that sends no tag.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import android.app.Activity;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.examine.presenter.ExamineContact;

import java.util.Map;

public class ExamineManager implements ExamineContact.IModel {

    /**
     * Null until setTag is called; every call except clearSeverEditData passes it on.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getDraftCountInfo(String loanType, final GetDraftCountInfoListener listener) {
        // loanType is forwarded as is to fetchDraftCount.
        DraftRequest.getInstance().fetchDraftCount(tag, loanType, listener);
    }

    /**
     * 上传房产信息到服务器
     *
     * @param info
     * @param listener
     */
    @Override
    public void uploadHouseInfoToServer(Map<String, String> info, final RequestCallback listener) {
        // The info map is forwarded without changes; any filtering or conversion happens in
        // DraftRequest.
        DraftRequest.getInstance().saveHouseDraft(tag, info, listener);
    }

    /**
     * 上传车辆信息到服务器
     *
     * @param info
     * @param listener
     */
    @Override
    public void uploadVehicleInfoToServer(Map<String, String> info, final RequestCallback listener) {
        DraftRequest.getInstance().saveVehicleDraft(tag, info, listener);
    }


    @Override
    public void uploadPersonalInfoToServer(Activity context, Map<String, String> temp, UploadPersonalInfoToServerListener listener) {
        DraftRequest.getInstance().savePersonalDraft(tag, temp, listener);
    }

    /**
     * 上传亲属联系人
     *
     * @param temp
     * @param listener
     */
    @Override
    public void uploadRaletivesToServer(Map<String, String> temp, final RequestCallback listener) {
        DraftRequest.getInstance().saveRelativeDraft(tag, temp, listener);
    }

    /**
     * 上传车辆证件照
     *
     * @param temp
     * @param listener
     */
    @Override
    public void uploadCarPhotoToServer(Map<String, String> temp, final RequestCallback listener) {
        DraftRequest.getInstance().saveCarPhotoDraft(tag, temp, listener);
    }

    /**
     * 上传企业信息到服务器
     *
     * @param temp
     * @param listener
     */
    @Override
    public void uploadEnterpriseToServer(Map<String, String> temp, final RequestCallback listener) {
        DraftRequest.getInstance().saveEnterpriseDraft(tag, temp, listener);
    }

    /**
     * 上传公司信息到服务器
     *
     * @param temp
     * @param listener
     */
    @Override
    public void uploadCompanyInfoToServer(Map<String, String> temp, final RequestCallback listener) {
        DraftRequest.getInstance().saveCompanyDraft(tag, temp, listener);

    }

    /**
     * 上传收入信息到服务器
     *
     * @param temp
     * @param listener
     */
    @Override
    public void uploadIncomeInfoToServer(Map<String, String> temp, final RequestCallback listener) {
        DraftRequest.getInstance().saveIncomeDraft(tag, temp, listener);
    }

    /**
     * 上传征信信息到服务器
     *
     * @param temp
     * @param listener
     */
    @Override
    public void UploadCreditInfoToServer(Map<String, String> temp, final RequestCallback listener) {
        // Covers the same section as CreditInfoFManager.uploadCreditInfoToServer, but is saved
        // through saveCreditDraft with no loan type.
        DraftRequest.getInstance().saveCreditDraft(tag, temp, listener);
    }

    @Override
    public void clearSeverEditData(ClearSeverEditDataListener listener) {
        // Clearing takes only the listener; no tag is passed.
        DraftRequest.getInstance().clearServerEditData(listener);
    }


}
