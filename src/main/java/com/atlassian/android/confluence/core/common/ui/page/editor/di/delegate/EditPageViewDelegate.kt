/*
 * Forwards each IPageEditView call to a view held through the Weak property delegate, so callers
 * can use it before a real view is attached or after that view goes away. Every call reads view at
 * that moment; when it is null, the call is dropped rather than queued, and the two observer
 * methods return an empty Observable instead. No state is kept here besides the view reference.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageContract
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageModel
import com.atlassian.android.confluence.core.common.ui.page.editor.EditorKeyboardState
import com.atlassian.android.confluence.core.common.ui.page.editor.model.LegacyEditorAction
import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.android.confluence.core.model.provider.page.draft.PublishedPage

import io.reactivex.Observable

/**
 * A delegate that can hold onto another [EditPageContract.IPageEditView] instance to relay calls to the underlying view.
 * The view is held weakly.
 */
class EditPageViewDelegate : EditPageContract.IPageEditView {

    /**
     * Assign the real view once it exists; a read can still give null, in which case every
     * forwarding method below silently skips its work.
     */
    var view: EditPageContract.IPageEditView? by Weak()

    override fun showEmptyState() {
        view?.showEmptyState()
    }

    override fun showLoading() {
        view?.showLoading()
    }

    override fun hideLoading() {
        view?.hideLoading()
    }

    /**
     * The Throwable and requestCode reach the view unchanged; with no view the error is not shown
     * anywhere.
     */
    override fun showError(t: Throwable, requestCode: Int) {
        view?.showError(t, requestCode)
    }

    override fun invalidateOptionsMenu() {
        view?.invalidateOptionsMenu()
    }

    override fun toggleNotifyWatchers() {
        view?.toggleNotifyWatchers()
    }

    override fun onCloseRequested() {
        view?.onCloseRequested()
    }

    override fun onRestrictionsButtonClicked() {
        view?.onRestrictionsButtonClicked()
    }

    override fun onLocationButtonClicked() {
        view?.onLocationButtonClicked()
    }

    override fun onPublishButtonClicked() {
        view?.onPublishButtonClicked()
    }

    override fun onPublishNotifyWatchersClicked() {
        view?.onPublishNotifyWatchersClicked()
    }

    override fun onRestrictionsToolbarButtonClicked() {
        view?.onRestrictionsToolbarButtonClicked()
    }

    override fun onDeleteDraftClicked() {
        view?.onDeleteDraftClicked()
    }

    override fun render(editPageModel: EditPageModel) {
        view?.render(editPageModel)
    }

    /**
     * The body string is passed as is; an update made while no view is attached is lost, not
     * replayed later.
     */
    override fun updateBody(body: String) {
        view?.updateBody(body)
    }

    override fun showCreateConfirmation(location: String) {
        view?.showCreateConfirmation(location)
    }

    override fun onPageCreated(page: PublishedPage) {
        view?.onPageCreated(page)
    }

    override fun navigateOnPageEdited(pageId: Long, title: String) {
        view?.navigateOnPageEdited(pageId, title)
    }

    override fun navigateBackOnPageEdited() {
        view?.navigateBackOnPageEdited()
    }

    override fun performAction(action: LegacyEditorAction) {
        view?.performAction(action)
    }

    override fun insertHtml(html: String) {
        view?.insertHtml(html)
    }

    override fun disablePublishButton() {
        view?.disablePublishButton()
    }

    override fun enablePublishButton() {
        view?.enablePublishButton()
    }

    override fun showDiscardChangeConfirmation() {
        view?.showDiscardChangeConfirmation()
    }

    override fun showDeletePageConfirmation() {
        view?.showDeletePageConfirmation()
    }

    /**
     * Close requests are dropped too when the view is gone, so nothing here ensures the screen
     * actually closes.
     */
    override fun close() {
        view?.close()
    }

    override fun showPublishing() {
        view?.showPublishing()
    }

    override fun focusTitleField() {
        view?.focusTitleField()
    }

    override fun showKeyboardWithDelay(delayInMilliseconds: Long) {
        view?.showKeyboardWithDelay(delayInMilliseconds)
    }

    /**
     * The Observable is chosen at call time: a subscriber that asks while view is null gets one
     * that completes at once with no items and stays empty even if a view is attached afterwards.
     */
    override fun observerBodyChanges(): Observable<CharSequence> = view?.observerBodyChanges() ?: Observable.empty()

    /**
     * Title changes follow the same rule, so a subscription made before the view is set never
     * receives any title edits.
     */
    override fun observerTitleChanges(): Observable<CharSequence> = view?.observerTitleChanges() ?: Observable.empty()

    override fun showContinueDraftSuggestion() {
        view?.showContinueDraftSuggestion()
    }

    /**
     * All three values go to the view unchanged; nothing here checks that the local draft exists.
     */
    override fun resumeEditingDraft(localDraftId: String, contentType: ContentType, contentStatus: ContentStatus) {
        view?.resumeEditingDraft(localDraftId, contentType, contentStatus)
    }

    override fun createNewDraft() {
        view?.createNewDraft()
    }

    override fun showUploadProgress() {
        view?.showUploadProgress()
    }

    override fun hideUploadProgress() {
        view?.hideUploadProgress()
    }

    override fun showKeyboardState(state: EditorKeyboardState) {
        view?.showKeyboardState(state)
    }

    override fun showSetUpPermissionError() {
        view?.showSetUpPermissionError()
    }

    override fun showSetUpNetworkError() {
        view?.showSetUpNetworkError()
    }

    override fun showSetUpOtherError() {
        view?.showSetUpOtherError()
    }

    override fun showBanner(userMessage: UserMessage) {
        view?.showBanner(userMessage)
    }

    /**
     * Snack bar and banner messages are likewise lost when no view is attached.
     */
    override fun showSnackBar(userMessage: UserMessage) {
        view?.showSnackBar(userMessage)
    }
}
