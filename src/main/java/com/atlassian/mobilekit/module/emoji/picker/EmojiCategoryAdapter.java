/*
 * Binds a list of emoji groups to a RecyclerView, one icon per group. setDataSource replaces the
 * whole list, and setCurrentPosition moves the selected state by rebinding the old item and the
 * new one. Each bind asks the shared CategoryIcons visitor for the category's drawable and content
 * description, and marks the item selected only when its position equals currentPosition. A click
 * reads the holder's position at click time and passes the category at that position, with the
 * position, to the listener.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.emoji.Category;
import com.atlassian.mobilekit.module.emoji.Group;
import com.atlassian.mobilekit.module.emoji.R;

import java.util.Collections;
import java.util.List;

/**
 * The strip of category icons under the pager. The icon at the current position is shown
 * selected; a tap reports the category and its position to the listener.
 */
class EmojiCategoryAdapter extends RecyclerView.Adapter<EmojiCategoryAdapter.CategoryHolder> {

    /**
     * CategoryIcons has no fields, so one instance serves every adapter and every bind.
     */
    private static final CategoryIcons CATEGORY_ICONS = new CategoryIcons();

    private final LayoutInflater inflater;
    private final EmojiPickerView.OnCategoryClickListener listener;
    /**
     * Starts empty so getItemCount is 0 until setDataSource runs; the caller's list is kept by
     * reference, so later changes to it show only after another notify.
     */
    private List<Group> groups = Collections.emptyList();
    /**
     * No range check: a value outside the list matches no bound item, so no icon is shown
     * selected.
     */
    private int currentPosition = 0;

    EmojiCategoryAdapter(Context context, EmojiPickerView.OnCategoryClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    void setDataSource(List<Group> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size - 1.
     */
    Category getCategory(int position) {
        return groups.get(position).getCategory();
    }

    void setCurrentPosition(int position) {
        // The old item and the new item are both rebound, so the old one loses its selected state
        // and the new one gains it. Moving from 2 to 5 rebinds items 2 and 5, and passing the
        // current position again rebinds that item twice.
        int previousPosition = currentPosition;
        currentPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(inflater.inflate(R.layout.emoji_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        Category category = getCategory(position);
        // The second argument fills the visitor's unused Void parameter; the pair holds the
        // drawable resource first and the string resource second, as the next two lines read it.
        Pair<Integer, Integer> icon = category.accept(CATEGORY_ICONS, null);
        holder.icon.setImageResource(icon.first);
        holder.icon.setContentDescription(holder.itemView.getContext().getString(icon.second));
        // Set on every bind, so a recycled holder never keeps the selected state of the item it
        // showed before.
        holder.itemView.setSelected(position == currentPosition);
        holder.itemView.setOnClickListener(v -> {
            // Read when the click happens rather than captured at bind time, so inserts or removes
            // since the bind give no stale index; NO_POSITION, reported while the item is being
            // removed or its position is pending, drops the click.
            int clickedPosition = holder.getBindingAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                listener.onCategoryClick(getCategory(clickedPosition), clickedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        CategoryHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Drawable and content description of each category's icon.
     */
    private static class CategoryIcons implements Category.CategoryVisitor<Pair<Integer, Integer>, Void> {
        @Override
        public Pair<Integer, Integer> frequent(Void p) {
            // Every method returns the drawable first and the content description string second;
            // onBindViewHolder depends on that order.
            return new Pair<>(R.drawable.ic_emoji_frequent, R.string.emoji_picker_category_frequent);
        }

        @Override
        public Pair<Integer, Integer> people(Void p) {
            return new Pair<>(R.drawable.ic_emoji_people, R.string.emoji_picker_category_people);
        }

        @Override
        public Pair<Integer, Integer> nature(Void p) {
            return new Pair<>(R.drawable.ic_emoji_nature, R.string.emoji_picker_category_nature);
        }

        @Override
        public Pair<Integer, Integer> foods(Void p) {
            return new Pair<>(R.drawable.ic_emoji_food, R.string.emoji_picker_category_foods);
        }

        @Override
        public Pair<Integer, Integer> activity(Void p) {
            return new Pair<>(R.drawable.ic_emoji_activity, R.string.emoji_picker_category_activities);
        }

        @Override
        public Pair<Integer, Integer> places(Void p) {
            return new Pair<>(R.drawable.ic_emoji_place, R.string.emoji_picker_category_places);
        }

        @Override
        public Pair<Integer, Integer> objects(Void p) {
            return new Pair<>(R.drawable.ic_emoji_objects, R.string.emoji_picker_category_objects);
        }

        @Override
        public Pair<Integer, Integer> symbols(Void p) {
            return new Pair<>(R.drawable.ic_emoji_symbol, R.string.emoji_picker_category_symbols);
        }

        @Override
        public Pair<Integer, Integer> flags(Void p) {
            return new Pair<>(R.drawable.ic_emoji_flags, R.string.emoji_picker_category_flags);
        }

        @Override
        public Pair<Integer, Integer> productivity(Void p) {
            return new Pair<>(R.drawable.ic_emoji_productivity, R.string.emoji_picker_category_productivity);
        }

        @Override
        public Pair<Integer, Integer> custom(Void p) {
            return new Pair<>(R.drawable.ic_emoji_custom, R.string.emoji_picker_category_custom);
        }
    }
}
