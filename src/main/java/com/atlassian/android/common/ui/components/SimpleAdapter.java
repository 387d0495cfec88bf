/*
 * Adapts a list of items to RecyclerView rows. Subclasses build views in createView and fill them
 * by position in bindView, while the adapter holds the list and supplies counts and items. Each
 * created holder gets the shared viewHolderListener, so a row tap goes from
 * ExtendedViewHolder.onClick through that listener to the optional OnItemClickListener, with the
 * position, its item and the clicked view. setData swaps the list reference and redraws all rows.
 */
package com.atlassian.android.common.ui.components;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This IS a generic class (as in, reusable) which helps with the boiler plate of mapping data to views
 *
 * @param <T> original data type (i.e. what we want to keep around and be able to show)
 * @param <V> view type used to display T instances
 */
public abstract class SimpleAdapter<T, V extends View> extends RecyclerView.Adapter<SimpleAdapter.ExtendedViewHolder<V>> {
    private List<T> list;
    OnItemClickListener<T> publishListener;

    public SimpleAdapter(List<T> list) {
        // The empty ArrayList is replaced at once by setData, which stores the caller's list
        // itself rather than a copy.
        this.list = new ArrayList<>();
        setData(list);
    }

    public SimpleAdapter() {
        this(Collections.<T>emptyList());
    }

    @Override
    public final ExtendedViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        V itemView = createView(parent, viewType);

        // Only views without layout params get full width and wrapped height, so params set in
        // createView are kept.
        if(itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        ExtendedViewHolder<V> h = new ExtendedViewHolder<>(itemView);
        h.setListener(viewHolderListener);

        return h;
    }

    @Override
    public void onBindViewHolder(ExtendedViewHolder<V> holder, int position) {
        bindView(holder.getItemView(), position);
    }

    @UiThread
    protected abstract V createView(ViewGroup parent, int viewType);

    @UiThread
    protected abstract void bindView(@NonNull V view, int position);

    protected List<T> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItemAt(int position) {
        return list.get(position);
    }

    /**
     * Returns a copy, so changes to the result leave the adapter's list untouched.
     */
    public List<T> getAllItems() {
        return new ArrayList<>(list);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.publishListener = listener;
    }

    /**
     * Later edits to the passed list change what the adapter reads, but the RecyclerView is only
     * notified here.
     */
    public void setData(List<T> list) {
        StateUtils.checkNotNull(list, "list is NULL");
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Shared by every holder this adapter creates; the item is looked up at click time, so it
     * comes from the current list.
     */
    ExtendedViewHolder.OnViewHolderClickListener viewHolderListener = new ExtendedViewHolder.OnViewHolderClickListener() {
        @Override
        public void onViewHolderClicked(int position, View view) {
            if (publishListener != null) {
                publishListener.onItemClicked(
                        position,
                        getItemAt(position), view);
            }
        }
    };

    public static class ExtendedViewHolder<V extends View> extends RecyclerView.ViewHolder implements View.OnClickListener {
        interface OnViewHolderClickListener {
            void onViewHolderClicked(int position, View view);
        }

        OnViewHolderClickListener listener;

        @SuppressWarnings("ConstantConditions")
        public ExtendedViewHolder(V v) {
            super(v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition gives NO_POSITION while the position is unknown, for example
                // after a data change and before the next layout, so such clicks are dropped.
                int position = getAdapterPosition();

                if (position != RecyclerView.NO_POSITION) {
                    listener.onViewHolderClicked(position, view);
                }
            }
        }

        /**
         * The cast holds because the constructor takes a V and passes it up as itemView.
         */
        public V getItemView() {
            //noinspection unchecked
            return (V) itemView;
        }

        public void setListener(OnViewHolderClickListener l) {
            this.listener = l;
        }
    }

    public interface OnItemClickListener<O> {
        void onItemClicked(int position, O itemElement, View v);
    }
}
