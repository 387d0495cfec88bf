/*
 * An abstract Android list screen that turns each PagedModel from its presenter into one of four
 * states: full-screen loading, empty state, full-screen error, or the list with a loading or error
 * footer row. Swipe-to-refresh, the footer's retry action and nearing the bottom of the list are
 * each passed to the presenter. The presenter is expected to answer with another render call.
 * Subclasses supply the empty-state view, the adapter and the way items are stored. Because render
 * calls setItems before reading getAdapter().itemCount, the adapter must show the new items as
 * soon as setItems returns.
 */
package com.atlassian.android.confluence.core.common.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.confluence.core.common.internal.view.MessageView
import com.atlassian.android.confluence.core.common.legacy.arch.R
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpLinearLayout
import com.atlassian.android.confluence.core.common.ui.base.list.BottomOfListListener
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.LoadingIndicatorAdapter
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.core.common.view.RefreshableView
import com.atlassian.android.confluence.core.common.view.ScrollToTopable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.android.synthetic.main.view_base_list.view.*

/**
 * Content list with first/subsequent load error handling, items list, loading indicator and swipe
 * to refresh
 *
 * You must add a [LoadingIndicatorAdapter] to represent the loading indicator state.
 */
abstract class BaseListView<T, V : BaseListContract.IBaseListView<T>, P : BaseListContract.IBaseListPresenter<T, V>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMvpLinearLayout<V, P>(context, attrs, defStyleAttr),
    BaseListContract.IBaseListView<T>,
    RefreshableView,
    ScrollToTopable {

    // Built by a property initializer during construction, before subclass properties are set, so
    // makeEmptyStateView must not rely on subclass state.
    private val emptyStateView = makeEmptyStateView()

    // The footer's retry action goes to the presenter, which is only read when the user actually
    // taps retry.
    protected val loadingIndicatorAdapter = LoadingIndicatorAdapter(object : LoadingIndicatorAdapter.RetryListener {
        override fun onRetryRequested() = presenter.requestRetry()
    })

    // Runs after the two property initializers above, so emptyStateView already exists when it is
    // added to the frame.
    init {
        orientation = LinearLayout.VERTICAL
        setBackgroundResource(R.color.list_bg)
        // Added once here; after that, showEmptyState, showFullScreenLoading, showContent and
        // showFullScreenError only change its visibility.
        content_frame.addView(emptyStateView)
        val layoutManager = LinearLayoutManager(context)
        // The theme attribute colorAccent is resolved to a color resource before it is turned into
        // a color for the refresh spinner.
        content_srl.setColorSchemeColors(
            ResourcesCompat.getColor(resources, SystemUtils.getAttribute(context, R.attr.colorAccent), context.theme)
        )
        content_srl.setOnRefreshListener { presenter.requestRefresh() }

        // Turning off change animations means items updated in place are rebound without a
        // cross-fade.
        content_rv.setLayoutManager(layoutManager)
        (content_rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Determines if we need to load another page when the user scrolls down
        content_rv.addOnScrollListener(
            BottomOfListListener(
                INFINITE_SCROLL_LOADING_THRESHOLD,
                { presenter.onBottomOfListReached() }
            )
        )
    }

    /**
     * Subclasses should check what has changed in the model and update the UI accordingly
     */
    override fun render(model: PagedModel<out T>) {
        // Items are set first so that the adapter count read further down matches this model.
        setItems(model.items)
        // The footer shows a spinner until the last page is reached; on an error, showInlineError
        // replaces this with setError.
        when {
            model.hasReachedEnd -> loadingIndicatorAdapter.setLoadingFinished()
            else -> loadingIndicatorAdapter.setLoading()
        }
        when {
            // For example, a failed first load with zero items fills the screen with the error,
            // while a failed second page after 20 items keeps the list and shows the error in the
            // footer.
            model.error != null -> when {
                model.items.isEmpty() -> showFullScreenError()
                else -> showInlineError()
            }
            else -> {
                error_v.visibility = View.GONE
                // Emptiness comes from the adapter's count, not from model.items.
                showView(getAdapter().itemCount == 0, model.hasReachedEnd)
            }
        }
        // Set last, so it overrides the false value written by showFullScreenError.
        content_srl.isRefreshing = model.isRefreshing
    }

    // Empty with the end reached shows the empty state; empty otherwise shows the full-screen
    // spinner; anything else shows the list.
    private fun showView(isEmpty: Boolean, hasReachedEnd: Boolean) {
        Sawyer.unsafe.v("BaseListView", "showView() called with: isEmpty = [%b]", isEmpty)
        when {
            isEmpty -> when (hasReachedEnd) {
                true -> showEmptyState()
                else -> showFullScreenLoading()
            }
            else -> showContent()
        }
    }

    // None of these three touches error_v; render hides it before calling showView.
    private fun showEmptyState() {
        emptyStateView.visibility = View.VISIBLE
        ViewUtils.setVisibility(View.GONE, content_rv, loading_pb)
    }

    private fun showFullScreenLoading() {
        loading_pb.visibility = View.VISIBLE
        ViewUtils.setVisibility(View.GONE, content_rv, emptyStateView)
    }

    private fun showContent() {
        content_rv.visibility = View.VISIBLE
        ViewUtils.setVisibility(View.GONE, loading_pb, emptyStateView)
    }

    // Hides the list, the spinner and the empty state, and binds the fixed no-data image and texts
    // into error_v.
    private fun showFullScreenError() {
        Sawyer.safe.v("BaseListView", "showFullScreenError() called")
        error_v.bind(
            R.drawable.ic_empty_error,
            R.string.content_list_no_data_heading,
            R.string.content_list_no_data_body
        )
        content_srl.isRefreshing = false
        loading_pb.visibility = View.GONE
        ViewUtils.setVisibility(View.VISIBLE, error_v)
        ViewUtils.setVisibility(View.GONE, content_rv, emptyStateView)
    }

    // Keeps the loaded items visible and leaves retrying to the footer row.
    private fun showInlineError() {
        Sawyer.safe.v("BaseListView", "showInlineError() called")
        loadingIndicatorAdapter.setError()
        ViewUtils.setVisibility(View.GONE, error_v, emptyStateView)
        ViewUtils.setVisibility(View.VISIBLE, content_rv)
    }

    // Shows the spinner at once, before the presenter responds; the next render sets it from the
    // model.
    override fun refresh() {
        content_srl.isRefreshing = true
        presenter.requestRefresh()
    }

    override fun scrollToTop() {
        content_rv?.smoothScrollToPosition(0)
    }

    /**
     * Implement this to set the items that are displayed in your list.
     */
    protected abstract fun setItems(items: List<T>)

    /**
     * Implement this to return the adapter that has been passed to the content_rv.
     *
     * This is required as it is used to decide whether the empty state is shown.
     */
    protected abstract fun getAdapter(): MultiAdapter

    // Called from the emptyStateView initializer, that is, during the base constructor.
    abstract fun makeEmptyStateView(): View

    companion object {
        /**
         * A plain MessageView that subclasses can return from makeEmptyStateView.
         */
        fun defaultEmptyStateView(context: Context): MessageView {
            return MessageView(context)
        }
    }

    // This layout provides content_frame, content_srl, content_rv, loading_pb and error_v, which
    // are used above.
    override fun getLayoutResource(): Int = R.layout.view_base_list

}
