/*
 * Shows the last, confirming step of a dynamic order form. It reads a page configuration from the
 * "data" argument, seeds a shared map of commit values from the page's fields, and lists the
 * fields through DynamicFormAdapter. Pressing the next-step view, relabelled "提交", sends the page
 * and the map to the presenter's submitModel. The reply comes back through showModel, which always
 * toasts the message and, on status 1, leaves the order flow for the home screen.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.dynamicmodel.adapter.DynamicFormAdapter;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.ConfigurePageBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.model.ConfigureCommitter;
import com.garnera.ddt.dynamicmodel.contract.ConfigureModelContract;
import com.garnera.ddt.dynamicmodel.helper.FieldRuleUtil;
import com.garnera.ddt.dynamicmodel.presenter.ConfigurePagePresenter;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.FragmentOrder;
import com.garnera.ddt.util.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des 确认提交订单
 */

public class DynamicConfirmFragment extends BaseFragment<ConfigurePagePresenter,ConfigureCommitter> implements ConfigureModelContract.ConfigureModelView {


	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.pre_step)
	TextView preStep;
	@BindView(R.id.next_step)
	TextView nextStep;

	/**
	 * Set when the views are bound in onCreateView and released in onDestroyView before the base
	 * class tears the view down.
	 */
	private Unbinder unbinder2;
	private ConfigurePageBean configurePage;
	private DynamicFormAdapter adapter;
	private List<FieldsBean> fields = new ArrayList<>();
	/**
	 * Commit values keyed by string; collectField adds entries per field, and this same map
	 * instance is handed to the adapter and later to submitModel. Unlike fields, it is never
	 * cleared here, so entries from an earlier configuration stay in it.
	 */
	private Map<String, CommitBean> commitMap = new HashMap<>();

	/**
	 * The bundle must carry a ConfigurePageBean under "data", which onCreateView reads back.
	 */
	public static DynamicConfirmFragment newInstance(Bundle bundle) {
		DynamicConfirmFragment fragment = new DynamicConfirmFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public ConfigurePageBean getPageConfig() {
		return configurePage;
	}

	@Override
	public void onPageConfigUpdated(ConfigurePageBean page) {
		configurePage = page;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_dynamic_order;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binding right after the layout is inflated makes mRecyclerView non-null before
		// onPageConfigured checks it.
		unbinder2 = ButterKnife.bind(this, view);
		configurePage = getArguments().getParcelable("data");
		// The activity also calls onPageConfigured right after committing a transaction. The view
		// may not exist yet at that point, so the list is filled here as well.
		onPageConfigured(configurePage);
		return view;
	}

	@Override
	public void onPageConfigured(ConfigurePageBean page) {
		// Fields are cleared even when page or the list view is null, so the shown list never
		// mixes fields from two configurations.
		fields.clear();
		if(page != null && mRecyclerView != null) {
			fields.addAll(page.getFields());
			// 收集字段
			for(FieldsBean field : fields) {
				FieldRuleUtil.collectField(commitMap, field);
			}
			// A fresh layout manager and adapter are built on each call, so a new configuration
			// replaces the old list entirely.
			mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
			adapter = new DynamicFormAdapter(this, commitMap, fields);
			mRecyclerView.setAdapter(adapter);
		}
	}

	@Override
	public void initView() {
		// The presenter must receive this view and the model before submitModel can be called from
		// a click.
		presenter.setVM(this, model);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initParams() {
		nextStep.setText("提交");
		// Only submission is offered here; going back is handled by the activity's onBackPressed,
		// which closes this page.
		preStep.setVisibility(View.GONE);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {

	}

	@OnClick({R.id.pre_step, R.id.next_step})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.next_step:
				// Sends the current page together with every value collected so far; the result
				// arrives later in showModel or showResultCode.
				presenter.submitModel(configurePage, commitMap);
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroyView() {
		// The bindings are released before the base class destroys the view; a second unbind would
		// throw.
		unbinder2.unbind();
		super.onDestroyView();
	}

	@Override
	public void showModel(ModelBean data) {
		showToast(data.getMessage());
		// Only status 1 counts as success; any other status just leaves the toast.
		if(data.getStatus() == 1) {
			// Closes the activity registered under FragmentOrder's class name, then opens
			// HomeActivity on tab index 1 and finishes the host activity.
			ActivityStack.getInstance().finishActivity(FragmentOrder.class.getName());
			startActivity(new Intent(getContext(), HomeActivity.class)
					.putExtra("tab_index", 1));
			getActivity().finish();
		}
	}

	@Override
	public void showResultCode(String message, int code) {
		// Error results are only shown as a toast; the page stays open so the user can retry.
		showToast(message);
	}
}
