/*
 * Minimal activity that shows the activity_model layout, leaves every BaseActivity setup hook
 * empty and closes itself on back.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.os.Bundle;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;

public class ModelActivity extends BaseActivity {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_model);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * 关闭界面
     */
    private void closeActivity() {
        finish();

    }
}
