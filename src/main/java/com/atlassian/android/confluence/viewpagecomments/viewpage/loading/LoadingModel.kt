/*
 * Holds an immutable snapshot of page loading progress that the view layer checks to decide what
 * to show. Every visibility rule depends on loadingState. The edit and delete buttons also need
 * permissions, and isConfigChange only affects the experience event check.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.loading

import com.atlassian.android.confluence.core.common.internal.model.content.ContentPermission
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

data class LoadingModel(
    val loadingState: ViewPageLoadingState,
    val error: ViewPageFatalError?,
    val isRefreshing: Boolean,
    val isConfigChange: Boolean
) {

    val isFinished: Boolean
        get() = loadingState === ViewPageLoadingState.FINISHED

    /**
     * Depends only on the ERROR state, not on whether error is non-null.
     */
    fun shouldShowError(): Boolean {
        return loadingState === ViewPageLoadingState.ERROR
    }

    fun shouldShowContent(): Boolean {
        return !shouldShowError()
    }

    fun shouldShowFooter(): Boolean {
        return shouldShowViewsBelowWebView
    }

    fun shouldShowComments(): Boolean {
        return shouldShowViewsBelowWebView
    }

    fun loadingState(): ViewPageLoadingState {
        return loadingState
    }

    /**
     * Needs FINISHED, through shouldShowComments, plus edit permission; a null permission hides
     * the button.
     */
    fun shouldShowEditFAB(contentPermission: ContentPermission?): Boolean {
        Sawyer.unsafe.v(TAG, "shouldShowEditFAB() called with: loadingState = [%s], contentPermission = [%s]", loadingState, contentPermission)
        return shouldShowContent() && shouldShowComments() && contentPermission != null && contentPermission.canEdit()
    }

    /**
     * Unlike edit, this holds during FETCHING_BODY and RENDERING_BODY too, in any state except
     * ERROR.
     */
    fun shouldShowDeleteButton(contentPermission: ContentPermission?): Boolean {
        Sawyer.unsafe.v(TAG, "shouldShowDeleteButton() called with: loadingState = [%s], contentPermission = [%s]", loadingState, contentPermission)
        return shouldShowContent() && contentPermission != null && contentPermission.canDelete()
    }

    fun canSendExperienceEvent(): Boolean {
        return !isConfigChange && loadingState === ViewPageLoadingState.RENDERING_BODY
    }

    /**
     * Footer and comments share this rule, so they appear together only once rendering finishes.
     */
    private val shouldShowViewsBelowWebView: Boolean
        get() = loadingState === ViewPageLoadingState.FINISHED
}
