/*
 * Downloads a zip from the "downUrl" extra, unpacks it into the app's files directory and then
 * shows a timed update progress before letting the user confirm. startDownload creates
 * downloadHandler and hands it to FileDownloader, which reports progress, completion and failure
 * through message codes. On completion a worker thread unzips the file, stores zipCode and calls
 * startUpdating. startUpdating drives the progress bar from a countdown thread until it reaches
 * 100%. A failure shows a retry button that restarts the download with the same handler, and the
 * system back button does nothing.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.callback.FileDownloader;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.PreferenceUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.util.StatusBarUtils;
import com.garnera.ddt.util.ZipUtils;

public class UpdateActivity extends BaseActivity {
    private View headView;
    private TextView titleText, backText, statusText, progressText, speedText;
    private Button experienceButton;
    private ProgressBar progressBar;
    /**
     * Version code of the zip, 0 when the extra is missing. It is stored after a successful unzip
     * and again when the user confirms.
     */
    private int zipCode;
    /**
     * Static, so each new instance replaces the handlers that earlier instances created.
     */
    public static Handler downloadHandler, countdownHandler;
    /**
     * Written by the countdown thread and read by countdownHandler on the main thread.
     */
    private int countdown;
    private ImageView stateImage;
    private String downloadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initParams() {
        int color = getResources().getColor(R.color.xf_green);
        StatusBarUtils.setStatusBarColor(this, color);
        headView = findViewById(R.id.headview);
        headView.setBackgroundColor(color);
        titleText = (TextView) headView.findViewById(R.id.head);
        titleText.setText("下载");
        backText = (TextView) headView.findViewById(R.id.but_back);
        // Hidden during a normal run; the failure branch shows it so the user can leave.
        backText.setVisibility(View.GONE);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Without "downUrl" no download starts and the screen stays in its initial state.
        if (intent.hasExtra("downUrl")) {
            downloadUrl = intent.getStringExtra("downUrl");
            zipCode = intent.getIntExtra("zipCode", 0);
            DebugLog.warn(logTag, "up_code: " + intent.getIntExtra("zipCode", 0));
            DebugLog.warn(logTag, "2-up_code: " + zipCode);
            startDownload();
        }
        progressBar = (ProgressBar) findViewById(R.id.pb_update);
        progressText = (TextView) findViewById(R.id.txt_down_progress);
        experienceButton = (Button) findViewById(R.id.btn_experience);
        statusText = (TextView) findViewById(R.id.txt_updateing);
        speedText = (TextView) findViewById(R.id.txt_down_speed);
        stateImage = (ImageView) findViewById(R.id.img_update_state);

        //根据当前网络状态来显示网络速度
        updateNetworkSpeed();
    }

    @Override
    public void initData() {
        experienceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as state: "立即体验" after a finished update, "重新下载" after
                // a failure.
                if (experienceButton.getText().toString().contains("立即体验")) {
                    // Records the new H5 version only when the user confirms the finished update.
                    SharedPrefsStore.getInstance(
                            getApplicationContext()).setH5Version(zipCode);
                    UpdateActivity.this.finish();
                } else {
                    if (!AppUtils.isNetworkConnected(UpdateActivity.this)) {
                        Toast.makeText(UpdateActivity.this, AppContext.getInstance().getString(R.string.http_response_error), Toast.LENGTH_SHORT).show();
                    } else {
                        //重新下载
                        stateImage.setImageResource(R.drawable.img_xiazai);
                        progressBar.setVisibility(View.VISIBLE);
                        progressText.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);
                        progressText.setText("0%");
                        titleText.setText("下载");
                        updateNetworkSpeed();
                        statusText.setText("正在下载文件");
                        experienceButton.setVisibility(View.GONE);
                        // Pre-sets the success label while hidden, so the button reads correctly
                        // if this attempt completes; a failure overwrites it with the retry label.
                        experienceButton.setText("立即体验");
                        // Reuses the handler from startDownload, so progress, completion and
                        // failure follow the same path as the first attempt.
                        new FileDownloader(UpdateActivity.this, downloadHandler).download(downloadUrl);
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Maps the network type code to a speed label; any other code leaves the previous text
     * unchanged.
     */
    private void updateNetworkSpeed() {
        int networkType = AppUtils.getNetworkTypeCode(this);
        if (networkType == 2) {
            speedText.setText("当前网络速度：很差");
        } else if (networkType == 1 || networkType == 4) {
            speedText.setText("当前网络速度：正常");
        } else if (networkType == 3) {
            speedText.setText("当前网络速度：缓慢");
        }
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        downloadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Progress messages carry the percentage as a string, e.g. "45" sets the bar to 45
                // and the label to "45%".
                if (msg.what == 1001) {
                    int progr = Integer.parseInt((String) msg.obj);
                    progressBar.setProgress(progr);
                    progressText.setText(progr + "%");
                } else if (msg.what == 998) {      //下载完成
                    final String apkPath = (String) msg.obj;
                    // Unzips on a worker thread so the main thread stays responsive.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // 解压下载的压缩包
                                ZipUtils.unzipFile(apkPath, getFilesDir().getAbsolutePath());
                                // 解压成功后存储压缩包的code
                                PreferenceUtils.putIntPref(UpdateActivity.this, "zipCode", zipCode);
                                // startUpdating touches views, so it is posted back to the main
                                // thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startUpdating();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // An unzip failure reuses the download-failure path, showing the
                                // error screen and the retry button.
                                downloadHandler.sendEmptyMessage(997);
                            }
                        }
                    }.start();
                } else if (msg.what == 997) {
                    titleText.setText("错误");
                    backText.setVisibility(View.VISIBLE);
                    stateImage.setImageResource(R.drawable.error);
                    progressBar.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);
                    statusText.setText("下载失败");
                    speedText.setText("请在网络情况较好下重试");
                    experienceButton.setVisibility(View.VISIBLE);
                    experienceButton.setText("重新下载");
                }
            }
        };
        new FileDownloader(UpdateActivity.this, downloadHandler).download(downloadUrl);
    }

    /**
     * 正在更新
     */
    private void startUpdating() {
        statusText.setText("正在更新文件");
        titleText.setText("更新");
        stateImage.setImageResource(R.drawable.img_gengxin);
        progressBar.setProgress(0);
        progressText.setText("0%");
        speedText.setVisibility(View.GONE);
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    Integer.parseInt((String) msg.obj);
                    // Derives progress from the remaining count, e.g. countdown 7 gives (10 − 7) ×
                    // 10 = 30%.
                    int progr = (10 - countdown) * 10;
                    progressBar.setProgress(progr);
                    progressText.setText(progr + "%");
                    // True only on the last tick, when countdown has reached 0.
                    if (progr == 100) {
                        titleText.setText("完成");
                        experienceButton.setVisibility(View.VISIBLE);
                        stateImage.setImageResource(R.drawable.img_update_wancheng);
                        statusText.setVisibility(View.GONE);
                        experienceButton.setText("立即体验");
                    }
                }
            }
        };
        // Set before the thread starts, so the loop runs 10 ticks.
        countdown = 10;
        new Thread() {
            @Override
            public void run() {
                while (countdown > 0) {
                    try {
                        // Ten ticks of 300 ms make the update phase last about three seconds.
                        Thread.sleep(300);
                        countdown -= 1;
                        Message msg = countdownHandler.obtainMessage(0);
                        msg.obj = "" + countdown;
                        countdownHandler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
}
