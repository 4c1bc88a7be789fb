/*
 * Opened for a result. initParams builds an empty string adapter and the item click handler.
 * initData shows loading and asks the presenter for every label. The success callback refills two
 * lists in the same order: the label objects and the names the list shows. A tap returns the
 * object at the tapped position and closes the screen. A failure only shows the message, so the
 * list stays empty.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.CustomerLabelJson;
import com.garnera.ddt.ui.publicmodel.model.workbench.LabelSelectorManager;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.LabelSelectorContact;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.LabelSelectorPresenterCompl;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all customer labels; the tapped one goes back to the caller as the Serializable
 * CustomerLabelJson.DataEntity extra "data" with RESULT_OK.
 */
public class LabelSelectorActivity extends BaseActivity<LabelSelectorPresenterCompl, LabelSelectorManager> implements LabelSelectorContact.IView {

    /**
     * Parallel to the adapter's name strings: row i shows labels.get(i).getLabelName(). Both are
     * cleared and filled together so positions keep matching.
     */
    private final List<CustomerLabelJson.DataEntity> labels = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_label_selector);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        ((TextView) findViewById(R.id.title_text_custom)).setText("选择标签");
        // The back arrow is wired here; onClick ignores every other id.
        findViewById(R.id.title_left_custom).setOnClickListener(this);
        ListView labelList = (ListView) findViewById(R.id.label_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        labelList.setAdapter(adapter);
        labelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes labels directly, which holds only while the two
                // lists stay in step. The returned object is the one the presenter delivered.
                setResult(RESULT_OK, new Intent().putExtra("data", labels.get(position)));
                finish();
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        presenter.getAllLabel();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_custom) {
            finish();
        }
    }

    @Override
    public void onGetAllLabelSuccess(CustomerLabelJson bean) {
        // With null data the current list is kept rather than emptied.
        if (bean.getData() != null) {
            // Both lists are cleared first, so a repeated load replaces the rows instead of adding
            // them twice.
            labels.clear();
            adapter.clear();
            labels.addAll(bean.getData());
            for (CustomerLabelJson.DataEntity label : labels) {
                // ArrayAdapter.add tells the list to redraw by default, so each name shows without
                // a separate refresh call.
                adapter.add(label.getLabelName());
            }
        }
    }

    @Override
    public void onGetAllLabelFail(String result, int code) {
        showToast(result);
    }
}
