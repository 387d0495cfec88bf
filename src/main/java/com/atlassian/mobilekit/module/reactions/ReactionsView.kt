/*
 * Shows the reactions for one container and object ARI pair as child views of a FlexboxLayout,
 * along with an add button and optional header and footer views. Its collaborators come from a
 * ReactionFactory found through the context. load clears the old state, asks the view model to
 * fetch, and starts collecting the view model's flow on a Main scope that exists only while the
 * view is attached. Each emitted list goes through onReactionsChanged, which either reorders the
 * child views to match the list or updates them in place. Clicks on a reaction, and choices in the
 * picker, call react or unreact on the view model with the loaded ARI and record analytics.
 */
package com.atlassian.mobilekit.module.reactions

import android.annotation.SuppressLint
import android.content.Context
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.reactions.databinding.ReactionsContainerBinding
import com.atlassian.mobilekit.servicelocator.ContextSearch
import com.google.android.flexbox.FlexboxLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class ReactionsView(context: Context, attributeSet: AttributeSet?) : LinearLayout(
    context,
    attributeSet,
    0,
    R.style.ReactionsContainer
) {

    /**
     * Every collaborator below, including the view model, comes from this factory, so this lookup
     * has to succeed before anything else works.
     */
    private val reactionFactory: ReactionFactory = ContextSearch.getDiContextAs(context, ReactionFactory::class.java)
    private val analyticsTracker: ReactionsAnalyticsTracker = ReactionsAnalyticsTracker(reactionFactory.analyticsContextProvider())
    /**
     * Passing this as the root attaches the inflated container layout as a child of this view.
     */
    internal val binding: ReactionsContainerBinding = ReactionsContainerBinding.inflate(LayoutInflater.from(context), this)
    var quickReactionsProvider: QuickReactionsProvider = reactionFactory.quickReactionsProvider()
        set(value) {
            field = value
            // Dropping the cached picker makes the next add-button click build a new one that uses
            // the new provider.
            reactionPicker?.dismiss()
            reactionPicker = null
        }


    /*
    Controls whether reaction views are rearranged/re-ordered when loaded.
    You can turn it to false if the reaction views should not be re-arranged
     */
    var rearrangeReactionsOnLoad: Boolean = true
        set(value) {
            field = value
        }

    init {
        initHeaderAndFooterView()
    }

    var reactionLongClickListener: ReactionLongClickListener? = null
    var reactionObserver: ReactionObserver? = null
    private val reactionsContainer: FlexboxLayout get() = binding.existingReactionsContainer

    internal var moreButtonClickListener: ReactionPicker.MoreClickListener? = null
        set(value) {
            // As with quickReactionsProvider, the cached picker is dropped so that a new one picks
            // up this listener.
            field = value
            reactionPicker?.dismiss()
            reactionPicker = null
        }

    val viewModel: ReactionViewModel
    var headerView: View? = null
        private set
    var footerView: View? = null
        private set

    /**
     * The count sent to analytics is the container's child count minus one. With three reaction
     * views plus this button it is 3, and header or footer views, when present, are counted as
     * well.
     */
    private val addReactionButton: View = binding.addReactionButton.apply {
        setOnClickListener {
            lazyReactionPicker.show(it)
            analyticsTracker.trackPickerShown(reactionsContainer.childCount - 1)
        }
    }

    /**
     * This is non-null only between attach and detach. While it is null, scope?.launch starts
     * nothing and subscription stays null.
     */
    private var scope: CoroutineScope? = null
    internal var reactionAri: ReactionAri? = null

    /**
     * A null or completed job means subscribeForReactions may start a new collector. Any other
     * state blocks a second one.
     */
    private var subscription: Job? = null

    init {
        viewModel = reactionFactory.reactionViewModel(
            reactionFactory.reactionViewModelStoreOwner(),
            reactionFactory.reactionService(),
            reactionFactory.reactionEmojiDrawableProvider(),
            reactionFactory.rollbackIfReactionRequestFailed()
        )
        // A resource id of -1 means the attribute is absent. The layouts are inflated without a
        // parent and are added to the container by initHeaderAndFooterView below.
        context.obtainStyledAttributes(attributeSet, R.styleable.ReactionsView).apply {
            getResourceId(R.styleable.ReactionsView_footer_view_layout, -1).run {
                if (this != -1) {
                    footerView = inflate(context, this, null)
                }
            }
            getResourceId(R.styleable.ReactionsView_header_view_layout, -1).run {
                if (this != -1) {
                    headerView = inflate(context, this, null)
                }
            }
            rearrangeReactionsOnLoad = getBoolean(R.styleable.ReactionsView_rearrangeReactionsOnLoad, true)
            // The TypedArray has to be recycled after use. It is not read after this point.
            recycle()
        }
        initHeaderAndFooterView()
    }

    /**
     * The header goes in at index 0 and the footer at the end. The update methods remove both and
     * then call this last, so the header stays first and the footer stays after the add button.
     */
    private fun initHeaderAndFooterView() {
        headerView?.let {
            reactionsContainer.addView(it, 0)
        }
        footerView?.let { reactionsContainer.addView(it) }
    }

    /*  Make sure concurrent modification won't happen	 */
    @Synchronized
    private fun subscribeForReactions() {
        // If reactionAri is null, flow is null and the launched job ends at once. A later call,
        // such as the one in load, can then start a real collector.
        if (subscription == null || subscription?.isCompleted == true) {
            val flow = reactionAri?.let(viewModel::reactionsForAri)
            subscription = scope?.launch {
                flow?.collect { onReactionsChanged(it) }
            }
        }
    }

    /**
     * The observer is told before any view changes, and on a null list it gets an empty list. A
     * null list also removes the header, the footer and the add button along with the reactions.
     */
    internal fun onReactionsChanged(reactions: List<ReactionEvent>?) {
        notifyObserverIfNeeded(reactions)
        if (reactions != null) {
            // This must be called before the children change, so that the transition animates the
            // changes made next.
            TransitionManager.beginDelayedTransition(
                this,
                TransitionInflater.from(context).inflateTransition(R.transition.reactions_view)
            )
            if (rearrangeReactionsOnLoad) {
                rearrangeReactionViews(reactions)
            } else {
                updateReactionViewsWithoutReordering(reactions)
            }
            if (reactions.isNotEmpty()) analyticsTracker.trackReactionsLoadingFinished()
        } else {
            reactionsContainer.removeAllViews()
        }
    }

    private fun notifyObserverIfNeeded(reactionEvents: List<ReactionEvent>?) {
        reactionAri?.let { ari ->
            reactionObserver?.let {
                val reactions = reactionEvents?.map(ReactionEvent::reaction) ?: emptyList()
                it.onReactionsUpdated(ari, reactions)
            }
        }
    }

    /**
     * The header, footer and add button are removed first so that only ReactionViews remain, which
     * the casts in generateExistingViewMap rely on. Example: the children are [A,B] and the events
     * are [B,C]. At i=0, A does not match, so B is moved to index 0, giving [B,A]. At i=1, A does
     * not match and C is not in the map, so C is added at index 1, giving [B,C,A]. The trailing
     * loop then removes A.
     */
    private fun rearrangeReactionViews(reactionEvents: List<ReactionEvent>) {
        footerView?.run { reactionsContainer.removeView(this) }
        headerView?.run { reactionsContainer.removeView(this) }
        reactionsContainer.removeView(addReactionButton)
        val existingViewMap = generateExistingViewMap()

        for (i in reactionEvents.indices) {
            val reactionEvent = reactionEvents[i]
            val reaction = reactionEvent.reaction
            // This is null once i passes the last child, and the new view is then appended.
            var targetView = reactionsContainer.getChildAt(i) as? ReactionView
            val viewDataSet = targetView?.reaction

            when {
                targetView == null -> {
                    /* The container is not initialised so lets add it */
                    targetView = addReaction(reaction)
                }
                viewDataSet?.emojiId == reaction.emojiId -> {
                    /* update the reaction */
                    targetView.updateReaction(reaction)
                }
                else -> {
                    /* check if we know about it from our map */
                    targetView = existingViewMap[reaction.emojiId]
                    if (targetView != null) {
                        reactionsContainer.removeView(targetView)
                        reactionsContainer.addView(targetView, i)
                        targetView.updateReaction(reaction)
                    }
                    if (targetView == null) {
                        /* Add a new one */
                        targetView = addReactionAtIndex(reaction, i)
                    }
                }
            }
            /* Animate there is a change 	 */
            val shouldAnimate = shouldAnimate(reactionEvent.eventType)
            // Only the event types listed in shouldAnimate play the react animation. Views created
            // or moved without such an event are not animated.
            if (shouldAnimate) targetView.animateReact()
        }
        /* clear the rest	 */
        while (reactionsContainer.childCount > reactionEvents.size) {
            reactionsContainer.removeViewAt(reactionEvents.size)
        }
        reactionsContainer.addView(addReactionButton)
        initHeaderAndFooterView()
    }

    /**
     * Existing views keep their order, views whose emoji is gone are removed, and new emojis are
     * appended in list order. Example: the children are [A,B,C] and the events are [C,D,A]. The
     * backward pass updates C, removes B and updates A, then D is appended, giving [A,C,D]. If an
     * emoji id appears more than once, associateBy keeps the last event for it.
     */
    private fun updateReactionViewsWithoutReordering(reactionEvents: List<ReactionEvent>) {
        footerView?.run { reactionsContainer.removeView(this) }
        headerView?.run { reactionsContainer.removeView(this) }
        reactionsContainer.removeView(addReactionButton)
        val reactionEventByEmoji = reactionEvents.associateBy { it.reaction.emojiId }
        val reactionsUpdated = mutableSetOf<String>()
        val reactionChildCount = reactionsContainer.childCount
        /* iterate backwards so removing a view doesn't shift the ones still to visit */
        for (index in reactionChildCount - 1 downTo 0) {
            val reactionView = reactionsContainer.getChildAt(index) as ReactionView
            val reactionEvent = reactionEventByEmoji[reactionView.reaction.emojiId]
            if (reactionEvent != null) {
                reactionsUpdated.add(reactionEvent.reaction.emojiId)
                reactionView.updateReaction(reactionEvent.reaction)
            } else {
                reactionsContainer.removeView(reactionView)
            }
        }
        for (reactionEvent in reactionEvents) {
            if (!reactionsUpdated.contains(reactionEvent.reaction.emojiId)) {
                addReaction(reactionEvent.reaction)
            }
        }
        reactionsContainer.addView(addReactionButton)
        initHeaderAndFooterView()
    }

    /**
     * If two views share an emoji id, the later child wins the entry.
     */
    private fun generateExistingViewMap(): Map<String, ReactionView> {
        val map = mutableMapOf<String, ReactionView>()
        val reactionChildCount = reactionsContainer.childCount
        for (index in 0 until reactionChildCount) {
            val reactionView = reactionsContainer.getChildAt(index) as ReactionView
            map[reactionView.reaction.emojiId] = reactionView
        }
        return map
    }

    private fun shouldAnimate(event: ReactionEvent.EventType) =
        event == ReactionEvent.EventType.REACT_EXISTING ||
            event == ReactionEvent.EventType.REACT_NEW ||
            event == ReactionEvent.EventType.UNREACT ||
            event == ReactionEvent.EventType.REACT_EXISTING_REACTED

    /**
     * reset has to run while reactionAri still holds the previous ARI, so that its cached
     * reactions are cleared. The old job is cancelled and nulled so that subscribeForReactions
     * passes its guard and collects for the new ARI.
     */
    fun load(containerAri: Ari, objectAri: Ari) {
        reset()
        val ari = ReactionAri(containerAri, objectAri)
        viewModel.fetchExistingReactions(ari)
        reactionAri = ari
        analyticsTracker.setAris(containerAri, objectAri)
        analyticsTracker.trackReactionsLoadingStarted()
        subscription?.cancel()
        subscription = null
        subscribeForReactions()
    }

    /**
     * Reacts with an emoji chosen outside this view, such as from the full emoji picker, on the
     * loaded ARI. Nothing happens before load.
     */
    fun addExternalReaction(quickReaction: QuickReaction) {
        reactionAri?.let { ari ->
            viewModel.react(ari, quickReaction.emojiId)
        }
    }

    /**
     * This empties the container completely. The header, footer and add button return with the
     * next non-null list.
     */
    private fun reset() {
        reactionsContainer.removeAllViews()
        reactionAri?.let(viewModel::clearExistingReactions)
    }

    /**
     * A fresh Main scope is made on each attach. Subscribing here resumes collection for an ARI
     * that was loaded before the view was attached or while it was detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope = CoroutineScope(Dispatchers.Main)
        subscribeForReactions()
    }

    override fun onDetachedFromWindow() {
        // Cancelling the scope also cancels the collecting job launched in it.
        scope?.cancel()
        scope = null
        super.onDetachedFromWindow()
    }

    private fun addReactionAtIndex(reaction: Reaction, index: Int): ReactionView {
        val reactionView = generateNewReactionView(reaction)
        reactionsContainer.addView(reactionView, index)
        return reactionView
    }

    private fun addReaction(reaction: Reaction): ReactionView {
        val reactionView = generateNewReactionView(reaction)
        reactionsContainer.addView(reactionView)
        return reactionView
    }

    /**
     * The click handler updates the view first through react or unreact, and only then calls the
     * view model. With no ARI loaded, only the view and analytics change.
     */
    private fun generateNewReactionView(reaction: Reaction): ReactionView {
        val context = ContextThemeWrapper(context, R.style.ReactionView)
        val reactionView = ReactionView(context, reaction, viewModel.reactionEmojiDrawableProvider)
        reactionView.apply {
            setOnLongClickListener {
                val reactionData = reactionView.reaction
                reactionLongClickListener?.onLongClick(
                    reactionData.id,
                    reactionData.count,
                    reactionData.emojiId,
                    reactionData.isReacted
                )
                // The long click is consumed only when a listener is set. Otherwise the event is
                // passed on.
                reactionLongClickListener != null
            }
            setOnClickListener {
                val reactionData = reactionView.reaction
                if (reactionData.isReacted) {
                    analyticsTracker.trackReactionUpdated(reactionData.emojiId, ReactionsAnalyticsTracker.ReactionUpdatedType.REMOVE)
                    unreact()
                    reactionAri?.let {
                        viewModel.unreact(it, reactionData.emojiId)
                    }
                } else {
                    analyticsTracker.trackReactionUpdated(reactionData.emojiId, ReactionsAnalyticsTracker.ReactionUpdatedType.ADD)
                    react()
                    reactionAri?.let {
                        val reactionState = viewModel.react(it, reactionData.emojiId)
                        analyticsTracker.trackPickerReactionSelected(reaction.emojiId, reactionState)
                    }
                }
            }
        }
        // Naming each view by its emoji id lets the delayed transition match the same view across
        // updates.
        reactionView.transitionName = reaction.emojiId
        return reactionView
    }

    /**
     * The picker is built on first use and cached in reactionPicker until one of the setters above
     * clears it. Choosing an emoji reacts on the loaded ARI, if there is one, and then closes the
     * picker.
     */
    private val lazyReactionPicker: ReactionPicker
        get() = reactionPicker ?: ReactionPicker(context, quickReactionsProvider, moreButtonClickListener).also {
            it.setListener { emoji ->
                reactionAri?.let { ari ->
                    viewModel.react(ari, emoji.emojiId)
                }
                it.dismiss()
            }

            it.setDismissListener {
                analyticsTracker.trackPickerClosed()
            }
            reactionPicker = it
        }
    private var reactionPicker: ReactionPicker? = null
}
