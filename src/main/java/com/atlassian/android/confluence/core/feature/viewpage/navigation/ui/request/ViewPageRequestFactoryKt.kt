/*
 * Builds view-page requests from three sources: a parsed content link, an in-app notification and
 * a push notification. A link's action decides whether it becomes an id-based, space-and-title or
 * space-homepage request. Both notification kinds always become id-based requests carrying comment
 * and task ids, with the keyboard flag set for mentions in a page or blog.
 */
@file:JvmName("ViewPageRequestFactoryKt")

package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request

import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.ContentLink
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model.LinkAction
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.PushNotificationEvent
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

private const val TAG = "ViewPageRequestFactory"

fun createRequestFor(
    contentLink: ContentLink,
    origin: ViewPageRequest.ViewPageOrigin
): ViewPageRequest = when (contentLink.action) {
    // The not-null assertion throws if a link with this action has no content id.
    LinkAction.LOAD_CONTENT_BY_PAGE_ID -> {
        ViewPageRequest.IdBasedRequest(pageId = contentLink.contentId!!,
            commentId = contentLink.commentId,
            anchor = contentLink.anchor,
            origin = origin)
    }

    LinkAction.LOAD_CONTENT_BY_SPACE_KEY_AND_TITLE -> {
        // The arguments are positional and follow the constructor order, so the null and false
        // here fill the two parameters between anchor and origin. Both the space key and the title
        // must be present.
        ViewPageRequest.SpaceAndTitleBasedRequest(
            contentLink.spaceKey!!,
            contentLink.title!!,
            contentLink.commentId,
            contentLink.anchor,
            null,
            false,
            origin
        )
    }

    // Unlike the title-based branch, the title may be null here because only the space key is
    // asserted.
    LinkAction.LOAD_HOME_PAGE_OF_SPACE -> {
        ViewPageRequest.SpaceHomepageRequest(
            contentLink.spaceKey!!,
            contentLink.title,
            contentLink.commentId,
            contentLink.anchor,
            null,
            false,
            origin
        )
    }

    else -> throw UnsupportedOperationException("Unsupported link action: ${contentLink.action}")
}

/**
 * The page title and space key come from the notification, so the request already knows both
 * before anything is fetched.
 */
fun createRequestFor(notification: Notification, origin: ViewPageRequest.ViewPageOrigin): ViewPageRequest =
    ViewPageRequest.IdBasedRequest(pageId = notification.page.pageId,
        spaceKey = notification.space.key,
        pageTitle = notification.page.title,
        commentId = notification.commentId,
        taskId = notification.taskId,
        showKeyboard = notification.category.isMentionInPageOrBlog(),
        origin = origin
    )

/**
 * The origin is always External and openedPushNotification is always true, whatever the caller.
 * The push id, category and content type are copied into a PushNotificationEvent.
 */
fun createRequestFor(
    pushNotification: PushNotification
): ViewPageRequest = ViewPageRequest.IdBasedRequest(pageId = pushNotification.pageId,
    commentId = pushNotification.commentId,
    taskId = pushNotification.taskId,
    showKeyboard = pushNotification.isMentionInPageOrBlog,
    pushNotificationEvent = PushNotificationEvent(
        pushId = pushNotification.id,
        categoryType = pushNotification.category,
        contentType = pushNotification.contentType
    ),
    openedPushNotification = true,
    origin = ViewPageRequest.ViewPageOrigin.External)
