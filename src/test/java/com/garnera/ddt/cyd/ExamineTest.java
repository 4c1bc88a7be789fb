package com.garnera.ddt.cyd;

import android.content.Intent;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.CarLoan;
import server.StubServer;

import static org.junit.Assert.assertEquals;

/** Job 9: the formal application; the visible page is saved as a draft while the draft box has room. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class ExamineTest {

    private static ExamineActivity startWithIdCard() {
        Hawk.deleteAll();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamineActivity.class).putExtra("startAuditTime",
            String.valueOf(System.currentTimeMillis() / 1000));
        ExamineActivity a = Robolectric.buildActivity(ExamineActivity.class, intent).setup().get();
        Cyd.tap(a, R.id.iv_idf);
        int shown = ShadowToast.shownToastCount();
        Cyd.pickPicture(a, Cyd.picture("front", "cardName=周九\ncardNo=440103198001011111\nsex=男\nbirthday=1980-01-01\nage=46"));
        assertEquals("解析成功", TestServer.toastAfter(shown));
        return a;
    }

    @Test
    public void thePersonalPageWithTheRecognisedIdCardIsSavedAsADraft() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        CarLoan.of(server).drafts.clear();
        ExamineActivity a = startWithIdCard();
        int shown = ShadowToast.shownToastCount();
        Cyd.tap(a, R.id.title_right_custom);
        assertEquals("保存成功", TestServer.toastAfter(shown));
        CarLoan.Record draft = CarLoan.of(server).drafts.values().iterator().next();
        assertEquals("周九", draft.sections.get("customerInfo").get("cardName").getAsString());
        assertEquals(String.valueOf(draft.id), a.formData.get("draftId"));
    }

    @Test
    public void aFullDraftBoxRefusesTheSave() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        for (int i = 0; i < 20; i++) {
            Cyd.saveDraft("客户" + i, "44010319800101" + (2000 + i));
        }
        ExamineActivity a = startWithIdCard();
        int shown = ShadowToast.shownToastCount();
        Cyd.tap(a, R.id.title_right_custom);
        assertEquals("保存失败，草稿箱已满", TestServer.toastAfter(shown));
    }
}
