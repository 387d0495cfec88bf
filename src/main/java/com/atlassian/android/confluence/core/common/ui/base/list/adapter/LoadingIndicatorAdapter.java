/*
 * A single-row footer that shows either a loading state or an error state, built on
 * SingleItemAdapter. Each setter sets isError, shows or hides the row, then rebinds row 0 so
 * bindView passes the new flag to the view.
 */
package com.atlassian.android.confluence.core.common.ui.base.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.atlassian.android.confluence.core.common.util.StringUtils;
import com.atlassian.android.confluence.core.common.view.ContentListLoadingItemView;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

public class LoadingIndicatorAdapter extends SingleItemAdapter<ContentListLoadingItemView> {

    private static final String TAG = StringUtils.trimTag(LoadingIndicatorAdapter.class.getSimpleName());

    /**
     * Read only in bindView. The view shows the error state when this is true.
     */
    private boolean isError = false;

    public LoadingIndicatorAdapter() {
        super();
    }

    public LoadingIndicatorAdapter(final RetryListener retryListener) {
        // Every click on the row calls onRetryRequested on the given listener.
        super((View.OnClickListener) (v) -> retryListener.onRetryRequested());
    }

    @Override
    protected ContentListLoadingItemView createView(ViewGroup parent) {
        return new ContentListLoadingItemView(parent.getContext());
    }

    @Override
    protected void bindView(ContentListLoadingItemView view) {
        view.bind(isError);
    }

    public void setLoading() {
        Sawyer.safe.v(TAG, "setLoading() called");
        isError = false;
        // If the row was hidden, this inserts it before the rebind below.
        setIsVisible(true);
        notifyItemChanged();
    }

    public void setLoadingFinished() {
        Sawyer.safe.v(TAG, "setLoadingFinished() called");
        isError = false;
        // Hides the row; the following change notification then refers to a row that is no longer
        // counted.
        setIsVisible(false);
        notifyItemChanged();
    }

    public void setError() {
        Sawyer.safe.v(TAG, "setError() called");
        isError = true;
        setIsVisible(true);
        notifyItemChanged();
    }

    @Override
    public String toString() {
        return "LoadingIndicatorAdapter{" +
                "isError=" + isError +
                '}';
    }

    public interface RetryListener {
        void onRetryRequested();
    }
}
