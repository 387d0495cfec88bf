/*
 * Shows an emoji picker that pairs a horizontally scrolling category strip with a paged emoji grid
 * and keeps the two in step. Tapping a category moves the pager through CategoryListener.
 * Selecting a page highlights and scrolls the strip through CategoryChangeListener, which also
 * passes pager events on to an optional external listener. Emoji data goes from an EmojiProvider
 * into one list of groups that feeds both adapters, and the backspace button sends delete key
 * events to the root view. The emoji click listener and the analytics tracker are handed on to the
 * pager adapter that the constructor installs, and the tracker records picker opening and closing,
 * backspace presses and category taps.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.emoji.Category;
import com.atlassian.mobilekit.module.emoji.Emoji;
import com.atlassian.mobilekit.module.emoji.EmojiAnalyticsTracker;
import com.atlassian.mobilekit.module.emoji.EmojiProvider;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.atlassian.mobilekit.module.emoji.Group;
import com.atlassian.mobilekit.module.emoji.R;

import java.util.List;

public class EmojiPickerView extends RelativeLayout {

    static {
        // Enable vector drawables for older APIs, as long as the preference has been set for using
        // vector drawables rather than the older bitmaps. To enable, call this once (per classloader).
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private final ViewPager pager;
    private final RecyclerView categories;
    private final View hideKeyboard;
    /**
     * One key-down event for the delete key, reused for every backspace dispatch; no matching
     * key-up event is ever sent.
     */
    private final KeyEvent deleteKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
    private CategoryListener categoryListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnEmojiClickListener onEmojiClickListener;
    private EmojiAnalyticsTracker analyticsTracker;
    /**
     * Set when new emoji data arrives, so that the next page selection refreshes that page in the
     * pager adapter once and then clears the flag.
     */
    private boolean dataChanged = false;
    /**
     * Last scroll state reported by the pager, stored even when no external page change listener
     * is set.
     */
    private int latestScrollState;

    public EmojiPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiPickerView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final View inflatedView = LayoutInflater.from(context).inflate(R.layout.emoji_picker_view, this);

        pager = inflatedView.findViewById(R.id.emojies);
        pager.addOnPageChangeListener(new CategoryChangeListener());
        pager.setAdapter(createPagerAdapter());

        categories = inflatedView.findViewById(R.id.categories);
        // Kept in a field so that getCategoryListener returns the same instance that the category
        // adapter calls.
        categoryListener = new CategoryListener();
        categories.setAdapter(new EmojiCategoryAdapter(context, categoryListener));
        categories.setLayoutManager(getLinearLayoutManager(context));

        hideKeyboard = inflatedView.findViewById(R.id.hide_keyboard);

        initBackSpace();
    }

    CategoryListener getCategoryListener() {
        return categoryListener;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only visibility changes of this view itself are tracked, not those of its ancestors;
        // INVISIBLE counts as neither an open nor a close.
        if (analyticsTracker != null && changedView == this) {
            if (visibility == View.VISIBLE) {
                analyticsTracker.trackPickerOpen();
            } else if (visibility == View.GONE) {
                analyticsTracker.trackPickerClose();
            }
        }
    }

    public void setAnalyticsContextProvider(AnalyticsContextProvider analyticsContextProvider) {
        // Replaces any earlier tracker with a new one wrapping the given provider, then also hands
        // it to the pager adapter.
        this.analyticsTracker = new EmojiAnalyticsTracker(analyticsContextProvider);
        setEmojiAnalyticsTracker(analyticsTracker);
    }

    void setEmojiAnalyticsTracker(EmojiAnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
        getPagerAdapter().setAnalyticsTracker(this.analyticsTracker);
    }

    private LinearLayoutManager getLinearLayoutManager(final Context context) {
        // The layout manager is subclassed so that scrolling the category strip to a page uses a
        // custom, slower smooth scroll.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Returns milliseconds per pixel. At 480 dpi this is 300 / 480 = 0.625 ms
                        // per pixel, twelve times the 25 / densityDpi that LinearSmoothScroller
                        // uses by default.
                        return 300f / (float) displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
    }

    private void initBackSpace() {
        // A single tap deletes once. A long press only records analytics, and the repeated events
        // that follow while the button is held keep deleting.
        findViewById(R.id.backspace).setOnTouchListener(new RepeatableTouchListener(getContext(), new RepeatableTouchListener.OnEventListener() {
            @Override
            public void onSingleTap() {
                // The key event starts at the root view so that standard key dispatch can pass it
                // down to whichever view has focus, such as the text field being edited.
                getRootView().dispatchKeyEvent(deleteKeyEvent);
                if (analyticsTracker != null) {
                    analyticsTracker.trackBackspaceButtonClickInPicker(false);
                }
            }

            @Override
            public void onLongPress() {
                if (analyticsTracker != null) {
                    analyticsTracker.trackBackspaceButtonClickInPicker(true);
                }
            }

            @Override
            public void onRepeatedEvent() {
                getRootView().dispatchKeyEvent(deleteKeyEvent);
            }
        }));
    }

    /**
     * Set the emoji provider which will be the source of emoji data.
     *
     * @param provider the provider which will supply the emoji data.
     */
    public void setEmojiProvider(EmojiProvider provider) {
        EmojiCategoryAdapter adapter = (EmojiCategoryAdapter) categories.getAdapter();

        // The new position is worked out before either adapter gets the new groups, because
        // getNewPosition reads the current category from the category adapter's old data.
        List<Group> groups = EmojiViewModel.toGroups(provider);
        int currentPageCategoryNewPosition = getNewPosition(groups);
        adapter.setDataSource(groups);
        getPagerAdapter().setPages(groups);
        // Keeps the user on the same category after a reload if that category still exists, and
        // goes back to the first page if it does not.
        pager.setCurrentItem(currentPageCategoryNewPosition);

        // Set after the page switch, so it is used by a later onPageSelected call.
        dataChanged = true;
    }

    /**
     * Finds where the category on the current page sits in the new groups, comparing categories by
     * identity. For example, if page 3 shows a category that is at index 1 of the new groups, it
     * returns 1. It returns 0 if the category is not found.
     */
    private int getNewPosition(List<Group> groups) {
        EmojiCategoryAdapter adapter = (EmojiCategoryAdapter) categories.getAdapter();
        int currentPosition = pager.getCurrentItem();
        // Guards against a current page beyond the old category list, for example an empty adapter
        // before the first provider is set.
        Category category = adapter.getItemCount() > currentPosition ? adapter.getCategory(currentPosition) : null;
        if (category != null) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).getCategory() == category) {
                    return i;
                }
            }
        }
        return 0;
    }

    void setCurrentPage(int category) {
        pager.setCurrentItem(category);
    }

    int getCurrentPage() {
        return pager.getCurrentItem();
    }

    EmojiPagerAdapter createPagerAdapter() {
        return new EmojiPagerAdapter();
    }

    private EmojiPagerAdapter getPagerAdapter() {
        return ((EmojiPagerAdapter) pager.getAdapter());
    }

    public void setOnEmojiClickListener(OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
        getPagerAdapter().setOnEmojiClickListener(onEmojiClickListener);
    }

    public void setOnPickerCloseListener(OnClickListener listener) {
        hideKeyboard.setOnClickListener(listener);
    }

    public void showHideEmojiKeyboardButton(boolean show) {
        hideKeyboard.setVisibility(show ? VISIBLE : GONE);
    }

    public void showBackspaceButton(boolean show) {
        findViewById(R.id.backspace).setVisibility(show ? VISIBLE : GONE);
    }

    public OnEmojiClickListener getOnEmojiClickListener() {
        return onEmojiClickListener;
    }

    void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    int getLatestScrollState() {
        return latestScrollState;
    }

    ViewPager.OnPageChangeListener getPageChangeListener() {
        return pageChangeListener;
    }

    interface OnCategoryClickListener {
        void onCategoryClick(Category category, int position);

    }

    public interface OnEmojiClickListener {
        void onEmojiClick(Emoji emoji);
    }

    private class CategoryChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffestPxiels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffestPxiels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Highlights the selected category and scrolls the strip so that it stays in step with
            // the swiped page.
            EmojiCategoryAdapter adapter = (EmojiCategoryAdapter) categories.getAdapter();
            adapter.setCurrentPosition(position);
            categories.smoothScrollToPosition(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
            // A one-time refresh of the newly selected page after setEmojiProvider.
            if (dataChanged) {
                getPagerAdapter().notifyItemChanged(position);
                dataChanged = false;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            latestScrollState = state;
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    private class CategoryListener implements OnCategoryClickListener {

        @Override
        public void onCategoryClick(Category category, int position) {
            // When the page actually changes, the pager calls onPageSelected in
            // CategoryChangeListener, which then updates the strip highlight.
            pager.setCurrentItem(position);
            if (analyticsTracker != null) {
                analyticsTracker.trackCategoryClickInPicker(category);
            }
        }
    }
}
