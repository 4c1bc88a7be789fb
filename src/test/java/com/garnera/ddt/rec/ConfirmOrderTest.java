/*
 * Robolectric tests of the confirm step of a car loan application. draft saves a personal section
 * and then a vehicle section through FormalOrderModel, waiting on each callback, and wraps both in
 * an order bean. confirm builds the confirm screen's intent from that order, its draft id, a start
 * time and a store. The first test applies, checks the stub's loan record, closes the done dialog
 * and checks that the cached examine entry is gone. It then tries the same plate again and expects
 * the refusal toast. The second test checks the address picker round trip.
 */
package com.garnera.ddt.rec;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.garnera.ddt.AppState;
import com.garnera.ddt.R;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.recordmodule.impl.FormalOrderModel;
import com.garnera.ddt.ui.recordmodule.view.CheYiDaiConfirmActivity;

import com.garnera.ddt.widget.dialog.ComfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import server.CarLoan;
import server.StubServer;

import static com.garnera.ddt.rec.OrderForm201Test.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order is confirmed and applied for, and the cached application cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class ConfirmOrderTest {

    /** A 201 draft with personal and vehicle sections saved through the order model; answers the order. */
    static CommonOrderInfoBean.DataBean draft(String plateNo) {
        return draft(plateNo, "201");
    }

    /**
     * The two saves must run in order: the vehicle needs the draft id the personal save returns,
     * so each save is awaited before the next step, and a failed save throws from Done.onFailure.
     */
    static CommonOrderInfoBean.DataBean draft(String plateNo, String prodType) {
        FormalOrderModel model = new FormalOrderModel();
        final BasePersonalBean personal = new BasePersonalBean();
        personal.setProdType(prodType);
        personal.setCardName("李四");
        personal.setMobileNo("13912345678");
        personal.setCardNo("110105199003071239");
        personal.setLoanMoney("10");
        personal.setAddressStr("北京市东城区");
        // An AtomicReference carries the callback's value to the test code that waits on it.
        final AtomicReference<Object> id = new AtomicReference<>();
        model.savePersonal(new Done<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean bean) {
                id.set(bean.getData());
            }
        }, personal);
        TestServer.await("the personal save", () -> id.get() != null);
        // The returned id arrives as a Number whose int value becomes the string draft id, so 7.0
        // gives "7".
        personal.setId(String.valueOf(((Number) id.get()).intValue()));
        final BaseVehicleBean vehicle = new BaseVehicleBean();
        vehicle.setDraftId(personal.getId());
        vehicle.setProdType(prodType);
        vehicle.setCarCardPlateNo(plateNo);
        vehicle.setCarCardVin("LSVAA4182E2123456");
        vehicle.setCarCardVen("E123456");
        final AtomicReference<Object> saved = new AtomicReference<>();
        model.saveVehicle(new Done<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                saved.set(bean);
            }
        }, vehicle);
        TestServer.await("the vehicle save", () -> saved.get() != null);
        CommonOrderInfoBean.DataBean order = new CommonOrderInfoBean.DataBean();
        order.setCustomerInfo(personal);
        order.setCustomerVehicle(vehicle);
        return order;
    }

    /**
     * Base callback for the saves: a failure fails the test with the server's message, and
     * completion is ignored, so subclasses only handle success.
     */
    abstract static class Done<T extends BaseBean> implements RequestCallback<T> {
        @Override
        public void onFailure(String message, int code) {
            throw new AssertionError(message);
        }

        @Override
        public void onCompleted() {
        }
    }

    static Intent confirm(Class<?> screen, CommonOrderInfoBean.DataBean order) {
        VirtualManagerBean.DataBean store = new VirtualManagerBean.DataBean();
        store.setDeptId("D1");
        store.setDeptName("门店一");
        // draftId repeats the personal section's id, and the store goes in as the virtual extra
        // with a dept id and name.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bean", order)
            .putExtra("draftId", order.getCustomerInfo().getId()).putExtra("startTime", "2026-12-16 08:00:00")
            .putExtra("virtual", store);
    }

    @Test
    public void aConfirmedOrderIsAppliedForAndTheCachedApplicationIsCleared() {
        StubServer server = TestServer.start();
        StubServer.User u = OrderForm201Test.manager(server);
        CommonOrderInfoBean.DataBean order = draft("京A12345");
        // A cached application of type examine_temp is stored first, so the test can see that
        // applying removes it.
        ECheDaiCacheBean cached = new ECheDaiCacheBean();
        cached.setExamine_type("examine_temp");
        cached.setDraft_id("examine_temp");
        AppState.getInstance().getDaoOpe().insert(cached);

        CheYiDaiConfirmActivity a = Robolectric.buildActivity(CheYiDaiConfirmActivity.class, confirm(CheYiDaiConfirmActivity.class, order)).setup().get();
        assertEquals("李四", ((android.widget.TextView) a.findViewById(R.id.confirm_name_edit)).getText().toString());
        click(a.getWindow().getDecorView(), R.id.next_step);
        // Waiting for the ComfirmDialog marks the point where the apply call has come back.
        TestServer.await("the application", () -> ShadowDialog.getLatestDialog() instanceof ComfirmDialog);
        // The stub keys loan records by the integer form of the draft id.
        CarLoan.Record loan = CarLoan.of(server).loans.get(Integer.parseInt(order.getCustomerInfo().getId()));
        assertTrue(loan.applied);
        assertEquals("2026-12-16 08:00:00", loan.startTime);
        Dialog done = ShadowDialog.getLatestDialog();
        click(done.getWindow().getDecorView(), R.id.dialog_comfirm_btn);
        // Confirming the dialog must start the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppState.getInstance().getDaoOpe().queryListByType("examine_temp").isEmpty());

        // The same plate cannot be applied for twice: the server's refusal is shown.
        CommonOrderInfoBean.DataBean second = draft("京A12345");
        CheYiDaiConfirmActivity b = Robolectric.buildActivity(CheYiDaiConfirmActivity.class, confirm(CheYiDaiConfirmActivity.class, second)).setup().get();
        int shown = ShadowToast.shownToastCount();
        click(b.getWindow().getDecorView(), R.id.next_step);
        assertEquals("该车牌号已有进行中的申请", TestServer.toastAfter(shown));
    }

    @Test
    public void theAddressRowOpensThePickerAndSendsBackTheCodeItReturned() {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);
        CheYiDaiConfirmActivity a = Robolectric.buildActivity(CheYiDaiConfirmActivity.class, confirm(CheYiDaiConfirmActivity.class, draft("京A54321"))).setup().get();
        // The address row must start the picker.
        click(a.getWindow().getDecorView(), R.id.confirm_add);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(AddrPickerActivity.class.getName(), pick.getComponent().getClassName());
        // The picker answers with display text, a code and the key that code is stored under.
        shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("result", "北京市 北京市 东城区 东四街1号")
            .putExtra("code", "110000#110100#110101#东四街1号").putExtra("codekey", "addresscode"));
        click(a.getWindow().getDecorView(), R.id.confirm_add);
        // Opening the picker again must pass the code it returned back as defaultCode.
        assertEquals("110000#110100#110101#东四街1号", shadowOf(a).getNextStartedActivity().getStringExtra("defaultCode"));
    }
}
