/*
 * An adapter that shows zero or one row, depending on a visibility flag that starts true.
 * Subclasses create and bind the view. An optional click listener is attached when the holder is
 * created. Visibility changes send an insert or remove only when the flag actually flips, so the
 * item count RecyclerView sees stays in step with the notifications.
 */
package com.atlassian.android.confluence.core.common.ui.base.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.android.confluence.core.common.util.StringUtils;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

/**
 * An adapter that stores a single view that can be made visible or hidden.
 * This can be a useful view to implement things such as headers and
 * footers that may not always be necessary.
 */
public abstract class SingleItemAdapter<V extends View> extends RecyclerView.Adapter<SingleItemAdapter.SingleItemViewHolder<V>> {

    private static final String TAG = StringUtils.trimTag(LoadingIndicatorAdapter.class.getSimpleName());

    /**
     * Starting true means the row is counted from the first layout, with no insert notification.
     */
    private boolean isVisible = true;
    private View.OnClickListener onClickListener;

    public SingleItemAdapter() {
    }

    public SingleItemAdapter(View.OnClickListener onClickListener) {
        this();
        this.onClickListener = onClickListener;
    }

    /**
     * Applied only in onCreateViewHolder, so views that already exist keep the listener they were
     * given.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    protected abstract V createView(ViewGroup parent);

    protected abstract void bindView(V view);

    @Override
    public SingleItemViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        V view = createView(parent);
        if (onClickListener != null) {
            view.setOnClickListener(onClickListener);
        }
        return new SingleItemViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(SingleItemViewHolder<V> holder, int position) {
        // The position is ignored because there is only ever row 0.
        bindView(holder.getItemView());
    }

    @Override
    public int getItemCount() {
        return isVisible ? 1 : 0;
    }

    protected void notifyItemChanged() {
        // Row 0 is the only possible row. Subclasses call this to rebind after changing the state
        // bindView reads.
        notifyItemChanged(0);
    }

    protected void setIsVisible(boolean isVisible) {
        if (isVisible) {
            setVisible();
        } else {
            setGone();
        }
    }

    private void setVisible() {
        Sawyer.unsafe.v(TAG, "setVisible() called");
        // Without this guard, a repeated call would report an insert while the count stays 1.
        if (!isVisible) {
            isVisible = true;
            notifyItemInserted(0);
        }
    }

    private void setGone() {
        Sawyer.unsafe.v(TAG, "setGone() called");
        // Same guard as setVisible, so a remove is reported only once.
        if (isVisible) {
            isVisible = false;
            notifyItemRemoved(0);
        }
    }

    protected boolean isVisible() {
        return isVisible;
    }

    @Override
    public String toString() {
        return "SingleItemAdapter{" +
                "isVisible=" + isVisible +
                '}';
    }

    public static class SingleItemViewHolder<V extends View> extends RecyclerView.ViewHolder {
        public SingleItemViewHolder(V view) {
            super(view);
        }

        /**
         * The unchecked cast holds because onCreateViewHolder always builds the holder from a V.
         */
        @SuppressWarnings("unchecked")
        public V getItemView() {
            return (V) itemView;
        }
    }
}
