package com.atlassian.android.confluence.core.common.ui.base.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BottomOfListListener extends RecyclerView.OnScrollListener {

    private final int threshold;
    private BottomOfListCallback callback;

    public BottomOfListListener(int threshold, BottomOfListCallback callback) {
        this.threshold = threshold;
        this.callback = callback;
    }

    public void setCallback(BottomOfListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager, or none at all, fails on the first scroll event.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("RecyclerView must be using a LinearLayoutManager to determine the end of list");
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int total = linearLayoutManager.getItemCount();
        // If the last visible item position is greater than or within the threshold of the real last item the callback is triggered
        if (linearLayoutManager.findLastVisibleItemPosition() >= total - threshold) {
            // Posted so that a callback which changes adapter contents runs after the scroll pass
            // rather than inside it.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBottomOfListReached();
                }
            });
        }
    }

    // Returned if the recycler view is scrolled within the threshold of its end
    public interface BottomOfListCallback {
        void onBottomOfListReached();
    }

}
