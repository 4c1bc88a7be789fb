/*
 * Shows the activity_flow layout with no views, data or listeners of its own. Back just finishes
 * the activity.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.os.Bundle;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;

public class FlowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_flow);
        super.onCreate(savedInstanceState);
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

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.onBackPressed.
        finishActivity();
    }

    private void finishActivity() {
        finish();
    }
}
