/*
 * Joins several child adapters into one RecyclerView list. Children are laid end to end in list
 * order, so a child's items start at the sum of the earlier children's counts. View types are
 * remapped to small integers, one for each (child index, child view type) pair; they are assigned
 * lazily in getItemViewType and read back in onCreateViewHolder. A ChildObserver for each child
 * turns its change notifications into absolute positions, so children can keep using their own
 * local positions.
 */
package com.atlassian.android.confluence.core.common.ui.base.list.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.android.confluence.core.common.util.StringUtils;
import com.atlassian.mobilekit.infrastructure.common.CollectionUtils;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = StringUtils.trimTag(MultiAdapter.class.getSimpleName());

    /**
     * The list is stored as passed, and its order sets the position order. Only adapters present
     * at construction get an observer.
     */
    private List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters;
    /**
     * The outer view type is the index into this list. It only grows, so earlier outer types stay
     * stable.
     */
    private List<ViewTypeInfo> typeToInfo = new ArrayList<>();
    /**
     * The reverse of typeToInfo. The two are always updated together in getItemViewType.
     */
    private Map<ViewTypeInfo, Integer> infoToType = new HashMap<>();

    public MultiAdapter(List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters) {
        this.adapters = adapters;
        for (RecyclerView.Adapter adapter : adapters) {
            // Each observer remembers its own child, so it can offset that child's positions.
            adapter.registerAdapterDataObserver(new ChildObserver(adapter));
        }
    }

    @SafeVarargs
    public MultiAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder>... adapters) {
        this(Arrays.asList(adapters));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This works only if getItemViewType already registered this outer type; the child then
        // receives its own view type, not the outer one.
        ViewTypeInfo typeInfo = typeToInfo.get(viewType);
        return adapters.get(typeInfo.adapterIndex).onCreateViewHolder(parent, typeInfo.viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewForAdapter(holder, position, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        bindViewForAdapter(holder, position, payloads);
    }

    /**
     * Walks the children, adding up their counts. For counts 3, 1 and 5, position 4 skips the
     * first two (offset 4) and binds item 0 of the third child. A position past the total binds
     * nothing.
     */
    private void bindViewForAdapter(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int offset = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int base = offset;
            RecyclerView.Adapter adapter = adapters.get(i);

            if (position < offset + adapter.getItemCount()) {
                // The two-argument override passes null here, which takes the plain bind path.
                if (CollectionUtils.isEmpty(payloads)) {
                    adapter.onBindViewHolder(holder, position - base);
                } else {
                    adapter.onBindViewHolder(holder, position - base, payloads);
                }
                break;
            }

            offset += adapter.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int base = offset;
            RecyclerView.Adapter adapter = adapters.get(i);

            if (position < offset + adapter.getItemCount()) {
                // The key includes the child index, so two children that both report type 0 get
                // different outer types and never share holders. The first pair seen gets 0 and
                // the next new pair gets 1.
                ViewTypeInfo typeInfo = new ViewTypeInfo(i, adapter.getItemViewType(position - base));

                if (infoToType.containsKey(typeInfo)) {
                    return infoToType.get(typeInfo);
                } else {
                    int newIndex = typeToInfo.size();
                    infoToType.put(typeInfo, newIndex);
                    typeToInfo.add(typeInfo);
                    return newIndex;
                }
            }

            offset += adapter.getItemCount();
        }

        // Reached when the position is at or beyond the sum of all child counts.
        throw new IllegalArgumentException("Not a valid position");
    }

    /**
     * Children are matched by identity. Only earlier children's counts are summed, so for counts
     * 3, 1 and 5, child three with relative 2 gives 6. The relative position itself is not
     * range-checked.
     */
    public int getAbsolutePosition(RecyclerView.Adapter child, int relativePosition) {
        StateUtils.checkNotNull(child, "MultiAdapter::getAbsolutePosition() child cannot be null");

        int position = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            if (child == adapter) {
                return position + relativePosition;
            }

            position += adapter.getItemCount();
        }

        // Thrown when the child is not one of this adapter's children.
        throw new IllegalArgumentException("Not a valid position");
    }

    /**
     * Inverse of getAbsolutePosition. For counts 3, 1 and 5 and the third child, the offset is 4
     * and the count is 5, so 6 gives 2, while 3 or 9 throws.
     */
    public int getRelativePosition(RecyclerView.Adapter child, int absolutePosition) {
        StateUtils.checkNotNull(child, "MultiAdapter::getRelativePosition() child cannot be null");

        int offset = getAbsolutePosition(child, 0);
        int count = child.getItemCount();

        if (absolutePosition < offset || absolutePosition >= offset + count) {
            throw new IllegalArgumentException("Not a valid position");
        }

        return absolutePosition - offset;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }

        return count;
    }

    /**
     * Map key that pairs a child's index with that child's own view type.
     */
    private static class ViewTypeInfo {
        private int adapterIndex;
        private int viewType;

        public ViewTypeInfo(int adapterIndex, int viewType) {
            this.adapterIndex = adapterIndex;
            this.viewType = viewType;
        }

        public int getAdapterIndex() {
            return adapterIndex;
        }

        public int getViewType() {
            return viewType;
        }

        @Override
        public String toString() {
            return "ViewTypeInfo{" +
                    "adapterIndex=" + adapterIndex +
                    ", viewType=" + viewType +
                    '}';
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            ViewTypeInfo info = (ViewTypeInfo) obj;
            if (adapterIndex != info.adapterIndex) {
                return false;
            } else if (viewType != info.viewType) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Consistent with equals. For example, child 1 with type 2 hashes to 33.
            return 31 * adapterIndex + viewType;
        }
    }

    /**
     * An inner class so it can call notify methods on the enclosing MultiAdapter.
     */
    private class ChildObserver extends RecyclerView.AdapterDataObserver {

        RecyclerView.Adapter child;

        public ChildObserver(RecyclerView.Adapter child) {
            this.child = child;
        }

        @Override
        public void onChanged() {
            Sawyer.safe.w(TAG, "Child adapter called notifyDataSetChanged(). This will update items in every adapter. " +
                    "Try to use more specific methods if possible.");
            // The child gave no range, so the whole combined list is invalidated.
            MultiAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            // A child's range is contiguous in the combined list, so only the start is shifted and
            // the count is passed through.
            MultiAdapter.this.notifyItemRangeChanged(getAbsolutePosition(child, positionStart), itemCount, payload);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            MultiAdapter.this.notifyItemRangeChanged(getAbsolutePosition(child, positionStart), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // The offset depends only on earlier children's counts, so it is correct even though
            // this child's count has already changed.
            MultiAdapter.this.notifyItemRangeInserted(getAbsolutePosition(child, positionStart), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            MultiAdapter.this.notifyItemRangeRemoved(getAbsolutePosition(child, positionStart), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both ends are shifted by the same child offset. For fromPosition 2, toPosition 5 and
            // itemCount 2 at offset 4, the moves are 6 to 9 and then 7 to 10.
            int fromOffset = getAbsolutePosition(child, fromPosition);
            int toOffset = getAbsolutePosition(child, toPosition);

            for (int i = 0; i < itemCount; i++) {
                MultiAdapter.this.notifyItemMoved(fromOffset + i, toOffset + i);
            }
        }
    }
}
