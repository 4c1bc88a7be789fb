/*
 * Builds a bottom-anchored wheel picker dialog from one of several input shapes and reports the
 * chosen entry to a listener. Most constructors reduce their input to the shared string list and
 * go through initStringPicker. The bank constructor keeps the bank beans and goes through
 * initBankPicker, which reports both the bank name and its number. Both init paths configure the
 * window, inflate the same layout, build a wheel over the list through a setup method, apply the
 * default index and wire Done and Cancel. The setup method must run before selectIndex, because it
 * assigns wheelView.
 */
package com.garnera.ddt.widget.pickerutil.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.blankj.utilcode.util.ScreenUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.bean.BankListBean;
import com.garnera.ddt.bean.OptionBaseTypeBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.pickerutil.components.wheel.OnWheelChangedListener;
import com.garnera.ddt.widget.pickerutil.components.wheel.OnWheelScrollListener;
import com.garnera.ddt.widget.pickerutil.components.wheel.WheelView;
import com.garnera.ddt.widget.pickerutil.components.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelPickerDialog extends Dialog {

    /**
     * This is the index selected when a constructor takes no explicit default; it points at the
     * first entry.
     */
    private static final int DEFAULT_INDEX = 0; // 默认选中的项
    private static final int VISIBLE_ITEMS = 5; // 滚轮中显示的选项数
    WheelView wheelView;
    AbstractWheelTextAdapter adapter;
    /**
     * This is the backing list for string wheels. The string adapter reads this field directly, so
     * every string constructor passes this same object to initStringPicker.
     */
    private List<String> items = new ArrayList<>();
    /**
     * This is the backing list for the bank wheel; the bank constructor replaces it with the
     * caller's own list rather than copying it.
     */
    List<BankListBean> bankItems = new ArrayList<>();
    private Context context;

    public interface StringPickListener {
        void onStringSelected(String selectValue);
    }

    public interface BankPickListener {
        void onBankSelected(String selectValue, String selectKey);
    }

    /**
     * 部门
     */
    public WheelPickerDialog(Context context, ArrayList<VirtualManagerBean.DataBean> items,
                             final StringPickListener listener) {
        super(context);
        this.context = context;
        // Every department name is added as is, with no blank filtering, so wheel index i matches
        // department i.
        for (VirtualManagerBean.DataBean dataBean : items) {
            this.items.add(dataBean.getDeptName());
        }


        initStringPicker(this.items, DEFAULT_INDEX, listener);
    }

    /**
     * 字符串
     */
    public WheelPickerDialog(Context context, List<String> items, int defaultIndex,
                             final StringPickListener listener) {
        super(context);
        this.context = context;
        // The caller's strings are copied in unfiltered, so defaultIndex refers to the same
        // positions as in the caller's list.
        this.items.addAll(items);

        initStringPicker(this.items, defaultIndex, listener);
    }

    /**
     * 选项的paramValue
     *
     * @param context
     * @param items
     * @param listener
     */
    public WheelPickerDialog(Context context, List<OptionBaseTypeBean> items,
                             final StringPickListener listener) {
        super(context);
        this.context = context;
        for (OptionBaseTypeBean str : items) {
            // Entries that AppUtils.isBlank rejects are dropped, so wheel indices count only the
            // kept values. With three options where the middle one is blank, wheel index 1 is the
            // third option.
            if (!AppUtils.isBlank(str.getParamValue())) {
                this.items.add(str.getParamValue());
            }
        }
        initStringPicker(this.items, DEFAULT_INDEX, listener);
    }

    /**
     * 银行
     *
     * @param items
     * @param listener
     */
    public WheelPickerDialog(Context context, List<BankListBean> items, final BankPickListener listener) {
        super(context);
        this.context = context;

        this.bankItems = items;

        initBankPicker(this.bankItems, DEFAULT_INDEX, listener);
    }

    /**
     * 字段的选项值
     *
     * @param context
     * @param values
     * @param estimateValue
     * @param listener
     */
    public WheelPickerDialog(Context context, List<DataSourceBean.FieldValuesBean> values,
                             List<DataSourceBean.FieldValuesBean> estimateValue, final StringPickListener listener) {
        super(context);
        this.context = context;
        for (DataSourceBean.FieldValuesBean dataBean : values) {
            // Only optionValue is read from each entry, and blank ones are skipped in the same
            // way.
            if (!AppUtils.isBlank(dataBean.getOptionValue())) {
                this.items.add(dataBean.getOptionValue());
            }
        }
        initStringPicker(this.items, DEFAULT_INDEX, listener);
    }

    /**
     * 传过来一个数组
     *
     * @param context
     * @param values
     * @param listener
     */
    public WheelPickerDialog(Context context, String[] values, final StringPickListener listener) {
        super(context);
        this.context = context;
        for (String str : values) {
            // Blank array entries are skipped, so the wheel can be shorter than the array.
            if (!AppUtils.isBlank(str)) {
                this.items.add(str);
            }
        }
        initStringPicker(this.items, DEFAULT_INDEX, listener);
    }

    private void initStringPicker(final List<String> items, int defaultIndex, final StringPickListener listener) {
        // 隐藏对话框面板
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        getWindow().setWindowAnimations(R.style.AnimBottom);
        View layout = getLayoutInflater().inflate(R.layout.dialog_picker, null);
        int width = ScreenUtils.getScreenWidth();
        // This has to run after requestFeature above and before setupStringWheel, whose
        // findViewById lookups need the inflated layout.
        super.setContentView(layout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

        // This must precede selectIndex, which uses the wheelView assigned here.
        setupStringWheel();

        // 设置默认值
        selectIndex(defaultIndex);
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String selectValue = null;
                    // With an empty list the listener still fires, but it receives null instead of
                    // a value.
                    if (items.size() > 0) {
                        // The wheel's current position indexes straight into items, because the
                        // adapter is built over this same list.
                        selectValue = items.get(wheelView.getCurrentItem());
                    }
                    listener.onStringSelected(selectValue);
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initBankPicker(final List<BankListBean> items, int defaultIndex, final BankPickListener listener) {
        // 隐藏对话框面板
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        getWindow().setWindowAnimations(R.style.AnimBottom);
        View layout = getLayoutInflater().inflate(R.layout.dialog_picker, null);
        int width = ScreenUtils.getScreenWidth();
        super.setContentView(layout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

        // This builds the wheel over the bankItems field. The items parameter is that same list,
        // so positions line up for the Done handler.
        setupBankWheel();

        // 设置默认值
        selectIndex(defaultIndex);
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String selectValue = null;
                    String selectKey = null;
                    if (items.size() > 0) {
                        // The name and number come from the same bean at the current wheel
                        // position; an empty list yields null for both.
                        selectValue = items.get(wheelView.getCurrentItem()).getBankName();
                        selectKey = items.get(wheelView.getCurrentItem()).getNo();
                    }
                    listener.onBankSelected(selectValue, selectKey);
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置默认选中的项
     *
     * @param index 要选中的项的位置
     */
    private void selectIndex(int index) {
        // This is called only after a setup method has assigned wheelView.
        wheelView.setCurrentItem(index, false);
    }

    /**
     * 初始化字符串类型的滚轮
     */
    private void setupStringWheel() {
        wheelView = (WheelView) findViewById(R.id.wheel);

        adapter = new AbstractWheelTextAdapter(context, R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                // Text comes from the items field, which is why initStringPicker is only ever
                // given that same list.
                return items.get(index);
            }
        };
        wheelView.setViewAdapter(adapter);
        wheelView.setCyclic(false);
        wheelView.setVisibleItems(VISIBLE_ITEMS);
        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            @Override
            public void onItemSelected(WheelView wheel, int index) {
                // 不是当前项时以动画滚动到该项
                if (index != wheel.getCurrentItem()) {
                    wheel.scrollToItem(index, true, 500);
                }
            }
        };
        wheelView.addScrollingListener(scrollListener);
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        });
    }

    /**
     * 初始化BankBean类型的滚轮
     */
    private void setupBankWheel() {
        wheelView = (WheelView) findViewById(R.id.wheel);

        adapter = new AbstractWheelTextAdapter(context, R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return bankItems.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                // The wheel shows only the bank name; the number is read only when Done is
                // pressed.
                return bankItems.get(index).getBankName();
            }
        };
        wheelView.setViewAdapter(adapter);
        wheelView.setCyclic(false);
        wheelView.setVisibleItems(VISIBLE_ITEMS);
        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            @Override
            public void onItemSelected(WheelView wheel, int index) {
                // 不是当前项时以动画滚动到该项
                if (index != wheel.getCurrentItem()) {
                    wheel.scrollToItem(index, true, 500);
                }
            }
        };
        wheelView.addScrollingListener(scrollListener);
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        });
    }
}
