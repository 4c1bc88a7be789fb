/*
 * Shows a tips page chosen by the "type" extra: type 0 reveals the picture-tip block and puts 拍摄要求
 * in the title bar. Tapping the play icon hides it and starts the video view with focus.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;

public class TipsActivity extends BaseActivity implements View.OnClickListener {
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tips);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    /**
     * title_right_custom is routed here but matches no case, so its clicks have no effect.
     */
    @OnClick({R.id.title_left_custom, R.id.title_right_custom, R.id.iv_play})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.iv_play:
                ivPlay.setVisibility(View.GONE);
                videoview.start();
                videoview.requestFocus();
                break;
        }
    }

    @Override
    public void initParams() {
        // Defaults to -1 when absent. Only 0 is handled, so any other value leaves the layout as
        // inflated.
        type = getIntent().getIntExtra("type", -1);


        switch (type) {
            case 0:
                linTipPic.setVisibility(View.VISIBLE);
                setTitleBarSimple(R.id.titlebar, "拍摄要求", this);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @BindView(R.id.videoview)
    VideoView videoview;
    @BindView(R.id.lin_tip_video)
    LinearLayout linTipVideo;
    @BindView(R.id.lin_tip_pic)
    LinearLayout linTipPic;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @Override
    public void initListener() {

    }
}
