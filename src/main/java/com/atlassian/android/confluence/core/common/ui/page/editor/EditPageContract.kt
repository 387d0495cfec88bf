package com.atlassian.android.confluence.core.common.ui.page.editor

import androidx.annotation.UiThread

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.ui.base.MvpStateView
import com.atlassian.android.confluence.core.common.ui.base.MvpStatefulPresenter
import com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract
import com.atlassian.android.confluence.core.common.ui.page.editor.model.LegacyEditorAction
import com.atlassian.android.confluence.core.model.provider.page.draft.PublishedPage
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

/**
 * Pairs the editor view with its presenter; the presenter also listens to the media picker and
 * supplies the remote page id and local draft id.
 */
interface EditPageContract {
    interface IPageEditView : EditPageMenuContract.MenuViewCallback, MvpStateView {
        /**
         * resume editing an existing local draft
         */
        fun resumeEditingDraft(localDraftId: String, contentType: ContentType, contentStatus: ContentStatus)

        /**
         * create a new local, in memory draft
         */
        fun createNewDraft()

        /**
         * Enable Publish Button and let user publish
         */
        fun enablePublishButton()

        /**
         * Disable Publish Button thus user cannot invoke publish
         */
        fun disablePublishButton()

        /**
         * show which keyboard rendering state we should be in, whether in rendering the keyboard normally or showing
         * the formatting toolbar instead
         */
        fun showKeyboardState(state: EditorKeyboardState)

        /**
         * show a banner that slides into view and disappears on its own
         */
        @UiThread
        fun showBanner(userMessage: UserMessage)

        fun showSnackBar(userMessage: UserMessage)

        /**
         * show an alert dialog confirming that the user wants to cancel
         */
        fun showDiscardChangeConfirmation()

        /**
         * show an alert dialog prompting to create new page or edit the existing draft
         */
        fun showContinueDraftSuggestion()

        /**
         * show an alert dialog prompting where the user wants to create the page
         */
        fun showCreateConfirmation(location: String)

        fun showPublishing()

        /**
         * show an alert dialog confirming that the user wants to delete the page
         */
        fun showDeletePageConfirmation()

        /**
         * renders the draft page and any error
         */
        fun render(editPageModel: EditPageModel)

        /**
         * updates the body of a page with the given html
         */
        fun updateBody(body: String)

        /**
         * observes the changes of title
         */
        fun observerTitleChanges(): Observable<CharSequence>

        /**
         * observes the changes of body
         */
        fun observerBodyChanges(): Observable<CharSequence>

        /**
         * inserts a piece of HTML, should be wrapped within `<b>`, `<p></p>`, `<i>`, etc.
         */
        fun insertHtml(html: String)

        fun close()

        fun navigateBackOnPageEdited()

        /**
         * Unlike navigateBackOnPageEdited, this carries the target page id and title to navigate
         * to.
         */
        fun navigateOnPageEdited(
                pageId: Long,
                title: String
        )

        fun focusTitleField()

        fun showUploadProgress()

        fun hideUploadProgress()

        /**
         * The three set-up errors let the view show a distinct message for permission, network and
         * any other failure.
         */
        fun showSetUpPermissionError()

        fun showSetUpOtherError()

        fun showSetUpNetworkError()

        fun performAction(action: LegacyEditorAction)

        fun onPageCreated(page: PublishedPage)

        /**
         * The delay is in milliseconds, e.g. 300 shows the keyboard after 0.3 s.
         */
        fun showKeyboardWithDelay(
                delayInMilliseconds: Long
        )
    }

    /**
     * Views call into this presenter, and it drives them back through IPageEditView.
     */
    interface IPageEditPresenter : MvpStatefulPresenter<IPageEditView>, MediaPickerListener, RemotePageIdProvider, LocalDraftIdProvider {
        /**
         * Will save the page if any changes have been made and navigate up if successful.  The view should call this
         * as part of {@link android.app.Activity#onBackPressed()} so any changes made will be saved when the
         * user hits the system back button.
         */
        fun onCloseRequested()

        /**
         * If no changes have been made, navigate up. If there are changes, create a pop up that asks if changes
         * should be saved.
         */
        fun onCloseConfirmed()

        /**
         * Will cancel the designated media upload.
         */
        fun cancelMediaFileUpload(uploadId: String)

        /**
         * When a page title is focused on, letting the presenter know.
         */
        fun onTitleFocused()

        /**
         * Request the draft metadata to determine what creation path we should take
         */
        fun executeEditPageRequest()

        /**
         * Will discard draft if the user overrides the selected space
         */
        fun confirmCreateRequest()

        /**
         * allows the hardware/soft keyboard to perform the enter button behaviour as specified by confluence android,
         * e.g. navigate down
         */
        fun onBodyFocused()

        /**
         * If a page state shows ContentStatus.REVISED in create page flow, this triggers Page Save Restore flow.
         * This will attempt to delete the draft (or at least hide it from the view) and go back to create page flow, with empty content.
         */
        fun discardDraft()

        /**
         * will trigger a network call to reload the draft page if it's come back as ContentStatus.CURRENT from the
         * source (i.e. this screen).
         */
        fun reloadDraftPage()

        /**
         * Will take responding actions upon keyboard state changed
         */
        fun keyboardStateChanged(state: EditorKeyboardState)

        /**
         * get the keyboard format state
         */
        fun keyboardFormatState(): EditorKeyboardState

        fun resumeEditingExistingDraft()

        /**
         * Notify Watchers toggle button click handler.
         */
        fun toggleNotifyWatchers()

        /**
         * Called when the user backs out of a close confirmation, so editing continues.
         */
        fun onCloseCancelled()

        fun handleNavigationOnPageEdited()

        fun updatePageContent(title: String, body: String)

        fun requestPublish()

        fun onPageMoved()

        /**
         * Takes the IPageEditView that MvpStatefulPresenter<IPageEditView> declares.
         */
        override fun attachView(view: IPageEditView)

        /**
         * Deprecated in Mosby with an empty message here; detachView() and destroy() take over its
         * role.
         */
        @Deprecated("")
        override fun detachView(retainInstance: Boolean)

        override fun detachView()

        override fun destroy()
    }
}
