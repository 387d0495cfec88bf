/*
 * Base RecyclerView adapter that holds one list of items, with subclasses supplying the item view
 * and its binding. onCreateViewHolder gets a view from createView, gives it default layout params
 * if it has none, and wraps it in an ExtendedViewHolder wired to the shared viewHolderListener.
 * onBindViewHolder stores the item in the holder before calling bindView. A click travels from the
 * holder through viewHolderListener to the public listener, if one is set.
 */
package com.atlassian.android.confluence.core.common.ui.base.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SingleTypeAdapter<T, V extends View>
        extends RecyclerView.Adapter<SingleTypeAdapter.ExtendedViewHolder<T>> {

    public interface OnItemClickListener<T> {
        void onItemClicked(int position, T item, View view);
    }

    OnItemClickListener<T> publishListener;
    private List<T> list;
    /**
     * Reads publishListener at click time, so a listener set after holders exist still receives
     * clicks, and a null listener drops them.
     */
    ExtendedViewHolder.OnViewHolderClickListener<T> viewHolderListener =
            new ExtendedViewHolder.OnViewHolderClickListener<T>() {
                @Override
                public void onViewHolderClicked(int position, T item, View view) {
                    if (publishListener != null) {
                        publishListener.onItemClicked(position, item, view);
                    }
                }
            };

    public SingleTypeAdapter(List<T> list) {
        // setData replaces this empty list with the passed list itself.
        this.list = new ArrayList<>();
        setData(list);
    }

    public SingleTypeAdapter() {
        // The empty list from Collections.emptyList cannot be modified, so subclasses must not add
        // to getList() before calling setData.
        this(Collections.<T>emptyList());
    }

    /**
     * To be overridden by subclasses that call {@link #setDataUsingDiffUtil}.
     */
    protected DiffUtil.DiffResult calculateDiff(List<T> oldList, List<T> data) {
        // setDataUsingDiffUtil calls this, so it throws unless a subclass overrides it.
        throw new UnsupportedOperationException(
                "You must override calculateDiff() to set data using DiffUtil");
    }

    protected abstract V createView(ViewGroup parent, int viewType);

    @Override
    public final ExtendedViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        V v = createView(parent, viewType);
        // Views that already have params keep them; others get full width and height that wraps
        // the content.
        if (v.getLayoutParams() == null) {
            RecyclerView.LayoutParams params =
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(params);
        }
        ExtendedViewHolder<T> viewHolder = new ExtendedViewHolder<>(v);
        viewHolder.setListener(viewHolderListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ExtendedViewHolder<T> viewHolder, int position) {
        // Stores the item first so a click reports the item bound at this position.
        viewHolder.setItem(getItemAt(position));
        // This unchecked cast holds because itemView is always the view that createView returned.
        bindView((V) viewHolder.itemView, position);
    }

    protected abstract void bindView(V view, int position);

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

    public List<T> getAllItems() {
        // Returns a copy, whereas getList() exposes the live list.
        return new ArrayList<>(list);
    }

    public void setOnItemClickListener(OnItemClickListener<T> publishListener) {
        this.publishListener = publishListener;
    }

    public void setData(List<T> data) {
        StateUtils.checkNotNull(data, "list is NULL");
        // Only the reference is kept, so later changes to the caller's list alter the contents
        // without any notify call.
        this.list = data;
        notifyDataSetChanged();
    }

    public void setDataUsingDiffUtil(List<T> data) {
        StateUtils.checkNotNull(data, "data is null");
        List<T> oldList = this.list;
        // Swaps the list before dispatching, so the rebinds triggered by the dispatched notify
        // calls read the new items, while calculateDiff still gets the old list.
        this.list = data;
        DiffUtil.DiffResult diffResult = calculateDiff(oldList, data);
        diffResult.dispatchUpdatesTo(this);
    }

    public static class ExtendedViewHolder<T> extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        OnViewHolderClickListener<T> listener;
        private T item;

        public ExtendedViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public T getItem() {
            return item;
        }

        public void setItem(T item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int pos = getAdapterPosition();
                // Ignores clicks while the holder has no adapter position, such as during removal.
                if (pos != RecyclerView.NO_POSITION) {
                    listener.onViewHolderClicked(pos, item, v);
                }
            }
        }

        public void setListener(OnViewHolderClickListener<T> listener) {
            this.listener = listener;
        }

        interface OnViewHolderClickListener<T> {
            void onViewHolderClicked(int position, T item, View view);
        }
    }
}
