/*
 * Bottom navigation bar that reports the selected tab as a menu index by scanning items in order
 * and returning the first checked one.
 */
package com.atlassian.android.confluence.core.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class PositionAwareBottomNavigationView extends BottomNavigationView {
    public PositionAwareBottomNavigationView(final Context context) {
        super(context);
    }

    public PositionAwareBottomNavigationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PositionAwareBottomNavigationView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrentTabPosition() {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i).isChecked()) return i;
        }
        // Falls back to 0 when nothing is checked or the menu is empty, which is the same value as
        // a checked first tab.
        return 0;
    }
}
