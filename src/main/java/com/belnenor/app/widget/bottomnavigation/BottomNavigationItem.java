/*
 * Holds one tab's data for BottomNavigationBar, which reads these package-private fields directly
 * when building and repainting tabs.
 */
package com.belnenor.app.widget.bottomnavigation;

import android.graphics.drawable.Drawable;

/**
 * 底部导航的一项：选中时的图标、标题，以及未选中时的图标。
 */
public class BottomNavigationItem {

    final int iconRes;
    final String title;
    /**
     * Optional; while null the tab shows iconRes when unselected too.
     */
    Drawable inactiveIcon;

    public BottomNavigationItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public BottomNavigationItem setInactiveIcon(Drawable inactiveIcon) {
        this.inactiveIcon = inactiveIcon;
        return this;
    }
}
