package com.zenvevik.headerrecycle.header;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/**
 * An item that keeps the position it is bound to and lays out its header.
 */
public interface HeaderBinder {

    int getPosition();

    void bindPosition(int position);

    void bindHeader(@NonNull View header, @NonNull ViewGroup parent, @NonNull BaseHeaderAdapter adapter, int adapterPosition);

    default int getHeaderPosition() {
        return getPosition();
    }

    default void bindHeaderPosition(int position) {
        bindPosition(position);
    }
}
