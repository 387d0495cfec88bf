/*
 * Connects a rich-text comment editor and the page like and share buttons to a shared
 * communicator. User actions become events sent through commentsCommunicator, while two coroutines
 * collect its effect and state flows and apply them to the views. Setup in init runs in a fixed
 * order: inject, inflate, attach editor listeners, then button handlers. The collecting scope
 * lives from attach to detach; detach cancels and clears it so the next attach starts fresh
 * collectors. Posting a comment sends its JSON and clears the editor at once.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.util.stringFor
import com.atlassian.android.confluence.core.common.util.view.ViewAnimations
import com.atlassian.android.confluence.core.di.servicelocator.InjectionSearch
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.databinding.CommentInputBinding
import com.atlassian.android.confluence.core.feature.comments.di.CommentComponent
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentEditorEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.CommentEditorEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageLikeEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageShareEvent
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.COMMENT_CHARACTER_LIMIT
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentParser
import com.atlassian.mobilekit.module.editor.content.toJson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Comment bar under a page (R.layout.comment_input): the comment editor with the page like and
 * share buttons. Events go to, and effects and state come from, the CommentsCommunicator.
 */
@SuppressLint("ViewConstructor")
class PageCommentEditor @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attr, defStyle) {

    /**
     * Filled by injectComponent in init; every event goes out through it and both collected flows
     * come from it, so it must be set before any listener can fire.
     */
    @Inject
    lateinit var commentsCommunicator: CommentsCommunicator

    @Inject
    lateinit var siteConfig: SiteConfig

    /**
     * Read lazily through stringFor; renderState picks one of the pair as the like button's
     * accessibility text, the unlike text when the page is liked.
     */
    private val likeContentDesc by stringFor(R.string.action_like)
    private val unlikeContentDesc by stringFor(R.string.action_unlike)

    /**
     * Non-null only while attached: set by initHandlers, cancelled and cleared on detach, and
     * checked so a repeated attach does not start a second pair of collectors.
     */
    private var viewPageScope: CoroutineScope? = null
    /**
     * Assigned once in init; the layout is inflated with this RelativeLayout as its parent.
     */
    private val binding: CommentInputBinding

    /**
     * Injection runs first because the listeners set up next dispatch through
     * commentsCommunicator, and inflation comes before them because they reach the views through
     * binding.
     */
    init {
        injectComponent()
        binding = CommentInputBinding.inflate(LayoutInflater.from(context), this)
        configureFabricEditor()
        createViewHandlers()
        // A focus request on this bar is offered to the bar itself before any descendant.
        descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
    }

    private fun injectComponent() {
        // Finds the CommentComponent through the context; if none is found, requireNotNull throws
        // IllegalArgumentException here instead of leaving the lateinit fields unset.
        val comp = InjectionSearch.getInjectionContextAs(context, CommentComponent::class.java)
        requireNotNull(comp) { "CommentsComponent cannot be null" }.inject(this)
    }

    private fun configureFabricEditor() {
        binding.fabricEditor.apply {
            // Caps editor input at COMMENT_CHARACTER_LIMIT.
            setCharsLimit(COMMENT_CHARACTER_LIMIT)
            // Submitting sends the content and then resets the editor through dispatchPostComment.
            setOnSubmitListener { dispatchPostComment(it) }
            setOnContentChangedListener {
                // Reports on every content change whether the editor is now empty.
                dispatchEvent(CommentEditorEvent.EditorInputContentChanged(isEmpty))
            }
            // Focus is tracked on the inner editorView, not on the wrapper.
            editorView.setOnFocusChangeListener { _, hasFocus ->
                dispatchEvent(CommentEditorEvent.EditorFocusChanged(hasFocus))
            }
        }
    }

    private fun createViewHandlers() {
        // Share and like clicks only emit events; the like icon's selected state changes later,
        // through renderState.
        binding.pageShareIv.setOnClickListener { dispatchEvent(PageShareEvent.PageShareRequested) }
        binding.pageLikeIv.setOnClickListener { dispatchEvent(PageLikeEvent.PageLikeButtonClicked) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Collection restarts on every attach, because detach cancels it.
        initHandlers()
        // Tells the communicator whether the editor is in use: true when it holds content or has
        // focus, e.g. when the view is attached again with a draft still typed.
        dispatchEvent(CommentEditorEvent.OnEditorAttached(!binding.fabricEditor.isEmpty || binding.fabricEditor.hasFocus()))
    }

    private fun initHandlers() {
        // Guards against a second attach without a detach adding duplicate collectors.
        if (viewPageScope == null) {
            viewPageScope = MainScope().apply {
                launch {
                    // Effects are cast to CommentEditorEffect; any other effect type becomes null
                    // and reaches the else branch of handleEffect. An error in either flow is
                    // logged and ends that collection, while the other keeps running.
                    commentsCommunicator.effectEmitterFlow
                        .catch { Sawyer.safe.wtf(TAG, it, "PageCommentEffect Channel state changed.") }
                        .collect { handleEffect(it as? CommentEditorEffect) }
                }
                launch {
                    // Every emitted state goes to renderState, which only touches the like button.
                    commentsCommunicator.stateEmitterFlow
                        .catch { Sawyer.safe.wtf(TAG, it, "PageCommentState Channel state changed.") }
                        .collect { renderState(it) }
                }
            }
        }
    }

    /**
     * Applies one effect to the views; null, which comes from a non-editor effect, does nothing.
     */
    internal fun handleEffect(effect: CommentEditorEffect?) {
        when (effect) {
            is CommentEditorEffect.AnimateLike -> ViewAnimations.runOvershootAnimation(binding.pageLikeIv)
            is CommentEditorEffect.ShowNativeShareOnEditor ->
                binding.pageShareIv.visibility = if (effect.show) View.VISIBLE else View.GONE
            is CommentEditorEffect.ActivateCommentEditor -> {
                // Clearing runs before any body is loaded, so it never wipes a supplied
                // commentBody.
                if (effect.clearEditor) binding.fabricEditor.clear()
                // commentBody is editor JSON, parsed back into Content.
                effect.commentBody?.let { binding.fabricEditor.setContent(ContentParser.fromJson(it)) }
                binding.fabricEditor.editorView.requestFocus()
                // Opens the keyboard 150 ms after the focus request, posted through this view's
                // handler.
                postDelayed({ binding.fabricEditor.editorView.showSoftKeyboard() }, 150)
            }
            is CommentEditorEffect.ResetCommentEditor -> resetCommentEditorState()
            is CommentEditorEffect.InsertMediaItems -> binding.fabricEditor.insertMedia(effect.mediaList)
            is CommentEditorEffect.MinimizeEditor -> binding.fabricEditor.hideSoftKeyboard()
            is CommentEditorEffect.ShowKeyboard -> binding.fabricEditor.editorView.showSoftKeyboard()
            is CommentEditorEffect.ShowCommentUpsertFailed ->
                binding.fabricEditor.setContent(ContentParser.fromJson(effect.commentBody))
            else -> Unit
        }
    }

    /**
     * Changes the like button only when its selected state differs from pageIsLiked, so repeated
     * equal states do nothing; e.g. pageIsLiked true on an unselected button selects it and sets
     * the unlike description.
     */
    internal fun renderState(state: PageCommentState) {
        binding.pageLikeIv.apply {
            if (isSelected != state.pageIsLiked) {
                isSelected = state.pageIsLiked
                contentDescription = if (state.pageIsLiked) unlikeContentDesc else likeContentDesc
            }
        }
    }

    private fun dispatchPostComment(content: Content) {
        // Content is serialized with toJson(false) and sent, then the editor is cleared at once
        // without waiting for the post's outcome; a ShowCommentUpsertFailed effect can later load
        // a body back into it.
        dispatchEvent(PageCommentEvent.PostComment(content.toJson(false)))
        resetCommentEditorState()
    }

    /**
     * Empties the editor, drops its focus and hides the keyboard; used after posting and for the
     * ResetCommentEditor effect.
     */
    private fun resetCommentEditorState() {
        binding.fabricEditor.clear()
        binding.fabricEditor.clearFocus()
        binding.fabricEditor.hideSoftKeyboard()
    }

    override fun onDetachedFromWindow() {
        // Cancels both collectors before the superclass detach and clears the scope so the next
        // attach builds a new one.
        viewPageScope?.cancel()
        viewPageScope = null
        super.onDetachedFromWindow()
    }

    /**
     * Single exit for every event this view sends.
     */
    internal fun dispatchEvent(event: PageCommentEvent) {
        commentsCommunicator.dispatchEvent(event)
    }

    companion object {
        private const val TAG = "PageCommentEditor"
    }
}
