/*
 * Shows the photo fields of a dynamic form, lets the user view or upload one image per field, and
 * returns the collected keys. initParams reads the title, productId and a dataSource list from the
 * Intent, and CarPicAdapter lists the fieldValues of the first entry. A tap that carries an image
 * URL opens the large-image pager. Any other tap stores the row in selectedPosition with its
 * optionKey, then either starts the picker or offers view or re-upload. The picked file goes to
 * presenter.uploadPics, showUploadResult writes the returned value into that row, and save returns
 * every row's key joined by "#".
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.dynamicmodel.adapter.CarPicAdapter;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.bean.UploadPicBean;
import com.garnera.ddt.dynamicmodel.model.PicUploader;
import com.garnera.ddt.dynamicmodel.contract.UploadPicContract;
import com.garnera.ddt.dynamicmodel.presenter.PicUploadPresenter;
import com.garnera.ddt.ui.cheyidai.examine.activity.TipsActivity;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.PopupWindowUtil;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CarPhotosActivity2 extends BaseActivity<PicUploadPresenter, PicUploader> implements UploadPicContract.UploadPicView {
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.photoview)
    PhotoView mPhotoview;
    private ArrayList<DataSourceBean> dataSources;
    private ArrayList<DataSourceBean.FieldValuesBean> fieldValues;

    private String title;
    /**
     * Row last tapped for upload; showUploadResult writes into this row, so it must still name the
     * same field when the upload returns.
     */
    private int selectedPosition;
    /**
     * Request code given to the image picker; onActivityResult handles only results that carry
     * this code.
     */
    private int requestCode = 999;
    private CarPicAdapter photoAdapter;
    private String productId = "";
    private String optionKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_photo_dynamic);
        // Views are bound before super.onCreate, so they already exist when the base class's
        // onCreate runs.
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }


    @Override
    public void initParams() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        productId = intent.getStringExtra("productId");
        mTitleTextCustom.setText(title);

        dataSources = intent.getParcelableArrayListExtra("dataSource");
        // Only the first data source is used, and fieldValues stays null when the extra is
        // missing.
        if (dataSources != null && dataSources.get(0) != null) {
            fieldValues = dataSources.get(0).getFieldValues();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        photoAdapter = new CarPicAdapter(this, fieldValues);
        mRecyclerView.setAdapter(photoAdapter);

        photoAdapter.setOnItemCheckListener(new BaseAdapter2.OnItemCheckListener() {
            @Override
            public void onItemChecked(Object item, boolean isCheck) {
                // When isCheck is true, the item is an image URL to show large. When it is false,
                // the item is the Integer row position whose image is to be picked or replaced.
                if (isCheck) {
                    String  url = (String) item;
                    BigImagePagerActivity.launch(CarPhotosActivity2.this, url);

                } else {
                    selectedPosition = (int) item;
                    // The row's optionKey is recorded now because onActivityResult sends it with
                    // the upload.
                    optionKey = fieldValues.get(selectedPosition).getOptionKey();
                    showImagePopup();
                }
            }
        });
    }


    @Override
    public void initData() {
    }


    @Override
    public void initListener() {
    }

    @Override
    protected void initView() {
        presenter.setVM(this,model);
    }

    /**
     * 点击图片：未上传则选图，已上传则弹出查看大图/重新上传
     */

    private void showImagePopup() {
        // Both values default to empty, so a row without a default value, or one whose lookup
        // throws, goes straight to the picker.
        String urlDefaultValue = "";
        String imageUrl = "";
        try {
            urlDefaultValue = fieldValues.get(selectedPosition).getDefaultValues().get(0).getDefaultValue();
            imageUrl = fieldValues.get(selectedPosition).getDefaultValues().get(0).getDefaultReferenceValue();
        } catch (Exception e) {
            DebugLog.error(getClass().getName(), "点击图片##showPop##" + e.toString());

        }
        if (TextUtils.isEmpty(urlDefaultValue)) {
            // The picked image comes back in onActivityResult under requestCode.
            ImagePickActivity.start(CarPhotosActivity2.this, 1, 2, true, true, false, requestCode);//返回一个list
        } else {
            // The URL is copied to a final local so that the popup listener can use it.
            final String url = imageUrl;
            //自定义的popwindow
            PopupWindowUtil.showPopup(CarPhotosActivity2.this, LayoutInflater.from(CarPhotosActivity2.this).
                            inflate(R.layout.activity_examine_personal_info, null), "查看大图", "重新上传", "取消",
                    new PopupWindowUtil.PopupActionListener() {
                        @Override
                        protected void onFirstAction(View view) {
                            BigImagePagerActivity.launch(CarPhotosActivity2.this, url);
                        }

                        @Override
                        protected void onSecondAction(View view) {
                            ImagePickActivity.start(CarPhotosActivity2.this, 1, 2, true, true, false, requestCode);//返回一个list
                        }
                    });
        }
    }


    /**
     * 提交
     */

    private void submitResult() {
        StringBuffer sb = new StringBuffer();
        // A null fieldValues skips the loop and produces an empty result.
        for (int i = 0; fieldValues != null && i < fieldValues.size(); i++) {

            List<DataSourceBean.FieldValuesBean.DefaultValuesBean> defaultValues = fieldValues.get(i).getDefaultValues();
            // Rows with no first default value or with an empty key are skipped; for example, keys
            // "a", none and "b" build "a#b#".
            if (defaultValues != null && defaultValues.size() > 0 && defaultValues.get(0) != null && !TextUtils.isEmpty(defaultValues.get(0).getDefaultKey())) {
                sb.append(defaultValues.get(0).getDefaultKey()).append("#");
            }
        }

        String result = sb.toString();
        // The trailing separator is dropped, so "a#b#" becomes "a#b"; an empty buffer stays empty.
        if (result.endsWith("#")) {
            sb.replace(sb.length() - 1, sb.length(), "");
        }
        Intent i = new Intent();
        i.putExtra("result", sb.toString());
        // The dataSource list goes back with the result string, so the caller receives it together
        // with the keys.
        i.putParcelableArrayListExtra("dataSource", dataSources);
        setResult(RESULT_OK, i);
        finish();

    }

    @OnClick({R.id.save, R.id.title_left_custom, R.id.tv_subtitle, R.id.photoview})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.save:
                submitResult();
                break;
            case R.id.tv_subtitle:
                startActivity(new Intent(CarPhotosActivity2.this, TipsActivity.class).putExtra("type", 0));
                break;
            case R.id.photoview:
                // Tapping the large photo hides it again.
                mPhotoview.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showUploadResult(UploadPicBean data) {
        List<DataSourceBean.FieldValuesBean.DefaultValuesBean> defaultValues = data.getData();
        // Empty responses, and responses that arrive after the activity is destroyed, are ignored.
        if (defaultValues == null || defaultValues.size() == 0 || isDestroyed()) return;
        try {
            //上传成功
            DataSourceBean.FieldValuesBean.DefaultValuesBean bean = new DataSourceBean.FieldValuesBean.DefaultValuesBean();
            bean.setDefaultKey(defaultValues.get(0).getDefaultKey());
            bean.setDefaultValue(defaultValues.get(0).getDefaultValue());
            bean.setDefaultReferenceValue(defaultValues.get(0).getDefaultReferenceValue());
            ArrayList<DataSourceBean.FieldValuesBean.DefaultValuesBean> list = new ArrayList<>();
            list.add(bean);
            fieldValues.get(selectedPosition).setDefaultValues(list);

            // Only the changed row is redrawn.
            photoAdapter.notifyItemChanged(selectedPosition);

        } catch (Exception e) {
            DebugLog.error(getClass().getName(), "返回车辆照片##returnUploadImageSuccess##" + e.toString());
        }
    }

    /**
     * 大图显示时先关闭大图
     */
    @Override
    public void onBackPressed() {
        // Back first closes the large photo, and only when it is hidden does it leave the
        // activity.
        if (mPhotoview.getVisibility() == View.VISIBLE) {
            mPhotoview.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with the picker's request code are handled. Just the first
        // picked image is uploaded, using the productId and the optionKey recorded at the tap.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            ArrayList<ImageFile> imgList = data.getParcelableArrayListExtra("ResultPickImage");
            if (imgList == null || imgList.size() == 0) return;
            ArrayList<File> files = new ArrayList<>();
            files.add(new File(imgList.get(0).getPath()));
            presenter.uploadPics(productId, optionKey, files);
        }
    }


}
