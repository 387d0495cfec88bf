/*
 * Builds one RecyclerView grid per group when ViewPager asks for a page, with an eight-column
 * GridLayoutManager and an EmojiPageAdapter holding that group's emojis. Pages that exist are kept
 * in pageViews by position, so setOnEmojiClickListener, setAnalyticsTracker and notifyItemChanged
 * can reach their adapters. Pages made later take the stored listener and tracker in
 * instantiateItem. Because getItemPosition always returns POSITION_NONE, each setPages makes the
 * pager drop and rebuild every page.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.atlassian.mobilekit.module.emoji.EmojiAnalyticsTracker;
import com.atlassian.mobilekit.module.emoji.Group;
import com.atlassian.mobilekit.module.emoji.R;

import java.util.Collections;
import java.util.List;

/**
 * One page per emoji group, each a grid of that group's emojis.
 */
class EmojiPagerAdapter extends PagerAdapter {

    /**
     * Number of emojis per grid row.
     */
    private static final int COLUMNS = 8;

    /**
     * Keyed by pager position; holds only pages between instantiateItem and destroyItem.
     */
    private final SparseArray<RecyclerView> pageViews = new SparseArray<>();
    private List<Group> pages = Collections.emptyList();
    private EmojiPickerView.OnEmojiClickListener onEmojiClickListener;
    private EmojiAnalyticsTracker analyticsTracker;

    void setPages(List<Group> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    void setOnEmojiClickListener(EmojiPickerView.OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
        // The cast holds because instantiateItem gives every stored page an EmojiPageAdapter.
        for (int i = 0; i < pageViews.size(); i++) {
            ((EmojiPageAdapter) pageViews.valueAt(i).getAdapter()).setOnEmojiClickListener(onEmojiClickListener);
        }
    }

    void setAnalyticsTracker(EmojiAnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
        for (int i = 0; i < pageViews.size(); i++) {
            ((EmojiPageAdapter) pageViews.valueAt(i).getAdapter()).setAnalyticsTracker(analyticsTracker);
        }
    }

    /**
     * Rebinds the grid of the page at position, if that page is instantiated.
     */
    void notifyItemChanged(int position) {
        RecyclerView pageView = pageViews.get(position);
        // A page can still be stored after setPages shrinks the list; for example, if 3 groups
        // become 2, page 2 is skipped rather than reading past the end.
        if (pageView != null && position < pages.size()) {
            ((EmojiPageAdapter) pageView.getAdapter()).setEmojis(pages.get(position).getData());
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView pageView = (RecyclerView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.emoji_page_item, container, false);
        pageView.setLayoutManager(new GridLayoutManager(container.getContext(), COLUMNS));
        EmojiPageAdapter adapter = new EmojiPageAdapter(container.getContext());
        adapter.setOnEmojiClickListener(onEmojiClickListener);
        adapter.setAnalyticsTracker(analyticsTracker);
        adapter.setEmojis(pages.get(position).getData());
        pageView.setAdapter(adapter);
        // The page is added to the container before it is returned; ViewPager matches it back
        // through isViewFromObject.
        container.addView(pageView);
        pageViews.put(position, pageView);
        return pageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // The entry is removed only if it still holds this view, so a newer page stored at the
        // same position stays.
        if (pageViews.get(position) == object) {
            pageViews.remove(position);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page view serves as its own key object.
        return view == object;
    }

    /**
     * Pages are rebuilt whenever the groups change, since a position may now hold another group.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
