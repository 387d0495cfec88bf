/*
 * Shows an inline comment thread in a RecyclerView: position 0 is a header row and every later
 * position is a comment row, and each row is bound from model.comments at the same position.
 * Assigning a new model diffs the old model against the new one and dispatches the changes, so
 * small updates arrive as payloads and anything the payload handler does not recognise falls back
 * to a full bind. When a holder is created, reactionsEnabled picks one of two layout bindings for
 * each row kind, and the bind helpers branch on the binding's concrete type. Highlighting uses a
 * pending comment id plus one animator shared across rows, which recycling of a tagged view ends.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder
import com.atlassian.android.confluence.core.common.internal.site.AriType
import com.atlassian.android.confluence.core.common.util.DateTimeUtils
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.view.highlight
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.comments.databinding.ViewInlineCommentThreadHeaderBinding
import com.atlassian.android.confluence.core.feature.comments.databinding.ViewInlineCommentThreadHeaderWithReactionsBinding
import com.atlassian.android.confluence.core.feature.comments.databinding.ViewInlineCommentThreadItemBinding
import com.atlassian.android.confluence.core.feature.comments.databinding.ViewInlineCommentThreadItemWithReactionsBinding
import com.atlassian.android.confluence.core.feature.comments.reactions.CommentReaction
import com.atlassian.android.confluence.core.feature.inlinecomments.state.InlineCommentExternalReaction
import com.atlassian.android.confluence.core.feature.sitesettings.SiteSettingsProvider
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.module.reactions.QuickReaction
import com.atlassian.mobilekit.module.reactions.QuickReactionsProvider
import com.atlassian.mobilekit.module.reactions.ReactionLongClickListener
import com.atlassian.mobilekit.module.reactions.ReactionPicker
import com.atlassian.mobilekit.module.reactions.ReactionsView
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererView

/**
 * The callbacks report user actions outward: onReactionClicked gets the reactions view as its
 * anchor, and onExternalReactionConsumed fires once a pending reaction has been drawn so the
 * caller can drop it.
 */
class InlineCommentThreadAdapter(
    model: InlineCommentThreadAdapterModel,
    private val ariBuilder: AriBuilder,
    private val reactionsEnabled: Boolean,
    private val siteSettingsProvider: SiteSettingsProvider,
    private val onReactionClicked: (anchor: View, CommentReaction) -> Unit,
    private val onEmojiPickerRequested: (commentId: Long) -> Unit,
    val onAvatarIconClicked: (accountId: String) -> Unit,
    val onLikeClicked: (Comment) -> Unit,
    val onExternalReactionConsumed: (commentId: Long) -> Unit,
    private val quickReactionsProvider: QuickReactionsProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every row, so starting a new highlight ends the previous one and at most one
     * highlight animation runs at a time.
     */
    private var highlightAnimator: ValueAnimator? = null

    var model: InlineCommentThreadAdapterModel = model
        set(value) {
            // The diff must be computed before field is replaced; assigning first would compare
            // the new model with itself and dispatch no changes. The pending reaction passed in is
            // the new model's.
            val diffResult = DiffUtil.calculateDiff(InlineCommentDiffCallback(field, value, value.pendingReaction))
            field = value

            // Dispatched after the field update so that any rebind it triggers reads the new
            // model.
            diffResult.dispatchUpdatesTo(this@InlineCommentThreadAdapter)
        }

    /**
     * Set by notifyHighlightNeeded and cleared by View.highlight; a full bind of the row whose
     * comment id matches it starts the highlight.
     */
    private var commentIdToHighlight: Long? = null

    /**
     * Every position below itemCount is looked up in model.comments during binding, so the two are
     * expected to agree.
     */
    override fun getItemCount(): Int = model.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Layouts with reactions get the quick reactions provider here, once per created
            // holder rather than per bind.
            VIEW_TYPE_HEADER -> threadHeaderLayoutBinding(inflater, parent)
                .let(::HeaderViewHolder).also { viewHolder ->
                    (viewHolder.binding as? ViewInlineCommentThreadHeaderWithReactionsBinding)
                        ?.inlineCommentItemContainer?.inlineCommentReactions?.apply {
                            setQuickReactionsProvider(quickReactionsProvider)
                        }
                }
            VIEW_TYPE_COMMENT -> commentItemLayoutBinding(inflater, parent)
                .let(::ItemViewHolder).also { viewHolder ->
                    (viewHolder.binding as? ViewInlineCommentThreadItemWithReactionsBinding)
                        ?.inlineCommentReactions?.apply {
                            setQuickReactionsProvider(quickReactionsProvider)
                        }
                }
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is the header, so the header row shows the first element of model.comments
        // rather than a separate object.
        val comment = model.comments[position]
        val itemView = holder.itemView

        // Runs before content binding so a row created or fully rebound after
        // notifyHighlightNeeded still gets its highlight.
        if (commentIdToHighlight == comment.id) {
            itemView.highlight()
        }

        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.bindHeader(comment)
            }
            is ItemViewHolder -> {
                val binding = holder.binding
                binding.bindComment(comment)
            }
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    /**
     * Several payload flags can arrive in one list, and each is checked on its own. Only when none
     * of them matches does super run, which performs the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        var handled = false

        // Reply counts live only on the header, so an item holder with this payload is not marked
        // handled by this branch.
        if (payloads.contains(HeaderPayload.OnlyReplyCountChanged) && holder is HeaderViewHolder) {
            holder.binding.bindAccessories()

            handled = true
        }

        if (payloads.contains(HeaderPayload.OnlyLikeStatusChanged)) {
            // For reaction layouts the lookup returns null and nothing is rebound, yet the payload
            // still counts as handled.
            getAsBindingWithLikes(holder)?.bindLikeViews(model.comments[position])

            handled = true
        }

        if (payloads.contains(HeaderPayload.HighlightNeeded)) {
            holder.itemView.highlight()

            handled = true
        }

        // The null check is what the !! in bindPendingReaction relies on. Unlike the full bind,
        // this path does not compare the pending reaction's comment id with the row's comment id.
        if (payloads.contains(HeaderPayload.ReactionPending) && model.pendingReaction != null) {
            holder.bindPendingReaction(model.comments[position])

            handled = true
        }

        if (!handled) super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Ending the running animator first makes it finish before the new one takes over the shared
     * field. The colours come from the theme of this view's context.
     */
    private fun View.highlight() {
        highlightAnimator?.end()
        highlightAnimator = highlight(
            commentHighlightColor(context),
            commentBackgroundColor(context),
            autoStart = true
        )
        // Cleared so later full binds of the same comment do not highlight it again; the tag lets
        // onViewRecycled recognise a highlighted view.
        commentIdToHighlight = null
        tag = HIGHLIGHT_TAG
    }

    /**
     * Only views tagged by highlight end the shared animator, and the tag is removed so the reused
     * view starts unmarked.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder.itemView.tag == HIGHLIGHT_TAG) {
            highlightAnimator?.end()
            highlightAnimator = null
            holder.itemView.tag = null
        }
    }

    /**
     * Header rows bind the comment body first and then the divider and reply count.
     */
    private fun ViewBinding.bindHeader(comment: Comment) {
        bindComment(comment)
        bindAccessories()
    }

    /**
     * Header bindings wrap an item binding in inlineCommentItemContainer, so the same item binders
     * serve both row kinds. Any other binding type is left untouched.
     */
    private fun ViewBinding.bindComment(comment: Comment) {
        when (this) {
            is ViewInlineCommentThreadItemBinding -> bindCommentWithLikes(comment)
            is ViewInlineCommentThreadItemWithReactionsBinding -> bindCommentWithReactions(comment)
            is ViewInlineCommentThreadHeaderBinding -> inlineCommentItemContainer.bindCommentWithLikes(comment)
            is ViewInlineCommentThreadHeaderWithReactionsBinding -> inlineCommentItemContainer.bindCommentWithReactions(comment)
        }
    }

    /**
     * Only header bindings have a divider and reply count; item bindings match no branch and are
     * skipped.
     */
    private fun ViewBinding.bindAccessories() {
        when (this) {
            is ViewInlineCommentThreadHeaderBinding -> bindAccessoryViews(
                root.context,
                divider,
                numRepliesTv
            )
            is ViewInlineCommentThreadHeaderWithReactionsBinding -> bindAccessoryViews(
                root.context,
                divider,
                numRepliesTv
            )
        }
    }

    /**
     * Only the reaction layouts can show a pending reaction; header or item holders with like
     * layouts match no inner branch and do nothing.
     */
    private fun RecyclerView.ViewHolder.bindPendingReaction(comment: Comment) {
        when (this) {
            is HeaderViewHolder -> {
                when (val binding = binding) {
                    is ViewInlineCommentThreadHeaderWithReactionsBinding -> {
                        binding.inlineCommentItemContainer.inlineCommentReactions?.bindPendingReaction(
                            comment,
                            model.pendingReaction!!
                        )
                    }
                }
            }
            is ItemViewHolder -> {
                when (val binding = binding) {
                    is ViewInlineCommentThreadItemWithReactionsBinding -> {
                        binding.inlineCommentReactions?.bindPendingReaction(
                            comment,
                            model.pendingReaction!!
                        )
                    }
                }
            }
        }
    }

    /**
     * Both accessory views share the visibility chosen by the model. The reply count selects the
     * plural form and is also passed as its format argument, so 3 replies gives the plural form
     * filled with 3.
     */
    private fun bindAccessoryViews(context: Context, divider: View, numRepliesTv: TextView) {
        divider.visibility = model.accessoryViewsVisibility
        numRepliesTv.visibility = model.accessoryViewsVisibility

        val quantity = model.replies.size

        numRepliesTv.text = context.resources.getQuantityString(R.plurals.num_replies, quantity, quantity)
    }

    /**
     * Reactions are shown only when the site setting for likes is on; otherwise the row is GONE
     * and no reactions are loaded.
     */
    private fun ViewInlineCommentThreadItemWithReactionsBinding.bindCommentWithReactions(comment: Comment) {
        root.context.run {
            bindCommentViews(
                comment,
                this,
                nameTextView = authorTv,
                avatarImg = authorIv,
                dateTextView = commentDateTv,
                moreOptionsClickImg = moreIv,
                bodyNativeRendererView = commentNativeAdfContainer,
                inlineCommentAuthorGuestLozenge = inlineCommentAuthorGuestLozenge
            )
        }

        if (siteSettingsProvider.isLikeEnabled()) {
            inlineCommentReactions.visibility = View.VISIBLE
            inlineCommentReactions.bindReactions(comment)
            (model.pendingReaction)?.let {
                if (it.commentId == comment.id) {
                    inlineCommentReactions.bindPendingReaction(comment, it)
                }
            }
        } else {
            inlineCommentReactions.visibility = View.GONE
        }
    }

    /**
     * Like layouts bind the same shared views as reaction layouts and then the like button and
     * count.
     */
    private fun ViewInlineCommentThreadItemBinding.bindCommentWithLikes(comment: Comment) {
        root.context.run {
            bindCommentViews(
                comment,
                this,
                nameTextView = authorTv,
                avatarImg = authorIv,
                dateTextView = commentDateTv,
                moreOptionsClickImg = moreIv,
                bodyNativeRendererView = commentNativeAdfContainer,
                inlineCommentAuthorGuestLozenge = inlineCommentAuthorGuestLozenge
            )
        }
        bindLikeViews(comment)
    }

    /**
     * Used by both layout variants so authors, dates, bodies and overflow menus behave the same in
     * each. Click listeners are reset on every bind, so a recycled view always reports the comment
     * it currently shows.
     */
    private fun bindCommentViews(
        comment: Comment,
        context: Context,
        nameTextView: SecureTextView,
        avatarImg: AvatarView,
        dateTextView: TextView,
        moreOptionsClickImg: ImageView,
        bodyNativeRendererView: NativeRendererView,
        inlineCommentAuthorGuestLozenge: LozengeView
    ) {
        nameTextView.text = comment.author.name
        avatarImg.setUserAvatar(comment.author.profilePicture)
        avatarImg.setOnClickListener {
            onAvatarIconClicked.invoke(comment.author.accountId)
        }

        val date = comment.dateCreated.toDateTime()
        dateTextView.text = DateTimeUtils.formattedTimeSince(date, context, true)
        bodyNativeRendererView.setContent(comment.adfBody)
        // The model decides the overflow menu's visibility for each comment.
        moreOptionsClickImg.visibility = model.overflowVisibilityFor(comment)
        if (model.shouldShowGuestLozenge && comment.author.isAnExternalCollaborator()) {
            inlineCommentAuthorGuestLozenge.showGuestLozenge()
        } else {
            // The lozenge is made INVISIBLE rather than GONE, so it keeps its layout space whether
            // or not it is shown.
            inlineCommentAuthorGuestLozenge.hideGuestLozenge()
        }
    }

    /**
     * Turns the pending emoji id and drawable into a QuickReaction, logs it, and then reports it
     * consumed by comment id. It is reached from both the full bind and the ReactionPending
     * payload path.
     */
    private fun ReactionsView.bindPendingReaction(
        comment: Comment,
        pendingReaction: InlineCommentExternalReaction
    ) {
        addExternalReaction(QuickReaction(pendingReaction.emojiId, pendingReaction.drawableRes))
        Sawyer.safe.d("InlineComment", "Received external reaction $pendingReaction")
        onExternalReactionConsumed(comment.id)
    }

    /**
     * Without a page id no container ARI can be built, so the method reports the state through
     * crashDuringDev and returns without loading reactions or setting listeners.
     */
    private fun ReactionsView.bindReactions(comment: Comment) {
        val pageId = model.pageId

        if (pageId == null) {
            crashDuringDev(IllegalStateException("Page id isn't available"))
            return
        }

        // The page is the container and the comment is the object, and CommentReaction takes them
        // in object, container order.
        val containerAri: Ari = ariBuilder.build(
            type = AriType.Confluence.Page,
            resourceId = pageId.toString()
        )

        val objectAri: Ari = ariBuilder.build(
            type = AriType.Confluence.Comment,
            resourceId = comment.id.toString()
        )

        load(containerAri, objectAri)

        // Only the emoji id is passed on; the id, index and selected arguments of the long click
        // are ignored.
        setReactionLongClickListener(object : ReactionLongClickListener {
            override fun onLongClick(id: String, index: Int, emojiId: String, selected: Boolean) {
                onReactionClicked.invoke(
                    this@bindReactions,
                    CommentReaction(objectAri, containerAri, emojiId)
                )
            }
        })
        // The picker and popup are not used here; the request goes out by comment id only.
        setMoreButtonClickListener(object : ReactionPicker.MoreClickListener {
            override fun onMoreClicked(reactionPicker: ReactionPicker, popupWindow: PopupWindow) {
                onEmojiPickerRequested.invoke(comment.id)
            }
        })
    }

    private fun View.showGuestLozenge() {
        this.visibility = View.VISIBLE
    }

    private fun View.hideGuestLozenge() {
        this.visibility = View.INVISIBLE
    }

    /**
     * The selected state mirrors liked, and the content description names the action a tap
     * performs, so a liked comment reads as unlike.
     */
    private fun ViewInlineCommentThreadItemBinding.bindLikeViews(comment: Comment) {
        likeIv.isSelected = comment.liked

        likeIv.contentDescription = if (comment.liked) {
            root.resources.getString(R.string.action_unlike)
        } else {
            root.resources.getString(R.string.action_like)
        }

        likeIv.setOnClickListener {
            onLikeClicked.invoke(comment)
        }

        // A count of 0 or less hides the label. A count of 1 picks the singular plural form filled
        // with 1.
        if (comment.likeCount < 1) {
            nLikesTv.visibility = View.GONE
        } else {
            val likeCount = comment.likeCount

            nLikesTv.isSelected = comment.liked

            nLikesTv.text = root.resources.getQuantityString(R.plurals.n_likes, likeCount, likeCount)
            nLikesTv.visibility = View.VISIBLE
        }
    }

    /**
     * notifyItemChanged only schedules the rebind, so the id is set before the bind runs. The
     * payload path then highlights the row and clears the id, while a full bind matches the row on
     * the id.
     */
    fun notifyHighlightNeeded(position: Int, commentId: Long) {
        notifyItemChanged(position, HeaderPayload.HighlightNeeded)
        commentIdToHighlight = commentId
    }

    /**
     * Returns the item binding for item holders and the header's inner container for header
     * holders; reaction layouts yield null.
     */
    private fun getAsBindingWithLikes(holder: RecyclerView.ViewHolder): ViewInlineCommentThreadItemBinding? {
        return if (holder is ItemViewHolder) {
            holder.binding as? ViewInlineCommentThreadItemBinding
        } else (holder as? HeaderViewHolder)?.run {
            (binding as? ViewInlineCommentThreadHeaderBinding)?.inlineCommentItemContainer
        }
    }

    /**
     * Only the first position is a header; every other position is a comment row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_COMMENT
    }

    /**
     * Which binding gets inflated decides which branches of the bind helpers apply to this row.
     */
    private fun commentItemLayoutBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return if (reactionsEnabled) {
            ViewInlineCommentThreadItemWithReactionsBinding.inflate(inflater, parent, false)
        } else {
            ViewInlineCommentThreadItemBinding.inflate(inflater, parent, false)
        }
    }

    private fun threadHeaderLayoutBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return if (reactionsEnabled) {
            ViewInlineCommentThreadHeaderWithReactionsBinding.inflate(inflater, parent, false)
        } else {
            ViewInlineCommentThreadHeaderBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * Holders keep the binding as a plain ViewBinding, and the bind helpers cast it to its
     * concrete type.
     */
    inner class HeaderViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ItemViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_COMMENT = 1
        private const val HIGHLIGHT_TAG = "highlightTag"

        /**
         * Colours are resolved from the theme of the given context on every call and are not
         * cached.
         */
        private fun commentHighlightColor(context: Context): Int {
            return context.themeAttributeColorFor(R.attr.contentHighlightColor).value
        }

        private fun commentBackgroundColor(context: Context): Int {
            return context.themeAttributeColorFor(R.attr.contentBackgroundColor).value
        }
    }
}
