/*
 * Shows the user's saved pages as a swipeable list and turns user actions into streams the
 * presenter can observe. Taps on a row come from the adapter's click events. Unsaves come either
 * from the adapter or from a completed swipe, and both are merged into one stream. For each
 * unsave, showUndoMessage shows a snackbar: its undo action calls undoUnSave, and any other
 * dismissal reports onUndoMessageDismissed. Each render also reports load success or failure to
 * the home-tab apdex tracker that init starts, and swipe handling is attached to the RecyclerView
 * only once the view is in a window.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.analytics.ApdexInfo
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.MultiAdapter
import com.atlassian.android.confluence.core.common.ui.base.list.paging.PagedModel
import com.atlassian.android.confluence.core.common.ui.base.list.swipe.ItemSwipeCallback
import com.atlassian.android.confluence.core.common.ui.list.BaseListView
import com.atlassian.android.confluence.core.common.util.colorFor
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.vectorDrawableFor
import com.atlassian.android.confluence.core.common.util.extension.snackbar
import com.atlassian.android.confluence.core.feature.home.HomeScreenTabApdexTracker
import com.atlassian.android.confluence.core.feature.home.HomeTabs
import com.atlassian.android.confluence.core.feature.legacy.saves.di.TemporarySavedListComponent
import com.atlassian.android.confluence.core.feature.saves.data.models.SavedPageMetadata
import com.atlassian.android.confluence.core.feature.saves.view.SavedAdapter
import com.atlassian.android.confluence.core.feature.saves.view.SavedPageOpenEvent
import com.atlassian.android.confluence.core.feature.saves.view.UnSaveEvent
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Passes itself to ItemSwipeCallback twice, once to receive swipe results and once to provide the
 * swipe icons.
 */
class SavedListView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    private val temporarySavedListComponentBuilder: TemporarySavedListComponent.Builder,
    private val homeScreenTabApdexTracker: HomeScreenTabApdexTracker
) : BaseListView<SavedPageMetadata, SavedContract.ISavedView, SavedContract.ISavedPresenter>(context, attrs, defStyle), SavedContract.ISavedView, ItemSwipeCallback.SwipeView,
    ItemSwipeCallback.SwipeIconProvider {

    constructor(
        context: Context,
        attrs: AttributeSet?,
        temporarySavedListComponentBuilder: TemporarySavedListComponent.Builder,
        homeScreenTabApdexTracker: HomeScreenTabApdexTracker
    ) : this(context, attrs, 0, temporarySavedListComponentBuilder, homeScreenTabApdexTracker)

    /**
     * Delegates with null attributes and a defStyle of 0, for creating the view in code rather
     * than from XML.
     */
    constructor(
        context: Context,
        temporarySavedListComponentBuilder: TemporarySavedListComponent.Builder,
        homeScreenTabApdexTracker: HomeScreenTabApdexTracker
    ) : this(context, null, 0, temporarySavedListComponentBuilder, homeScreenTabApdexTracker)

    private val savedAdapter = SavedAdapter()
    override val savedPageOpenEvent: Observable<SavedPageOpenEvent> = savedAdapter.clickEvents
    private val swipeToUnSaveEvents = PublishRelay.create<UnSaveEvent>()
    /**
     * Subscribers get unsaves from swipes and from the adapter in one stream; the relay lets
     * onSwipeComplete push swipe events in imperatively.
     */
    override val unSaveEvent: Observable<UnSaveEvent> = Observable.merge(swipeToUnSaveEvents, savedAdapter.unSaveEvents)

    /**
     * Combines the saved rows with the base list's loading indicator into the single adapter that
     * init hands to the RecyclerView.
     */
    private val adapter = MultiAdapter(savedAdapter, loadingIndicatorAdapter)

    override fun getAdapter(): MultiAdapter = adapter
    private val swipeBgColor by colorFor(R.color.notification_swipe_bg)
    private val swipeIconSize by dimenPixelSizeFor(R.dimen.swipe_icon_size)
    private val swipeIconPadding by dimenPixelSizeFor(R.dimen.swipe_icon_padding)
    /**
     * Reads the colour and sizes declared just above, so those delegates must be initialized
     * first; moving this line above them would read delegates that do not yet exist.
     */
    private val swipeCallback = ItemSwipeCallback(this, this, swipeBgColor, swipeIconSize, swipeIconPadding)
    private val itemTouchHelper = ItemTouchHelper(swipeCallback)

    /**
     * Both swipe directions use the same unsave icon, so a swipe either way is shown as an unsave.
     */
    override val swipeLeftIcon: VectorDrawableCompat by vectorDrawableFor(R.drawable.ic_swipe_unsave)
    override val swipeRightIcon: VectorDrawableCompat by vectorDrawableFor(R.drawable.ic_swipe_unsave)

    /**
     * These lookups run after the superclass constructor, so both ids must already be in the view
     * hierarchy by then.
     */
    private val contentRv: RecyclerView = findViewById(R.id.content_rv)
    private val contentSrl: SwipeRefreshLayout = findViewById(R.id.content_srl)

    init {
        contentRv.adapter = adapter
        // Casting the context to LifecycleOwner means this view must be created with a context
        // such as an activity that implements it, or construction throws ClassCastException.
        homeScreenTabApdexTracker.trackApdex(
            context as LifecycleOwner,
            HomeTabs.STARRED,
            ApdexInfo(ConfluenceSessionApdexTracker.Task.VIEW_SAVED, null, emptyMap())
        )
    }

    override fun injectDependencies() {
        // no-op, we will use presenter component instead
    }

    /**
     * Every render ends in exactly one tracker call: a model with an error reports onErrored, and
     * any other model, an empty one included, reports onDataLoaded.
     */
    override fun render(model: PagedModel<out SavedPageMetadata>) {
        super.render(model)

        val error = model.error
        if (error != null) {
            homeScreenTabApdexTracker.onErrored(error)
        } else {
            homeScreenTabApdexTracker.onDataLoaded()
        }
    }

    override fun makeEmptyStateView(): View {
        return defaultEmptyStateView(context).apply {
            bind(
                R.drawable.ic_empty_saved_list,
                R.string.starred_empty_state_heading,
                R.string.starred_empty_state_body
            )
        }
    }

    override fun setItems(items: List<SavedPageMetadata>) {
        // Replaces only the saved rows; the loading indicator in the combined adapter is left
        // alone.
        savedAdapter.data = items
    }

    override fun createMvpPresenter(): SavedContract.ISavedPresenter {
        // Builds a new component each time a presenter is created, because injectDependencies
        // injects nothing into this view.
        return SavedListPresenter(temporarySavedListComponentBuilder.build())
    }

    override fun showPage(request: ViewPageRequest) {
        context.launchActivity(ViewPageActivity.getIntent(context, request))
    }

    override fun showUndoMessage(pageId: Long, pageTitle: String) {
        // The title only fills the message text; the page id captured here is what both the undo
        // action and the dismissal callback send back to the presenter.
        snackbar(context.getString(R.string.unstarred_page_message, pageTitle), Snackbar.LENGTH_LONG) {
            setAction(R.string.undo) { presenter.undoUnSave(pageId) }
            addCallback(object : Snackbar.Callback() {
                @SuppressLint("VisibleForTests")
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // The undo message counts as dismissed on timeout, on a swipe away, on being
                    // replaced by the next snackbar, or on a programmatic dismiss. Tapping the undo
                    // action never reaches onUndoMessageDismissed.
                    if (isDismissEvent(event)) {
                        presenter.onUndoMessageDismissed(pageId)
                    }
                }
            })
        }
    }

    override fun onSwipeComplete(position: Int) {
        // The position indexes savedAdapter.data directly.
        val savedPageMetadata = savedAdapter.data[position]
        // Only emits the page's id and title; this method does not change savedAdapter.data.
        swipeToUnSaveEvents.accept(UnSaveEvent.Swipe(savedPageMetadata.id, savedPageMetadata.title))
    }

    override fun onSwipeInProcess(isSwipeInProcess: Boolean) {
        // Turns pull-to-refresh off for the length of a swipe, so the refresh layout cannot take
        // over the gesture, and turns it back on when the swipe ends.
        contentSrl.isEnabled = !isSwipeInProcess
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching here can run on every reattach; ItemTouchHelper returns early when it is given
        // the RecyclerView it is already attached to.
        itemTouchHelper.attachToRecyclerView(contentRv)
    }

    private fun isDismissEvent(event: Int): Boolean = event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT ||
        event == Snackbar.Callback.DISMISS_EVENT_SWIPE ||
        event == Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE ||
        event == Snackbar.Callback.DISMISS_EVENT_MANUAL
}
