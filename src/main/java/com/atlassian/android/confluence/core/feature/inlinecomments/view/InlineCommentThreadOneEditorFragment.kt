/*
 * Displays one inline comment thread inside a bottom sheet, driven by a Mobius loop. Clicks and
 * editor actions become InlineCommentEvent dispatches, loop states arrive in render, and one-off
 * InlineCommentViewEffect values arrive in handleViewEffect. The starting state comes from the
 * fragment arguments, and it loads a marker's comments when a marker ref is present. The reply
 * footer, which holds a reply button and a hybrid editor built in code, is created lazily once per
 * fragment and handed out through footer, while the view binding is recreated with each view. The
 * list's bottom margin follows the editor's visibility and height, and button subscriptions live
 * in a CompositeDisposable that is cleared per view and disposed with the fragment.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.CompactEditorComponent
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
import com.atlassian.android.confluence.core.feature.comments.databinding.ViewInlineCommentCountHeaderWithResolveBinding
import com.atlassian.android.confluence.core.feature.comments.databinding.ViewInlineCommentThreadFooterOneeditorBinding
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
import com.atlassian.mobilekit.androidextensions.applyConstraints
import com.atlassian.mobilekit.editor.hybrid.EditorView
import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider
import com.atlassian.mobilekit.module.reactions.ReactionAri
import com.atlassian.mobilekit.servicelocator.ContextSearch
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.detaches
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Shows an inline comment thread in a RecyclerView. It supports adding a reply.
 */
class InlineCommentThreadOneEditorFragment(
    loopBuilder: Function<Consumer<InlineCommentViewEffect>, MobiusLoop.Factory<InlineCommentState, InlineCommentEvent, InlineCommentEffect>>,
    private val profileCardLoader: ProfileCardLoader,
    private val messageDelegate: MessageDelegate,
    private val siteConfig: SiteConfig,
    private val bottomSheetController: InlineCommentsBottomSheetController,
    private val mediaPickerLauncherProvider: MediaPickerLauncherProvider,
    private val ariBuilder: AriBuilder,
    @EnableReactions
    private val enableReactions: Boolean,
    private val reactionsDetailOpener: ReactionsDetailOpener,
    private val emojiPickerOpener: EmojiPickerOpener,
    private val siteSettingsProvider: SiteSettingsProvider,
    private val quickReactionsProvider: QuickReactionsProvider
) :
    MobiusBaseFragment<InlineCommentState, InlineCommentEvent, InlineCommentEffect, InlineCommentViewEffect>(
        loopBuilder,
        { model, bundle ->
            val markerRef = bundle.arguments?.getString(
                ".INLINE_MARKER_REF_EXTRA"
            )
            /**
             * Bundle.getInt and getLong return 0 for a missing key, so these values are null only
             * when the arguments themselves are null, and a missing deep link id reads as 0 rather
             * than null.
             */
            val currentMarkerRefIndex = bundle.arguments?.getInt(
                ".CURRENT_MARKER_REF_INDEX_EXTRA"
            )
            val commentCount = bundle.arguments?.getInt(
                ".COMMENTS_COUNT_EXTRA"
            )
            val deepLinkCommentId = bundle.arguments?.getLong(
                ".DEEP_LINK_COMMENT_ID_EXTRA"
            )
            /**
             * A non-null marker ref proves the arguments exist, so the !! below cannot fail. For
             * index 2, count 5 and ref "r", the loop starts in LoadingInlineComment(2, 5, id) with
             * LoadInlineComment("r") and the view-experience start effect queued.
             */
            if (markerRef != null) {
                First.first(
                    InlineCommentState.LoadingInlineComment(
                        currentMarkerRefIndex!!,
                        commentCount!!,
                        deepLinkCommentId
                    ),
                    setOf(
                        InlineCommentEffect.LoadInlineComment(markerRef),
                        InlineCommentExperienceEffect.InlineCommentExperienceStart(
                            CommentsExperience.ViewInlineCommentExperience
                        )
                    )
                )
            } else {
                // Without a marker ref, the loop starts from the given model with no effects.
                First.first(model)
            }
        }
    ), IInlineCommentThreadFragment {

    // Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
    // window.
    private var _binding: FragmentInlineCommentThreadBinding? = null

    // Created in onCreate and disposed in onDestroy, but only cleared in onDestroyView, so it
    // keeps accepting subscriptions across view recreations.
    private lateinit var compositeDisposable: CompositeDisposable

    // Built on the first read of footer and kept for the fragment's whole life, so the footer, its
    // editor and its reply button outlive any one view binding.
    private val footerDelegate by lazy { inflateFooter() }

    // Assigned only inside inflateFooter, so any use before footer has been read throws.
    private lateinit var fabricEditor: EditorView

    // Held in a field so the same listener instance can be removed from the longer-lived editor in
    // onDestroyView.
    private val editorLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> adjustRvBottomMargin() }

    // Like fabricEditor, assigned only in inflateFooter.
    private lateinit var replyButton: FrameLayout

    private val adapter: InlineCommentThreadAdapter

    // The adapter starts with a model whose state is null, and render replaces it once a thread
    // state arrives. Avatar, like and consumed external reaction callbacks become loop events,
    // while reaction and emoji picker clicks open UI directly.
    init {
        val modelRenderer =
            InlineCommentThreadAdapterModel(
                null,
                siteConfig.inlineCommentDelete,
                siteConfig.externalCollaborators
            )
        adapter = InlineCommentThreadAdapter(
            modelRenderer,
            ariBuilder,
            enableReactions,
            siteSettingsProvider,
            ::onReactionClicked,
            ::onEmojiPickerRequested,
            {
                dispatchEvent(InlineCommentEvent.AvatarIconClicked(it))
            },
            {
                dispatchEvent(InlineCommentEvent.LikeButtonClicked(it))
            },
            {
                dispatchEvent(InlineCommentEvent.ReactionEvent.ExternalReactionConsumed(it))
            },
            quickReactionsProvider
        )
    }

    private val binding: FragmentInlineCommentThreadBinding
        get() = _binding!!

    private val countResolveLayout: ViewInlineCommentCountHeaderWithResolveBinding
        get() = binding.countLayoutWithResolve

    private val countLayoutHeader: ConstraintLayout
        get() = countResolveLayout.root

    private val downNavButton: View
        get() = countResolveLayout.chevronDownIvResolve

    private val upNavButton: View
        get() = countResolveLayout.chevronUpIvResolve

    private val countHeaderText: TextView
        get() = countResolveLayout.xOfYInlineCommentsTv

    private val resolveButton: View
        get() = countResolveLayout.resolveButton

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        dispatchEvent(InlineCommentEvent.ViewStateRestored)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        compositeDisposable = CompositeDisposable()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mediaPickerLauncherProvider.registerActivityLauncher(this)
        _binding = FragmentInlineCommentThreadBinding.inflate(inflater, container, false)
        return binding.root
    }

    // These setup calls use fabricEditor and replyButton, which exist only after footer has been
    // read. super.onViewCreated is called only after every listener is attached.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupInlineCommentRv()
        setupNavButtons()
        setupResolveUnResolveButtons()
        handleButtonClicksWithDebounce(replyButton, InlineCommentEvent.ReplyButtonClicked)
        preventTouchInterceptions(view)
        setupBackPressDispatcher()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request codes of the media picker
            8, 9, 10, 11, 12, 13 -> {
                // A null result from the provider becomes an empty list, so insertMedia always
                // receives a list.
                val mediaItems =
                    mediaPickerLauncherProvider.getMediaUploadItems(requestCode, resultCode, data).orEmpty()
                fabricEditor.insertMedia(mediaItems)
            }
        }
    }

    override fun startModel(savedInstanceState: Bundle?): InlineCommentState {
        return InlineCommentState.Init
    }

    // Each state picks its panels through toggleVisibility; Init changes nothing.
    override fun render(model: InlineCommentState) {
        when (model) {
            is InlineCommentState.LoadingInlineComment -> showLoadingState()
            is InlineCommentState.Resolving -> {
                // Resolving hides the header and the sticky divider and shows only the progress
                // bar.
                hideHeader()
                toggleVisibility(progressVisibility = View.VISIBLE)
                binding.stickyDivider.visibility = View.GONE
            }
            is InlineCommentState.Resolved -> showResolvedState()
            is InlineCommentState.LoadError -> showErrorState()
            is InlineCommentState.UnResolving -> toggleVisibility(progressVisibility = View.VISIBLE)
            is InlineCommentState.InlineCommentThread -> {
                // Each thread state rebuilds the adapter model with the site's delete and external
                // collaborator settings, so the list reflects the latest rendered state.
                displayCommentCountHeader(model.currentMarkerRefIndex, model.threadCount)
                loadInlineComments(
                    model.rootComment.currentUserCanResolve,
                    InlineCommentThreadAdapterModel(
                        model,
                        siteConfig.inlineCommentDelete,
                        siteConfig.externalCollaborators
                    )
                )
            }
            InlineCommentState.Init -> Unit
        }
    }

    // Shows the list, shows resolve only when the current user may resolve the root comment, and
    // re-enables the footer that the loading state disabled.
    private fun loadInlineComments(
        isResolvable: Boolean,
        model: InlineCommentThreadAdapterModel
    ) {
        adapter.model = model
        toggleVisibility(threadVisibility = View.VISIBLE)
        if (isResolvable) {
            showResolveButton()
        } else {
            resolveButton.visibility = View.GONE
        }
        showFooter()
    }

    // The footer stays as it is while loading but is disabled until loadInlineComments enables it
    // again.
    private fun showLoadingState() {
        toggleVisibility(progressVisibility = View.VISIBLE)
        binding.stickyDivider.visibility = View.GONE
        footer.isEnabled = false
    }

    // Resolved and error states hide the footer entirely; showFooter brings it back once a thread
    // state renders.
    private fun showResolvedState() {
        toggleVisibility(resolvedVisibility = View.VISIBLE)
        footer.visibility = View.GONE
        binding.stickyDivider.visibility = View.GONE
        hideHeader()
    }

    private fun hideHeader() =
        countLayoutHeader.setVisibility(View.GONE)

    private fun showErrorState() {
        toggleVisibility(errorVisibility = View.VISIBLE)
        footer.visibility = View.GONE
    }

    // Every parameter defaults to GONE, so each call shows only the panels it names. For example,
    // toggleVisibility(progressVisibility = View.VISIBLE) shows the progress bar and hides the
    // error, resolved and list views.
    private fun toggleVisibility(
        progressVisibility: Int = View.GONE,
        errorVisibility: Int = View.GONE,
        resolvedVisibility: Int = View.GONE,
        threadVisibility: Int = View.GONE
    ) {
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
        when (viewEffect) {
            is InlineCommentViewEffect.DismissCommentEditor -> {
                dismissCommentEditor()
            }
            is InlineCommentViewEffect.ScrollToCommentId -> {
                scrollToCommentIdAndHighlight(viewEffect.commentId)
            }
            is InlineCommentViewEffect.DisplayCommentSubmissionError -> {
                displayCommentSubmissionError()
            }
            is InlineCommentViewEffect.CloseInlineCommentThread -> {
                findNavController().popBackStack()
            }
            is InlineCommentViewEffect.ShowSnackBar -> {
                showSnackbarError(viewEffect.message)
            }
            is InlineCommentViewEffect.ShowProfileCard -> {
                profileCardLoader.showCard(viewEffect.accountId, requireActivity())
            }

            is InlineCommentViewEffect.ShowDiscardReplyAlertAndNavigateToNext -> {
                // The dialog's positive button dispatches the post-discard navigation event, so
                // moving to another thread happens only after the user agrees to drop the reply.
                showDiscardReplyAlert {
                    dispatchEvent(InlineCommentEvent.NavigationEvent.NavigateToNextInlineCommentPostDiscardReply)
                }
            }
            is InlineCommentViewEffect.ShowDiscardReplyAlertAndNavigateToPrevious -> {
                showDiscardReplyAlert {
                    dispatchEvent(InlineCommentEvent.NavigationEvent.NavigateToPreviousInlineCommentPostDiscardReply)
                }
            }

            is InlineCommentViewEffect.ShowAndFocusOnMiniEditorAndShowKeyboard -> {
                showAndFocusOnEditor()
                displayKeyboard()
            }

            is InlineCommentViewEffect.HideReplyButton -> {
                replyButton.visibility = View.GONE
            }
            is InlineCommentViewEffect.ShowAndFocusOnMiniEditor -> showAndFocusOnEditor()
            is InlineCommentViewEffect.DismissOnBackPress -> onBackPressed()
            is InlineCommentViewEffect.SetupViewsToRetryReply -> setupViewsToRetryReply(viewEffect.replyContent)
            is InlineCommentViewEffect.ExpandBottomSheet -> bottomSheetController.expandBottomSheet()
            is InlineCommentViewEffect.DisplayResolveError -> displayResolveError(viewEffect.resolved)
        }.exhaustive()
    }

    private fun adjustRvBottomMargin() {
        binding.inlineCommentRv?.let {
            // The list leaves room for the footer: at least its minimum height, or the editor's height while shown
            val minFooterHeight = resources.getDimension(
                R.dimen.inline_comment_thread_min_footer_height
            ).toInt()
            // If the minimum were 120 px, a shown editor 300 px tall gives 300, a shown editor 80
            // px tall gives 120, and a hidden editor gives 120.
            val displayedFooterHeight =
                if (fabricEditor.visibility != View.GONE) maxOf(
                    minFooterHeight,
                    fabricEditor.height
                ) else minFooterHeight
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            // Assigning layoutParams requests a new layout, and this runs from the editor's layout
            // change listener. Updating only on a real change stops it from requesting layout
            // again when nothing moved.
            if (params.bottomMargin != displayedFooterHeight) {
                params.bottomMargin = displayedFooterHeight
                it.layoutParams = params
            }
        }
    }

    private fun setupInlineCommentRv() {
        binding.inlineCommentRv.adapter = adapter
        binding.inlineCommentRv.layoutManager = LinearLayoutManager(requireContext())
        adjustRvBottomMargin()
        // Re-runs the margin calculation whenever the editor's bounds change, for example as it
        // grows with typed text.
        fabricEditor.addOnLayoutChangeListener(editorLayoutChangeListener)
        binding.inlineCommentRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is false when the list is at its top, so the divider is
                // hidden there and appears once content scrolls under the header. INVISIBLE keeps
                // its space, so nothing shifts.
                binding.stickyDivider.visibility =
                    if (!recyclerView.canScrollVertically(-1)) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
            }
        })
    }

    // A negative index means the comment is not in the current model, and then nothing scrolls or
    // highlights.
    private fun scrollToCommentIdAndHighlight(commentId: Long?) {
        val index = adapter.model.comments.indexOfCommentId(commentId)
            .takeIf { it >= 0 }

        // An offset of 0 puts the comment at the list's top edge. The highlight is sent only for a
        // non-null id, and the outer it is still the list index.
        index?.let {
            (binding.inlineCommentRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                it,
                0
            )
            commentId?.let { commentId -> adapter.notifyHighlightNeeded(it, commentId) }
        }
    }

    // currentIndex is zero-based: index 0 of 3 threads passes 1 and 3 to the plural, which picks
    // its quantity form from count.
    private fun displayCommentCountHeader(currentIndex: Int, count: Int) {
        countResolveLayout.root.visibility = View.VISIBLE

        countHeaderText.text = resources.getQuantityString(
            R.plurals.n_of_m, count, currentIndex + 1, count
        )
    }

    private fun showResolveButton() {
        resolveButton.visibility = View.VISIBLE
    }

    // Both buttons send the editor's current content with the event. A ShowDiscardReplyAlert view
    // effect, if one comes back, asks the user before moving.
    private fun setupNavButtons() {
        upNavButton.setOnClickListener {
            dispatchEvent(
                InlineCommentEvent.NavigationEvent.ShowDiscardReplyAlertAndNavigateToPrevious(
                    fabricEditor.adfContent()
                )
            )
        }
        downNavButton.setOnClickListener {
            dispatchEvent(
                InlineCommentEvent.NavigationEvent.ShowDiscardReplyAlertAndNavigateToNext(
                    fabricEditor.adfContent()
                )
            )
        }
    }

    // Resolve and undo both go through the loop. The undo button sits in the resolved panel that
    // is shown after resolving.
    private fun setupResolveUnResolveButtons() {
        resolveButton.setOnClickListener {
            dispatchEvent(InlineCommentEvent.ResolveClicked)
        }

        binding.resolvedLayout.undoResolvedAction.setOnClickListener {
            dispatchEvent(InlineCommentEvent.UndoResolveClicked)
        }
    }

    /**
     * Keeps the parent views, such as the bottom sheet, from intercepting touch events of the
     * given view, so that scrolling inside it does not move the bottom sheet.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun preventTouchInterceptions(view: View) {
        view.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch unconsumed, so the view still handles it normally.
            false
        }
    }

    // Builds the footer without a parent, and its CoordinatorLayout params anchor it at the bottom
    // of whatever hosts it. fabricEditor and replyButton get their values only here.
    private fun inflateFooter(): View {
        val inlineCommentFooter = ViewInlineCommentThreadFooterOneeditorBinding
            .inflate(LayoutInflater.from(context))
        inlineCommentFooter.root.also { parent ->
            val hybridEditorComponent =
                ContextSearch.getDiContextAs(parent.context, HybridEditorComponent::class.java)
            // Both editor components are looked up from the footer's context through the service
            // locator, and editorConfig is null when that context is null.
            fabricEditor = EditorView(
                context = parent.context,
                editorComponent = hybridEditorComponent,
                editorConfig = parent.context
                    ?.let { ContextSearch.getDiContextAs(it, CompactEditorComponent::class.java) }
                    ?.createInlineCommentCompactEditorConfig(),
                fragment = parentFragment
            ).apply {
                id = R.id.fabric_editor
                // The editor starts hidden and is shown later through the ShowAndFocusOnMiniEditor
                // view effects or a reply retry.
                visibility = View.GONE
                // Submit is enabled only when there is content and submitting is allowed; empty
                // content keeps it disabled whatever isSubmitAllowed says.
                shouldEnableSubmitButtonListener = { isContentEmpty, isSubmitAllowed ->
                    isSubmitButtonEnabled = !isContentEmpty && isSubmitAllowed
                }
            }
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            parent.addView(fabricEditor, ConstraintLayout.LayoutParams(-1, -2))
            // Stretches the editor across the footer's width, pins it to the bottom, and places it
            // below the divider inside the footer layout.
            parent.applyConstraints(null) {
                connect(
                    R.id.fabric_editor,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                connect(
                    R.id.fabric_editor,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                connect(
                    R.id.fabric_editor,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                connect(
                    R.id.fabric_editor,
                    ConstraintSet.TOP, R.id.inline_comments_divider,
                    ConstraintSet.BOTTOM
                )
            }
            parent.layoutParams = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
        }

        // configureFooterViews reads fabricEditor, so it must run after the editor is built above.
        replyButton = inlineCommentFooter.replyButton
        configureFooterViews()

        return inlineCommentFooter.root
    }

    private fun configureFooterViews() {
        // The editor's inner web view gets the same no-intercept touch handling, so scrolling
        // inside it does not drag the sheet.
        val webView: View = fabricEditor.findViewById<View>(R.id.editor_web_view)
        preventTouchInterceptions(webView)
        // The editor hands over submitted content as a JSON string, which is parsed into Content
        // before it reaches the loop.
        fabricEditor.onSubmitListener = {
            dispatchEvent(InlineCommentEvent.SubmitReplyClicked(Content.fromJson(it)))
        }
    }

    // Rapid taps are throttled and the stream ends when the button detaches. The subscription
    // joins compositeDisposable so onDestroyView clears it, and the same event instance is
    // dispatched for each accepted click.
    private fun handleButtonClicksWithDebounce(button: View, event: InlineCommentEvent) {
        val disposable = button.clicks()
            .throttleClicks()
            .takeUntil(button.detaches())
            .subscribeByLoggingError {
                dispatchEvent(event)
            }
        compositeDisposable.plusAssign(disposable)
    }

    // Unlike onBottomSheetCollapsed, this also clears the editor, so the draft is dropped.
    private fun dismissCommentEditor() {
        fabricEditor.clear()
        hideCommentEditor()
        SystemUtils.hideSoftKeyboard(fabricEditor)
        replyButton.visibility = View.VISIBLE
    }

    // Visibility changes before the margin recalculation so the list falls back to the minimum
    // footer height, and the loop is told that the editor is hidden.
    private fun hideCommentEditor() {
        fabricEditor.visibility = View.GONE
        dispatchEvent(InlineCommentEvent.CommentEditorHidden)
        adjustRvBottomMargin()
    }

    // The margin computed here uses the editor's current height, which may still be its old value;
    // the layout change listener corrects it after the next layout.
    private fun showAndFocusOnEditor() {
        fabricEditor.visibility = View.VISIBLE
        fabricEditor.requestFocus()
        dispatchEvent(InlineCommentEvent.CommentEditorShown)
        adjustRvBottomMargin()
    }

    // Hides the sheet instead of popping the back stack; it is reached through the
    // DismissOnBackPress effect.
    private fun onBackPressed() =
        bottomSheetController.hideBottomSheet()

    private fun setupBackPressDispatcher() {
        // Passing this ties the callback to the fragment's lifecycle, so it is active only while
        // the fragment is started. Back presses then go to the loop instead of the default
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            dispatchEvent(InlineCommentEvent.BackButtonPressed)
        }
    }

    // The message is resolved with the current context and queued behind any earlier messages.
    private fun showSnackbarError(error: UserMessage) {
        val message = error.getMessage(requireContext())
        messageDelegate.addToDisplayQueue(SnackbarMessage(message))
    }

    // Puts the failed reply back into the editor as JSON, fully expands the sheet, and shows the
    // focused editor with the keyboard in place of the reply button.
    private fun setupViewsToRetryReply(replyContent: Content) {
        fabricEditor.setContent(replyContent.toJson())
        bottomSheetController.expandBottomSheet()
        replyButton.visibility = View.GONE
        showAndFocusOnEditor()
        displayKeyboard()
    }

    private fun displayKeyboard() {
        fabricEditor.displayKeyboard()
    }

    // Hides the editor and keyboard but keeps their content, so the draft survives the sheet
    // collapsing.
    override fun onBottomSheetCollapsed() {
        hideCommentEditor()
        SystemUtils.hideSoftKeyboard(fabricEditor)
        replyButton.visibility = View.VISIBLE
    }

    // A failed resolve shows its error in the thread view, and a failed unresolve shows it inside
    // the resolved panel. The running error animation, shared with reply errors, is cancelled
    // first so that only the newest error fades.
    private fun displayResolveError(resolved: Boolean) {
        val errorLayout = if (resolved) binding.layoutResolveError else binding.resolvedLayout.layoutUnResolveError
        val errorView = errorLayout.root

        inSheetErrorAnimation?.cancel()

        errorView.visibility = View.VISIBLE
        inSheetErrorAnimation = ViewAnimations.fadeOutView(errorView, 5000L)
    }

    // The negative button has no action and only closes the dialog; the positive button runs the
    // action and then hides the keyboard.
    private fun showDiscardReplyAlert(onDiscardAction: () -> Unit) {
        AlertDialog.Builder(requireContext()).apply {
            this.setTitle(R.string.inline_comment_discard_suggestion_title)
            this.setMessage(getString(R.string.inline_comment_discard_suggestion_message))
            this.setPositiveButton(
                R.string.inline_comment_discard_suggestion_positive_button
            ) { _, _ ->
                onDiscardAction.invoke()
                SystemUtils.hideSoftKeyboard(fabricEditor)
            }
            this.setNegativeButton(
                R.string.inline_comment_discard_suggestion_negative_button
            ) { _, _ -> }
            this.show()
        }
    }

    // Holds the current fade of whichever error view is showing, so a new error can cancel it and
    // onDestroyView can stop it.
    private var inSheetErrorAnimation: ViewPropertyAnimator? = null

    /**
     * Display an error message for reply submission. If an error is already being displayed, the current
     * error animation is canceled before starting the new one.
     */
    private fun displayCommentSubmissionError(
        header: Int = R.string.we_couldn_t_post_your_comment,
        message: Int = R.string.submit_your_comment_again,
        showErrorDuration: Long = 5000L
    ) {
        inSheetErrorAnimation?.cancel()

        // If the footer has no reply_error view, nothing is shown, though the previous animation
        // has already been cancelled above.
        footer.findViewById<View>(R.id.reply_error)?.let { errorView ->

            errorView.findViewById<TextView>(R.id.error_title)?.let {
                it.text = errorView.resources.getString(header)
            }

            errorView.findViewById<TextView>(R.id.error_message)?.let {
                it.text = errorView.resources.getString(message)
            }

            errorView.visibility = View.VISIBLE

            // setStartDelay takes milliseconds: with the default 5000, the error stays fully
            // visible for 5 seconds before fading to transparent.
            inSheetErrorAnimation = errorView.animate()
                .alpha(0f)
                .setStartDelay(showErrorDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    // Resetting alpha to 1 after hiding lets the next error appear fully opaque.
                    override fun onAnimationEnd(animation: Animator) {
                        errorView.visibility = View.GONE
                        errorView.alpha = 1f
                    }
                })
                .apply {
                    start()
                }
        }
    }

    // The editor outlives the view, so its layout listener is removed here, and the isInitialized
    // check covers views where footer was never read. The disposable container is cleared rather
    // than disposed so the next view can add to it.
    override fun onDestroyView() {
        compositeDisposable.clear()
        if (::fabricEditor.isInitialized) fabricEditor.removeOnLayoutChangeListener(editorLayoutChangeListener)
        inSheetErrorAnimation?.cancel()
        inSheetErrorAnimation = null
        _binding = null
        super.onDestroyView()
    }

    // Disposed only here, matching its creation in onCreate.
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    // Returns the same lazily built view on every read; the first read builds it and assigns
    // fabricEditor and replyButton.
    override val footer: View
        get() {
            return footerDelegate
        }

    private fun onReactionClicked(view: View, reaction: CommentReaction) {
        reactionsDetailOpener.openReactionsDetail(
            reaction.objectAri,
            reaction.containerAri,
            reaction.emojiId
        )
    }

    // The picker request context carries the reaction object's resource id converted to Long.
    private fun onEmojiPickerRequested(reactionAri: ReactionAri) {
        emojiPickerOpener.openEmojiPicker(reactionAri, InlineCommentEmojiPickerRequestContext(reactionAri.objectAri.resourceId.toLong()))
    }
}
