/*
 * Stand-in for baiiu DropDownMenu (not served): a single-choice grid; a tap checks the entry and
 * hands it to the OnFilterItemClickListener.
 */
package com.baiiu.filter.typeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

public class SingleGridView<DATA> extends GridView implements AdapterView.OnItemClickListener {
    private SimpleTextAdapter<DATA> adapter;
    private OnFilterItemClickListener<DATA> onItemClickListener;

    public SingleGridView(Context context) {
        this(context, null);
    }

    public SingleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(this);
    }

    public SingleGridView<DATA> adapter(SimpleTextAdapter<DATA> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleGridView<DATA> onItemClick(OnFilterItemClickListener<DATA> listener) {
        this.onItemClickListener = listener;
        return this;
    }

    /** Shows list with the entry at checkedPosition checked (none when it is out of range). */
    public void setList(List<DATA> list, int checkedPosition) {
        adapter.setList(list);
        clearChoices();
        if (checkedPosition >= 0 && checkedPosition < list.size()) setItemChecked(checkedPosition, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(adapter.getItem(position));
    }
}
