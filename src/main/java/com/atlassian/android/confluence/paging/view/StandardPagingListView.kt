/*
 * Hosts a refresh layout around a RecyclerView and switches it among list content, full-screen
 * progress, full-screen error and an empty-state view. The caller's adapter is handed to a
 * MultiAdapter together with a loading-indicator adapter, so footer state (loading, finished,
 * error) and retry clicks go through that second adapter. The full-screen show methods make one of
 * these views visible and hide the other three. The first show call builds the empty-state view,
 * so emptyStateViewMaker must be assigned before any show call for it to take effect.
 */
package com.atlassian.android.confluence.paging.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.confluence.core.common.internal.view.MessageView
import com.atlassian.android.confluence.core.common.ui.base.list.BottomOfListListener
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.LoadingIndicatorAdapter
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.paging.R
import com.atlassian.android.confluence.paging.databinding.ViewPagingListBinding

class StandardPagingListView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewPagingListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each assignment rebuilds the RecyclerView's adapter through setupAdapter, and assigning null
     * detaches the adapter.
     */
    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            setupAdapter()
        }

    /**
     * Read only once, when emptyStateView is first accessed, so changes after that have no effect;
     * it receives this view as the parent argument, which the default ignores.
     */
    var emptyStateViewMaker: (Context, ViewGroup) -> View = { context, _ ->
        defaultEmptyStateView(context)
    }

    /**
     * Drives the footer adapter: true puts it in loading state and false marks loading finished,
     * e.g. configureForPagedListModel sets it from PageData.loadingNextPage.
     */
    var showLoadingNext: Boolean = false
        set(showLoading) {
            field = showLoading
            if (showLoading) {
                loadingIndicatorAdapter.setLoading()
            } else {
                loadingIndicatorAdapter.setLoadingFinished()
            }
        }

    /**
     * Backed directly by the refresh layout's own flag, so reading it also reflects a refresh the
     * user started by swiping.
     */
    var refreshing: Boolean
        get() = binding.contentSrl.isRefreshing
        set(refreshing) {
            binding.contentSrl.isRefreshing = refreshing
        }

    private var internalAdapter: RecyclerView.Adapter<*>? = null

    private val loadingIndicatorAdapter = LoadingIndicatorAdapter()

    /**
     * Built on first access by emptyStateViewMaker, given a fixed id and added to contentFrame;
     * with the default maker it starts GONE and stays hidden until showEmptyState.
     */
    private val emptyStateView by lazy {
        val emptyStateView = emptyStateViewMaker(context, this)
        emptyStateView.id = R.id.empty_v
        binding.contentFrame.addView(emptyStateView)
        emptyStateView
    }

    /**
     * Starts with an empty callback; userEventsFlow installs a real callback and attaches the
     * listener to the list only while the flow is collected.
     */
    internal val bottomOfListListener: BottomOfListListener =
        BottomOfListListener(INFINITE_SCROLL_LOADING_THRESHOLD) {}

    init {
        setBackgroundResource(R.color.list_bg)
        val layoutManager = LinearLayoutManager(context)
        with(binding) {
            // Tints the refresh spinner with the theme's colorAccent, which is first resolved from
            // the attribute to a color resource id.
            contentSrl.setColorSchemeColors(
                ResourcesCompat.getColor(
                    resources,
                    SystemUtils.getAttribute(context, R.attr.colorAccent),
                    context.theme
                )
            )
            contentRv.layoutManager = layoutManager
            (contentRv.itemAnimator as? SimpleItemAnimator).let {
                it?.supportsChangeAnimations = false
            }
        }
    }

    private fun setupAdapter() {
        if (adapter != null) {
            // The caller's adapter goes first and the loading indicator second, and a new
            // MultiAdapter is created on every assignment.
            val mergedAdapter = MultiAdapter(adapter!!, loadingIndicatorAdapter)
            binding.contentRv.adapter = mergedAdapter
            internalAdapter = mergedAdapter
        } else {
            binding.contentRv.adapter = null
        }
    }

    /**
     * Null clears the footer's click listener; otherwise the lambda is wrapped as a
     * View.OnClickListener.
     */
    fun setRetryClickListener(onClickListener: ((View) -> Unit)?) {
        loadingIndicatorAdapter.setOnClickListener(onClickListener?.let { OnClickListener(it) })
    }

    fun showEmptyState() {
        emptyStateView.visibility = View.VISIBLE
        ViewUtils.setVisibility(
            View.GONE,
            binding.contentRv,
            binding.loadingPb,
            binding.errorV
        )
    }

    fun showFullScreenLoading() {
        binding.loadingPb.visibility = View.VISIBLE
        ViewUtils.setVisibility(
            View.GONE,
            binding.contentRv,
            emptyStateView,
            binding.errorV
        )
    }

    fun showContent() {
        binding.contentRv.visibility = View.VISIBLE
        ViewUtils.setVisibility(
            View.GONE,
            binding.loadingPb,
            emptyStateView,
            binding.errorV
        )
    }

    fun showFullScreenError() {
        binding.errorV.bind(
            R.drawable.ic_empty_error,
            R.string.content_list_no_data_heading,
            R.string.content_list_no_data_body
        )
        // Stops any refresh spinner before showing the error, because the refresh layout itself
        // stays visible.
        binding.contentSrl.isRefreshing = false
        ViewUtils.setVisibility(View.VISIBLE, binding.errorV)
        ViewUtils.setVisibility(
            View.GONE,
            binding.contentRv,
            binding.loadingPb,
            emptyStateView
        )
    }

    /**
     * Puts the error in the footer while keeping the list visible, for failures after data has
     * already loaded.
     */
    fun showInlineError() {
        loadingIndicatorAdapter.setError()
        ViewUtils.setVisibility(View.GONE, binding.errorV, emptyStateView)
        ViewUtils.setVisibility(View.VISIBLE, binding.contentRv)
    }

    companion object {
        /**
         * Fills its parent and starts GONE, so creating it lazily does not show it early.
         */
        fun defaultEmptyStateView(context: Context): MessageView {
            val emptyStateView = MessageView(context)
            emptyStateView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            emptyStateView.visibility = View.GONE
            return emptyStateView
        }
    }
}
