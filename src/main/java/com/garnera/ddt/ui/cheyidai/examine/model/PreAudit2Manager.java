/*
 * Fetches the audit start time by passing the tag stored through setTag and the caller's listener
 * straight to the shared DraftRequest singleton.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAudit2Contact;

public class PreAudit2Manager implements PreAudit2Contact.IModel {
    private String tag;

    @Override
    public void getStartAuditTime(GetStartAuditTimeListener listener) {
        DraftRequest.getInstance().fetchAuditTime(tag, listener);
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

}
