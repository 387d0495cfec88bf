/*
 * Calls onTopItemChanged whenever adapter position 0 starts or stops being the first completely
 * visible item. oldFirstFullyVisible starts at 0 and holds the last reported state, so scrolls
 * that keep the same state report nothing.
 */
package com.atlassian.android.confluence.core.common.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This listener is used to determine when a recyclerview's top item has changed.
 */
public abstract class ItemAtTopListener extends RecyclerView.OnScrollListener {
    /**
     * A child top of -1 still counts as in place; the top edge must reach -2 or less.
     */
    private static final int SLOP = -1;

    private final LinearLayoutManager manager;
    private int oldFirstFullyVisible = 0;

    public ItemAtTopListener(LinearLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        int firstVisible = manager.findFirstVisibleItemPosition();
        int firstCompletelyVisible = manager.findFirstCompletelyVisibleItemPosition();

        // Reaching the top needs only position 0 to be fully visible. Leaving it also needs a
        // later first visible item, or the first child pushed past SLOP.
        if (firstCompletelyVisible == 0 && oldFirstFullyVisible != 0) {
            onTopItemChanged(firstCompletelyVisible);
            oldFirstFullyVisible = firstCompletelyVisible;
        } else if (firstCompletelyVisible != 0 && oldFirstFullyVisible == 0
            && (firstVisible != 0 || manager.getChildAt(firstVisible).getTop() < SLOP)) {
            onTopItemChanged(firstCompletelyVisible);
            oldFirstFullyVisible = firstCompletelyVisible;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int newState) {
        // No-op
    }

    protected abstract void onTopItemChanged(int topItemPosition);

}
