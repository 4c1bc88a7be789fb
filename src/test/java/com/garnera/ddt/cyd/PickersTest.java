/*
 * Drives four stand-alone picker screens under Robolectric: free text, tags, plate number and
 * address. Each screen is built from an intent that carries index 3. The text, tag and plate
 * pickers are checked for the chosen value in the result intent's result extra, and the text
 * picker is also checked for the echoed index. Where a picker validates, an invalid confirm is
 * tried first and its toast is checked before a valid confirm. The two helpers build the shared
 * starting intent and click a grid cell by its label.
 */
package com.garnera.ddt.cyd;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.TagFlowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pickers other parts use: free text, tags, plate number and address. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Every picker in the test starts from this intent. The 3 put under index is the value the
     * text-picker check later expects to read back from the result's index extra.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("index", 3);
    }

    /**
     * Scans the gv_choice adapter for the item whose string form equals text, and clicks that
     * position through the shadow so the grid's own item-click listener handles it.
     */
    private static void chooseInGrid(Activity a, String text) {
        GridView grid = (GridView) a.findViewById(R.id.gv_choice);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(grid.getAdapter().getItem(i)))) {
                shadowOf(grid).performItemClick(i);
                return;
            }
        }
        // Reached only when no item matches, so a missing label fails the test instead of silently
        // choosing nothing.
        throw new AssertionError("no " + text);
    }

    @Test
    public void eachPickerHandsBackWhatWasChosenWithTheCallersIndex() {
        // A minlen of 2 means the one-character text set below is refused on confirm. The
        // four-character text that follows passes and is returned.
        GetTextActivity text = Robolectric.buildActivity(GetTextActivity.class,
            intent(GetTextActivity.class).putExtra("title", "备注").putExtra("minlen", 2)).setup().get();
        ((EditText) text.findViewById(R.id.et_info)).setText("好");
        // The toast count is read before the tap and passed to toastAfter, so the assertion is
        // tied to the tap that follows.
        int shownText = ShadowToast.shownToastCount();
        Cyd.tap(text, R.id.title_right_custom);
        assertEquals("最少输入个2字", TestServer.toastAfter(shownText));
        ((EditText) text.findViewById(R.id.et_info)).setText("客户很好");
        Cyd.tap(text, R.id.title_right_custom);
        assertEquals("客户很好", shadowOf(text).getResultIntent().getStringExtra("result"));
        assertEquals(3, shadowOf(text).getResultIntent().getIntExtra("index", -1));

        TagFlowActivity tags = Robolectric.buildActivity(TagFlowActivity.class, intent(TagFlowActivity.class)
            .putExtra("title", "借款用途").putExtra("taglist", new String[]{"装修", "旅游", "其他"})).setup().get();
        ViewGroup flow = (ViewGroup) tags.findViewById(R.id.tagflow);
        // Child 1 of the flow is the second label of taglist, so the result expected is the middle
        // entry.
        Cyd.tap(flow.getChildAt(1));
        assertEquals("旅游", shadowOf(tags).getResultIntent().getStringExtra("result"));
        // A purpose kept as "其他" without its text opens with an empty remark box.
        TagFlowActivity other = Robolectric.buildActivity(TagFlowActivity.class, intent(TagFlowActivity.class)
            .putExtra("taglist", new String[]{"装修", "其他"}).putExtra("intimechoice", "其他")).setup().get();
        assertEquals("", ((TextView) other.findViewById(R.id.et_remark)).getText().toString());

        // licence is passed empty, so both prefix slots begin unset. Each tap on tv_1 or tv_2 is
        // followed by a choice in the grid.
        LicencePickerActivity plate = Robolectric.buildActivity(LicencePickerActivity.class,
            intent(LicencePickerActivity.class).putExtra("title", "车牌号码").putExtra("licence", "")).setup().get();
        Cyd.tap(plate, R.id.tv_1);
        chooseInGrid(plate, "苏");
        Cyd.tap(plate, R.id.tv_2);
        chooseInGrid(plate, "E");
        ((EditText) plate.findViewById(R.id.et_num)).setText("12a");
        // Only three characters follow the prefix at this point, so the confirm is expected to be
        // refused with the incomplete-plate toast.
        int shownPlate = ShadowToast.shownToastCount();
        Cyd.tap(plate, R.id.title_right_custom);
        assertEquals("请填充完整车牌号", TestServer.toastAfter(shownPlate));
        ((EditText) plate.findViewById(R.id.et_num)).setText("12a45");
        Cyd.tap(plate, R.id.title_right_custom);
        // The result joins the two grid choices with the typed number and uppercases it: 苏 + E +
        // 12a45 gives 苏E12A45.
        assertEquals("苏E12A45", shadowOf(plate).getResultIntent().getStringExtra("result"));

        // The address picker wants a region and at least five characters of street.
        AddrPickerActivity addr = Robolectric.buildActivity(AddrPickerActivity.class,
            intent(AddrPickerActivity.class).putExtra("title", "居住地址")).setup().get();
        ((EditText) addr.findViewById(R.id.et_addr)).setText("中山路88号");
        // No region was chosen, so the confirm is refused even though the street text is long
        // enough.
        int shownAddr = ShadowToast.shownToastCount();
        Cyd.tap(addr, R.id.title_right_custom);
        assertEquals("请选择所在地区", TestServer.toastAfter(shownAddr));
        // The refusal keeps the screen open rather than finishing with an empty result.
        assertFalse(addr.isFinishing());
        assertTrue(((TextView) addr.findViewById(R.id.item_title)).getText().length() > 0);
    }
}
