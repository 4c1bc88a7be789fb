/*
 * A dialog that lets the user pick a date range on a scrolling month calendar and passes that
 * range to a listener when the commit button is tapped. initViews inflates the layout, sizes it to
 * a share of the screen and calls refresh. refresh builds the months from January 2015 through the
 * current month, creates an interval CalendarSelector whose callbacks write the shared startDate
 * and endDate strings, attaches the adapter and shows the dialog. Each bound month view is tied to
 * that one selector, so the selector must exist before the adapter binds. The commit click hands
 * the two strings to the listener, and they are still empty if no selection callback has run.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.ui.publicmodel.util.CustomDayAdapter;
import com.garnera.ddt.util.DebugLog;
import com.tubb.calendarselector.library.CalendarSelector;
import com.tubb.calendarselector.library.FullDay;
import com.tubb.calendarselector.library.MonthView;
import com.tubb.calendarselector.library.SCDateUtils;
import com.tubb.calendarselector.library.SCMonth;
import com.tubb.calendarselector.library.SegmentSelectListener;

import java.util.Calendar;
import java.util.List;

public class CommitOrderDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "mv";

    RecyclerView recyclerView;
    CalendarSelector calendarSelector;
    List<SCMonth> months;

    private View contentView;
    private Context context;
    private ImageView closeButton;
    private Button commitButton;
    private CommitListener commitListener;
    /**
     * Both start empty and are overwritten only by the selector callbacks; commit passes whatever
     * they hold at that moment.
     */
    private String startDate = "", endDate = "";

    /**
     * No listener is set on this path, so commit only dismisses the dialog.
     */
    public CommitOrderDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CommitOrderDialog(Context context, int themeResId, CommitListener listener) {
        super(context, themeResId);
        this.context = context;
        commitListener = listener;
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the view has no layout params until setContentView attaches
        // it.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_calendar, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rvCalendar);
        closeButton = (ImageView) contentView.findViewById(R.id.close);
        commitButton = (Button) contentView.findViewById(R.id.bt_commit);
        closeButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        setContentView(contentView);
        // This is read only after setContentView, which gives the attached view layout params;
        // before that this would be null.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // On a 1080 x 1920 pixel screen this gives a width of 864 and a height of 1344.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7);
        contentView.setLayoutParams(params);
        // refresh ends by calling show, so creating the dialog also displays it.
        refresh();
    }

    /**
     * Can be called again to rebuild the calendar; each call creates a new selector and adapter.
     */
    public void refresh() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        months = createMonths();
        showCalendar();
    }

    private void showCalendar() {
        months = createMonths();
        // INTERVAL mode makes the selector report a first and a last day as one segment.
        calendarSelector = new CalendarSelector(months, CalendarSelector.INTERVAL);

        calendarSelector.setSegmentSelectListener(new SegmentSelectListener() {
            @Override
            public void onSegmentSelect(FullDay firstDay, FullDay lastDay) {

            }

            // Called for a single tapped day; the method returns the library's default result, so
            // the library still decides whether to intercept.
            @Override
            public boolean onInterceptSelect(FullDay day) {
                // Start and end are set to the same single day: three values joined by "-", with
                // the last two passed through SCDateUtils.formatMonthDay.
                startDate = day.getYear() + "-" + SCDateUtils.formatMonthDay(day.getMonth()) + "-" + SCDateUtils.formatMonthDay(day.getDay());
                endDate = startDate;
                DebugLog.error("onInterceptSelect1", startDate + "--" + endDate);
                return super.onInterceptSelect(day);
            }

            // Called with both ends of a range. Each end is formatted the same way as the
            // single-day case, and the library default result is returned.
            @Override
            public boolean onInterceptSelect(FullDay firstDay, FullDay lastDay) {
                SCDateUtils.countDays(firstDay.getYear(), firstDay.getMonth(), firstDay.getDay(), lastDay.getYear(), lastDay.getMonth(), lastDay.getDay());
                startDate = firstDay.getYear() + "-" + SCDateUtils.formatMonthDay(firstDay.getMonth()) + "-" + SCDateUtils.formatMonthDay(firstDay.getDay());
                endDate = lastDay.getYear() + "-" + SCDateUtils.formatMonthDay(lastDay.getMonth()) + "-" + SCDateUtils.formatMonthDay(lastDay.getDay());
                DebugLog.error("onInterceptSelect2", startDate + "--" + endDate);
                return super.onInterceptSelect(firstDay, lastDay);
            }

            // Both strings are cleared here, so a commit after this callback passes two empty
            // strings.
            @Override
            public void selectedSameDay(FullDay day) {
                DebugLog.error("selectedSameDay", day.getYear() + "-" + SCDateUtils.formatMonthDay(day.getMonth()) + "-" + SCDateUtils.formatMonthDay(day.getDay()));
                startDate = "";
                endDate = startDate;
                DebugLog.error("selectedSameDay", startDate + "--" + endDate);
                super.selectedSameDay(day);

            }

        });
        // The adapter reads calendarSelector when it binds, so it is set only after the selector
        // exists.
        recyclerView.setAdapter(new CalendarMonthAdapter(months));
        // The last item is the current month. For example, if the current month is March 2016 the
        // list holds 15 months and this scrolls to position 14.
        recyclerView.scrollToPosition(months.size() - 1);
        show();
    }

    // Shows the dialog only if it is not already showing.
    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    public List<SCMonth> createMonths() {
        // Weeks start on Sunday, and the range runs from January 2015 up to and including the
        // current month.
        return SCDateUtils.generateMonths(2015, 1, SCDateUtils.nowYear(), SCDateUtils.nowMonth(), Calendar.SUNDAY);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener is optional; the dialog is dismissed whether or not one is set.
            case R.id.bt_commit:
                if (commitListener != null) {
                    commitListener.onCommit(startDate, endDate);
                }
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    /**
     * Caches the title and month views that each recycled row item needs.
     */
    class MonthViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        MonthView monthView;

        public MonthViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tvMonthTitle);
            monthView = (MonthView) itemView.findViewById(R.id.ssMv);
        }
    }

    // 日历默认适配器
    class CalendarMonthAdapter extends RecyclerView.Adapter<MonthViewHolder> {
        List<SCMonth> months;
        /**
         * One renderer is created per adapter and shared by every month it binds.
         */
        com.tubb.calendarselector.custom.DayViewInflater renderer;

        public CalendarMonthAdapter(List<SCMonth> months) {
            this.months = months;
            renderer = new CustomDayAdapter(context);
        }

        @Override
        public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(MonthViewHolder holder, int position) {
            bindMonth(holder, position);
        }

        @Override
        public int getItemCount() {
            return months.size();
        }

        public MonthViewHolder createHolder(ViewGroup parent, int viewType) {
            return new MonthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false));
        }

        /**
         * Sets the title and days, then registers this MonthView with the shared selector at this
         * position, so a selection is redrawn on whichever holder shows that month.
         */
        public void bindMonth(final MonthViewHolder holder, final int position) {
            final SCMonth month = months.get(position);
            // With getYear() = 2015 and getMonth() = 3 the title reads "2015年3月".
            holder.titleView.setText(String.format("%d年%d月", month.getYear(), month.getMonth()));
            holder.monthView.setSCMonth(month, renderer);
            calendarSelector.bind(recyclerView, holder.monthView, position);
        }
    }

    /**
     * Gets the start and end strings, which may both be empty.
     */
    interface CommitListener {
        void onCommit(String startTime, String endTime);
    }
}
