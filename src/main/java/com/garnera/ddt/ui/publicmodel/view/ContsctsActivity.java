/*
 * Lets the user pick a phone contact and returns it to the caller. Each phone row from the
 * contacts provider becomes a Contact with name, number and pinyin forms, so a person with two
 * numbers appears twice. The list is sorted by pinyin and shown with a letter header wherever the
 * initial changes. Typing in the search box shows a filtered copy and hides the alphabet bar, and
 * clearing the box restores the full list and the bar; the bar scrolls the full list to the first
 * contact with the touched initial. A tapped row is sent back as the serializable extra "person"
 * with RESULT_OK.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.jsbridge.ActivityRecord;
import com.garnera.ddt.jsbridge.PinyinUtil;
import com.garnera.ddt.widget.AlphabetScrollBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 通讯录
 *
 */
public class ContsctsActivity extends BaseActivity {
    
    private ListView contactList;
    private EditText searchEdit;
    private TextView emptyNotice;
    private ContactsAdapter adapter;
    /**
     * Full contact list, in provider order until it is sorted in onCreate; the adapter starts on
     * this same list and is switched back to it when the search box is cleared.
     */
    private ArrayList<Contact> contacts=new ArrayList<Contact>();
    	 private AlphabetScrollBar letterScrollBar;
    private TextView letterNotice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contscts);

        ActivityRecord activityRecord = new ActivityRecord(ContsctsActivity.this, "");
        setPageData(activityRecord);


        // Contacts are loaded, then sorted in place, then handed to the adapter; the letter
        // headers and the alphabet jumps both depend on that sorted order.
        loadContacts();
        letterScrollBar = (AlphabetScrollBar) this.findViewById(R.id.alphabetscrollbar);
        letterScrollBar.setOnTouchBarListener(new LetterTouchListener());
        letterNotice = (TextView) this.findViewById(R.id.pb_letter_notice);
        letterScrollBar.setTextView(letterNotice);

        findViewById(R.id.but_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Collections.sort(contacts, new ContactComparator());
        contactList = (ListView) this.findViewById(R.id.pb_listvew);
        adapter = new ContactsAdapter(ContsctsActivity.this, contacts);
        contactList.setAdapter(adapter);

        emptyNotice = (TextView) this.findViewById(R.id.pb_nocontacts_notice);
        searchEdit = (EditText) this.findViewById(R.id.pb_search_edit);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text made only of whitespace counts as empty. The alphabet bar is hidden while
                // filtering because its jumps use positions in the full list, not in the filtered
                // one.
                if (!"".equals(s.toString().trim())) {
                    filterContacts(s.toString().trim());
                    letterScrollBar.setVisibility(View.GONE);
                } else {
                    letterScrollBar.setVisibility(View.VISIBLE);
                    adapter.updateContacts(contacts);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        contactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                // 取当前显示列表（可能已过滤）中的联系人
                Contact person = (Contact) adapter.getItem(position);
                // A null number is replaced by an empty string before the contact is sent back, so
                // the caller gets a non-null phone.
                if(person.phone == null) person.phone = "";
                Intent reslutIntent = new Intent();
                reslutIntent.putExtra("person", person);
                setResult(Activity.RESULT_OK, reslutIntent);
                ContsctsActivity.this.finish();
            }
        });

    }

    public void loadContacts() {
        // Queries every phone-number row with all columns and no filter or sort order; sorting by
        // pinyin happens afterwards.
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        // An empty result adds nothing and leaves the list empty.
        if (phones.moveToFirst()) {
            int index_ContactId = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
            int index_ContactName = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int index_PhoneNum = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            do {
                Contact person = new Contact();

                String contactId = phones.getString(index_ContactId);
                person.name = phones.getString(index_ContactName);
                // Both pinyin forms are computed once here, so sorting, headers and search reuse
                // them without recomputing.
                person.pinyin = PinyinUtil.toPinyin(person.name);
                person.pinyinAbbr = PinyinUtil.toPinyinAbbr(person.name);
                person.phone = phones.getString(index_PhoneNum);
                contacts.add(person);
            } while (phones.moveToNext());
            phones.close();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Scans the full list in its sorted order, so matches stay sorted and the letter headers still
     * group correctly. Phone, pinyin and pinyin abbreviation match without regard to case, while
     * the name must contain the text exactly as typed. Matches are copied into new Contact
     * objects.
     */
    private void filterContacts(String searchText) {
        ArrayList<Contact> NewArray = new ArrayList<Contact>();
        for (int i = 0; i < contacts.size(); i++) {
            if (containsIgnoreCase(contacts.get(i).phone, searchText) || containsIgnoreCase(contacts.get(i).pinyin, searchText)
                    || contacts.get(i).name.contains(searchText) || containsIgnoreCase(contacts.get(i).pinyinAbbr, searchText)) {
                Contact person = new Contact();
                person.name = contacts.get(i).name;
                person.pinyin = contacts.get(i).pinyin;
                person.phone = contacts.get(i).phone;
                person.pinyinAbbr = contacts.get(i).pinyinAbbr;
                NewArray.add(person);
            }
        }

        // The empty view is attached on the first search with no match; from then on ListView
        // shows it whenever the adapter has no rows.
        if (NewArray.isEmpty()) {
            contactList.setEmptyView(emptyNotice);
        }
        adapter.updateContacts(NewArray);
    }

    /**
     * Uppercases both strings and looks for the search text anywhere inside; e.g. "Zhang" with
     * "zh" becomes "ZHANG" and "ZH", found at index 0, so the result is true. Both arguments must
     * be non-null.
     */
    public boolean containsIgnoreCase(String str, String searchStr) {
        String str_1 = str.toUpperCase();
        String searchStr_1 = searchStr.toUpperCase();

        return str_1.indexOf(searchStr_1) > -1;
    }

    /**
     * Result object passed back through the intent; serialVersionUID pins its serialized form.
     */
    public static class Contact implements Serializable {

        private static final long serialVersionUID = -93476315446347956L;

        public String name;
        public String pinyin;
        public String phone;
        public String pinyinAbbr;
    }

    public class ContactsAdapter extends BaseAdapter {

        private ArrayList<Contact> contacts;
        private LayoutInflater mInflater;
        private Context context;

        public ContactsAdapter(Context context, ArrayList<Contact> contacts) {
            this.mInflater = LayoutInflater.from(context);
            this.contacts = contacts;
            this.context = context;
        }

        /**
         * Replaces the shown list with the given one, not a copy, and redraws; used for filter
         * results and to return to the full list.
         */
        public void updateContacts(ArrayList<Contact> contacts) {
            this.contacts = contacts;
            notifyDataSetChanged();
        }

        public int getCount() {
            return contacts.size();
        }

        public Object getItem(int position) {
            return contacts.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row on each call. The letter tag shows the uppercased first pinyin letter
         * on the first row and wherever it differs from the row above; e.g. pinyins li, liu, wang
         * give tags L, hidden, W. Each pinyin must be non-empty for substring(0, 1).
         */
        public View getView(int position, View convertView, ViewGroup parent) {

             convertView = mInflater.inflate(R.layout.list_item, null);

            TextView contactsName = (TextView) convertView.findViewById(R.id.contacts_name);
            contactsName.setText(contacts.get(position).name);

            TextView number = (TextView) convertView.findViewById(R.id.contacts_number);
            number.setText(contacts.get(position).phone);
            TextView pb_item_LetterTag = (TextView) convertView.findViewById(R.id.pb_item_LetterTag);
            String pinyin = contacts.get(position).pinyin.substring(0, 1).toUpperCase();

            if (position == 0) {
                pb_item_LetterTag.setVisibility(View.VISIBLE);
                pb_item_LetterTag.setText(pinyin);
            } else {
                String nextPinyin = contacts.get(position - 1).pinyin.substring(0, 1).toUpperCase();
                if (pinyin.equals(nextPinyin)) {
                    pb_item_LetterTag.setVisibility(View.GONE);
                } else {
                    pb_item_LetterTag.setVisibility(View.VISIBLE);
                    pb_item_LetterTag.setText(pinyin);
                }
            }
            return convertView;
        }

    }

    // 实现Comparator接口
    public class ContactComparator implements Comparator {
        /**
         * Orders contacts by full pinyin, ignoring case; each element passed in must be a Contact.
         */
        public int compare(Object lg, Object rg) {
            return compareByPinyin((Contact) lg, (Contact) rg);
        }

        public int compareByPinyin(Contact lg, Contact rg) {
            return lg.pinyin.compareToIgnoreCase(rg.pinyin);
        }
    }
    
    private class LetterTouchListener implements AlphabetScrollBar.OnTouchBarListener {

        @Override
        public void onLetterSelected(String value) {
            // Scans the full sorted list for the first contact whose pinyin starts with the
            // touched letter, ignoring case; if none matches, the list does not move.
            for (int i = 0; i < contacts.size(); i++) {
                String pinyin = contacts.get(i).pinyin.substring(0, 1);
                if (pinyin.compareToIgnoreCase(value)==0) {
                    contactList.setSelection(i);
                    break;
                }
            }
        }
    }
}
