/*
 * Stand-in for YoKeyword IndexableRecyclerView (not served): a list of the adapter's entries
 * sorted by the pinyin of their index field, with a title row per first letter ("#" for the rest)
 * and a letter bar on the right that scrolls to a letter's title.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexableLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayout letterBar;
    private IndexableAdapter adapter;
    private int compareMode;
    /** rows: a String is a title row, an Integer the original index of a content row */
    private final List<Object> rows = new ArrayList<>();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        letterBar = new LinearLayout(context);
        letterBar.setOrientation(LinearLayout.VERTICAL);
        letterBar.setGravity(Gravity.CENTER);
        addView(letterBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** within a letter: 0 and 1 sort by pinyin, 2 keeps the given order */
    public void setCompareMode(int mode) {
        this.compareMode = mode;
    }

    /** Shows the touched letter in the centre of the list (here: the list scrolls to it). */
    public void setOverlayStyle_Center() {
    }

    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> indexableAdapter) {
        this.adapter = indexableAdapter;
        indexableAdapter.setObserver(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return rows.get(position) instanceof String ? 0 : 1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewType == 0 ? indexableAdapter.onCreateTitleViewHolder(parent) : indexableAdapter.onCreateContentViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                Object row = rows.get(position);
                if (row instanceof String) {
                    indexableAdapter.onBindTitleViewHolder(holder, (String) row);
                    holder.itemView.setOnClickListener(null);
                    return;
                }
                final int original = (Integer) row;
                final T entity = indexableAdapter.getItems().get(original);
                indexableAdapter.onBindContentViewHolder(holder, entity);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener<T> listener = indexableAdapter.getOnItemContentClickListener();
                        if (listener != null) listener.onItemClick(v, original, holder.getAdapterPosition(), entity);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        rebuild();
    }

    private static String letterOf(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) return "#";
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private void rebuild() {
        rows.clear();
        letterBar.removeAllViews();
        if (adapter == null) return;
        final List<? extends IndexableEntity> items = adapter.getItems();
        final List<String> pinyins = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            IndexableEntity entity = items.get(i);
            String field = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy();
            String pinyin = Pinyin.toPinyin(field, "").toUpperCase(Locale.ROOT);
            entity.setFieldPinyinIndexBy(pinyin);
            pinyins.add(pinyin);
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                String la = letterOf(pinyins.get(a)), lb = letterOf(pinyins.get(b));
                if (!la.equals(lb)) return "#".equals(la) ? 1 : "#".equals(lb) ? -1 : la.compareTo(lb);
                return compareMode == 2 ? a.compareTo(b) : pinyins.get(a).compareTo(pinyins.get(b));
            }
        });
        String last = null;
        for (Integer i : order) {
            String letter = letterOf(pinyins.get(i));
            if (!letter.equals(last)) {
                addLetter(letter, rows.size());
                rows.add(letter);
                last = letter;
            }
            rows.add(i);
        }
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void addLetter(String letter, final int position) {
        TextView tv = new TextView(getContext());
        tv.setText(letter);
        tv.setTextSize(11);
        tv.setTextColor(Color.DKGRAY);
        tv.setPadding(12, 2, 12, 2);
        // The letter bar here reacts only to a tap on a letter; the library's index bar also
        // follows a finger sliding along it and scrolls as the finger moves.
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
                else recyclerView.scrollToPosition(position);
            }
        });
        letterBar.addView(tv);
    }
}
