package com.atlassian.android.common.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that hands a fling of its scrolling child on to the parents (such as a
 * collapsing app bar) instead of swallowing it.
 */
public class FlingEnabledSwipeRefreshLayout extends SwipeRefreshLayout {

    public FlingEnabledSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public FlingEnabledSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }
}
