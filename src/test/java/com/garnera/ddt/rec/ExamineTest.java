package com.garnera.ddt.rec;

import android.content.Intent;
import android.widget.EditText;

import com.garnera.ddt.R;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.echedai.examine.view.EExamineActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.AppState;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.CarLoan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;

import static org.junit.Assert.assertEquals;

/** Issue 10 job 5: the 203 audit entry (EExamineActivity and its pages). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class ExamineTest {

    @Test
    public void aPersonalPageIsSavedAsADraftFromTheAuditEntry() {
        StubServer server = TestServer.start();
        StubServer.User u = OrderForm201Test.manager(server);
        com.garnera.ddt.bean.UserCenterBean user = new com.garnera.ddt.bean.UserCenterBean();
        user.setData(new com.garnera.ddt.bean.UserCenterBean.DataBean());
        user.getData().setUid(u.uid);
        AppUtils.saveUserInfo(user);
        SharedPrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveOptions(GsonUtil.toJson(OrderForm99201Test.options()));
        EExamineActivity a = Robolectric.buildActivity(EExamineActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), EExamineActivity.class).putExtra("startAuditTime", "2026-12-16 08:00:00")).setup().get();
        android.view.View personal = a.fragments.get(0).getView();
        ((EditText) personal.findViewById(R.id.person_name)).setText("郑一");
        ((EditText) personal.findViewById(R.id.identification_number)).setText("110105199003071239");
        ((EditText) personal.findViewById(R.id.et_liabilitie)).setText("0");
        ((EditText) personal.findViewById(R.id.loan_money_edit)).setText("8");
        for (int picker : new int[]{R.id.application_type, R.id.loan_period_layout}) {
            OrderForm201Test.click(personal, picker);
            OrderForm201Test.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.done);
        }
        OrderForm201Test.click(personal, R.id.repayment_resource);
        org.robolectric.Shadows.shadowOf(a).receiveResult(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity(),
            android.app.Activity.RESULT_OK, new Intent().putExtra("result", "工资"));
        int shown = ShadowToast.shownToastCount();
        OrderForm201Test.click(a.getWindow().getDecorView(), R.id.title_right_custom);
        assertEquals("保存成功", TestServer.toastAfter(shown));
        CarLoan.Record draft = CarLoan.of(server).drafts.get(Integer.parseInt(a.draftId));
        assertEquals("203", draft.prodType);
        assertEquals("郑一", draft.sections.get("customerInfo").get("cardName").getAsString());
        assertEquals("2026-12-16 08:00:00", AppState.getInstance().getDaoOpe().queryByType("examine_temp").getStartAuditTime());
    }
}
