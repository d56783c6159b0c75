/*
 * Builds a row of tabs from the items added before initialise(), keeping three parallel lists
 * (items, icons, titles) indexed by tab position. User clicks and selectTab both go through
 * select, which moves selectedPosition, repaints every tab through refresh and then tells the
 * listener. The background colour and added items take effect only at the next initialise(), while
 * the active and inactive colours are read again on every refresh.
 */
package com.belnenor.app.widget.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：各项等宽排开（图标在上、文字在下），背景固定不变，不随滚动隐藏。
 * initialise()画出各项并选中第0项，不回调监听；用户点别的项回调onTabUnselected/onTabSelected，
 * 点当前项回调onTabReselected；代码里selectTab(position)总会回调onTabSelected（包括当前项）。
 */
public class BottomNavigationBar extends LinearLayout {

    private final List<BottomNavigationItem> items = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    /**
     * -1 means no tab is selected; it stays -1 until initialise() runs, and also after
     * initialise() when there are no items.
     */
    private int selectedPosition = -1;
    private int barBackgroundColor = Color.WHITE;
    private int activeColor = Color.BLACK;
    private int inActiveColor = Color.GRAY;
    private OnTabSelectedListener onTabSelectedListener;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 本控件从不随滚动隐藏
     */
    public void setAutoHideEnabled(boolean autoHideEnabled) {
    }

    /**
     * 只有各项等宽、总显示文字的固定模式
     */
    public void setMode(int mode) {
    }

    /**
     * 只有固定背景色的样式
     */
    public void setBackgroundStyle(int backgroundStyle) {
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved at once through the context
     * and only painted by the next initialise().
     */
    public void setBarBackgroundColor(int colorRes) {
        barBackgroundColor = ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * Resolved at once from a resource id; unselected titles pick it up on the next refresh.
     */
    public void setInActiveColor(int colorRes) {
        inActiveColor = ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * Resolved at once from a resource id; the selected title picks it up on the next refresh.
     */
    public void setActiveColor(int colorRes) {
        activeColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public void initialise() {
        // Dropping the old tabs and their icon and title lists lets initialise() run again and
        // rebuild the bar from the current items instead of adding a second set of tabs.
        removeAllViews();
        icons.clear();
        titles.clear();
        setOrientation(HORIZONTAL);
        setBackgroundColor(barBackgroundColor);
        // The sizes below are dp converted to pixels: with density 3 the 24dp icon is 72 px square
        // and the padding is 18 px on top and 12 px below.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            // Copied to a final local so each click listener keeps its own tab index.
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (6 * density), 0, (int) (4 * density));
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(getContext());
            title.setText(items.get(i).title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position, false);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar's width.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            icons.add(icon);
            titles.add(title);
        }
        // Set directly instead of through select, so the first tab is highlighted without any
        // listener call.
        selectedPosition = items.isEmpty() ? -1 : 0;
        refresh();
    }

    public void selectTab(int position) {
        select(position, true);
    }

    /**
     * The new position is stored and drawn before the listener runs, so the listener already sees
     * the updated bar; forced only decides between onTabSelected and onTabReselected when the
     * position does not change.
     */
    private void select(int position, boolean forced) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        refresh();
        if (oldPosition == position) {
            if (forced) {
                onTabSelectedListener.onTabSelected(position);
            } else {
                onTabSelectedListener.onTabReselected(position);
            }
        } else {
            // Skips onTabUnselected when nothing was selected before, i.e. the old position is -1.
            if (oldPosition >= 0) {
                onTabSelectedListener.onTabUnselected(oldPosition);
            }
            onTabSelectedListener.onTabSelected(position);
        }
    }

    /**
     * Loops over the built icon views, not over items, so items added after initialise() are not
     * drawn. A selected tab shows iconRes; an unselected one shows inactiveIcon when set,
     * otherwise the same iconRes, leaving only the title colour to tell the states apart.
     */
    private void refresh() {
        for (int i = 0; i < icons.size(); i++) {
            BottomNavigationItem item = items.get(i);
            boolean active = i == selectedPosition;
            if (active || item.inactiveIcon == null) {
                icons.get(i).setImageResource(item.iconRes);
            } else {
                icons.get(i).setImageDrawable(item.inactiveIcon);
            }
            titles.get(i).setTextColor(active ? activeColor : inActiveColor);
            // Child i is tab i because initialise() adds only tabs to this layout; the selected
            // flag lets state-list drawables on the tab react.
            getChildAt(i).setSelected(active);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
