/*
 * Lists the footer-comment, refresh and full-page-editor interactions that travel through
 * ViewPageInteractionsPresenter as singleton events.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage

sealed class ViewPageEvent {
    object ReplyToFooterCommentStarted : ViewPageEvent()
    object EditFooterCommentStarted : ViewPageEvent()
    object CreateFooterCommentStarted : ViewPageEvent()
    object PageRefreshed : ViewPageEvent()
    object FullPageEditorLaunched : ViewPageEvent()
}
