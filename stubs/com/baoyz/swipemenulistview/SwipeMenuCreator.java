/*
 * Stand-in for the SwipeMenuListView library's SwipeMenuCreator: fills a row's SwipeMenu with its
 * items each time the menu is opened.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
