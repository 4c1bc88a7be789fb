/*
 * A Robolectric test of adding supplementary data to an existing order with a loan condition. The
 * detail screen leads to the supply screen, which opens the collateral and contract sub-screens
 * through open. Their rows are answered with answer, and done returns each saved result to the
 * supply screen against the intent that opened it. text and photo build the result intents those
 * rows receive. A submit before the collateral is filled must be refused. After the final submit,
 * the order object must hold the collateral, contract and push type fields.
 */
package com.garnera.ddt.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.order.view.CollateralInformationActivity;
import com.garnera.ddt.ui.order.view.ContractInformationActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderCommitDetailActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.SupplyDataActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.Orders;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An order's supplementary data with the collateral and contract photos and the loan conditions. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class SupplyDataTest {

    /** Clicks the view and answers the screen it opened (a text or photo screen of another part) with the result. */
    private static void answer(Activity screen, int id, Intent result) {
        // Idling first lets pending main-thread work finish, so the click reaches a ready screen.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        // The answer is delivered as if the started screen had returned RESULT_OK, without ever
        // building that screen.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    private static Intent text(String value) {
        // Text rows are answered with a single "result" extra.
        return new Intent().putExtra("result", value);
    }

    private static Intent photo(String url) {
        ImageBaseBean image = new ImageBaseBean();
        image.setContentUrl(url);
        ArrayList<ImageBaseBean> list = new ArrayList<>();
        list.add(image);
        // A photo answer is one image with only its content URL set, under the uploadImage key.
        return new Intent().putParcelableArrayListExtra("uploadImage", list);
    }

    /** Opens a sub-screen of the supply screen; its result goes back with done. */
    private static <T extends Activity> T open(SupplyDataActivity supply, int id, Class<T> type, Intent[] opened) {
        shadowOf(Looper.getMainLooper()).idle();
        supply.findViewById(id).performClick();
        // The started intent goes into opened so done can return the result against the same
        // request.
        opened[0] = shadowOf(supply).getNextStartedActivity();
        return Robolectric.buildActivity(type, opened[0]).setup().get();
    }

    private static void done(SupplyDataActivity supply, Activity sub, Intent opened) {
        sub.findViewById(R.id.save_info).performClick();
        // Saving sets the sub-screen's result. Its code and intent are handed back to the supply
        // screen as the answer to the intent that opened it.
        shadowOf(supply).receiveResult(opened, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    @Test
    public void theCollateralContractAndConditionPhotosAreSubmittedWithTheOrder() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        JsonObject order = Orders.put(server, u.phone, "201", "许三", "13811113456", "40000", "12", "3");
        // A loan condition on the order is what the supply screen shows in its condition section.
        order.addProperty("fkCondition", "请补充担保人身份证");

        OrderCommitDetailActivity detail = OrderDetailTest.open(order);
        TextView commit = (TextView) detail.findViewById(R.id.loan_commit);
        TestServer.await("the details", () -> "上传资料".equals(commit.getText().toString()));
        commit.performClick();
        SupplyDataActivity supply = Robolectric.buildActivity(SupplyDataActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView condition = (TextView) supply.findViewById(R.id.fkConditionMsg);
        TextView conditionPhotos = (TextView) supply.findViewById(R.id.fkConditionText);
        TestServer.await("the loan conditions and the data so far", () -> "请补充担保人身份证".equals(condition.getText().toString())
            && "请上传".equals(conditionPhotos.getText().toString()));
        assertEquals(View.VISIBLE, supply.findViewById(R.id.layout_fkConditionInfo).getVisibility());
        int toasts = ShadowToast.shownToastCount();
        // With nothing filled in yet, submitting must be refused with the collateral prompt.
        supply.findViewById(R.id.commit).performClick();
        assertEquals("请完善押品资料后再提交", TestServer.toastAfter(toasts));

        // The collateral: two texts and the registration form's photo.
        Intent[] opened = new Intent[1];
        CollateralInformationActivity collateral = open(supply, R.id.collateralInfo, CollateralInformationActivity.class, opened);
        answer(collateral, R.id.registration_instruction, text("登记证在客户处"));
        answer(collateral, R.id.key_instruction, text("备用钥匙已收"));
        answer(collateral, R.id.registration, photo("http://127.0.0.1/files/reg.jpg"));
        // The registration row must read as uploaded once its photo answer arrives.
        assertEquals("已上传", ((TextView) collateral.findViewById(R.id.registration_text)).getText().toString());
        done(supply, collateral, opened[0]);

        // The contracts: a photo of each of the seven.
        ContractInformationActivity contract = open(supply, R.id.contractInfo, ContractInformationActivity.class, opened);
        for (int id : new int[]{R.id.finance_lease, R.id.vehicle_trading, R.id.guaranty_contract, R.id.mortgage_contract,
            R.id.acknowledgement_receipt, R.id.return_consent, R.id.commitment_letter}) {
            // The view id goes into each URL, so every contract gets its own file.
            answer(contract, id, photo("http://127.0.0.1/files/c" + id + ".jpg"));
        }
        done(supply, contract, opened[0]);

        // The condition photo is answered on the supply screen itself, not in a sub-screen.
        answer(supply, R.id.fkConditionInfo, photo("http://127.0.0.1/files/id.jpg"));
        assertEquals("已上传", conditionPhotos.getText().toString());
        // Idling again lets the returned results settle before the second submit.
        shadowOf(Looper.getMainLooper()).idle();
        toasts = ShadowToast.shownToastCount();
        supply.findViewById(R.id.commit).performClick();
        assertEquals("提交成功", TestServer.toastAfter(toasts));
        // The same order object is read back after the submit to see what was stored for the
        // collateral and the contracts.
        JsonObject info = order.getAsJsonObject("additional");
        assertEquals("备用钥匙已收", info.getAsJsonObject("collateralInfoDTO").get("spareKeyInstruction").getAsString());
        assertEquals(1, info.getAsJsonObject("contractInfoDTO").getAsJsonArray("mortgageContractMedias").size());
        assertEquals("1", order.get("pushType").getAsString());
    }
}
