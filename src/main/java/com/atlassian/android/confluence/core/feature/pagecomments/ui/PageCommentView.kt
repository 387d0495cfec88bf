/*
 * Renders one page comment row (author, date, body, optional inline selection, likes or reactions,
 * options menu) and turns user actions into PageCommentEvents sent through the
 * CommentsCommunicator. The constructor picks one of two layouts by reactionsEnabled, and the view
 * getters fall back from one binding to the other, so later code needn't know which layout is
 * live. bind fills every part and must run before any click or size callback, since those read the
 * lateinit comment; bindLike, bindHighlight and bindOptionsMenu refresh single parts later. The
 * popup menu is built once at construction and refilled on each bindOptionsMenu call, and
 * onSizeChanged reports this row's height when a deep link targets its comment.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.internal.model.content.Author
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder
import com.atlassian.android.confluence.core.common.internal.site.AriType
import com.atlassian.android.confluence.core.common.util.DateTimeUtils
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.view.ViewAnimations
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.core.common.util.view.disableForceDarkMode
import com.atlassian.android.confluence.core.common.util.view.setOnClickListener
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.databinding.ViewCommentBinding
import com.atlassian.android.confluence.core.feature.comments.databinding.ViewCommentWithReactionsBinding
import com.atlassian.android.confluence.core.feature.comments.reactions.CommentReaction
import com.atlassian.android.confluence.core.feature.pagecomments.getContentForInlineSection
import com.atlassian.android.confluence.core.feature.pagecomments.likeAlpha
import com.atlassian.android.confluence.core.feature.pagecomments.optionsMenuLayout
import com.atlassian.android.confluence.core.feature.pagecomments.shouldShowMenuOptions
import com.atlassian.android.confluence.core.feature.pagecomments.transformVisibility
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.PageCommentDeepLinkState
import com.atlassian.android.confluence.core.feature.pagecomments.event.DeleteCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.EditCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.LikeCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.ReplyCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.ResolveCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentHighlight
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.android.confluence.core.feature.pagecomments.model.isEditModeEnabled
import com.atlassian.android.confluence.core.feature.reactions.toAriType
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider
import com.atlassian.mobilekit.module.reactions.ReactionAri
import com.atlassian.mobilekit.module.reactions.ReactionLongClickListener
import com.atlassian.mobilekit.module.reactions.ReactionPicker
import com.atlassian.mobilekit.module.reactions.ReactionsView
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererView
import org.joda.time.Instant

open class PageCommentView @JvmOverloads constructor(
    private val commentsCommunicator: CommentsCommunicator,
    private val commentDeepLinkProvider: CommentDeepLinkProvider,
    private val oneEditorEnabled: Boolean,
    private val reactionsEnabled: Boolean,
    private val likeEnabledAtSiteLevel: Boolean,
    private val ariBuilder: AriBuilder,
    internal val onReactionClicked: (View, CommentReaction) -> Unit,
    private val onEmojiPickerRequested: (ReactionAri) -> Unit,
    quickReactionsProvider: QuickReactionsProvider,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each color is resolved from a theme attribute through a property delegate rather than fixed
     * at construction.
     */
    private val commentHighlightColor by themeAttributeColorFor(R.attr.contentHighlightColor)
    private val commentBackgroundColor by themeAttributeColorFor(R.attr.contentBackgroundColor)
    private val commentEditModeHighlight by themeAttributeColorFor(R.attr.commentEditContentColor)
    private val commentInlineTextColor by themeAttributeColorFor(R.attr.commentInlineTextColor)

    /**
     * After init exactly one of binding and bindingForReactions is non-null: reactionsEnabled true
     * leaves binding null, false leaves bindingForReactions null.
     */
    private val commentLayoutResource: Int
    private val bindingForReactions: ViewCommentWithReactionsBinding?
    private val reactionsView: ReactionsView?
    protected val replyTv: View?
    private val binding: ViewCommentBinding?

    protected val authorTv: SecureTextView?
        get() = binding?.authorTv ?: bindingForReactions?.authorTv
    /**
     * Like the other view getters here, this tries the plain binding first and then the reactions
     * binding, so only the inflated layout answers.
     */
    protected val authorIv: AvatarView?
        get() = binding?.authorIv ?: bindingForReactions?.authorIv
    protected val separator: View?
        get() = binding?.separator ?: bindingForReactions?.separator
    protected val commentDateTv: TextView?
        get() = binding?.commentDateTv ?: bindingForReactions?.commentDateTv
    private val moreIv: ImageView?
        get() = binding?.moreIv ?: bindingForReactions?.moreIv
    private val inlineDelimiterV: View?
        get() = binding?.inlineDelimiterV ?: bindingForReactions?.inlineDelimiterV
    private val inlineCommentHeaderTv: TextView?
        get() = binding?.inlineCommentHeaderTv ?: bindingForReactions?.inlineCommentHeaderTv
    private val commentNativeAdfContainer: NativeRendererView?
        get() = binding?.commentNativeAdfContainer ?: bindingForReactions?.commentNativeAdfContainer
    private val guestAuthorLozenge: LozengeView?
        get() = binding?.commentAuthorGuestLozenge ?: bindingForReactions?.commentAuthorGuestLozenge

    /**
     * Set by bind, bindLike and bindHighlight; click handlers and onSizeChanged read it, so any of
     * them firing before the first of those calls throws UninitializedPropertyAccessException.
     */
    private lateinit var comment: PageComment
    /**
     * Assigned in initPopUpMenu when the more icon exists; bindOptionsMenu and showPopupMenu both
     * use it.
     */
    private lateinit var popup: PopupMenu
    /**
     * Holds the running highlight fade so a rebind can stop it; null when no fade runs.
     */
    private var fadeoutAnimator: ValueAnimator? = null

    private val inlineCommentContainer: NativeRendererView?
        get() = binding?.inlineCommentContainer ?: bindingForReactions?.inlineCommentContainer

    init {
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The reactions layout is chosen only when reactionsEnabled; the init branches below must
        // match this choice or bind() on the wrong binding class fails.
        commentLayoutResource = if (reactionsEnabled) {
            R.layout.view_comment_with_reactions
        } else {
            R.layout.view_comment
        }
        // Inflating with this as root attaches the layout's children to this view, which the
        // bind() calls below need to find them.
        inflate(context, commentLayoutResource, this)
        val keyLineXSmallDimen =
            resources.getDimensionPixelSize(R.dimen.key_line_xsmall)
        // Only vertical padding is set; horizontal padding stays zero.
        setPadding(0, keyLineXSmallDimen, 0, keyLineXSmallDimen)
        setLayoutParams(layoutParams)

        if (reactionsEnabled) {
            bindingForReactions = ViewCommentWithReactionsBinding.bind(this)

            // The stub pageCommentReactionsOrReply gets the reactions view when likes are on for
            // the site; the reply button then comes from that view's header.
            if (likeEnabledAtSiteLevel) {
                bindingForReactions.pageCommentReactionsOrReply.apply {
                    this.layoutResource = R.layout.view_comment_reactions
                    inflate()
                }

                reactionsView =
                    findViewById<ReactionsView>(R.id.page_comment_reactions).apply {
                        this.quickReactionsProvider = quickReactionsProvider
                    }

                replyTv = reactionsView?.headerView
            } else {
                (bindingForReactions.pageCommentReactionsOrReply.layoutParams as LayoutParams).apply {
                    marginStart = dpToPx(4)
                }

                bindingForReactions.pageCommentReactionsOrReply.apply {
                    this.layoutResource = R.layout.view_comment_reply
                    inflate()
                }

                replyTv = findViewById(R.id.reply_tv)
                reactionsView = null
            }

            binding = null
        } else {
            bindingForReactions = null
            binding = ViewCommentBinding.bind(this)
            replyTv = binding.replyTv
            reactionsView = null
        }
        // Runs last because listeners and the popup read moreIv and replyTv, which are only ready
        // once a binding is assigned.
        initViewSetup()
    }

    private fun initViewSetup() {
        setListeners()
        initPopUpMenu()
        initSeparatorVisibility()
        disableForceDarkMode()
    }

    private fun setListeners() {
        // like clicks are debounced by 500 ms
        binding?.commentLikeIv?.setOnClickListener(500L) {
            onLikeClicked()
        }
        // A tap anywhere on the row dispatches OnCommentClicked for the bound comment.
        setOnClickListener {
            logCommentItemClickedEvent()
        }
        moreIv?.setOnClickListener {
            showPopupMenu()
        }
        replyTv?.setOnClickListener {
            onReplyClicked()
        }
    }

    private fun initPopUpMenu() {
        moreIv?.let {
            popup = PopupMenu(context, it).apply {
                // Menu item ids route to their handlers, which return true to mark the click
                // handled; any other id returns false.
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.comment_delete_action -> onDeleteClicked()
                        R.id.inline_comment_resolve_action -> onResolveClicked()
                        R.id.comment_edit_action -> onEditAction()
                        else -> false
                    }
                }
            }
        }
    }

    /**
     * Every touch is passed through this view's own onTouchEvent, then false is returned so the
     * event still reaches child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        onTouchEvent(ev)
        return false
    }

    /**
     * Suspends because bindOptionsMenu does. The comment is stored first because listeners set up
     * at init read it. An archived page (isPageArchived true) hides the menu and reply and makes
     * the like icon unclickable.
     */
    suspend fun bind(
        comment: PageComment,
        isPageArchived: Boolean,
        shouldShowGuestLozenge: Boolean
    ) {
        this.comment = comment
        setInlineSelection(comment.inlineSelection)
        setContent(comment.adfBody)
        setDate(comment.dateCreated)
        setAuthor(comment.author)
        bindOptionsMenu(comment, isMenuEnabled = isPageArchived.not())
        setReplyVisibility(comment, isReplyVisible = isPageArchived.not())
        bindHighlight(comment)
        bindIsTopMostComment(comment)

        // Reactions load only when both reactionsEnabled and likeEnabledAtSiteLevel are true; with
        // reactions enabled but site likes off, nothing is shown for likes.
        if (reactionsEnabled) {
            if (likeEnabledAtSiteLevel) {
                setReactions(comment, ariBuilder)
            }
        } else {
            setLikeCount(comment.likeCount, comment.liked)
            setLikeIv(comment.liked, isLikeEnabled = !isPageArchived)
        }
        // The guest lozenge needs both the caller's flag and an external collaborator author;
        // either one false hides it.
        if (shouldShowGuestLozenge && comment.author.isAnExternalCollaborator()) {
            showGuestLozenge()
        } else {
            hideGuestLozenge()
        }
    }

    /**
     * Only PAGE and BLOGPOST containers are handled; any other type goes to crashDuringDev and
     * returns without loading reactions. That check is what lets toAriType() below be
     * force-unwrapped.
     */
    private fun setReactions(
        comment: PageComment,
        ariBuilder: AriBuilder
    ) {
        // commented reactions are not enabled for other objects therefore other types will be returned as null
        if (comment.container.contentType != ContentType.PAGE &&
            comment.container.contentType != ContentType.BLOGPOST
        ) {
            crashDuringDev(
                IllegalStateException(
                    "Unexpected container content type: ${comment.container} while " +
                        "initializing reactions for comment"
                )
            )
            return
        }

        // Container and comment ARIs are built from the same AriBuilder and passed together to
        // load and to both listeners, so all three refer to the same pair.
        val containerAri =
            ariBuilder.build(comment.container.contentType.toAriType()!!, comment.container.id.toString())
        val commentAri = ariBuilder.build(AriType.Confluence.Comment, comment.id.toString())
        reactionsView?.apply {
            load(containerAri, commentAri)
            // A long press on a reaction reports the emoji id together with both ARIs via
            // onReactionClicked, with the reactions view as the anchor.
            reactionLongClickListener = ReactionLongClickListener { _, _, emojiId, _ ->
                onReactionClicked(this, CommentReaction(commentAri, containerAri, emojiId))
            }
            // The picker's more button asks the host for an emoji picker scoped to this comment
            // and its container.
            moreButtonClickListener = ReactionPicker.MoreClickListener { _, _ ->
                onEmojiPickerRequested(ReactionAri(containerAri = containerAri, objectAri = commentAri))
            }
        }
    }

    private fun showGuestLozenge() {
        guestAuthorLozenge?.visibility = VISIBLE
    }

    private fun hideGuestLozenge() {
        // INVISIBLE rather than GONE, so the author row keeps the lozenge's space and doesn't
        // shift when it toggles.
        guestAuthorLozenge?.visibility = INVISIBLE
    }

    /**
     * Refreshes only the like state after a like change. In the reactions layout both like views
     * are null, so only the stored comment changes.
     */
    fun bindLike(comment: PageComment, isPageArchived: Boolean) {
        this.comment = comment
        setLikeIv(comment.liked, isLikeEnabled = isPageArchived.not())
        setLikeCount(comment.likeCount, comment.liked)
    }

    /**
     * Open so subclasses can apply their own rule; the base version shows reply whenever
     * isReplyVisible is true.
     */
    protected open fun setReplyVisibility(comment: PageComment, isReplyVisible: Boolean) {
        replyTv?.visibility = transformVisibility(isReplyVisible)
    }

    private fun setContent(adfBody: String) {
        commentNativeAdfContainer?.loadContent(adfBody)
    }

    /**
     * Shows time elapsed since creation, not an absolute date.
     */
    private fun setDate(dateString: Instant) {
        commentDateTv?.text = DateTimeUtils.formattedTimeSince(
            dateString.toDateTime(),
            context,
            true
        )
    }

    private fun setAuthor(author: Author) {
        authorTv?.text = author.name
        authorIv?.setUserAvatar(author.profilePicture)
        // Tapping the avatar dispatches ProfileIconClicked with the author's account id.
        authorIv?.setOnClickListener {
            dispatchEvent(PageCommentEvent.ProfileIconClicked(author.accountId))
        }
    }

    /**
     * The selected text, its header and delimiter are shown or hidden together; a null or empty
     * selection hides all three with GONE.
     */
    private fun setInlineSelection(inlineComment: String?) {
        if (!inlineComment.isNullOrEmpty()) {
            inlineCommentContainer?.setContent(getContentForInlineSection(inlineComment, commentInlineTextColor))
            ViewUtils.setVisibility(
                View.VISIBLE,
                inlineCommentContainer,
                inlineCommentHeaderTv,
                inlineDelimiterV
            )
        } else {
            ViewUtils.setVisibility(
                View.GONE,
                inlineCommentContainer,
                inlineCommentHeaderTv,
                inlineDelimiterV
            )
        }
    }

    /**
     * Clears the menu and hides the more icon first, so a reused row never keeps items from a
     * previous comment. Resolve and delete both follow isDeletable; edit follows isEditModeEnabled
     * but stays disabled while the comment is already in edit mode.
     */
    suspend fun bindOptionsMenu(comment: PageComment, isMenuEnabled: Boolean) {
        popup.menu.clear()
        moreIv?.visibility = GONE
        val showEditMenu = comment.isEditModeEnabled(oneEditorEnabled)
        if (shouldShowMenuOptions(isMenuEnabled, comment.isDeletable, showEditMenu)) {
            // The menu resource depends on whether the comment is an inline comment without a
            // parent, which is where the resolve item can appear.
            popup.inflate(optionsMenuLayout(comment.isInlineWithoutParent))
            val menu = popup.menu
            menu.findItem(R.id.inline_comment_resolve_action)?.isVisible = comment.isDeletable
            menu.findItem(R.id.comment_delete_action)?.isVisible = comment.isDeletable
            menu.findItem(R.id.comment_edit_action)?.apply {
                isVisible = showEditMenu
                isEnabled = comment.isInEditMode.not()
            }
            moreIv?.visibility = VISIBLE
        }
    }

    /**
     * Clickability and alpha always follow isLikeEnabled, but the description and bounce change
     * only when the selected state differs. Example: false to true sets selected, switches the
     * description to unlike and bounces; rebinding true again does nothing.
     */
    private fun setLikeIv(liked: Boolean, isLikeEnabled: Boolean) {
        binding?.commentLikeIv?.apply {
            isClickable = isLikeEnabled
            // likeAlpha gives a fraction resource; base and parent base of 1 return the fraction
            // as is.
            alpha = resources.getFraction(likeAlpha(isLikeEnabled), 1, 1)
            if (isSelected != liked) {
                isSelected = liked
                contentDescription = resources.getString(
                    if (liked) {
                        R.string.action_unlike
                    } else {
                        R.string.action_like
                    }
                )
                if (liked) {
                    // bounce only if liked by the user
                    ViewAnimations.runOvershootAnimation(this, alpha)
                }
            }
        }
    }

    /**
     * A zero count hides the label. Otherwise the plural resource is picked by count, e.g. 3
     * selects the "other" form filled with 3.
     */
    private fun setLikeCount(count: Int, liked: Boolean) {
        binding?.commentLikeCountTv?.apply {
            if (count == 0) {
                visibility = GONE
            } else {
                isSelected = liked
                text = resources.getQuantityString(
                    R.plurals.n_likes,
                    count,
                    count
                )
                visibility = VISIBLE
            }
        }
    }

    private fun showPopupMenu() {
        // Dismissing first closes any open menu before showing it again.
        popup.dismiss()
        popup.show()
        // The logged event says whether the edit item was visible when the menu opened.
        logOptionsMenuClickedEvent(popup.menu.findItem(R.id.comment_edit_action)?.isVisible == true)
    }

    /**
     * Any running fade stops first. DEFAULT fades from the highlight to the normal background and
     * then dispatches ResetHighlight; ACTIVE sets the edit color; other values leave the
     * background as is; null sets the normal background.
     */
    fun bindHighlight(comment: PageComment) {
        this.comment = comment
        cancelFadeoutAnimation()
        comment.commentHighlight?.let {
            when (it) {
                CommentHighlight.DEFAULT -> fadeoutHighlight()
                CommentHighlight.ACTIVE -> setBackgroundColor(commentEditModeHighlight)
                else -> {} // nothing to do
            }
        } ?: setBackgroundColor(commentBackgroundColor)
    }

    fun bindIsTopMostComment(comment: PageComment) {
        // Replies and the top-most comment get no separator; every other top-level comment shows
        // one.
        if (comment.hasParent || comment.isTopMostComment) {
            hideSeparator()
        } else {
            showSeparator()
        }
    }

    /**
     * Open hook run once at construction; bindIsTopMostComment later overrides it per comment.
     */
    protected open fun initSeparatorVisibility() = showSeparator()

    private fun showSeparator() {
        separator?.visibility = VISIBLE
    }

    private fun hideSeparator() {
        separator?.visibility = GONE
    }

    private fun cancelFadeoutAnimation() {
        fadeoutAnimator?.run {
            // Listeners are removed before end() so jumping to the final value doesn't notify
            // them.
            removeAllListeners()
            end()
        }
        fadeoutAnimator = null
    }

    private fun fadeoutHighlight() {
        fadeoutAnimator = ViewAnimations.highlight(
            this,
            commentHighlightColor,
            commentBackgroundColor,
            true,
            doAfterAnimation = {
                dispatchEvent(PageCommentEvent.ResetHighlight(comment.id))
            }
        )
    }

    /**
     * When a started deep link targets this comment's id, the state becomes Ready with the current
     * height, which the scroller can use. Other ids or states are ignored.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Check if the comment is the scroll target of a deep link
        val commentDeepLinkState = commentDeepLinkProvider.commentDeepLinkState
        val deepLinkState = commentDeepLinkState.value
        if (deepLinkState is PageCommentDeepLinkState.PageCommentDeepLinkStarted &&
            deepLinkState.scrollToCommentId == comment.id
        ) {
            commentDeepLinkState.value = PageCommentDeepLinkState.PageCommentDeepLinkReady(height)
        }
    }

    private fun logCommentItemClickedEvent() {
        dispatchEvent(PageCommentEvent.OnCommentClicked(comment))
    }

    /**
     * Wired to the reply view; the Boolean result matches the menu handlers below.
     */
    private fun onReplyClicked(): Boolean {
        dispatchEvent(ReplyCommentEvent.InitReplyComment(comment))
        return true
    }

    private fun onEditAction(): Boolean {
        dispatchEvent(EditCommentEvent.InitUpdateComment(comment))
        return true
    }

    /**
     * Delete and resolve send only the comment id, while reply, edit and like send the whole
     * comment.
     */
    private fun onDeleteClicked(): Boolean {
        dispatchEvent(DeleteCommentEvent.DeleteCommentClicked(comment.id))
        return true
    }

    private fun onResolveClicked(): Boolean {
        dispatchEvent(ResolveCommentEvent.ResolveInlineCommentClicked(comment.id))
        return true
    }

    private fun onLikeClicked() {
        dispatchEvent(LikeCommentEvent.LikeCommentButtonClicked(comment))
    }

    private fun logOptionsMenuClickedEvent(isEditOptionVisible: Boolean) {
        dispatchEvent(
            PageCommentEvent.OnCommentOptionMenuClicked(
                comment,
                isEditOptionVisible
            )
        )
    }

    /**
     * Every user action leaves this view through this one call to the communicator.
     */
    private fun dispatchEvent(event: PageCommentEvent) {
        commentsCommunicator.dispatchEvent(event)
    }
}
