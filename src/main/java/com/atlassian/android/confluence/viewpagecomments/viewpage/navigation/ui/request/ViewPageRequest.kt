/*
 * Describes what the view page screen should open, as a parcelable sealed type with three
 * variants: by page id, by space key and title, or a space homepage. Each variant keeps its own
 * scroll fields and maps them onto the shared abstract scroll properties. Consumers can therefore
 * read the scroll target without checking which variant they hold.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

const val PAGE_VIEW_REQUEST_ORIGINATOR = "page-view-request-originator"

/**
 * What the view page screen is asked to show: a page by id, by space and title, or a space's
 * homepage, with the place in the page to scroll to.
 */
sealed class ViewPageRequest : Parcelable {
    /**
     * Each scroll property is a plain getter over the variant's own field. Nothing here stops
     * several scroll targets from being set at once.
     */
    abstract val scrollToCommentId: Long?
    abstract val scrollToHeading: String?
    abstract val scrollToTaskId: Long?
    abstract val scrollToMention: Boolean
    abstract val origin: ViewPageOrigin

    /**
     * Whether the page was opened from inside the app or from outside it (a push, a link).
     */
    enum class ViewPageOrigin {
        Internal,
        External
    }

    /**
     * Only this variant gives every field except the page id a default, so it can be built from a
     * page id alone. It is also the only variant that carries author and push notification fields.
     */
    @Parcelize
    data class IdBasedRequest(
        val pageId: Long,
        val spaceKey: String? = null,
        val pageTitle: String? = null,
        val commentId: Long? = null,
        val anchor: String? = null,
        val taskId: Long? = null,
        val showKeyboard: Boolean = false,
        val authorDisplayName: String? = null,
        val authorPicPath: String? = null,
        val pushNotificationEvent: PushNotificationEvent? = null,
        val openedPushNotification: Boolean = false,
        override val origin: ViewPageOrigin = ViewPageOrigin.Internal
    ) : ViewPageRequest() {
        override val scrollToCommentId: Long? get() = commentId
        override val scrollToHeading: String? get() = anchor
        override val scrollToTaskId: Long? get() = taskId
        /**
         * scrollToMention reports showKeyboard, so a request that opens the keyboard counts as
         * scrolling to a mention. The same holds in all three variants.
         */
        override val scrollToMention: Boolean get() = showKeyboard
    }

    @Parcelize
    data class SpaceAndTitleBasedRequest(
        val spaceKey: String,
        val pageTitle: String,
        val commentId: Long?,
        val anchor: String?,
        val taskId: Long?,
        val showKeyboard: Boolean,
        override val origin: ViewPageOrigin
    ) : ViewPageRequest() {
        override val scrollToCommentId: Long? get() = commentId
        override val scrollToHeading: String? get() = anchor
        override val scrollToTaskId: Long? get() = taskId
        override val scrollToMention: Boolean get() = showKeyboard
    }

    /**
     * Unlike SpaceAndTitleBasedRequest, this variant takes a nullable page title.
     */
    @Parcelize
    data class SpaceHomepageRequest(
        val spaceKey: String,
        val pageTitle: String?,
        val commentId: Long?,
        val anchor: String?,
        val taskId: Long?,
        val showKeyboard: Boolean,
        override val origin: ViewPageOrigin
    ) : ViewPageRequest() {
        override val scrollToCommentId: Long? get() = commentId
        override val scrollToHeading: String? get() = anchor
        override val scrollToTaskId: Long? get() = taskId
        override val scrollToMention: Boolean get() = showKeyboard
    }
}
