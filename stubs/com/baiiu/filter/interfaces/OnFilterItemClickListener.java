/* Stand-in for baiiu DropDownMenu (not served): gets the entry picked in a filter list. */
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    void onItemClick(T item);
}
