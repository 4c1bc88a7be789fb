/*
 * Builds its EditText in code and adds it with weight 1, so it takes the row's free width. init
 * wires the search action and the result view's visibility onto that field, and setupSearch is the
 * same call with the listener typed as SearchCallback. Each init call replaces the editor action
 * listener but adds another text watcher.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnera.ddt.callback2.TextWatcherAdapter;

/**
 * Search bar: a text field that reports its keyword on the keyboard's search action. The result
 * view given to init shows while the field holds text and hides when it is emptied.
 */
public class MySearchBarView extends LinearLayout {

    private final EditText input;

    public MySearchBarView(Context context) {
        this(context, null);
    }

    public MySearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setSingleLine(true);
        // Together with the single line, this makes the keyboard show a search key whose action
        // reaches the editor action listener set in init.
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void init(final View resultView, final SearchListener listener, String hint) {
        input.setHint(hint);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword is trimmed, e.g. "  tea " is reported as "tea", and blank or
                // spaces-only text is not reported.
                String keyword = v.getText().toString().trim();
                if (keyword.length() > 0 && listener != null) {
                    listener.onSearch(keyword);
                }
                // Returns true for every action, blank input included, so the keyboard's default
                // handling of the action never runs.
                return true;
            }
        });
        input.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (resultView != null) {
                    // Visibility follows the raw text, so spaces alone show the result view even
                    // though a search on them reports nothing.
                    resultView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public void setupSearch(View resultView, SearchCallback callback, String hint) {
        init(resultView, callback, hint);
    }

    public static abstract class SearchListener {
        protected abstract void onSearch(String keyword);
    }

    public static abstract class SearchCallback extends SearchListener {
    }
}
