/*
 * A RelativeLayout that holds the comment editor beside page like and share buttons, and switches
 * between them as the editor gains or loses focus and content. Construction injects dependencies,
 * inflates the layout, wires the editor and button listeners, and then registers itself with
 * CommentInputPresenter; detaching unregisters it. Focus changes, clicks and attachment all pass
 * through updateCommentActions, which decides which controls are visible. Back key and home-up
 * send the current editor content to the presenter, which can call back into
 * showDiscardCommentSuggestion, and results come back through showMessage as snackbars.
 * isPageLiked and isShareEnabled are shared between the click handlers and the visibility updates.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.input

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.common.util.showAlertDialog
import com.atlassian.android.confluence.core.common.util.stringFor
import com.atlassian.android.confluence.core.common.util.view.runOvershootAnimation
import com.atlassian.android.confluence.core.di.servicelocator.InjectionSearch
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.di.CommentComponent
import com.atlassian.android.confluence.core.feature.comments.state.CommentInputState
import com.atlassian.android.confluence.core.feature.comments.state.CommentResultState
import com.atlassian.android.confluence.core.feature.viewpage.di.WindowProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeRequest
import com.atlassian.android.confluence.viewpagecomments.viewpage.share.ShareContract
import com.atlassian.mobilekit.editor.mini.MiniEditorView
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.google.android.material.snackbar.Snackbar

/**
 * Acts as the presenter's ICommentInputView and as the key listener for the editor's inner view.
 */
class CommentInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnKeyListener, ICommentInputView {

  private val likeContentDesc by stringFor(R.string.action_like)
  private val unlikeContentDesc by stringFor(R.string.action_unlike)
  private val commentInputHint by stringFor(R.string.comment_editor_hint)

  /**
   * These are filled by commentComponent.inject in init, so injectComponent must run before
   * anything reads them.
   */
  lateinit var config: SiteConfig
  lateinit var windowProvider: WindowProvider
  lateinit var presenter: CommentInputPresenter
  lateinit var likePresenter: LikeContract.ILikePresenter
  lateinit var sharePresenter: ShareContract.ISharePresenter

  /**
   * Holds the last state passed to updateLikeImageView and decides whether a like click asks for
   * like or unlike.
   */
  private var isPageLiked = false
  /**
   * Kept so that updateCommentActions brings the share icon back only when sharing is enabled.
   */
  private var isShareEnabled = false

  /**
   * The order matters: injection comes before any presenter use, inflation comes before any
   * findViewById, and presenter.initView runs last so presenter callbacks find fully wired views.
   */
  init {
    injectComponent()
    LayoutInflater.from(context).inflate(R.layout.comment_input, this, true)
    disableForceDarkMode()
    configureFabricEditor()
    createViewHandlers()
    setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
    presenter.initView(this)
  }

  override fun onMediaResult(items: List<MediaUploadItem>) {
    findViewById<MiniEditorView>(R.id.fabric_editor).insertMedia(items)
  }

  /**
   * Fades in over 200 ms only when not already visible, so a repeat call while visible does not
   * restart the fade.
   */
  fun show() {
    if (visibility != View.VISIBLE) {
      alpha = 0f
      visibility = View.VISIBLE
      animate().alpha(1f).setDuration(200)
    }
  }

  fun hide() {
    visibility = View.GONE
  }

  override fun onDetachedFromWindow() {
    // The presenter is detached first so it stops calling into a view that is leaving the window.
    presenter.clearView()
    super.onDetachedFromWindow()
  }

  override fun onKey(
      v: View,
      keyCode: Int,
      event: KeyEvent
  ): Boolean {
    // Without a soft keyboard, back is handled by the presenter; otherwise collapse the actions once the keyboard is down
    if (isBackKeyEvent(keyCode, event)) {
      // With no window, the event is not consumed.
      return windowProvider.window?.let { window ->
        if (!SystemUtils.isSoftKeyboardAvailable(window)) {
          presenter.onBackClicked(findViewById<MiniEditorView>(R.id.fabric_editor).getContent())
          true
        } else {
          // Returning false lets the system close the keyboard itself; once it is down, the
          // actions collapse, but only if the editor is empty.
          SystemUtils.runOnKeyboardDown(window) {
            hideCommentActions()
          }
          false
        }
      } ?: false
    }
    return false;
  }

  override fun onActionBarHomeUpClicked() {
    presenter.onHomeClicked(findViewById<MiniEditorView>(R.id.fabric_editor).getContent())
  }

  override fun showDiscardCommentSuggestion(discardAction: () -> Unit) {
    // Edit mode gets its own dialog, which also records the discard for analytics.
    if (presenter.isCommentInEditMode()) {
      showDiscardEditCommentAlert(discardAction)
    } else {
      showDiscardCommentAlert(discardAction)
    }
  }

  override fun hideKeyboard() {
    SystemUtils.hideSoftKeyboard(findViewById<MiniEditorView>(R.id.fabric_editor))
  }

  override fun showMessage(resultState: CommentResultState) {
    // Only EditSuccessful gets a long snackbar with an action that runs resultState.action; every
    // other state shows a short snackbar with a fixed message.
    when (resultState) {
      is CommentResultState.EditSuccessful -> showSnackBarOnSuccessfulEdit { resultState.action() }
      is CommentResultState.EditFailed     -> showSnackbar(R.string.comment_edit_failed)
      is CommentResultState.PostFailed     -> showSnackbar(R.string.comment_post_failed)
      is CommentResultState.EditDiscarded  -> showSnackbar(R.string.comment_editing_discarded)
      is CommentResultState.ReplyDiscarded -> showSnackbar(R.string.comment_reply_discarded)
      is CommentResultState.CreateDiscarded -> showSnackbar(R.string.comment_create_discarded)
    }
  }

  override fun resetTextInput() {
    findViewById<MiniEditorView>(R.id.fabric_editor).clear()
  }

  override fun hideCommentActions() {
    // Calling with false restores like and share only when the editor is empty, so typed text
    // keeps the submit button.
    findViewById<MiniEditorView>(R.id.fabric_editor)
      .apply {
        if (visibility == VISIBLE) {
          updateCommentActions(false)
        }
      }
  }

  override fun enableShare(enabled: Boolean) {
    setShareEnabled(enabled)
  }

  /**
   * On focus, like and share hide and submit shows. On focus loss with an empty editor, like
   * returns, share returns only if enabled, submit hides and the keyboard closes. Losing focus
   * with text left changes nothing.
   */
  override fun updateCommentActions(hasFocus: Boolean) {
    if (hasFocus) {
      presenter.updateCommentStateOnFocus()
      findViewById<ImageView>(R.id.page_share_iv).visibility = View.GONE
      findViewById<ImageView>(R.id.page_like_iv).visibility = View.GONE
      findViewById<MiniEditorView>(R.id.fabric_editor).findViewById<View>(R.id.actionSubmit).visibility = View.VISIBLE
    } else if (isCommentEditorEmpty()) {
      findViewById<ImageView>(R.id.page_share_iv).visibility = if (isShareEnabled) View.VISIBLE else View.GONE
      findViewById<ImageView>(R.id.page_like_iv).visibility = View.VISIBLE
      findViewById<MiniEditorView>(R.id.fabric_editor).findViewById<View>(R.id.actionSubmit).visibility = View.GONE
      hideKeyboard()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Restores the layout after reattachment. For example, if the presenter reports an active
    // editor that holds text, the focused layout with submit comes back.
    updateCommentActions(isEditorViewActive())
  }

  /**
   * True only when the presenter reports an active editor and either the content is non-empty or
   * the picker child exists, is visible and is focusable.
   */
  private fun isEditorViewActive(): Boolean {
    return if (presenter.isCommentEditorActive()) {
      when {
        !isCommentEditorEmpty() -> true
        findViewById<MiniEditorView>(R.id.fabric_editor).findViewById<View?>(R.id.picker)?.run {
          visibility == View.VISIBLE && isFocusable
        } == true                              -> true
        else                                   -> false
      }
    } else {
      false
    }
  }

  private fun isCommentEditorEmpty(): Boolean {
    val content = findViewById<MiniEditorView>(R.id.fabric_editor).getContent().content
    // Null content and empty content both count as empty.
    return content == null || content.isEmpty()
  }

  override fun updateLikeImageView(isLiked: Boolean) {
    // Unchanged values are skipped so repeated updates do not replay the animation. The overshoot
    // plays only when the state becomes liked.
    if (isPageLiked != isLiked) {
      isPageLiked = isLiked
      setLikeStatus(isLiked, isLiked)
    }
  }

  override fun showCommentEditor(commentInputState: CommentInputState) {
    // Only the Edit state preloads the comment's adfBody; other states keep whatever the editor
    // already holds.
    if (commentInputState is CommentInputState.Edit) {
      findViewById<MiniEditorView>(R.id.fabric_editor)
        .setContent(commentInputState.comment.adfBody)
    }
    findViewById<MiniEditorView>(R.id.fabric_editor).editorView.requestFocus()
    updateCommentActions(true)
    SystemUtils.showSoftKeyboard(findViewById<MiniEditorView>(R.id.fabric_editor).editorView)
  }

  private fun setShareEnabled(isOn: Boolean) {
    val likeImageView = findViewById<ImageView>(R.id.page_like_iv)
    // Share copies the like icon's current visibility. For example, enabling share while like is
    // GONE during typing keeps share GONE until the editor collapses.
    findViewById<ImageView>(R.id.page_share_iv).visibility = if (isOn) likeImageView.visibility else View.GONE
    isShareEnabled = isOn
  }

  private fun injectComponent() {
    // Throws IllegalArgumentException with this message when the context chain yields no
    // CommentComponent.
    val commentComponent = requireNotNull(InjectionSearch.getInjectionContextAs(context, CommentComponent::class.java)) {
      "CommentComponent cannot be null"
    }
    commentComponent.inject(this)
  }

  private fun disableForceDarkMode() {
    // isForceDarkAllowed exists only from API level Q, so older devices skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      isForceDarkAllowed = false
    }
  }

  @SuppressLint("RestrictedApi")
  private fun configureFabricEditor() {
    // Caps the editor's character count at this value.
    findViewById<MiniEditorView>(R.id.fabric_editor).charsLimit = 32767
    findViewById<MiniEditorView>(R.id.fabric_editor).setOnSubmitListener(this::submitComment)
    findViewById<MiniEditorView>(R.id.fabric_editor).hint = commentInputHint
    // Focus changes and clicks on the inner editor view drive updateCommentActions, and its key
    // events reach onKey for back handling.
    findViewById<MiniEditorView>(R.id.fabric_editor).editorView.apply {
      onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        updateCommentActions(hasFocus)
      }
      setOnClickListener {
        updateCommentActions(true)
      }
      setOnKeyListener(this@CommentInputView)
    }
  }

  private fun submitComment(mediaContent: Content) {
    // Asks the presenter to post, then clears the editor straight away; a failure comes back later
    // through showMessage as PostFailed.
    presenter.requestPostComment(mediaContent)
    findViewById<MiniEditorView>(R.id.fabric_editor).clear()
  }

  private fun createViewHandlers() {
    findViewById<ImageView>(R.id.page_share_iv).setOnClickListener {
      sharePresenter.requestShare(ViewPage.ViewPageCommentsScreen)
    }
    findViewById<ImageView>(R.id.page_like_iv).setOnClickListener {
      // The icon is not changed here; it updates when the new state arrives through
      // updateLikeImageView.
      likePresenter.onLikeRequested(if (isPageLiked) {
        LikeRequest.REQUESTING_UNLIKE
      } else {
        LikeRequest.REQUESTING_LIKE
      })
    }
  }

  private fun showDiscardCommentAlert(discardAction: () -> Unit) {
    AlertDialog.Builder(context).apply {
      setTitle(R.string.comment_discard_suggestion_title)
      setMessage(R.string.comment_discard_suggestion_message)
      setPositiveButton(R.string.comment_discard_suggestion_positive_button) { _, _ ->
        discardAction.invoke()
      }
      setNegativeButton(R.string.comment_discard_suggestion_negative_button) { dialog, _ -> dialog.dismiss() }
      // Not cancelable, so only the two buttons close it: positive runs discardAction and negative
      // just dismisses.
      setCancelable(false)
      create().show()
    }
  }

  private fun showDiscardEditCommentAlert(discardAction: () -> Unit) {
    // The discard is tracked when the dialog opens, before the user picks an answer.
    presenter.trackCommentEditingDiscarded()
    context?.let {
      it.showAlertDialog(
          R.string.comment_alert_discard_edit_comment_title,
          R.string.comment_alert_discard_edit_comment_message,
          R.string.comment_alert_discard_edit_comment_action,
          { _, _ -> discardAction.invoke() },
          R.string.comment_alert_action_no)
    }
  }

  private fun setLikeStatus(
      isPageLiked: Boolean,
      showAnimation: Boolean
  ) {
    findViewById<ImageView>(R.id.page_like_iv).apply {
      // The selected state drives the icon's look, and the content description names what a tap
      // would do, so a liked page reads as unlike.
      isSelected = isPageLiked
      contentDescription = if (isPageLiked) unlikeContentDesc else likeContentDesc
      if (isPageLiked && showAnimation) {
        runOvershootAnimation()
      }
    }
  }

  private fun showSnackbar(message: Int) = Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()

  private fun showSnackBarOnSuccessfulEdit(action: () -> Unit) {
    // Uses a long duration so the user has time to tap the view action that runs the given
    // callback.
    Snackbar.make(this, R.string.comment_edit_succeeded, Snackbar.LENGTH_LONG).also { it ->
      it.setAction(R.string.comment_view_action) { action.invoke() }
    }.show()
  }
}
