/*
 * Base fragment that the app's pages extend. It inflates the layout, binds views, builds the
 * presenter and model, and runs the init hooks, then gates data loading on three flags.
 * setUserVisibleHint may arrive before or after onCreateView, so shouldLoadData is checked both at
 * view creation and whenever the page becomes visible. Data loads only when the view exists, the
 * page is visible and preloading is not disabled. The event bus is subscribed only between onStart
 * and onStop. Toast, progress and keyboard calls go through a BaseViewImpl built on the host
 * activity.
 */
package com.garnera.ddt.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.dynamicmodel.bean.ConfigurePageBean;
import com.garnera.ddt.navigation.BridgeManager;
import com.garnera.ddt.callback.NetworkService;
import com.garnera.ddt.util.GenericUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends BasePresenter, M extends BaseModel> extends Fragment implements View.OnClickListener, LoadingView, Initializable, BaseView {

    /**
     * Argument keys for fragment bundles; putIndexArgument stores the position under ARG_INDEX.
     */
    public static final String ARG_TYPE = "fragment_type";
    public static final String ARG_INDEX = "fragment_index";

    public T presenter;
    public M model;

    public SwipeRefreshLayout refreshLayout;
    public final String logTag = getClass().getSimpleName();

    /** 根View */
    private View rootView;

    /**
     * Created after initView returns, so progress and keyboard methods fail if called from
     * initView. Toast calls made that early are caught and dropped.
     */
    private BaseViewImpl helper;
    /** 前置条件是否就绪 */
    protected boolean isViewCreated = false;
    /** 可见状态 */
    protected boolean isUserVisible = false;
    // isPreloadDisabled设为true时，fragment变为可见时不会预加载
    private boolean isPreloadDisabled = false;

    private Unbinder unbinder;
    protected Context context;

    public View getRootView() {
        return rootView;
    }

    /**
     * Order: inflate, bind views, create the presenter and model from type-parameter indices 0 and
     * 1, initView, build the helper, the remaining Initializable hooks, and finally the load
     * check.
     */
    @Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        this.context = getActivity();
        this.presenter = (T) GenericUtil.newInstance(this, 0);
        this.model = (M) GenericUtil.newInstance(this, 1);
        initView();
        helper = new BaseViewImpl(getActivity());
        initParams();
        initData();
        initListener();

        // Whichever comes second, view creation or the visibility hint, is the point where
        // shouldLoadData can first become true. For example, a visible hint at t=1 returns false,
        // and the call at view creation at t=2 returns true.
        isViewCreated = true;
        // 设置预加载默认false
        isPreloadDisabled = false;
        // The base version only computes the flag. The call matters for subclasses that override
        // it (and, under @CallSuper, call this version) to start loading.
        shouldLoadData();

        return rootView;
    }

    /**
     * 设置fragment位置参数
     */
    public static BaseFragment putIndexArgument(BaseFragment fragment, int position) {
        // Each helper replaces the fragment's arguments with a new bundle. Calling
        // putIndexArgument and then putSerializableArgument keeps only the serializable value.
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_INDEX, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置fragment序列化相关参数
     */
    public static BaseFragment putSerializableArgument(BaseFragment fragment, String argName, Serializable argValue) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(argName, argValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected abstract int getLayoutId();

    public abstract void initView();

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(EventBusBean event) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public String getTagName() {
        return this.getClass().getSimpleName();
    }

    public void onPageConfigured(ConfigurePageBean data) {

    }

    public ConfigurePageBean getPageConfig() {
        return null;
    }

    public void onPageConfigUpdated(ConfigurePageBean data) {

    }

    public void onPageConfigChanged(ConfigurePageBean data) {

    }

    /**
     * Cancels network requests tagged with this fragment's simple class name before the fragment
     * is destroyed.
     */
    @Override public void onDestroy() {
        ((NetworkService) BridgeManager.getBridge("com.focustech.electronicbrand.HTTP")).cancelTag(logTag);
        super.onDestroy();
    }

    public void startPage(Class<? extends Activity> clazz) {
        Intent intent = new Intent(this.getActivity(), clazz);
        this.startActivity(intent);
    }

    /**
     * The model travels under the extra key "model"; startPageWithId below uses the key "id".
     */
    public void startPageWithModel(Class<? extends Activity> clazz, Serializable editingModel) {
        Intent intent = new Intent(this.getActivity(), clazz);
        intent.putExtra("model", editingModel);
        this.startActivity(intent);
    }

    public void startPageWithId(Class<? extends Activity> clazz, int id) {
        Intent intent = new Intent(this.getActivity(), clazz);
        intent.putExtra("id", id);
        this.startActivity(intent);
    }

    /**
     * Skipped when the fragment has no activity or the activity is finishing. Unlike BaseActivity,
     * helper exceptions are dropped without logging.
     */
    @Override
    public void showToast(String message) {
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            try {
                helper.showToast(message);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void showToast(int message) {
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            try {
                helper.showToast(message);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void showProgress() {
        helper.showProgress();
    }

    @Override
    public void showProgressWithMessage(String message) {
        helper.showProgressWithMessage(message);
    }

    @Override
    public void dismissProgress() {
        helper.dismissProgress();
    }

    /**
     * Uses showProgress with no message, whereas BaseActivity.showLoading passes an empty message.
     */
    @Override
    public void showLoading() {
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            try {
                this.showProgress();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void showLoadingMessage(String message) {
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            try {
                this.showProgressWithMessage(message);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void stopRefreshing() {
        dismissProgress();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void showSoftKeyboard(final View v) {
        helper.showSoftKeyboard(v);
    }

    /**
     * getActivity() must be non-null, so call this only while the fragment is attached.
     */
    @Override public void onPause2() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override public void onResume2() {
        helper.onResume2();
        KeyboardUtils.hideSoftInput(getActivity());
    }

    public void setPreloadDisabled(boolean isPreloadDisabled) {
        this.isPreloadDisabled = isPreloadDisabled;
    }

    /**
     * Record visibility before running the hook, so that shouldLoadData, called from onVisible,
     * sees the new value.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) { // 可见
            isUserVisible = true;
            onVisible();
        } else {
            isUserVisible = false;
            onInvisible();
        }
    }

    /**
     * 对用户可见时触发该方法
     */
    protected void onVisible() {
        shouldLoadData();
    }

    /**
     * 不对用户可见时候触发该方法
     */
    protected void onInvisible() {
    }

    public void onPageLoaded() {

    }

    /**
     * 是否支持预加载，默认支持
     */
    public boolean isSupportLazyLoad(boolean isAllow) {
        // The argument is ignored and the result is always true.
        return true;
    }

    public String getPageTitle() {
        return null;
    }

    /**
     * 是否可以加载数据：视图已创建、对用户可见且未禁用预加载
     */
    @CallSuper protected boolean shouldLoadData() {
        // All three conditions must hold: for example, a fragment whose view exists but which is
        // off screen returns false.
        return isViewCreated && isUserVisible && !isPreloadDisabled;
    }

    /**
     * Page tracking runs on resume and pause, paired by the same simple class name.
     */
    @Override public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * Subscription lasts only while the fragment is started, so events posted while it is stopped
     * are not delivered to it.
     */
    @Override public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops the spinner and unbinds the views while the view still exists; isViewCreated is left
     * as it is.
     */
    @Override public void onDestroyView() {
        stopRefreshing();
        if (unbinder != null){
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
