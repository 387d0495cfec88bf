/*
 * Shows a paged list from a view model as one of four mutually hidden views: the list, a progress
 * bar, an empty state or an error screen. It also turns the user's list gestures (scrolling near
 * the bottom, pull to refresh, retry) into commands published back to the view model. onAttach
 * picks the error handler and onCreate runs the pre-create hook. onViewCreated wires the
 * RecyclerView and swipe-refresh and ties subscription cleanup to the view lifecycle.
 * onActivityCreated then creates and binds the view model, whose states reach render, which
 * dispatches to showContent, showLoading or showError. Subclasses supply the adapter, the item
 * setter, the view model and the empty-state binding.
 */
package com.atlassian.android.confluence.core.common.arch.lce

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.arch.viewmodel.OnDestroyLifeCycleObserver
import com.atlassian.android.confluence.core.common.arch.viewmodel.list.BaseListViewModel
import com.atlassian.android.confluence.core.common.arch.viewmodel.list.ListPagingCommand
import com.atlassian.android.confluence.core.common.arch.viewmodel.list.ListViewCommand
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.internal.view.EmptyStateView
import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.ui.base.list.BottomOfListListener
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.LoadingIndicatorAdapter
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.core.common.view.RefreshableFragment
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Handed to BottomOfListListener as its threshold for deciding when the bottom of the list has
 * been reached.
 */
private const val INFINITE_SCROLL_LOADING_THRESHOLD = 10
private const val TAG = "LceListAwareFragment"

/**
 * Fragment that displays a paged list through a [MultiAdapter] and obeys the [Lce]
 * state transitions contract.
 *
 * It provides a basic layout containing a RecyclerView and methods for setting items.
 */
abstract class LceListAwareFragment<Model : Any, Action, Component : Any, VM : BaseListViewModel<Model, Action, Component>> :
    Fragment(),
    LceInterface<PagedModel<Model>, Action>,
    RefreshableFragment {

    /**
     * [LceInterface.showError] defined in the [Activity] that implements this [Fragment]. If no [Activity]
     * implements [LceInterface] then we log the callback as an error suppression.
     */
    private var lceAwareActivityErrorHandler: ((Throwable) -> Unit) = { throwable ->
        Sawyer.safe.e(TAG, throwable, "Error suppressed. No error handler configured for this Fragment.")
    }

    /**
     * The view lookups in this class expect this layout to hold the list, swipe-refresh, progress
     * bar, empty-state and error views.
     */
    private val layoutResource: Int = R.layout.fragment_base_list

    /**
     * A retry request from the loading row at the end of the list is forwarded to the view model
     * as a RequestRetry command.
     */
    protected val loadingIndicatorAdapter: LoadingIndicatorAdapter = LoadingIndicatorAdapter(object : LoadingIndicatorAdapter.RetryListener {
        override fun onRetryRequested() {
            viewModel.publishViewCommand(ListViewCommand.RequestRetry)
        }
    })

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws.
     */
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var messageDelegate: MessageDelegate

    /**
     * Collects the subscription returned by bindViewModel; the view-lifecycle observer clears it
     * when the view is destroyed.
     */
    protected val compositeDisposable = CompositeDisposable()
    /**
     * Assigned only in onActivityCreated, and only if the activity is not finishing, so it can
     * stay uninitialized; the bottom-of-list callback checks for that.
     */
    private lateinit var viewModel: VM

    protected abstract val adapter: MultiAdapter

    /**
     * Receives the items of every Content state before visibility is decided, so the adapter count
     * read in showContent reflects them.
     */
    protected abstract fun setItems(items: List<Model>)

    protected abstract fun createViewModel(): VM

    /**
     * Called with the freshly created view model before bindViewModel and observeState run.
     */
    protected abstract fun onViewModelCreated(viewModel: VM)

    /**
     * Binds the ViewModel
     * @return a [Disposable] to manage the subscription to the ViewModels events.
     */
    protected abstract fun bindViewModel(viewModel: VM): Disposable

    /**
     * Called once per view creation with the layout's empty-state view.
     */
    protected abstract fun bindEmptyState(emptyStateV: EmptyStateView)

    /**
     * Called from [onCreate], before the view of this fragment is created.
     */
    protected open fun onPreCreateView() = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run before any error is shown, because showError routes logout errors through the
        // handler chosen here.
        initErrorHandler(context)
    }

    /**
     * Configure the way [LceInterface.showError] is handled
     *
     * Can only handle [LceInterface.showError] when the calling [Activity] implements
     * [LceInterface], otherwise we log this as an error suppression.
     *
     * @see showError
     */
    private fun initErrorHandler(context: Context) {
        (context as? LceInterface<*, *>)?.let {
            // A bound reference to the host activity's showError replaces the default logger, so
            // logout errors go to the activity.
            lceAwareActivityErrorHandler = it::showError
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs during onCreate, so the hook always completes before onCreateView inflates the
        // layout.
        onPreCreateView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onViewCreated, so viewLifecycleOwner already exists when
        // setupViewModel observes state with it.
        with(requireActivity()) {
            // No view model is created while the activity is finishing, which leaves viewModel
            // uninitialized for this instance.
            if (!isFinishing) {
                viewModel = createViewModel().also(this@LceListAwareFragment::onViewModelCreated)

                setupViewModel(viewModel)
            }
        }
    }

    /**
     * Inflates through getWrappedContext rather than the supplied inflater, so a subclass override
     * changes the context used; attachToRoot is false because the fragment manager attaches the
     * view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        LayoutInflater.from(getWrappedContext()).inflate(layoutResource, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = requireView().findViewById(R.id.fragment_list_content_rv)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // The refresh spinner takes the theme's colorAccent, resolved from the attribute to a
        // colour resource and then to a colour.
        requireView().findViewById<SwipeRefreshLayout>(R.id.content_srl)
            .setColorSchemeColors(ResourcesCompat.getColor(resources, SystemUtils.getAttribute(requireContext(), R.attr.colorAccent), requireContext().theme))

        requireView().findViewById<RecyclerView>(R.id.fragment_list_content_rv).apply {
            layoutManager = linearLayoutManager

            // infinite scroll listener
            addOnScrollListener(BottomOfListListener(INFINITE_SCROLL_LOADING_THRESHOLD, object : BottomOfListListener.BottomOfListCallback {
                override fun onBottomOfListReached() {
                    // Scroll callbacks can arrive while viewModel is still unset, so this case is
                    // logged instead of publishing a command.
                    if (::viewModel.isInitialized) {
                        viewModel.publishViewCommand(ListPagingCommand.BottomOfListReached)
                    } else {
                        Sawyer.safe.wtf(TAG, null, "BottomOfListListener ViewModel is not initialized")
                    }
                }
            }))
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.content_srl)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    viewModel.publishViewCommand(ListPagingCommand.RequestRefresh)
                }
            })

        (requireView().findViewById<RecyclerView>(R.id.fragment_list_content_rv).itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        bindEmptyState(requireView().findViewById(R.id.fragment_list_empty_state_v))

        // Registered last, once the view lifecycle exists, so subscriptions are cleared when this
        // view is destroyed.
        observeFragmentLifecycle()
    }

    /**
     * @return the context used to inflate this fragment's layout.
     */
    open fun getWrappedContext(): Context = requireContext()

    private fun setupViewModel(viewModel: VM) {
        // The subscription is bound before state is observed, so events the view model publishes
        // while rendering are already being collected.
        compositeDisposable += bindViewModel(viewModel) // bind ViewModel with view

        // Both callbacks are scoped to the view lifecycle, so states stop reaching render once the
        // view is destroyed.
        viewModel.observeState(viewLifecycleOwner, ::render, ::performAction)
    }

    private fun observeFragmentLifecycle() {
        // Create lifecycle-aware listener
        val onFragmentDestroy = OnDestroyLifeCycleObserver { compositeDisposable.clear() }

        // Tie the Lifecycle Observer to the Fragment's view Lifecycle
        viewLifecycleOwner.lifecycle.addObserver(onFragmentDestroy)
    }

    /**
     * Publishes the same command as the swipe gesture, so callers get the same path as pull to
     * refresh.
     */
    override fun refresh() = viewModel.publishViewCommand(ListPagingCommand.RequestRefresh)

    fun render(lce: Lce<PagedModel<Model>>) {
        when (lce) {
            is Lce.Content -> showContent(lce.data)
            is Lce.Loading -> showLoading()
            is Lce.Error -> showError(lce.throwable)
        }
    }

    override fun showError(throwable: Throwable) {
        // Logout errors are handed to the hosting activity's handler instead of showing the error screen
        if (throwable.isLogoutError()) {
            lceAwareActivityErrorHandler.invoke(throwable)
        } else {
            // Every non-logout error replaces the whole screen with the error view, even if list
            // items are already shown.
            showFullScreenError()
        }
    }

    override fun showLoading() {
        // Hides the list, empty-state and error views so only the progress bar stays visible.
        requireView().findViewById<ProgressBar>(R.id.fragment_list_loading_pb).visibility = View.VISIBLE

        ViewUtils.setVisibility(View.GONE, requireView().findViewById(R.id.fragment_list_content_rv), requireView().findViewById(R.id.fragment_list_empty_state_v), requireView().findViewById(R.id.fragment_list_error_v))
    }

    /**
     * Example: with no error, 0 items and hasReachedEnd true the empty state shows; with
     * hasReachedEnd false the full-screen progress bar shows. With an error, 0 items gives the
     * full-screen error and 5 items give an inline error with a snackbar.
     */
    override fun showContent(model: PagedModel<Model>) {
        setItems(model.items)

        if (model.hasReachedEnd) {
            // The loading row at the end of the list is set as finished once the last page is
            // reached, and as loading otherwise.
            loadingIndicatorAdapter.setLoadingFinished()
        } else {
            loadingIndicatorAdapter.setLoading()
        }
        if (model.error != null) {
            if (model.items.isEmpty()) {
                // full screen error
                showFullScreenError()
            } else {
                // error when content on screen
                showInlineError()
            }
        } else {
            // no error
            requireView().findViewById<ErrorStateView>(R.id.fragment_list_error_v).visibility = View.GONE
            // A list counts as empty when either the adapter or the model has no items; for
            // example, 3 model items with an adapter count of 0 still take the empty path.
            showView(isEmpty = adapter.itemCount == 0 || model.items.isEmpty(), hasReachedEnd = model.hasReachedEnd)
        }

        // Applied last, so it overrides the false set by showFullScreenError and the spinner
        // always follows model.isRefreshing.
        requireView().findViewById<SwipeRefreshLayout>(R.id.content_srl).isRefreshing = model.isRefreshing
    }

    /**
     * Only reached when the model has no error, after the error view has already been hidden by
     * the caller.
     */
    private fun showView(isEmpty: Boolean, hasReachedEnd: Boolean) {
        Sawyer.unsafe.v(TAG, "showView() called with: isEmpty = [%b]", isEmpty)
        if (isEmpty) {
            if (hasReachedEnd) {
                showEmptyState()
            } else {
                showFullScreenLoading()
            }
        } else {
            showContent()
        }
    }

    /**
     * Binds fixed error artwork and text, stops the refresh spinner and hides the progress bar. It
     * then leaves the error view as the only visible view.
     */
    private fun showFullScreenError() {
        Sawyer.safe.d(TAG, "showFullScreenError() called")
        requireView().findViewById<ErrorStateView>(R.id.fragment_list_error_v).apply {
            bind(R.drawable.ic_empty_error, R.string.content_list_no_data_heading, R.string.content_list_no_data_body)
        }

        // swiperefreshlayout might still be visible so make sure we hide it
        requireView().findViewById<SwipeRefreshLayout>(R.id.content_srl).isRefreshing = false

        // hide loading indicator
        requireView().findViewById<ProgressBar>(R.id.fragment_list_loading_pb).visibility = View.GONE

        // show full screen error
        ViewUtils.setVisibility(
            View.VISIBLE,
            requireView().findViewById<ErrorStateView>(R.id.fragment_list_error_v)
        )
        // hide all other views
        ViewUtils.setVisibility(
            View.GONE,
            requireView().findViewById<RecyclerView>(R.id.fragment_list_content_rv),
            requireView().findViewById(R.id.fragment_list_empty_state_v)
        )
    }

    /**
     * Keeps the existing items visible. The loading row is switched to its error state, which
     * offers retry through the adapter's listener, and a long snackbar reports the failed update.
     */
    private fun showInlineError() {
        Sawyer.safe.d(TAG, "showInlineError() called")
        loadingIndicatorAdapter.setError()

        // hide all other views
        ViewUtils.setVisibility(
            View.GONE,
            requireView().findViewById(R.id.fragment_list_error_v),
            requireView().findViewById(R.id.fragment_list_empty_state_v)
        )

        // show content view
        ViewUtils.setVisibility(View.VISIBLE, requireView().findViewById(R.id.fragment_list_content_rv))

        // show snackbar
        Snackbar.make(requireView(), R.string.content_list_update_error, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Does not touch the error view; its caller hides it first.
     */
    private fun showEmptyState() {
        requireView().findViewById<EmptyStateView>(R.id.fragment_list_empty_state_v).visibility = View.VISIBLE

        // hide all other views
        ViewUtils.setVisibility(
            View.GONE,
            requireView().findViewById(R.id.fragment_list_content_rv),
            requireView().findViewById(R.id.fragment_list_loading_pb)
        )
    }

    /**
     * Shown when nothing is listed yet but more pages are expected, so the first page is treated
     * as still loading.
     */
    private fun showFullScreenLoading() {
        requireView().findViewById<ProgressBar>(R.id.fragment_list_loading_pb).visibility = View.VISIBLE

        // hide all other views
        ViewUtils.setVisibility(
            View.GONE,
            requireView().findViewById(R.id.fragment_list_content_rv),
            requireView().findViewById(R.id.fragment_list_empty_state_v)
        )
    }

    /**
     * Shows the list and hides the progress bar and empty state; the error view was already hidden
     * before showView ran.
     */
    private fun showContent() {
        requireView().findViewById<RecyclerView>(R.id.fragment_list_content_rv).visibility = View.VISIBLE

        // hide all other views
        ViewUtils.setVisibility(
            View.GONE,
            requireView().findViewById(R.id.fragment_list_loading_pb),
            requireView().findViewById(R.id.fragment_list_empty_state_v)
        )
    }
}
