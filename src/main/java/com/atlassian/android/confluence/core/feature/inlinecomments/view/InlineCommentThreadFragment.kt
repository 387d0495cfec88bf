/*
 * Shows one inline comment thread in a bottom sheet and drives it from a Mobius loop. User actions
 * become InlineCommentEvent values through dispatchEvent, loop state arrives in render, and
 * one-off InlineCommentViewEffect values arrive in handleViewEffect. The view binding exists only
 * between onCreateView and onDestroyView. The lazily inflated footer, which holds the mini editor
 * and the reply button, lasts as long as the fragment instance. fabricEditor and replyButton are
 * assigned only when footer is first read, so the footer must be inflated before onViewCreated
 * runs its setup. Click subscriptions live in one CompositeDisposable that is cleared per view and
 * disposed per fragment.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerOpener
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.MediaPickerLauncherProvider
import com.atlassian.android.confluence.core.common.external.rxjava.throttleClicks
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.common.util.view.ViewAnimations
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.comments.databinding.FragmentInlineCommentThreadBinding
import com.atlassian.android.confluence.core.feature.comments.databinding.ViewInlineCommentThreadFooterBinding
import com.atlassian.android.confluence.core.feature.comments.reactions.CommentReaction
import com.atlassian.android.confluence.core.feature.comments.reactions.InlineCommentEmojiPickerRequestContext
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentEffect
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentExperienceEffect
import com.atlassian.android.confluence.core.feature.inlinecomments.effect.InlineCommentViewEffect
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentState
import com.atlassian.android.confluence.core.feature.reactions.ReactionsDetailOpener
import com.atlassian.android.confluence.core.feature.reactions.di.EnableReactions
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider
import com.atlassian.android.confluence.mobius.MobiusBaseFragment
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.COMMENT_CHARACTER_LIMIT
import com.atlassian.mobilekit.editor.mini.MiniEditorView
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider
import com.atlassian.mobilekit.module.reactions.ReactionAri
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.detaches
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlin.math.max

/**
 * The second constructor lambda picks the loop's first state from the fragment arguments. When an
 * inline marker key is present, it starts loading that thread and starts the view-inline-comment
 * experience; otherwise it starts from the given model with no effects.
 */
class InlineCommentThreadFragment(
    loopBuilder: @JvmSuppressWildcards Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>>,
    private val profileCardLoader: ProfileCardLoader,
    private val siteConfig: SiteConfig,
    private val messageDelegate: MessageDelegate,
    private val bottomSheetController: InlineCommentsBottomSheetController,
    private val mediaPickerLauncherProvider: MediaPickerLauncherProvider,
    private val ariBuilder: AriBuilder,
    @EnableReactions private val enableReactions: Boolean,
    private val reactionsDetailOpener: ReactionsDetailOpener,
    private val emojiPickerOpener: EmojiPickerOpener,
    private val siteSettingsProvider: SiteSettingsProvider,
    private val quickReactionsProvider: QuickReactionsProvider
) : MobiusBaseFragment<InlineCommentState, InlineCommentEvent, InlineCommentEffect, InlineCommentViewEffect>(
    loopBuilder,
    { model, bundle ->
        val inlineKey = bundle.arguments?.getString(".INLINE_MARKER_REF_EXTRA")
        /**
         * Bundle.getInt returns 0 for a missing key, so once arguments is known to be non-null (it
         * held inlineKey) these values are never null and the later !! cannot throw.
         */
        val currentIndex = bundle.arguments?.getInt(".CURRENT_MARKER_REF_INDEX_EXTRA")
        val inlineCommentsCount = bundle.arguments?.getInt(".COMMENTS_COUNT_EXTRA")
        /**
         * getLong also returns 0 for a missing key, so a thread opened without a deep link gets 0
         * here rather than null.
         */
        val deepLinkCommentId = bundle.arguments?.getLong(".DEEP_LINK_COMMENT_ID_EXTRA")

        if (inlineKey != null) {
            val loadingState = InlineCommentState.LoadingInlineComment(
                currentIndex!!,
                inlineCommentsCount!!,
                deepLinkCommentId
            )
            First.first(
                loadingState,
                setOf(
                    InlineCommentEffect.LoadInlineComment(inlineKey),
                    InlineCommentExperienceEffect.InlineCommentExperienceStart(
                        CommentsExperience.ViewInlineCommentExperience
                    )
                )
            )
        } else {
            // The supplied model is kept as is, and no load effect is sent.
            First.first(model)
        }
    }
), IInlineCommentThreadFragment {
    // ViewBinding
    private var _binding: FragmentInlineCommentThreadBinding? = null
    // Throws if read after onDestroyView has nulled _binding or before onCreateView, so only view
    // callbacks may use it.
    private val binding get() = _binding!!

    // There are two header layouts, one with a resolve button and one without. The getters below
    // pick the matching view from the lazily read resolve flag, so header, chevrons and label
    // always come from the same layout.
    private val countResolveLayout get() = binding.countLayoutWithResolve
    private val countLayout get() = binding.countLayout
    private val countLayoutHeader get() = if (inlineCommentResolve) countResolveLayout.root else countLayout.root
    private val downNavButton: View get() = if (inlineCommentResolve) countResolveLayout.chevronDownIvResolve else countLayout.chevronDownIv
    private val upNavButton: View get() = if (inlineCommentResolve) countResolveLayout.chevronUpIvResolve else countLayout.chevronUpIv
    private val countHeaderText get() = if (inlineCommentResolve) countResolveLayout.xOfYInlineCommentsTv else countLayout.xOfYInlineCommentsTv

    // Read once per fragment instance, so a later change in siteConfig does not switch header
    // layouts for this fragment.
    private val inlineCommentResolve by lazy {
        siteConfig.inlineCommentResolve
    }

    // footer
    override val footer: View by lazy { inflateFooter() }
    // Both are assigned inside inflateFooter; reading them before footer has been read throws
    // UninitializedPropertyAccessException.
    private lateinit var replyButton: FrameLayout
    private lateinit var fabricEditor: MiniEditorView

    // Created in onCreate, cleared in onDestroyView and disposed in onDestroy.
    private lateinit var compositeDisposable: CompositeDisposable
    // Starts with no thread. render later replaces its model each time a loaded thread state
    // arrives.
    private val adapter = InlineCommentThreadAdapter(
        model = InlineCommentThreadAdapterModel(
            commentThread = null,
            deleteIsEnabled = siteConfig.inlineCommentDelete,
            shouldShowGuestLozenge = siteConfig.externalCollaborators
        ),
        ariBuilder = ariBuilder,
        reactionsEnabled = enableReactions,
        siteSettingsProvider = siteSettingsProvider,
        onReactionClicked = ::onReactionClicked,
        onEmojiPickerRequested = ::onEmojiPickerRequested,
        onAvatarIconClicked = { accountId ->
            dispatchEvent(InlineCommentEvent.AvatarIconClicked(accountId))
        },
        onLikeClicked = { comment ->
            dispatchEvent(InlineCommentEvent.LikeButtonClicked(comment))
        },
        onExternalReactionConsumed = { reactionId ->
            dispatchEvent(InlineCommentEvent.ReactionEvent.ExternalReactionConsumed(reactionId))
        },
        quickReactionsProvider = quickReactionsProvider
    )

    // Opens the reactions detail for the tapped reaction from its object ARI, container ARI and
    // emoji id; the view argument is not used.
    private fun onReactionClicked(view: View, reaction: CommentReaction) {
        reactionsDetailOpener.openReactionsDetail(
            reaction.objectAri,
            reaction.containerAri,
            reaction.emojiId
        )
    }

    private fun onEmojiPickerRequested(reactionAri: ReactionAri) {
        // resourceId is converted with toLong, which throws NumberFormatException when the id is
        // not a decimal number.
        emojiPickerOpener.openEmojiPicker(reactionAri, InlineCommentEmojiPickerRequestContext(reactionAri.objectAri.resourceId.toLong()))
    }

    // Holds the currently running fade of an in-sheet error, so a new error or view destruction
    // can cancel it.
    private var inSheetErrorAnimation: ViewPropertyAnimator? = null

    // Runs on every layout of the mini editor, so the list's bottom margin follows the editor's
    // height as it grows or shrinks.
    private val rvMarginLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> adjustRvBottomMargin() }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Informs the loop once saved view state has been applied.
        dispatchEvent(InlineCommentEvent.ViewStateRestored)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created per fragment instance rather than per view, so the same container survives view
        // recreation until onDestroy.
        compositeDisposable = CompositeDisposable()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers the media picker launcher each time a view is created, before the layout is
        // inflated.
        mediaPickerLauncherProvider.registerActivityLauncher(this)

        _binding = FragmentInlineCommentThreadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupInlineCommentRv()
        // configureFooterViews already subscribes the reply button when the footer is first
        // inflated, so this is skipped on the first view. After onDestroyView clears the
        // container, size is 0 and the still-existing footer button is subscribed again for the
        // new view.
        if (compositeDisposable.size() == 0) handleButtonClicksWithDebounce(replyButton, InlineCommentEvent.ReplyButtonClicked)
        setupNavButtons()
        setupResolveUnResolveButtons()
        preventTouchInterceptions(view)
        setupBackPressDispatcher()

        // The base class is called only after all views are wired, so that states rendered from
        // there find listeners and adapter in place.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the listed request codes are handled. A null upload list becomes an empty one
        // through orEmpty before being inserted into the editor, and any other code is ignored.
        when (requestCode) {
            // media picker request codes
            8, 9, 10, 11, 12, 13
            ->
                fabricEditor.insertMedia(
                    mediaPickerLauncherProvider.getMediaUploadItems(
                        requestCode,
                        resultCode,
                        data
                    ).orEmpty()
                )
        }
    }

    override fun startModel(savedInstanceState: Bundle?): InlineCommentState {
        // Init renders nothing; the real first state comes from the constructor lambda.
        return InlineCommentState.Init
    }

    override fun render(model: InlineCommentState) {
        when (model) {
            is InlineCommentState.InlineCommentThread -> {
                // Shows the header before the thread content.
                displayCommentCountHeader(model.currentMarkerRefIndex, model.threadCount)
                // The resolve button is offered only when the root comment says the current user
                // can resolve it.
                loadInlineComments(
                    model.rootComment.currentUserCanResolve,
                    InlineCommentThreadAdapterModel(
                        commentThread = model,
                        deleteIsEnabled = siteConfig.inlineCommentDelete,
                        shouldShowGuestLozenge = siteConfig.externalCollaborators
                    )
                )
            }
            is InlineCommentState.LoadingInlineComment -> showLoadingState()
            is InlineCommentState.Resolved -> showResolvedState()
            is InlineCommentState.LoadError -> showErrorState()
            is InlineCommentState.Resolving -> {
                // Unlike UnResolving, resolving also hides the count header and sticky divider,
                // because the resolved layout replaces the thread.
                hideHeader()
                toggleVisibility(
                    progressVisibility = View.VISIBLE,
                    errorVisibility = View.GONE,
                    resolvedVisibility = View.GONE,
                    threadVisibility = View.GONE
                )
                binding.stickyDivider.isVisible = false
            }
            is InlineCommentState.UnResolving -> {
                toggleVisibility(
                    progressVisibility = View.VISIBLE,
                    errorVisibility = View.GONE,
                    resolvedVisibility = View.GONE,
                    threadVisibility = View.GONE
                )
            }
            // Init is listed explicitly so that the when statement covers every state.
            InlineCommentState.Init -> Unit
        }
    }

    private fun loadInlineComments(isResolvable: Boolean, model: InlineCommentThreadAdapterModel) {
        // Swapping the adapter model is how new comments reach the list.
        adapter.model = model

        // Arguments are in progress, error, resolved, thread order: only the list is shown.
        toggleVisibility(
            View.GONE,
            View.GONE,
            View.GONE,
            View.VISIBLE
        )

        if (isResolvable) {
            showResolveButton()
        } else {
            // Hides the resolve button in the resolve-enabled header; when the flag is off that
            // layout is already invisible.
            countResolveLayout.resolveButton.visibility = View.GONE
        }
        // Re-enables and shows the footer that loading, error or resolved states may have disabled
        // or hidden.
        showFooter()
    }

    private fun showLoadingState() {
        toggleVisibility(
            View.VISIBLE,
            View.GONE,
            View.GONE,
            View.GONE
        )
        binding.stickyDivider.isVisible = false
        // The footer stays visible but is disabled, so no reply can be started while loading.
        footer.isEnabled = false
    }

    private fun showResolvedState() {
        toggleVisibility(
            View.GONE,
            View.GONE,
            View.VISIBLE,
            View.GONE
        )
        // Resolved and error states hide the footer entirely; only a loaded thread brings it back
        // through showFooter.
        footer.visibility = View.GONE
        binding.stickyDivider.isVisible = false
        hideHeader()
    }

    private fun hideHeader() {
        // Hides whichever of the two header layouts the resolve flag selected.
        countLayoutHeader.visibility = View.GONE
    }

    private fun showErrorState() {
        toggleVisibility(
            View.GONE,
            View.VISIBLE,
            View.GONE,
            View.GONE
        )
        footer.visibility = View.GONE
    }

    private fun toggleVisibility(
        progressVisibility: Int,
        errorVisibility: Int,
        resolvedVisibility: Int,
        threadVisibility: Int
    ) {
        // Each state sets all four areas together, so no area from a previous state stays on
        // screen.
        binding.loadingPb.visibility = progressVisibility
        binding.errorLayout.root.visibility = errorVisibility
        binding.resolvedLayout.root.visibility = resolvedVisibility
        binding.inlineCommentRv.visibility = threadVisibility
    }

    private fun showFooter() {
        footer.isEnabled = true
        footer.visibility = View.VISIBLE
    }

    override fun handleViewEffect(viewEffect: InlineCommentViewEffect) {
        // exhaustive on the result makes the compiler require a branch for every view effect.
        when (viewEffect) {
            is InlineCommentViewEffect.CloseInlineCommentThread -> findNavController().popBackStack()
            is InlineCommentViewEffect.ShowProfileCard -> {
                // The card needs the hosting activity, so this would throw if the fragment were
                // detached.
                profileCardLoader.showCard(viewEffect.accountId, requireActivity())
            }
            is InlineCommentViewEffect.DismissCommentEditor -> dismissCommentEditor()
            is InlineCommentViewEffect.DismissOnBackPress -> onBackPressed()
            is InlineCommentViewEffect.ScrollToCommentId -> scrollToCommentIdAndHighlight(viewEffect.commentId)
            is InlineCommentViewEffect.ShowSnackBar -> showSnackbarError(viewEffect.message)
            is InlineCommentViewEffect.SetupViewsToRetryReply -> setupViewsToRetryReply(viewEffect.replyContent)
            is InlineCommentViewEffect.ExpandBottomSheet -> bottomSheetController.expandBottomSheet()
            is InlineCommentViewEffect.HideReplyButton -> {
                replyButton.visibility = View.GONE
            }
            is InlineCommentViewEffect.ShowAndFocusOnMiniEditor -> showAndFocusOnMiniEditor()
            is InlineCommentViewEffect.ShowAndFocusOnMiniEditorAndShowKeyboard -> {
                // Focusing alone does not open the keyboard; this variant also requests it.
                showAndFocusOnMiniEditor()
                displayKeyboard()
            }
            is InlineCommentViewEffect.ShowDiscardReplyAlertAndNavigateToNext -> showDiscardReplyAlert {
                // The navigation event is dispatched only if the user confirms the discard dialog.
                dispatchEvent(InlineCommentEvent.NavigationEvent.NavigateToNextInlineCommentPostDiscardReply)
            }
            is InlineCommentViewEffect.ShowDiscardReplyAlertAndNavigateToPrevious -> showDiscardReplyAlert {
                dispatchEvent(InlineCommentEvent.NavigationEvent.NavigateToPreviousInlineCommentPostDiscardReply)
            }
            is InlineCommentViewEffect.DisplayCommentSubmissionError -> displayCommentSubmissionError()
            is InlineCommentViewEffect.DisplayResolveError -> displayResolveError(viewEffect.resolved)
        }.exhaustive()
    }

    // Keeps the last comments from being covered by the footer overlaid at the bottom. The margin
    // is the larger of the minimum footer height and the visible editor's height: for example, 48
    // px minimum with a 120 px editor gives 120, and a gone editor gives 48.
    private fun adjustRvBottomMargin() {
        // binding is non-null here, so this block always runs; it needs a live binding and an
        // inflated footer.
        binding.inlineCommentRv?.let { rv ->
            // start from the minimum footer height
            var minFooterHeight = resources
                .getDimension(R.dimen.inline_comment_thread_min_footer_height)
                .toInt()
            // if editor shown, use its height when it is larger
            if (fabricEditor.visibility != View.GONE) {
                minFooterHeight = max(minFooterHeight, fabricEditor.height)
            }

            val layoutParams = rv.layoutParams as ConstraintLayout.LayoutParams
            // Layout params are written back only on change. The method runs from the editor's
            // layout listener, and re-setting them would request a new layout each time.
            if (layoutParams.bottomMargin != minFooterHeight) {
                layoutParams.bottomMargin = minFooterHeight
                rv.layoutParams = layoutParams
            }
        }
    }

    private fun setupInlineCommentRv() {
        // The margin is set once now, and then again whenever the editor lays out.
        binding.inlineCommentRv.adapter = adapter
        binding.inlineCommentRv.layoutManager = LinearLayoutManager(requireContext())
        adjustRvBottomMargin()
        fabricEditor.addOnLayoutChangeListener(rvMarginLayoutListener)
        binding.inlineCommentRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is false only when the list is at its top, so the
                // divider shows only once content has scrolled under the header.
                binding.stickyDivider.visibility =
                    if (!recyclerView.canScrollVertically(-1)) View.INVISIBLE else View.VISIBLE
            }
        })
    }

    private fun scrollToCommentIdAndHighlight(commentId: Long?) {
        // A negative index means the comment is not in the thread; takeIf turns that into null so
        // that nothing scrolls.
        val commentIndex: Int? = adapter.model.comments.indexOfCommentId(commentId).takeIf { it >= 0 }
        commentIndex?.let { index ->
            val layoutManager = binding.inlineCommentRv.layoutManager as LinearLayoutManager
            // An offset of 0 places the comment at the top of the list.
            layoutManager.scrollToPositionWithOffset(index, 0)
            // The highlight is skipped for a null id, although the scroll still happens if an
            // index was found.
            commentId?.let { id ->
                adapter.notifyHighlightNeeded(index, id)
            }
        }
    }

    // currentIndex is zero-based and count picks the plural form. For example, index 2 of 5
    // threads is shown with 3 and 5.
    private fun displayCommentCountHeader(currentIndex: Int, count: Int) {
        if (siteConfig.inlineCommentResolve) {
            // The unused header is made INVISIBLE rather than GONE, so it still takes its space in
            // the layout.
            countLayout.root.visibility = View.INVISIBLE
            countResolveLayout.root.visibility = View.VISIBLE
            countHeaderText.text = resources.getQuantityString(R.plurals.n_of_m, count, currentIndex + 1, count)
        } else {
            countLayout.root.visibility = View.VISIBLE
            countResolveLayout.root.visibility = View.INVISIBLE
            countHeaderText.text = resources.getQuantityString(R.plurals.n_of_m_comments, count, currentIndex + 1, count)
        }
    }

    private fun showResolveButton() {
        if (siteConfig.inlineCommentResolve) {
            countResolveLayout.resolveButton.visibility = View.VISIBLE
        }
    }

    private fun setupNavButtons() {
        upNavButton.setOnClickListener {
            // The current editor text travels with the event, so the loop can decide whether to
            // ask before discarding a draft.
            dispatchEvent(
                InlineCommentEvent.NavigationEvent.ShowDiscardReplyAlertAndNavigateToPrevious(
                    fabricEditor.content
                )
            )
        }
        downNavButton.setOnClickListener {
            dispatchEvent(
                InlineCommentEvent.NavigationEvent.ShowDiscardReplyAlertAndNavigateToNext(
                    fabricEditor.content
                )
            )
        }
    }

    private fun setupResolveUnResolveButtons() {
        // When resolve is disabled, neither button gets a listener.
        if (siteConfig.inlineCommentResolve) {
            countResolveLayout.resolveButton.setOnClickListener {
                dispatchEvent(InlineCommentEvent.ResolveClicked)
            }
            binding.resolvedLayout.undoResolvedAction.setOnClickListener {
                dispatchEvent(InlineCommentEvent.UndoResolveClicked)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun preventTouchInterceptions(view: View) {
        // Asks every ancestor not to intercept this gesture, so an enclosing scrolling parent such
        // as the bottom sheet does not take over touches meant for this view.
        view.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch unconsumed, so the view still handles it normally.
            false
        }
    }

    private fun inflateFooter(): View {
        // Inflated without a parent, so the layout params have to be set by hand below.
        val viewBinding = ViewInlineCommentThreadFooterBinding.inflate(LayoutInflater.from(context))
        // set editor and reply button to fields
        fabricEditor = viewBinding.commentEditor
        // Both fields must be set before configureFooterViews, which uses them.
        replyButton = viewBinding.replyButton

        configureFooterViews()

        // Full width, wrapping its height and pinned to the bottom when placed in a
        // CoordinatorLayout.
        val footerParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.BOTTOM }
        viewBinding.root.layoutParams = footerParams
        return viewBinding.root
    }

    private fun configureFooterViews() {
        // Lets editor gestures such as text selection or scrolling reach the editor instead of the
        // sheet.
        preventTouchInterceptions(fabricEditor.editorView)

        // maximum reply length
        fabricEditor.setCharsLimit(COMMENT_CHARACTER_LIMIT)

        // Submission sends the editor content to the loop; success or failure comes back as view
        // effects.
        fabricEditor.setOnSubmitListener { content ->
            dispatchEvent(InlineCommentEvent.SubmitReplyClicked(content))
        }

        // This first subscription is what makes the size check in onViewCreated skip subscribing
        // again.
        handleButtonClicksWithDebounce(replyButton, InlineCommentEvent.ReplyButtonClicked)
    }

    private fun handleButtonClicksWithDebounce(
        view: View,
        event: InlineCommentEvent
    ) {
        // Clicks are throttled so that a fast double tap sends one event, and the stream ends when
        // the view detaches from its window.
        val throttledButton = view.clicks()
            .throttleClicks()
            .takeUntil(view.detaches())
        // Adding the subscription to the container lets onDestroyView and onDestroy stop it. A
        // container that is already disposed disposes anything added to it.
        compositeDisposable.plusAssign(
            throttledButton.subscribeByLoggingError {
                dispatchEvent(event)
            }
        )
    }

    private fun dismissCommentEditor() {
        // Unlike onBottomSheetCollapsed, this also discards the draft.
        fabricEditor.clear()
        hideCommentEditor()
        SystemUtils.hideSoftKeyboard(fabricEditor)
        replyButton.visibility = View.VISIBLE
    }

    private fun hideCommentEditor() {
        fabricEditor.visibility = View.GONE
        // Tells the loop the editor is gone, then recomputes the margin now that the editor no
        // longer counts.
        dispatchEvent(InlineCommentEvent.CommentEditorHidden)
        adjustRvBottomMargin()
    }

    private fun showAndFocusOnMiniEditor() {
        // The editor is made visible before the margin is recomputed so its height is considered.
        // If it has not been laid out yet, the layout listener corrects the margin afterwards.
        fabricEditor.visibility = View.VISIBLE
        fabricEditor.requestFocus()
        dispatchEvent(InlineCommentEvent.CommentEditorShown)
        adjustRvBottomMargin()
    }

    private fun onBackPressed() {
        // Back is handled by collapsing the sheet rather than by popping navigation.
        bottomSheetController.hideBottomSheet()
    }

    private fun setupBackPressDispatcher() {
        // Every back press while this fragment's lifecycle is active goes to the loop, which
        // answers with DismissOnBackPress. The callback is tied to the fragment and is removed
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            dispatchEvent(InlineCommentEvent.BackButtonPressed)
        }
    }

    private fun showSnackbarError(error: UserMessage) {
        // The message is resolved against the current context, so this needs an attached fragment.
        val message = error.getMessage(requireContext())
        messageDelegate.addToDisplayQueue(SnackbarMessage(message))
    }

    private fun setupViewsToRetryReply(replyContent: Content) {
        // Puts the failed reply back into the editor so that the user can send it again.
        fabricEditor.setContent(replyContent)
        bottomSheetController.expandBottomSheet()
        replyButton.visibility = View.GONE
        showAndFocusOnMiniEditor()
        displayKeyboard()
    }

    private fun displayKeyboard() {
        SystemUtils.showSoftKeyboard(fabricEditor.editorView, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onBottomSheetCollapsed() {
        // Hides the editor but keeps its content, so a draft survives collapsing the sheet.
        hideCommentEditor()
        SystemUtils.hideSoftKeyboard(fabricEditor)
        replyButton.visibility = View.VISIBLE
    }

    private fun displayResolveError(resolved: Boolean) {
        // A failed resolve shows the error in the thread layout; a failed unresolve shows it
        // inside the resolved layout.
        val resolveErrorLayout = if (resolved) binding.layoutResolveError else binding.resolvedLayout.layoutUnResolveError
        val errorView = resolveErrorLayout.root

        // Cancels a running fade first, so that only one error fade is pending at a time.
        inSheetErrorAnimation?.cancel()
        errorView.visibility = View.VISIBLE

        inSheetErrorAnimation = ViewAnimations.fadeOutView(
            errorView,
            5000L
        )
    }

    // The defaults are the only values used here: a fixed header and message, with 5000 ms before
    // fading.
    private fun displayCommentSubmissionError(
        @StringRes header: Int = R.string.we_couldn_t_post_your_comment,
        @StringRes message: Int = R.string.submit_your_comment_again,
        duration: Long = 5000L
    ) {
        inSheetErrorAnimation?.cancel()
        // The error view lives in the footer, which is outside the binding; if it is not found,
        // nothing is shown.
        val errorView = footer.findViewById<View>(R.id.reply_error)
        if (errorView != null) {
            errorView.findViewById<TextView>(R.id.error_title)?.text = errorView.resources.getString(header)
            errorView.findViewById<TextView>(R.id.error_message)?.text = errorView.resources.getString(message)

            errorView.visibility = View.VISIBLE

            // setStartDelay keeps the error fully visible for the duration, then fades its alpha
            // to 0.
            inSheetErrorAnimation = errorView.animate().alpha(0f).setStartDelay(duration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Resets alpha to 1 after hiding, so the next time it is shown it appears
                        // fully opaque.
                        errorView.visibility = View.GONE
                        errorView.alpha = 1f
                    }
                })
            inSheetErrorAnimation?.start()
        }
    }

    override fun onDestroyView() {
        // Clearing rather than disposing lets the next view add new subscriptions.
        compositeDisposable.clear()
        // The footer outlives the view; if it stayed attached, the listener would run
        // adjustRvBottomMargin after _binding is null and throw.
        fabricEditor.removeOnLayoutChangeListener(rvMarginLayoutListener)
        inSheetErrorAnimation?.cancel()
        inSheetErrorAnimation = null

        // Avoid a memory leak
        _binding = null
        super.onDestroyView()
    }

    // The positive button runs the given action and then hides the keyboard. The negative button
    // only closes the dialog, leaving the draft and the current thread unchanged.
    private fun showDiscardReplyAlert(onDiscardAction: () -> Unit) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.inline_comment_discard_suggestion_title)

        val title = getString(R.string.inline_comment_discard_suggestion_message)
        builder.setMessage(title)

        builder.setPositiveButton(
            R.string.inline_comment_discard_suggestion_positive_button,
            DialogInterface.OnClickListener { dialog, id ->
                onDiscardAction()
                SystemUtils.hideSoftKeyboard(fabricEditor)
            }
        )
        builder.setNegativeButton(
            R.string.inline_comment_discard_suggestion_negative_button,
            DialogInterface.OnClickListener { dialog, id -> }
        )
        builder.show()
    }

    override fun onDestroy() {
        // Final teardown: once disposed, the container also disposes anything added to it later.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
