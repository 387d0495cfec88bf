/*
 * Shows one comment as a row in a comment list. `bind` fills the row from a `Comment` and
 * `CommentModel`: body, optional inline selection, author, date, likes, overflow menu and reply
 * button. `bindViewOnUpdate` later refreshes only the like state. Likes, menu items and row clicks
 * are forwarded to `CommentPresenter`, and avatar taps go to `ProfileCardLoaderDelegate`. While a
 * comment is being edited, a `MainScope` collects the presenter's state flow to recolor the row
 * and toggle the edit item. `bind` must run before attach, size changes or clicks, because all of
 * these read the lateinit `comment`.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.list

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.internal.model.content.Author
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoaderDelegate
import com.atlassian.android.confluence.core.common.util.DateTimeUtils
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.fractionFor
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.core.common.util.view.highlight
import com.atlassian.android.confluence.core.common.util.view.runOvershootAnimation
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.getEditRestrictions
import com.atlassian.android.confluence.core.feature.comments.getListAsTags
import com.atlassian.android.confluence.core.feature.comments.state.CommentUiState
import com.atlassian.android.confluence.core.feature.comments.ui.CommentPresenter
import com.atlassian.android.confluence.core.feature.comments.ui.scroll.CommentScrollHelper
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MarkType
import kotlinx.android.synthetic.main.view_comment.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Comment View widget for showing comments.
 */
@SuppressLint("ViewConstructor")
open class CommentItemView @JvmOverloads constructor(
    context: Context,
    private val commentScrollHelper: CommentScrollHelper,
    private val commentPresenter: CommentPresenter,
    private val profileCardLoaderDelegate: ProfileCardLoaderDelegate,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null means no state collection is running. `initEditCommentFlow` creates it and
     * `resetChannel` cancels it and sets it back to null.
     */
    private var viewScope: CoroutineScope? = null
    /**
     * Set by `bind` and `bindViewOnUpdate`, and read by click handlers, `onAttachedToWindow`,
     * `onSizeChanged` and `onDetachedFromWindow`. Reading it before `bind` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var comment: Comment
    /**
     * Set in `renderMoreMenu`. An empty list means editing is allowed, and the same list is logged
     * as tags when the menu opens.
     */
    private lateinit var editRestrictions: List<String>
    /**
     * These theme and resource values are resolved only when the getters at the end of the class
     * read `.value`.
     */
    private val commentHighlightColorLazy = themeAttributeColorFor(R.attr.commentHighlightedColor)
    private val commentBackgroundColorLazy = themeAttributeColorFor(R.attr.contentBackgroundColor)
    private val commentEditModeHighlightLazy = themeAttributeColorFor(R.attr.commentEditContentColor)
    private val paddingVerticalLazy = dimenPixelSizeFor(R.dimen.key_line_xsmall)
    private val likeIsClickableAlphaLazy = fractionFor(R.fraction.enabled_alpha)
    private val likeIsDisabledAlphaLazy = fractionFor(R.fraction.disabled_alpha)
    private val commentInlineTextColorLazy = themeAttributeColorFor(R.attr.commentInlineTextColor)
    /**
     * Masks off the alpha byte and formats the 24-bit RGB as six uppercase hex digits, e.g.
     * `0xFF336699` becomes `"#336699"`.
     */
    private val commentInlineTextColorAsHexCodeLazy = lazy {
        String.format("#%06X", commentInlineTextColor and 0xffffff)
    }

    /**
     * Anchored to `more_iv` and created once per view. Each `bind` clears and refills its menu.
     */
    private val popup: PopupMenu

    init {
        inflate(getContext(), R.layout.view_comment, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // The property initializers above run before this block, so the lazy padding can be read
        // here.
        setPadding(0, paddingVertical, 0, paddingVertical)
        disableForceDarkMode()

        popup = PopupMenu(getContext(), more_iv)
        popup.setOnMenuItemClickListener(this::performMenuItemClickAction)

        more_iv.setOnClickListener { showPopupMenu() }

        comment_like_iv.setOnClickListener { onLikeClicked() }
        // A row click only logs; it opens nothing.
        setOnClickListener { commentPresenter.logCommentClicked(comment) }
    }

    /**
     * Feeds every touch to the row's own `onTouchEvent` while returning false, so child views
     * still receive and handle the same events.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        onTouchEvent(ev)
        return false
    }

    private fun disableForceDarkMode() {
        // `isForceDarkAllowed` exists only from API 29 (Q), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isForceDarkAllowed = false
        }
    }

    /**
     * `comment` is assigned first because `renderMoreMenu` and its getters read the field rather
     * than the parameter.
     */
    open fun bind(comment: Comment, commentModel: CommentModel) {
        this.comment = comment
        bindNativeRenderer(comment)
        renderAuthor(comment.author)
        renderMetadata(comment, commentModel.enableLikeButtonClicks)
        renderMoreMenu(comment, commentModel)
        renderReplyButton(comment, commentModel.showCommentReplyButtons)
    }

    private fun bindNativeRenderer(comment: Comment) {
        comment_native_adf_container.apply {
            setContent(comment.adfBody)
            visibility = VISIBLE
        }

        bindInlineSelection(comment.inlineSelection)
    }

    private fun bindInlineSelection(inlineComment: String?) {
        // A null or empty selection hides the container, header and delimiter together.
        if (inlineComment.isNullOrEmpty()) {
            ViewUtils.setVisibility(
                View.GONE,
                inline_comment_container,
                inline_comment_header_tv,
                inline_delimiter_v
            )
        } else {
            // Wraps the selected text in a one-paragraph document marked with the inline text
            // color as a hex string.
            inline_comment_container.setContent(
                Content.richText(inlineComment)
                    .withMark(MarkType.TEXTCOLOR, "color", commentInlineTextColorAsHexCode)
                    .appendToDocument()
                    .build()
            )
            inline_comment_container.visibility = VISIBLE

            ViewUtils.setVisibility(
                View.VISIBLE,
                inline_comment_container,
                inline_comment_header_tv,
                inline_delimiter_v
            )
        }
    }

    /**
     * Subclasses can override this to change how the reply button is shown.
     */
    protected open fun renderReplyButton(comment: Comment, showReplyButton: Boolean) {
        reply_tv.visibility = if (showReplyButton) View.VISIBLE else View.GONE
    }

    private fun renderMetadata(comment: Comment, enableLikeButtonClick: Boolean) {
        comment_date_tv.text = with(DateTimeUtils) {
            comment.dateCreated
                .toDateTime()
                .let { formattedTimeSince(it, context, true) }
        }

        // When like clicks are disabled, the icon also drops to the disabled alpha as a visual
        // cue.
        comment_like_iv.isClickable = enableLikeButtonClick
        comment_like_iv.alpha = if (enableLikeButtonClick) likeIsClickableAlpha else likeIsDisabledAlpha

        // animate is passed as false, so binding a comment never plays the overshoot
        // animation.
        setLikeIv(comment.liked, false, comment.likeCount)
    }

    private fun renderMoreMenu(comment: Comment, commentModel: CommentModel) {
        // `PopupMenu.inflate` adds items to the existing menu, so clearing first keeps a rebound
        // view from collecting duplicate items.
        popup.menu?.clear()
        // Must be set before the condition below, because `showEditOption` reads it.
        editRestrictions = commentModel.getEditRestrictions(comment)
        // The overflow icon appears only if the model allows options and at least one of delete or
        // edit is available. For example, a user who cannot delete and has edit restrictions gets
        // no icon.
        if (commentModel.showCommentOverflowOptions && (showDeleteOption || showEditOption)) {
            popup.inflate(moreMenu)
            popup.menu?.run {
                // Resolving follows the same permission as deleting, and the item exists only in
                // the inline parent menu.
                findItem(R.id.inline_comment_resolve_action)?.isVisible = showDeleteOption

                findItem(R.id.comment_delete_action)?.isVisible = showDeleteOption

                findItem(R.id.comment_edit_action)?.run {
                    isVisible = showEditOption
                    // Editing is disabled while this comment is already in edit mode.
                    isEnabled = !commentPresenter.isCommentInEditMode(comment.id)
                }
            }
            more_iv.visibility = View.VISIBLE
        } else {
            more_iv.visibility = View.GONE
        }
    }

    private val showDeleteOption: Boolean
        get() = comment.currentUserCanDelete

    private val showEditOption: Boolean
        get() = editRestrictions.isEmpty()

    /**
     * A top-level inline comment (inline and without a parent) gets the menu with the resolve
     * action. Replies and page comments get the standard menu.
     */
    private val moreMenu: Int
        get() = if (comment.isInline && !comment.hasParent) {
            R.menu.inline_parent_comment_more_menu
        } else {
            R.menu.comment_more_menu
        }

    private fun renderAuthor(author: Author) {
        author_tv.text = author.name
        author_iv.setUserAvatar(author.profilePicture)
        // The cast requires the view's context to be a `FragmentActivity`.
        author_iv.setOnClickListener {
            profileCardLoaderDelegate.load(
                context as FragmentActivity,
                author_iv,
                author.accountId
            )
        }
    }

    /**
     * Updates only `comment` and the like UI, leaving the menu, author and body as last bound.
     * `animate` equals `liked`, so a change to liked plays the overshoot and an unlike does not.
     */
    fun bindViewOnUpdate(comment: Comment) {
        this.comment = comment
        setLikeIv(comment.liked, comment.liked, comment.likeCount)
    }

    private fun setLikeIv(liked: Boolean, animate: Boolean, count: Int) {
        comment_like_iv.isSelected = liked
        comment_like_iv.contentDescription = resources.getString(if (liked) R.string.action_unlike else R.string.action_like)
        // A zero count hides the label. Otherwise the plural string is picked for the count, e.g.
        // count 1 uses the singular form.
        if (count == 0) {
            comment_like_count_tv.visibility = View.GONE
        } else {
            comment_like_count_tv.isSelected = liked
            comment_like_count_tv.text =
                resources.getQuantityString(R.plurals.n_likes, count, count)
            comment_like_count_tv.visibility = View.VISIBLE
        }

        // The animation receives the icon's current alpha, which `renderMetadata` set from the
        // clickable or disabled fraction.
        if (liked && animate) {
            comment_like_iv.runOvershootAnimation(comment_like_iv.alpha)
        }
    }

    private fun onLikeClicked() {
        // The view does not toggle its own like state here; it changes only when the like UI is
        // rebound.
        commentPresenter.onLikeRequested(comment)
    }

    private fun performMenuItemClickAction(item: MenuItem): Boolean {
        // Returns true for the three handled items and false for any other id.
        when (item.itemId) {
            R.id.comment_delete_action -> commentPresenter.onDeleteCommentClicked(comment)
            R.id.inline_comment_resolve_action -> commentPresenter.onResolveCommentClicked(comment)
            R.id.comment_edit_action -> {
                // Collection starts before the presenter is told to enter edit mode, so this view
                // is already listening for that state.
                initEditCommentFlow()
                commentPresenter.initCommentEditMode(comment)
            }
            else -> return false
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view re-attached while its comment is still being edited resumes collection, so the
        // edit highlight can be restored.
        if (commentPresenter.isCommentInEditMode(comment.id)) {
            initEditCommentFlow()
        }
    }

    private fun initEditCommentFlow() {
        // The null check keeps repeated calls from starting a second collector on the same flow.
        if (viewScope == null) {
            viewScope = MainScope()
            initChannelForCommentStates(viewScope!!)
        }
    }

    /**
     * Collects the presenter's comment states within the given scope.
     */
    private fun initChannelForCommentStates(viewScope: CoroutineScope) {
        // `catch` sits after `onEach`, so an exception from the flow or from `updateCommentUi` is
        // logged and ends this collection. The scope itself is not cancelled.
        commentPresenter.incomingCommentStateFlow
            .onEach {
                updateCommentUi(it)
            }
            .catch {
                Sawyer.safe.wtf("CommentItemView", it, "Incoming Comment state Channel impl changed.")
            }
            .launchIn(viewScope)
    }

    /**
     * Get UIState for this View and show data accordingly.
     */
    private fun updateCommentUi(commentState: CommentUiState) {
        // `IdleState` changes nothing. An `EditState` for this comment applies the edit highlight.
        // Any other state, including edit of another comment, restores the normal background and
        // then re-checks the edit item.
        when {
            commentState is CommentUiState.IdleState -> {
                return
            }
            commentState is CommentUiState.EditState && isSameComment(commentState.commentId) -> {
                setBackgroundColor(commentEditModeHighlight)
            }
            else -> {
                setBackgroundColor(commentBackgroundColor)
            }
        }
        enableEditOption()
    }

    private fun enableEditOption() {
        // `findItem` returns null when no menu was inflated (overflow hidden), so `let` then does
        // nothing.
        popup.menu.findItem(R.id.comment_edit_action)?.let {
            it.isEnabled = !commentPresenter.isCommentInEditMode(comment.id)
        }
    }

    private fun isSameComment(commentId: Long) = commentId == comment.id

    private fun showPopupMenu() {
        // Dismissing first closes a menu that is already showing before it is shown again.
        popup.dismiss()
        popup.show()
        // False when the edit item is absent or hidden.
        val editVisible = popup.menu.findItem(R.id.comment_edit_action)?.isVisible == true

        commentPresenter.logCommentMenuClickEvent(comment, editRestrictions.getListAsTags, editVisible)
    }

    fun hideSeparator() {
        separator.visibility = View.GONE
    }

    /**
     * Delegates to the `highlight` extension with the highlight and background colors, passing
     * `fadeout` through.
     */
    fun highlight(fadeout: Boolean) {
        highlight(
            commentHighlightColor,
            commentBackgroundColor,
            fadeout
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Reports the new height keyed by comment id, so the scroll helper can track row sizes.
        commentScrollHelper.onCommentSizeChanged(comment.id, height)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The scope is kept while the comment is in edit mode, so edit-state updates keep arriving
        // after the row scrolls off-screen. Otherwise collection stops on detach.
        if (!commentPresenter.isCommentInEditMode(comment.id)) {
            if (viewScope != null) {
                resetChannel()
            }
        }
    }

    private fun resetChannel() {
        viewScope?.cancel()
        viewScope = null
    }

    /**
     * Each color getter converts the resolved lazy value with `toInt()`.
     */
    @get:ColorInt
    private val commentBackgroundColor: Int
        get() = commentBackgroundColorLazy.value.toInt()

    @get:ColorInt
    private val commentEditModeHighlight: Int
        get() = commentEditModeHighlightLazy.value.toInt()

    @get:ColorInt
    private val commentHighlightColor: Int
        get() = commentHighlightColorLazy.value.toInt()

    @get:ColorInt
    private val commentInlineTextColor: Int
        get() = commentInlineTextColorLazy.value.toInt()

    private val commentInlineTextColorAsHexCode: String
        get() = commentInlineTextColorAsHexCodeLazy.value

    private val likeIsClickableAlpha: Float
        get() = likeIsClickableAlphaLazy.value

    private val likeIsDisabledAlpha: Float
        get() = likeIsDisabledAlphaLazy.value

    /**
     * Used as both top and bottom padding in `init`.
     */
    private val paddingVertical: Int
        get() = paddingVerticalLazy.value.toInt()
}

private const val TAG = "CommentItemView"
