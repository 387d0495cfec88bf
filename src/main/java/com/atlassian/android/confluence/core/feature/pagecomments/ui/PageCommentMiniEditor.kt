/*
 * Hosts a comment editor in a RelativeLayout, together with a collapsed bar of placeholder, like,
 * share and jump-to-comments buttons. User actions become PageCommentEvents sent through
 * CommentsCommunicator. While the view is attached, two coroutines in one MainScope collect
 * effects and state from that same communicator and apply them to the views. showCommentEditor
 * switches between the expanded editor and the button bar, and it enables the back-press callback
 * only while the editor is shown. Injection runs first in init because siteConfig is read right
 * after inflation.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.common.util.stringFor
import com.atlassian.android.confluence.core.common.util.view.ViewAnimations
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.core.common.util.view.disableForceDarkMode
import com.atlassian.android.confluence.core.common.util.view.setOnClickListener
import com.atlassian.android.confluence.core.di.servicelocator.InjectionSearch
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.databinding.CommentInputOneeditorBinding
import com.atlassian.android.confluence.core.feature.comments.di.CommentComponent
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentEditorEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentEditorEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.CreateCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.JumpToCommentsEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageLikeEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageShareEvent
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.COMMENT_CHARACTER_LIMIT
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.editor.mini.MiniEditorView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentParser
import com.atlassian.mobilekit.module.editor.content.toJson
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class PageCommentMiniEditor @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
) :
    RelativeLayout(context, attr, defStyle),
    CommentEditorErrorDelegate by DefaultCommentEditorErrorDelegate() {

    /**
     * Filled by injectComponent during init. It is used for both outgoing events and the incoming
     * effect and state flows.
     */
    @Inject
    lateinit var commentsCommunicator: CommentsCommunicator

    @Inject
    lateinit var siteConfig: SiteConfig

    /**
     * Assigned only when the context is a ComponentActivity. The attach, detach and show paths all
     * use it, so any other context leads to an uninitialized-property exception.
     */
    private lateinit var backPressCallback: OnBackPressedCallback
    private lateinit var fabricEditor: MiniEditorView

    /**
     * The initial false is stored directly and does not run the setter, so the binding is touched
     * only on later assignments from enableShare.
     */
    private var isShareEnabled: Boolean = false
        set(value) {
            binding.pageShareIv.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    private val likeContentDesc by stringFor(R.string.action_like)
    private val unlikeContentDesc by stringFor(R.string.action_unlike)

    private var viewPageScope: CoroutineScope? = null
    private val binding: CommentInputOneeditorBinding
    /**
     * Starts true so the first content change is always dispatched. After that it becomes true
     * again only when the editor's emptiness flips.
     */
    private var needsContentChangeProcessing = true
    private var isCommentEditorEmpty = true
        set(value) {
            // For example, typing "a" into an empty editor changes the value from true to false
            // and sets the flag. Typing "b" next keeps it false, so no new
            // EditorInputContentChanged event is sent.
            if (field != value) needsContentChangeProcessing = true
            field = value
        }

    init {
        // Must come before the siteConfig read below, or that lateinit access throws.
        injectComponent()
        // Inflates the layout into this view as its parent, then binds to the children it just
        // added.
        inflate(context, R.layout.comment_input_oneeditor, this)
        binding = CommentInputOneeditorBinding.bind(this)

        if (siteConfig.commentJumpToComments) {
            ViewUtils.setVisibility(
                View.VISIBLE,
                binding.jumpToCommentsIv,
                binding.jumpToCommentsCount
            )
        }

        disableForceDarkMode()
        configureFabricEditor()
        createViewHandlers()
        setupBackPressDispatcher(context)
        // Sets the initial mode. With false, the editor collapses only if it is empty.
        showCommentEditor(fabricEditor.hasFocus())
        descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
    }

    private fun injectComponent() {
        // Looks up CommentComponent from the context. If none is found, requireNotNull throws
        // IllegalArgumentException with the given message.
        val comp = InjectionSearch.getInjectionContextAs(context, CommentComponent::class.java)
        requireNotNull(comp) { "CommentsComponent cannot be null" }.inject(this)
    }

    @SuppressLint("RestrictedApi")
    private fun configureFabricEditor() {
        fabricEditor = MiniEditorView(context).apply {
            id = R.id.fabric_editor
            setCharsLimit(COMMENT_CHARACTER_LIMIT)
            // Submitting sends the comment and then clears and collapses the editor.
            setOnSubmitListener { dispatchPostComment(it) }

            setOnContentChangedListener {
                isCommentEditorEmpty = isEditorEmpty()
                // The emptiness is recorded at once, but the event is deferred with post. Several
                // changes before it runs then produce at most one dispatch, because the flag is
                // consumed on the first run.
                post { dispatchInputContentChanged() }
            }

            editorView.setOnFocusChangeListener { _, hasFocus ->
                dispatchEvent(CommentEditorEvent.EditorFocusChanged(hasFocus))
            }

            editorView.setOnClickListener {
                SystemUtils.showSoftKeyboard(fabricEditor.editorView, 1)
            }

            // Makes the editor's submit action visible.
            findViewById<View>(R.id.actionSubmit).apply { visibility = View.VISIBLE }
        }

        // Inserted as the first child, spanning from start to end and sitting below the error
        // view.
        addView(
            fabricEditor,
            0,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                addRule(ALIGN_PARENT_START)
                addRule(ALIGN_PARENT_END)
                addRule(BELOW, R.id.comments_error)
            }
        )
    }

    private fun createViewHandlers() {
        binding.apply {
            commentPlaceholder.setOnClickListener {
                dispatchEvent(CreateCommentEvent.InitCreateCommentFromEditor)
            }

            pageShareIv.setOnClickListener(400L) {
                dispatchEvent(PageShareEvent.PageShareRequested)
            }

            pageLikeIv.setOnClickListener { dispatchEvent(PageLikeEvent.PageLikeButtonClicked) }

            jumpToCommentsIv.setOnClickListener {
                dispatchEvent(JumpToCommentsEvent.JumpToCommentsButtonClicked)
            }
        }
    }

    internal fun dispatchInputContentChanged() {
        // Consumes the flag, so only the first call after an emptiness change sends an event.
        if (needsContentChangeProcessing) {
            needsContentChangeProcessing = false
            // Content expands the editor. Becoming empty does not collapse it here.
            if (!isCommentEditorEmpty) showCommentEditor(true)
            dispatchEvent(CommentEditorEvent.EditorInputContentChanged(isCommentEditorEmpty))
        }
    }

    private fun setupBackPressDispatcher(context: Context) {
        (context as? ComponentActivity)?.apply {
            // Created disabled. showCommentEditor enables it only while the editor is expanded.
            backPressCallback = object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
                    dispatchEvent(CommentEditorEvent.BackPressed(isEditorEmpty()))
                }
            }
            onBackPressedDispatcher.addCallback(backPressCallback)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // OnBackPressedDispatcher calls the most recently added enabled callback first. Removing
        // and re-adding the callback on each attach gives this editor priority over callbacks
        // registered since the last attach.
        backPressCallback.remove()
        (context as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(backPressCallback)
        initHandlers()
        // Re-syncs emptiness after a reattach. If it changed, the setter arms the next
        // content-change dispatch.
        isCommentEditorEmpty = isEditorEmpty()
        // Reports the editor as active when it has content, a visible and focusable picker, or
        // focus.
        dispatchEvent(CommentEditorEvent.OnEditorAttached(isEditorActive()))
    }

    private fun initHandlers() {
        // The guard keeps collectors from running twice. onDetachedFromWindow clears the scope so
        // the next attach starts fresh ones.
        if (viewPageScope == null) {
            viewPageScope = MainScope().apply {
                launch {
                    // Effects that are not CommentEditorEffect become null after the cast, and
                    // handleEffect ignores them. A flow error is logged and ends that collector.
                    commentsCommunicator.effectEmitterFlow
                        .catch { Sawyer.safe.wtf(TAG, it, "PageCommentEffect Channel state changed.") }
                        .collect { handleEffect(it as? CommentEditorEffect) }
                }
            }

            // The state collector runs in the same scope, so a single cancel stops both
            // collectors.
            viewPageScope?.launch {
                commentsCommunicator.stateEmitterFlow
                    .catch { Sawyer.safe.wtf(TAG, it, "PageCommentState Channel state changed.") }
                    .collect { renderState(it) }
            }
        }
    }

    private fun activateCommentEditor(commentBody: String?) {
        // A null body keeps whatever the editor already holds.
        commentBody?.let { fabricEditor.setContent(ContentParser.fromJson(it)) }
        showCommentEditor(true)
        postDelayed({ showKeyboard() }, 150)
    }

    private fun handleCommentUpsertFailed(commentBody: String, errorCode: Int, userMessage: UserMessage.FromResource) {
        // Puts the failed comment body back first. The editor, error title, optional sub-text and
        // error animation then appear after the delay.
        fabricEditor.setContent(ContentParser.fromJson(commentBody))
        postDelayed(
            {
                showCommentEditor(true)
                binding.commentsError.errorTitle.setText(userMessage.message)
                binding.commentsError.errorMessage.visibility = errorSubTextVisibility(errorCode)
                showCommentsEditorError(binding.commentsError.root)
            }, 150
        )
    }

    internal fun handleEffect(effect: CommentEditorEffect?) {
        when (effect) {
            is CommentEditorEffect.AnimateLike -> ViewAnimations.runOvershootAnimation(binding.pageLikeIv)
            is CommentEditorEffect.ShowNativeShareOnEditor -> enableShare(effect.show)
            is CommentEditorEffect.ActivateCommentEditor -> {
                // Clearing runs before any new body is set, so a null body with clearEditor leaves
                // an empty editor.
                if (effect.clearEditor) fabricEditor.clear()
                activateCommentEditor(effect.commentBody)
            }

            is CommentEditorEffect.UpdateCommentEditorState -> showCommentEditor(effect.hasFocus)
            is CommentEditorEffect.ResetCommentEditor -> resetCommentEditorState()
            is CommentEditorEffect.InsertMediaItems -> insertMedia(effect.mediaList)
            is CommentEditorEffect.MinimizeEditor -> showEditorMinimized()
            is CommentEditorEffect.ShowKeyboard -> showKeyboard()
            is CommentEditorEffect.ShowCommentUpdateSuccessful -> showSnackBarOnSuccessfulEdit(effect.commentId)
            is CommentEditorEffect.ShowCommentUpsertFailed ->
                handleCommentUpsertFailed(effect.commentBody, effect.errorCode, effect.errorMessage)
            // Reached for non-editor effects dropped by the cast in initHandlers.
            null -> Unit
        }
    }

    internal fun renderState(state: PageCommentState) {
        with(state) {
            if (siteConfig.commentJumpToComments) {
                val pageComments = commentsState
                val inlineComments = inlineCommentAnnotationState
                val pageCommentsCount = commentsCount
                val inlineCommentsCount = inlineComments.count
                binding.jumpToCommentsCount.text = when {
                    // "--" shows only when both lists are unloaded. If only page comments are
                    // loaded, for example 3 of them, the text is 3 plus whatever the inline
                    // state's count holds.
                    pageComments.isNotLoaded && inlineComments.isNotLoaded -> "--"
                    else -> (pageCommentsCount + inlineCommentsCount).toString()
                }
            }
            setLikeStatus(pageIsLiked)
        }
    }

    /**
     * We need to keep track of the content description because it changes based on the state of the button (selected/unselected).
     */
    private fun setLikeStatus(liked: Boolean) {
        binding.pageLikeIv.apply {
            // Writes only on change, keeping the selected state and the spoken description in
            // step.
            if (isSelected != liked) {
                isSelected = liked
                contentDescription = if (liked) unlikeContentDesc else likeContentDesc
            }
        }
    }

    private fun showEditorMinimized() {
        fabricEditor.hideSoftKeyboard()
    }

    private fun showKeyboard() {
        fabricEditor.editorView.showSoftKeyboard()
    }

    private fun isEditorActive(): Boolean {
        val hasContent = !isEditorEmpty()
        val hasAttachment =
            fabricEditor.findViewById<View>(R.id.picker)?.takeIf { it.visibility == View.VISIBLE && it.isFocusable }?.let { true } ?: false
        return hasContent || hasAttachment || fabricEditor.hasFocus()
    }

    private fun insertMedia(mediaList: List<MediaUploadItem>) {
        fabricEditor.insertMedia(mediaList)
    }

    private fun dispatchPostComment(content: Content) {
        // Sends the content as JSON, then clears, hides the keyboard and collapses the editor.
        dispatchEvent(PageCommentEvent.PostComment(content.toJson(false)))
        resetCommentEditorState()
    }

    /**
     * Showing always expands the editor and enables back handling. Hiding happens only when the
     * editor is empty, so a non-empty editor stays expanded.
     */
    private fun showCommentEditor(show: Boolean) {
        if (show) {
            binding.editorActionsContainer.visibility = View.GONE
            setIsBackPressCallbackEnabled(true)
            fabricEditor.editorView.requestFocus()
            fabricEditor.visibility = View.VISIBLE
        } else if (isEditorEmpty()) {
            fabricEditor.visibility = View.GONE
            setIsBackPressCallbackEnabled(false)
            binding.editorActionsContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The text is cleared before showCommentEditor(false), so the editor is already empty and does
     * collapse.
     */
    private fun resetCommentEditorState() {
        resetTextInput()
        hideKeyboard()
        showCommentEditor(false)
        cancelErrorAnimation()
    }

    private fun resetTextInput() {
        fabricEditor.clear()
        fabricEditor.clearFocus()
    }

    private fun showSnackBarOnSuccessfulEdit(commentId: Long) {
        Snackbar.make(this, R.string.comment_edit_succeeded, Snackbar.LENGTH_LONG).apply {
            setAction(R.string.comment_view_action) {
                // The snackbar action sends the edited comment's id so the page can show that
                // comment.
                dispatchEvent(PageCommentEvent.ViewCommentOnPage(commentId))
            }
        }.show()
    }

    override fun onDetachedFromWindow() {
        // Cancels both collectors and nulls the scope so the next attach relaunches them.
        viewPageScope?.cancel()
        viewPageScope = null
        cancelErrorAnimation()
        // Removing the callback stops a detached editor from consuming back presses.
        backPressCallback.remove()

        super.onDetachedFromWindow()
    }

    private fun setIsBackPressCallbackEnabled(enabled: Boolean) {
        backPressCallback.isEnabled = enabled
    }

    internal fun isEditorEmpty(): Boolean {
        // Reads the editor's own empty state. Callers use it to decide collapse, activity and the
        // back-press payload.
        return fabricEditor.isEmpty
    }

    private fun hideKeyboard() {
        fabricEditor.hideSoftKeyboard()
    }

    private fun enableShare(enabled: Boolean) {
        isShareEnabled = enabled
    }

    internal fun dispatchEvent(event: PageCommentEvent) {
        commentsCommunicator.dispatchEvent(event)
    }

    companion object {
        private const val TAG = "PageCommentMiniEditor"
    }
}
