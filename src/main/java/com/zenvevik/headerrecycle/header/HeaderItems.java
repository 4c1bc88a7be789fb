package com.zenvevik.headerrecycle.header;

/**
 * Base types of the items a {@link HeaderAdapter} shows.
 */
public final class HeaderItems {

    private HeaderItems() {
    }

    public static abstract class HeaderItemBase<T> extends HeaderAdapter.HeaderItem<T> {
    }
}
