/*
 * Stand-in for the SwipeMenuListView library widget: a ListView whose rows open a menu of buttons
 * built by a SwipeMenuCreator. The menu opens on a long press of a row, or on a horizontal fling
 * in the set swipe direction, and lies over the row; a tap on one of its buttons closes it and
 * reports the row position and the button index to the OnMenuItemClickListener.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class SwipeMenuListView extends ListView {

    /**
     * A fling towards the left opens the menu at the row's right end.
     */
    public static final int DIRECTION_LEFT = -1;
    /**
     * A fling towards the right opens the menu at the row's left end.
     */
    public static final int DIRECTION_RIGHT = 1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private int swipeDirection = DIRECTION_LEFT;
    private GestureDetector gestureDetector;
    private PopupWindow menuWindow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (menuCreator == null || e1 == null
                        || Math.abs(velocityX) <= Math.abs(velocityY)
                        || Math.signum(velocityX) != swipeDirection) {
                    return false;
                }
                int position = pointToPosition((int) e1.getX(), (int) e1.getY());
                if (position == INVALID_POSITION) {
                    return false;
                }
                openMenu(position);
                return true;
            }
        });
        // The library opens a row's menu by dragging the row sideways, not on a long press. This
        // listener also takes the list's one long-click slot, so an app listener set later
        // replaces it.
        setOnItemLongClickListener((parent, view, position, id) -> {
            if (menuCreator == null) {
                return false;
            }
            openMenu(position);
            return true;
        });
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setSwipeDirection(int direction) {
        this.swipeDirection = direction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureDetector.onTouchEvent(ev) && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // The fling opened a menu: the row must not also take it as a click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        closeMenu();
        super.onDetachedFromWindow();
    }

    private void closeMenu() {
        if (menuWindow != null) {
            menuWindow.dismiss();
            menuWindow = null;
        }
    }

    private void openMenu(final int position) {
        closeMenu();
        final SwipeMenu menu = new SwipeMenu();
        // The creator fills a new menu on every opening here. The library calls it when the
        // adapter builds a row's view.
        menuCreator.create(menu);
        List<SwipeMenuItem> items = menu.getMenuItems();
        if (items.isEmpty()) {
            return;
        }

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            final int index = i;
            View button = buildItemView(item);
            button.setOnClickListener(v -> {
                // The menu closes on every button tap, whatever the listener returns. In the
                // library, returning true keeps it open.
                closeMenu();
                if (menuItemClickListener != null) {
                    menuItemClickListener.onMenuItemClick(position, menu, index);
                }
            });
            int width = item.getWidth() > 0 ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            bar.addView(button, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        View row = getChildAt(position - getFirstVisiblePosition());
        int height = row != null && row.getHeight() > 0 ? row.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        menuWindow = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, height, true);
        menuWindow.setOutsideTouchable(true);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (row != null) {
            bar.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(Math.max(row.getHeight(), 0), MeasureSpec.UNSPECIFIED));
            int xOff = swipeDirection == DIRECTION_LEFT ? row.getWidth() - bar.getMeasuredWidth() : 0;
            menuWindow.showAsDropDown(row, xOff, -row.getHeight());
        } else {
            menuWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
        }
    }

    private View buildItemView(SwipeMenuItem item) {
        LinearLayout button = new LinearLayout(getContext());
        button.setOrientation(LinearLayout.VERTICAL);
        button.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        if (item.getBackground() != null) {
            button.setBackground(item.getBackground());
        }
        if (item.getIcon() != 0) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.getIcon());
            button.addView(icon);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(item.getTitleSize());
            title.setTextColor(item.getTitleColor());
            button.addView(title);
        }
        return button;
    }
}
