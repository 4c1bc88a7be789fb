/*
 * Shows one image from a URL taken from the "image" query parameter of the intent's data URI,
 * loaded into the preview view by Glide once the title is set. Both the title back button and the
 * system back key just finish the activity.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;

public class MyImagePreviewActivity extends BaseActivity {


    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    @BindView(R.id.preview_image)
    ImageView previewImage;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_preview_mine);
        // Read before super.onCreate, so imageUrl is set before base setup runs; without a data
        // URI it stays null.
        Uri uri = getIntent().getData();
        if (uri != null) {
            imageUrl = uri.getQueryParameter("image");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        titleTextCustom.setText("图片预览");
        Glide.with(context).load(imageUrl).into(previewImage);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    @OnClick({R.id.title_left_custom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                closeActivity();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes through the same closeActivity path as the title button.
        closeActivity();
    }

    private void closeActivity() {
        finish();
    }
}
