package com.garnera.ddt.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.workbench.CustomerAddActivity;
import com.garnera.ddt.ui.publicmodel.view.workbench.CustomerLabelActivity;
import com.garnera.ddt.ui.publicmodel.view.workbench.CustomerManagerActivity;
import com.garnera.ddt.ui.publicmodel.view.workbench.LabelSelectorActivity;
import com.google.gson.JsonObject;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.Customers;
import server.StubServer;

import static com.garnera.ddt.server.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A label, a customer from the phone book with a photo under it, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class CustomersByLabelTest {

    /** The phone book: contact 7, 李雷, with one number; contact 8 has that number and no name. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[] {"7", "李 雷", "139-0571 8888"});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[] {uri.getLastPathSegment(), "8".equals(uri.getLastPathSegment()) ? null : "李 雷"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A menu row's label: the row's second child (icon, label), or the word itself. */
    static String label(View menu, int id) {
        View row = menu.findViewById(id);
        return ((TextView) (row instanceof ViewGroup ? ((ViewGroup) row).getChildAt(1) : row)).getText().toString();
    }

    @Test
    public void aCustomerFromThePhoneBookIsListedUnderItsLabelEditedAndDeleted() throws Exception {
        StubServer server = TestServer.start();
        Managers.login(server);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        // A label, added on the label screen.
        CustomerLabelActivity labels = Robolectric.buildActivity(CustomerLabelActivity.class).setup().get();
        HomePageTest.click(labels, R.id.label_add);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_label_edittext)).setText("意向客户");
        int shown = ShadowToast.shownToastCount();
        input.findViewById(R.id.save_btn).performClick();
        assertEquals("添加成功！", TestServer.toastAfter(shown));

        // A new customer: name and phone from the phone book, the label picked, a photo uploaded.
        Intent adding = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.CustomerAddActivity?type=4&id=-1"));
        final CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class, adding).setup().get();
        TestServer.await("the label count", () -> {
            HomePageTest.click(add, R.id.customer_label);
            Intent next = shadowOf(add).peekNextStartedActivityForResult() == null ? null : shadowOf(add).peekNextStartedActivityForResult().intent;
            return next != null && LabelSelectorActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent pickLabel = shadowOf(add).getNextStartedActivityForResult().intent;
        final LabelSelectorActivity selector = Robolectric.buildActivity(LabelSelectorActivity.class, pickLabel).setup().get();
        final ListView labelList = (ListView) selector.findViewById(R.id.label_list);
        TestServer.await("the labels", () -> labelList.getAdapter().getCount() == 1);
        labelList.performItemClick(null, 0, 0);
        shadowOf(add).receiveResult(pickLabel, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        assertEquals("意向客户", text(add, R.id.customer_label));

        HomePageTest.click(add, R.id.customer_contact);
        Intent pickContact = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pickContact, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("李雷", text(add, R.id.customer_name));
        assertEquals("13905718888", text(add, R.id.customer_phone));

        File photo = new File(add.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final RecyclerView images = (RecyclerView) add.findViewById(R.id.image_contain);
        images.getChildAt(0).findViewById(R.id.image_one).performClick();
        Intent pickImage = shadowOf(add).getNextStartedActivityForResult().intent;
        ImageFile picked = new ImageFile();
        picked.setPath(photo.getAbsolutePath());
        ArrayList<ImageFile> pictures = new ArrayList<>();
        pictures.add(picked);
        shadowOf(add).receiveResult(pickImage, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", pictures));
        TestServer.await("the uploaded photo", () -> images.getAdapter().getItemCount() == 2);

        shown = ShadowToast.shownToastCount();
        HomePageTest.click(add, R.id.title_right_custom);
        assertEquals("客户添加成功！", TestServer.toastAfter(shown));

        // Listed under its label; opened from there, edited and deleted.
        final CustomerManagerActivity list = Robolectric.buildActivity(CustomerManagerActivity.class).setup().get();
        final ExpandableListView groups = (ExpandableListView) list.findViewById(R.id.customer_expandable_listview);
        TestServer.await("the customers by label", () -> groups.getExpandableListAdapter() != null);
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        assertEquals(1, groups.getExpandableListAdapter().getChildrenCount(0));
        groups.expandGroup(0);
        groups.performItemClick(null, 1, 0); // the group's first customer
        Intent editing = shadowOf(list).getNextStartedActivity();
        long id = Long.parseLong(editing.getData().getQueryParameter("id"));
        JsonObject saved = Customers.find(server, id);
        assertEquals("李雷", saved.get("name").getAsString());
        assertEquals("意向客户", saved.get("labelName").getAsString());
        assertEquals(1, saved.getAsJsonArray("picUrlList").size());

        final CustomerAddActivity edit = Robolectric.buildActivity(CustomerAddActivity.class, editing).setup().get();
        TestServer.await("the customer", () -> "李雷".equals(text(edit, R.id.customer_name)));
        assertEquals("意向客户", text(edit, R.id.customer_label));
        // The stored photo's menu: view it large or delete it.
        final RecyclerView stored = (RecyclerView) edit.findViewById(R.id.image_contain);
        TestServer.await("the stored photo", () -> stored.getChildCount() == 2);
        stored.getChildAt(0).findViewById(R.id.image_one).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("查看大图|删除|取消", label(menu, R.id.popup_camera) + "|" + label(menu, R.id.popup_album) + "|" + label(menu, R.id.popup_cancel));
        ((EditText) edit.findViewById(R.id.customer_phone)).setText("13600001111");
        shown = ShadowToast.shownToastCount();
        HomePageTest.click(edit, R.id.title_right_custom);
        assertEquals("保存成功！", TestServer.toastAfter(shown));
        assertEquals("13600001111", Customers.find(server, id).get("phoneNo").getAsString());

        HomePageTest.click(edit, R.id.customer_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        TestServer.await("the deletion", () -> Customers.find(server, id) == null);
    }

    @Test
    public void aContactWithoutANameFillsThePhone() {
        Managers.login(TestServer.start());
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent adding = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.CustomerAddActivity?type=4&id=-1"));
        CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class, adding).setup().get();
        HomePageTest.click(add, R.id.customer_contact);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
            new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "8")));
        assertEquals("", text(add, R.id.customer_name));
        assertEquals("13905718888", text(add, R.id.customer_phone));
    }

    @Test
    public void leavingANewCustomerWithAnUploadedPhotoAsksFirst() throws Exception {
        Managers.login(TestServer.start());
        Intent adding = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.CustomerAddActivity?type=4&id=-1"));
        CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class, adding).setup().get();
        File photo = new File(add.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final RecyclerView images = (RecyclerView) add.findViewById(R.id.image_contain);
        images.getChildAt(0).findViewById(R.id.image_one).performClick();
        ImageFile picked = new ImageFile();
        picked.setPath(photo.getAbsolutePath());
        ArrayList<ImageFile> pictures = new ArrayList<>();
        pictures.add(picked);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
            new Intent().putParcelableArrayListExtra("ResultPickImage", pictures));
        TestServer.await("the uploaded photo", () -> images.getAdapter().getItemCount() == 2);

        add.onBackPressed();
        assertEquals(false, add.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals(true, add.isFinishing());
    }

    @Test
    public void aRefreshIsNotAppendedWhenTheEndOfTheListIsReachedMeanwhile() {
        Managers.login(TestServer.start());
        CustomerLabelActivity labels = Robolectric.buildActivity(CustomerLabelActivity.class).setup().get();
        addLabel(labels, "意向客户");
        CustomerManagerActivity list = Robolectric.buildActivity(CustomerManagerActivity.class).setup().get();
        final ExpandableListView groups = (ExpandableListView) list.findViewById(R.id.customer_expandable_listview);
        TestServer.await("the labels", () -> groups.getExpandableListAdapter() != null);
        // A second label comes with a refresh, while the end of the list is reached.
        addLabel(labels, "老客户");
        list.onRefresh();
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 1920);
        shadowOf(groups).getOnScrollListener().onScrollStateChanged(groups, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestServer.await("the refreshed labels", () -> groups.getExpandableListAdapter().getGroupCount() >= 2);
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
    }

    private static void addLabel(CustomerLabelActivity labels, String name) {
        HomePageTest.click(labels, R.id.label_add);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_label_edittext)).setText(name);
        int shown = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_btn).performClick();
        assertEquals("添加成功！", TestServer.toastAfter(shown));
    }
}
