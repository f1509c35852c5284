/*
 * Stand-in for the SwipeMenuListView library's SwipeMenu: the ordered items of one row's menu.
 * An item's index in this list is the index reported to the OnMenuItemClickListener.
 */
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
