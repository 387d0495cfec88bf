/*
 * Passes each page-screen call straight to the current view without changing any argument. These
 * calls cover profile cards, sharing, link handling, macros, editing, watch results and inline
 * comments. Nothing is buffered: a call made while view is null is lost, and none is replayed when
 * a view is assigned later. The one nullable field is the only state, so call order matters only
 * to the view that receives the calls.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di.delegate

import android.view.Window

import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageContract
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.core.review.provider.InAppReviewContext
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.elements.share.ShareContent

/**
 * Delegate that implements all interfaces of [ViewPageContract.IViewPage]
 * and forwards method invocation to [view] if it is not null.
 * The [view] is only held weakly.
 */
class ViewDelegate : ViewPageContract.IViewPage {

    /**
     * Each forwarding method reads this once through a safe call, so one invocation never reaches
     * two different views even if the field is reassigned meanwhile.
     */
    var view: ViewPageContract.IViewPage? by Weak()

    override fun showProfileCard(accountId: String) {
        view?.showProfileCard(accountId)
    }

    override fun displayShare(
        shareContent: ShareContent,
        pageId: Long,
        originId: String,
        isContentRestricted: Boolean?,
    ) {
        // isContentRestricted stays nullable on the way through, so an unknown restriction state
        // reaches the view as null rather than being turned into false here.
        view?.displayShare(shareContent, pageId, originId, isContentRestricted)
    }

    override fun openViewPage(request: ViewPageRequest, ) {
        view?.openViewPage(request)
    }

    override fun openDefaultApp(url: String) {
        view?.openDefaultApp(url)
    }

    override fun openMacro(url: String) {
        view?.openMacro(url)
    }

    override fun openShortLink(url: String) {
        view?.openShortLink(url)
    }

    override fun onViewMacroAbsoluteLinkClicked(macroId: String, url: String) {
        view?.onViewMacroAbsoluteLinkClicked(macroId, url)
    }

    override fun onViewMacroAnchorLinkClicked(macroId: String, anchor: String) {
        view?.onViewMacroAnchorLinkClicked(macroId, anchor)
    }

    override fun onMacroTappedToRefresh() {
        view?.onMacroTappedToRefresh()
    }

    override fun onMacroTappedToLoad(macroId: String) {
        view?.onMacroTappedToLoad(macroId)
    }

    override fun onMacroLoadComplete(macroId: String, isSuccessful: Boolean) {
        view?.onMacroLoadComplete(macroId, isSuccessful)
    }

    override fun onMacroTappedToView(macroId: String) {
        view?.onMacroTappedToView(macroId)
    }

    override fun onShowMacroComplete(macroId: String) {
        view?.onShowMacroComplete(macroId)
    }

    override fun offerToSwitchInstance(url: String) {
        view?.offerToSwitchInstance(url)
    }

    override fun scrollYBy(dy: Int) {
        view?.scrollYBy(dy)
    }

    override fun updateVisibility(loadingModel: LoadingModel) {
        // The LoadingModel is passed as it is, and this class makes no visibility decision of its
        // own from it.
        view?.updateVisibility(loadingModel)
    }

    override fun showContinueDraftSuggestion(draft: DraftPage) {
        view?.showContinueDraftSuggestion(draft)
    }

    override fun enableEditFAB(enabled: Boolean) {
        view?.enableEditFAB(enabled)
    }

    override fun startEditPage(
        animate: Boolean,
        pageId: Long,
        contentType: ContentType,
        pageBodyFormat: PageBodyFormat,
        collabService: CollabServiceType,
    ) {
        // pageId, contentType, pageBodyFormat and collabService are forwarded by position, so
        // their order here must match the interface signature.
        view?.startEditPage(
            animate,
            pageId,
            contentType,
            pageBodyFormat,
            collabService,
        )
    }

    override fun startCreatePage(parentId: Long) {
        view?.startCreatePage(parentId)
    }

    /**
     * This is the only forwarder that returns a value. It gives null when no view is assigned, so
     * callers must cope with a missing Window.
     */
    override fun getWindow(): Window? = view?.getWindow()

    override fun scrollYTo(y: Int) {
        view?.scrollYTo(y)
    }

    override fun hideKeyboard() {
        view?.hideKeyboard()
    }

    /**
     * Without a view this is dropped, so a menu refresh requested before a view is assigned does
     * not happen later on its own.
     */
    override fun invalidateOptionsMenu() {
        view?.invalidateOptionsMenu()
    }

    override fun launchSearch() {
        view?.launchSearch()
    }

    override fun requestRefresh() {
        view?.requestRefresh()
    }

    override fun openSearch() {
        view?.openSearch()
    }

    override fun showUnwatchSpaceConfirmation(spaceName: String, ) {
        view?.showUnwatchSpaceConfirmation(spaceName)
    }

    override fun showPageWatchSuccess() {
        view?.showPageWatchSuccess()
    }

    override fun showPageWatchSuccessFromComment() {
        view?.showPageWatchSuccessFromComment()
    }

    override fun showPageWatchFailure() {
        view?.showPageWatchFailure()
    }

    override fun showPageUnwatchSuccess() {
        view?.showPageUnwatchSuccess()
    }

    override fun showPageUnwatchFailure() {
        view?.showPageUnwatchFailure()
    }

    override fun showSpaceUnwatchSuccess() {
        view?.showSpaceUnwatchSuccess()
    }

    override fun showSpaceUnwatchFailure() {
        view?.showSpaceUnwatchFailure()
    }

    /**
     * pageId and request are forwarded together, and nothing here checks that they refer to the
     * same page.
     */
    override fun showZoomedTable(pageId: Long, request: ViewPageRequest) {
        view?.showZoomedTable(pageId, request)
    }

    override fun showDeleteAlertBox() {
        view?.showDeleteAlertBox()
    }

    override fun showInlineCommentThread(
        markerRef: String,
        currentIndex: Int,
        commentsCount: Int,
        commentId: Long?,
    ) {
        // A null commentId is forwarded as null, and currentIndex and commentsCount are passed
        // with no range check against each other.
        view?.showInlineCommentThread(
            markerRef,
            currentIndex,
            commentsCount,
            commentId
        )
    }

    override fun launchInAppReview(reviewContext: InAppReviewContext) {
        view?.launchInAppReview(reviewContext)
    }

    /**
     * With no view assigned the activity is not finished, because the call has no effect.
     */
    override fun finishActivity() {
        view?.finishActivity()
    }

    override fun initPageMove(pageId: Long, spaceKey: String) {
        view?.initPageMove(pageId, spaceKey)
    }
}
