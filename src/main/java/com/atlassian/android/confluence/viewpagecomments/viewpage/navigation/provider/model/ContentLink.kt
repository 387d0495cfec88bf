/*
 * Carries a parsed link with read-only fields that are copied from a Builder at construction, so
 * changing the builder afterwards does not affect a built link. newBuilder() copies every value
 * back into a fresh Builder with the same action. Callers can then derive a changed link without
 * touching the original, and any field never set stays null.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model

import com.atlassian.android.confluence.core.feature.viewpage.task.provider.model.Task

/**
 * What a tapped link asks for ([action]) and the details that the action needs; built with [Builder].
 */
class ContentLink private constructor(builder: Builder) {

    /**
     * The action is internal, so only code in this module can read what the link asks for.
     */
    internal val action: LinkAction = builder.action
    val actionUrl: String? = builder.actionUrl
    val actionPath: String? = builder.actionPath
    val contentId: Long? = builder.contentId
    val commentId: Long? = builder.commentId
    val spaceKey: String? = builder.spaceKey
    val title: String? = builder.title
    val anchor: String? = builder.anchor
    val accountId: String? = builder.accountId
    val scrollOffset: Int? = builder.scrollOffset
    val task: Task? = builder.task

    /**
     * This chain must name every Builder field. A field that is added to the Builder but left out
     * here is silently reset to null when a link is copied.
     */
    fun newBuilder(): Builder = Builder(action)
        .actionUrl(actionUrl)
        .actionPath(actionPath)
        .contentId(contentId)
        .commentId(commentId)
        .spaceKey(spaceKey)
        .title(title)
        .anchor(anchor)
        .accountId(accountId)
        .scrollOffset(scrollOffset)
        .withTask(task)

    /**
     * Only the action is printed. The ids, url, path, title, anchor and account id are left out of
     * the string.
     */
    override fun toString() = "ContentLink(action=$action)"

    /**
     * The constructor is internal, so code outside the module can get a Builder only through
     * newBuilder(). Each setter uses apply and returns the same builder so calls chain, and
     * passing null clears a field.
     */
    class Builder internal constructor(internal val action: LinkAction) {
        internal var actionUrl: String? = null
        internal var actionPath: String? = null
        internal var contentId: Long? = null
        internal var commentId: Long? = null
        internal var spaceKey: String? = null
        internal var title: String? = null
        internal var anchor: String? = null
        internal var accountId: String? = null
        internal var scrollOffset: Int? = null
        internal var task: Task? = null

        fun actionUrl(actionUrl: String?) = apply { this.actionUrl = actionUrl }

        fun actionPath(actionPath: String?) = apply { this.actionPath = actionPath }

        fun contentId(contentId: Long?) = apply { this.contentId = contentId }

        fun commentId(commentId: Long?) = apply { this.commentId = commentId }

        fun spaceKey(spaceKey: String?) = apply { this.spaceKey = spaceKey }

        fun title(title: String?) = apply { this.title = title }

        fun anchor(anchor: String?) = apply { this.anchor = anchor }

        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        fun scrollOffset(scrollOffset: Int?) = apply { this.scrollOffset = scrollOffset }

        fun withTask(task: Task?) = apply { this.task = task }

        /**
         * Each build() takes a snapshot of the current values, so the builder can be changed and
         * built again without altering links that were already made.
         */
        fun build() = ContentLink(this)
    }
}
