/*
 * Drives the legacy page editor: it loads the page, a crash-saved draft or an active draft, and
 * mirrors title and body edits into DraftPageStore with debounced disk saves. It also applies
 * formatting taps, uploads picked media, and publishes or discards the draft. The draft is never
 * held here; each access to draftPage reads the store, so every step sees its latest in-memory
 * copy. Upload models from EditPageUploadStore are saved into the draft and, once a publish is
 * requested, trigger performPublish, which either creates a new page or publishes edits. initWith
 * must be called before the view is created. Long-lived subscriptions go into the on-destroy
 * composite, while the title and body observers go into the on-detach one.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.arch.SingleLiveData
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.error.extension.isSqlError
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftBody
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithEmptyAdfBody
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithUploadStatus
import com.atlassian.android.confluence.core.common.internal.model.content.upload.PageUploadStatus
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadInfo
import com.atlassian.android.confluence.core.common.internal.model.content.upload.UploadStatus
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageContract.IPageEditPresenter
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageContract.IPageEditView
import com.atlassian.android.confluence.core.common.ui.page.editor.di.EditPageIdProvider
import com.atlassian.android.confluence.core.common.ui.page.editor.di.LegacyEditorQualifier
import com.atlassian.android.confluence.core.common.ui.page.editor.draft.DraftPageStore
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormat
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatStore
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatter
import com.atlassian.android.confluence.core.common.ui.page.editor.model.LegacyEditorAction
import com.atlassian.android.confluence.core.common.ui.page.editor.publish.PublishErrorHandler
import com.atlassian.android.confluence.core.common.ui.page.editor.upload.EditPageUploadError
import com.atlassian.android.confluence.core.common.ui.page.media.MediaServicesUploadHelper
import com.atlassian.android.confluence.core.common.ui.page.media.TemporaryImageTagCreator
import com.atlassian.android.confluence.core.common.util.DRAFT_AUTO_SAVE_DEBOUNCE_TIME
import com.atlassian.android.confluence.core.common.util.RequestCodeGenerator
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.di.rx.qualifier.Computation
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.editors.analytics.track.EditorEventsLogger
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequestExecutor
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.closeTapped
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.deleteLocalAndRemoteDraftCancelationUiEvent
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.deleteLocalAndRemoteDraftConfirmationUiEvent
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.discardLocalChangesCancelationUiEvent
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.discardLocalChangesConfirmationUiEvent
import com.atlassian.android.confluence.core.model.provider.content.uploads.UploadInfoProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.PublishedPage
import com.atlassian.android.confluence.mobius.analytics.DataUiEvent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerError

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * Log tag used under this name by the helper objects in this package, such as the loggers and
 * EditPageUploadModelHandler.
 */
internal const val TAG = "EditPagePresenter"
/**
 * Delay handed to view.showKeyboardWithDelay after media files are picked.
 */
internal const val SHOW_KEYBOARD_DELAY = 500L
/**
 * Drawn once from RequestCodeGenerator when this file's top-level values are initialised;
 * EditPageUploadModelHandler passes it to view.showError together with upload errors.
 */
val UPLOAD_FILE_REQUEST_CODE = RequestCodeGenerator.nextRequestCode()

/**
 * Bundle key for the local draft id that saveState writes and restoreState reads; the companion
 * declares the same text.
 */
internal const val LOCAL_DRAFT_ID_EXTRA = "$TAG.LOCAL_DRAFT_ID_EXTRA"

/**
 * Shared by both discard error handler objects: an SQL error comes back as
 * errorAction.dontReport(), and any other error is returned as given.
 */
internal fun handleDraftDiscardError(errorAction: ErrorAction) =
    if (errorAction.t.isSqlError()) errorAction.dontReport() else errorAction

/**
 * The scheduler, errorDispatcher and disposer parameters are override vars that fill
 * BaseMvpPresenter's members from injection; the qualifiers select the legacy-editor executor and
 * events logger.
 */
class EditPagePresenter(
    idProvider: EditPageIdProvider,
    private val userTracker: ConnieUserTracker,
    private val draftProvider: DraftProvider,
    private val uploadInfoProvider: UploadInfoProvider,
    internal val mediaServicesUploadHelper: MediaServicesUploadHelper,
    private val draftDeletionHelper: DraftDeletionHelper,
    private val editPageUploadStore: EditPageUploadStore,
    private val editorFormatStore: EditorFormatStore,
    private val editorFormatter: EditorFormatter,
    private val compositeDisposables: CompositeDisposables,
    private val draftPageStore: DraftPageStore,
    private val publishErrorHandler: PublishErrorHandler,
    @LegacyEditorQualifier private val editPageRequestExecutor: EditPageRequestExecutor,
    @LegacyEditorQualifier private val editorEventsLogger: EditorEventsLogger,
    private val siteConfig: SiteConfig,
    @Io override var ioScheduler: Scheduler,
    @Main override var mainScheduler: Scheduler,
    @Computation override var computationScheduler: Scheduler,
    override var errorDispatcher: ErrorDispatcher,
    override var disposer: LifecycleEventSubscriptionDisposer,
    override var disposableDisposer: CompositeDisposableDisposer
) : BaseMvpPresenter<IPageEditView>(), IPageEditPresenter {

    /**
     * Re-publishes each LegacyEditorAction pushed into viewActions to whatever observer
     * observeState registered.
     */
    private val viewActionsLiveData = SingleLiveData<LegacyEditorAction>()

    /**
     * Media picked while refreshContentFromCache is running; the refresh inserts and uploads these
     * items once the cached draft has loaded, then sets this back to null.
     */
    private var pendingUploads: List<MediaUploadItem>? = null
    /**
     * Set by closeEditor and by a successful publish; once it is true, the debounced title and
     * body streams stop writing to disk.
     */
    private var isClosed = false
    /**
     * Assigned by initWith; any earlier read, as in onViewCreated or executeEditPageRequest,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var request: EditPageRequest
    /**
     * Last state reported through keyboardStateChanged; it is not saved in the bundle, so
     * restoreState re-sends whatever value this instance still holds.
     */
    private var keyboardState: EditorKeyboardState = EditorKeyboardState.KEYBOARD_SELECTED
    /**
     * Starts out disposed so that onFilesPicked uploads at once; refreshContentFromCache replaces
     * it with the live refresh, and picks made during that refresh are queued instead.
     */
    private var refreshDisposable: Disposable = Disposables.disposed()

    protected val viewActions = PublishSubject.create<LegacyEditorAction>()

    init {
        // Hands this presenter's two composites to the shared holder, so subscriptions added
        // through compositeDisposables.onDetach land in the same composite as the presenter's own.
        compositeDisposables.onDestroy = onDestroyCompositeDisposable
        compositeDisposables.onDetach = onDetachCompositeDisposable

        idProvider.setPresenter(this)
        // Started in init, so actions pushed before observeState is called are still handed to
        // viewActionsLiveData.
        initViewActionsStream()
    }

    /**
     * publishErrorHandler maps the failure to an EditPageModel, which is rendered. The returned
     * action logs only when that model has no error or an UnexpectedError; for example, a model
     * carrying any other EditPageError is dispatched with log = false.
     */
    private fun handlePublishError(errorAction: ErrorAction): ErrorAction {
        val editPageModel = publishErrorHandler.handlePublishError(errorAction)
        view?.render(editPageModel)

        return errorAction.copy(
            log = editPageModel.error == null || editPageModel.error is EditPageError.UnexpectedError
        )
    }

    /**
     * Read from draftPageStore on every access and never cached here, so each step sees the
     * store's current draft.
     */
    internal val draftPage: DraftPage
        get() = draftPageStore.draftPage

    override val localDraftId: String
        get() = draftPage.localDraftId

    override val remotePageId: Long
        get() = draftPage.remotePageId

    /**
     * -1 marks a draft that has no remote page; any other id, including 0, counts as present.
     */
    override val hasRemotePageId: Boolean
        get() = remotePageId != -1L

    /**
     * Bridges the Rx view actions to the UI; the observer is bound to owner's lifecycle through
     * the LiveData.
     */
    fun observeState(owner: LifecycleOwner, viewActionsObserver: (LegacyEditorAction) -> Unit) {
        viewActionsLiveData.observe(owner, Observer(viewActionsObserver))
    }

    /**
     * Must run before onViewCreated, executeEditPageRequest and handleNavigationOnPageEdited,
     * since they read request; draftPageStore also prepares its draft from the request.
     */
    fun initWith(request: EditPageRequest) {
        this.request = request
        draftPageStore.init(request)
    }

    private fun initViewActionsStream() {
        // Lives until destroy. A subject error is only logged, and because Rx ends the
        // subscription after onError, later actions are no longer forwarded.
        onDestroyCompositeDisposable += viewActions
            .subscribe({
                viewActionsLiveData.value = it
            }, { error -> Sawyer.safe.wtf(TAG, error, "Error in viewActions subject") })
    }

    /**
     * Only the local draft id goes into the bundle; the rest of the draft is reloaded from the
     * cache on restore.
     */
    override fun saveState(out: Bundle) {
        super.saveState(out)

        out.putString(LOCAL_DRAFT_ID_EXTRA, draftPage.localDraftId)
    }

    override fun restoreState(`in`: Bundle) {
        super.restoreState(`in`)

        // If the bundle has no id, the cache reload is skipped and the store's current draft stays
        // as it is.
        `in`.getString(LOCAL_DRAFT_ID_EXTRA)?.let {
            refreshContentFromCache(it)
        }

        view?.showKeyboardState(keyboardState)
    }

    override fun keyboardStateChanged(state: EditorKeyboardState) {
        this.keyboardState = state

        view?.showKeyboardState(state)
    }

    override fun keyboardFormatState(): EditorKeyboardState {
        return keyboardState
    }

    /**
     * isDirty stays true once set and becomes true when the title differs; a body-only change
     * leaves it as it was. The check uses the raw title but stores the trimEnd result, so 'Plan '
     * against a stored 'Plan' marks the draft dirty and saves 'Plan'.
     */
    override fun updatePageContent(title: String, body: String) {
        val updatedDraftPage = draftPage.copy(
            isDirty = draftPage.isDirty || draftPage.title != title,
            htmlBody = DraftBody.HtmlBody(body),
            title = title.trimEnd()
        )
        saveDraft(updatedDraftPage)
    }

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        // When afterNotBeingRetained is false, content is loaded: a crash-restore request reloads
        // its cached draft, and any other request checks for an active draft first.
        if (!afterNotBeingRetained) {
            // Copied to a local val so the is-check can smart-cast; Kotlin does not smart-cast a
            // mutable property.
            val request = this.request
            if (request is EditPageRequest.RestoreFromCrashRequest) {
                refreshContentFromCache(request.draftId)
            } else {
                checkForActiveDraft()
            }
        }

        // These run on every view creation; the title and body observers bind to the current view
        // and throw if none is attached.
        checkForCollabEdit()
        observeTitleAndBodyChanges()
        observeEditPageModel()

        // Each format tap first resets the keyboard to KEYBOARD_SELECTED, then applies the style.
        // An EditorFormat with no branch throws, which ends this stream and reports through
        // errorDispatcher.
        onDestroyCompositeDisposable += editorFormatStore
            .stream()
            .doOnNext {
                view?.showKeyboardState(EditorKeyboardState.KEYBOARD_SELECTED)
                when (it) {
                    EditorFormat.BOLD -> editorFormatter.applyBold()
                    EditorFormat.ITALIC -> editorFormatter.applyItalics()
                    EditorFormat.PARAGRAPH -> editorFormatter.applyParagraph()
                    EditorFormat.H1 -> editorFormatter.applyHeadingOne()
                    EditorFormat.H2 -> editorFormatter.applyHeadingTwo()
                    EditorFormat.H3 -> editorFormatter.applyHeadingThree()
                    EditorFormat.BULLETS -> editorFormatter.applyBullets()
                    EditorFormat.LIST -> editorFormatter.applyNumberedList()
                    else -> throw IllegalArgumentException(String.format("Unsupported EditorFormat: [%1s]", it))
                }
            }
            .subscribeWithErrorHandling(errorDispatcher)

        userTracker.logScreen(Screen.EditPageScreen)
    }

    private fun checkForCollabEdit() {
        // The banner appears only when the site reports collab editing on and a view is attached
        // at that moment.
        if (siteConfig.collabEdit) {
            ifViewAttached {
                CollabEditBanner.run(it)
            }
        }
    }

    /**
     * If a draft is found, it is kept as existingDraftPage and the user is asked whether to
     * continue. If there is no draft, or the lookup fails, the code falls back to
     * executeEditPageRequest; the error is still returned for dispatch.
     */
    private fun checkForActiveDraft() {
        fun onNoActiveDraft() =
            executeEditPageRequest()
        fun onDraftLoaded(draft: DraftPage) {
            draftPageStore.existingDraftPage = draft
            Sawyer.unsafe.i(TAG, "draft loaded %s", draft)
            userTracker.logScreen(Screen.ResumeEditingDraftModal)

            view?.showContinueDraftSuggestion()
        }

        onDestroyCompositeDisposable +=
            draftProvider.getActiveDraft()
                .compose(applyMaybeSchedulers())
                .subscribeWithErrorHandling(
                    errorDispatcher,
                    onError = { errorAction ->
                        onNoActiveDraft()
                        errorAction
                    },
                    onComplete = ::onNoActiveDraft,
                    onSuccess = ::onDraftLoaded
                )
    }

    // region IPageEditPresenter
    override fun resumeEditingExistingDraft() {
        // Returns early when no earlier draft was found, since there is nothing to resume.
        val draftPage = draftPageStore.existingDraftPage ?: return

        view?.resumeEditingDraft(draftPage.localDraftId, draftPage.contentType, draftPage.contentStatus)
    }

    /**
     * Discards the earlier draft locally and remotely if one was found, then always asks the view
     * for a new draft without waiting for the discard to finish.
     */
    override fun discardDraft() {
        val draftPage = draftPageStore.existingDraftPage
        draftPage?.let { discardLocalAndRemoteDrafts(it) }

        view?.createNewDraft()
    }

    /**
     * Runs the active-draft check again only when a draft was found earlier, so the continue
     * prompt comes back; the banner, publish button and title/body observers are restored each
     * time.
     */
    override fun onConfigChange() {
        if (draftPageStore.existingDraftPage != null) {
            checkForActiveDraft()
        }

        checkForCollabEdit()
        enablePublishIfRequired()
        observeTitleAndBodyChanges()
    }

    override fun reloadDraftPage() {
        refreshContentFromCache(draftPage.localDraftId)
    }

    /**
     * Fire-and-forget save: failures go to errorDispatcher, and the subscription is held until
     * destroy.
     */
    internal fun saveDraft(draftPage: DraftPage) {
        onDestroyCompositeDisposable +=
            draftPageStore
                .save(draftPage)
                .compose(applyCompletableSchedulers())
                .subscribeWithErrorHandling(errorDispatcher)
    }

    private fun observeEditPageModel() {
        // The doOnNext sits before compose(applySchedulers()) and saves the draft with its ADF
        // body emptied and the model's upload status; the subscriber then publishes when the model
        // shows a publish request.
        onDestroyCompositeDisposable += editPageUploadStore.stream()
            .doOnNext { model ->
                val updatedDraftPage = draftPage.copyWithEmptyAdfBody().copyWithUploadStatus(model.uploadStatus)
                saveDraft(updatedDraftPage)
            }
            .compose(applySchedulers())
            .subscribeWithErrorHandling(
                errorDispatcher,
                onNext = { model ->
                    if (model.isPublishRequested) {
                        performPublish()
                    }
                }
            )
    }

    /**
     * Unpublished drafts take the create path, and drafts of published pages take the edit path.
     */
    internal fun performPublish() {
        if (draftPage.isForUnpublishedPage) {
            publishUnpublishedPage()
        } else {
            publishEditsOnPublishedPage()
        }
    }

    override fun handleNavigationOnPageEdited() {
        // The safe cast gives null for any other request type, which leads to the navigate-back
        // branch; only a crash-restore request that asks for it navigates to the page.
        val request = this.request as? EditPageRequest.RestoreFromCrashRequest
        if (request?.handleNavOnPageEdited == true) {
            view?.navigateOnPageEdited(draftPage.remotePageId, draftPage.title)
        } else {
            view?.navigateBackOnPageEdited()
        }
    }

    /**
     * Called by EditPageUploadModelHandler when no publish is pending.
     */
    internal fun showUploadProgress(currentlyUploading: Boolean) {
        if (currentlyUploading) {
            view?.showUploadProgress()
        } else {
            view?.hideUploadProgress()
        }
    }

    private fun observeTitleAndBodyChanges() {
        // Title: each trimmed value that differs from the stored title updates the in-memory
        // draft, marks it dirty and refreshes the publish button. After
        // DRAFT_AUTO_SAVE_DEBOUNCE_TIME seconds without a change, the value is written to disk
        // only if the editor is still open and the stored title still equals it. Whitespace-only
        // edits at either end are dropped by the first filter, and view!! throws when no view is
        // attached.
        compositeDisposables.onDetach += view!!.observerTitleChanges()
            .map { it.trim() }
            .filter { it.toString() != draftPage.title }
            .doOnNext {
                draftPageStore.saveInMemory(draftPage.copy(title = it.toString(), isDirty = true))
                enablePublishIfRequired()
            }
            .debounce(DRAFT_AUTO_SAVE_DEBOUNCE_TIME, TimeUnit.SECONDS)
            .filter { isClosed.not() && it.toString() == draftPage.title }
            .flatMapCompletable { draftPageStore.saveToDisk() }
            .subscribeWithErrorHandling(errorDispatcher, onComplete = { Sawyer.unsafe.i(TAG, "title saved") })

        // Body: same flow, but the value is compared untrimmed against htmlBody. After the pause
        // it is saved whenever the editor is still open, with no check that the stored body still
        // matches.
        compositeDisposables.onDetach += view!!.observerBodyChanges()
            .filter { it.toString() != draftPage.htmlBody.value }
            .doOnNext {
                draftPageStore.saveInMemory(draftPage.copy(htmlBody = DraftBody.HtmlBody(it.toString()), isDirty = true))
                enablePublishIfRequired()
            }
            .debounce(DRAFT_AUTO_SAVE_DEBOUNCE_TIME, TimeUnit.SECONDS)
            .filter { isClosed.not() }
            .flatMapCompletable { draftPageStore.saveToDisk() }
            .subscribeWithErrorHandling(errorDispatcher, onComplete = { Sawyer.unsafe.i(TAG, "body saved") })
    }

    /**
     * Publish is enabled only for a dirty draft with a non-empty title; isNotEmpty does not trim,
     * while requestPublish separately rejects whitespace-only titles.
     */
    private fun enablePublishIfRequired() {
        if (draftPage.isDirty && draftPage.title.isNotEmpty()) {
            view?.enablePublishButton()
        } else {
            view?.disablePublishButton()
        }
    }

    /**
     * Logs the close tap, then asks for confirmation only for a dirty draft whose isHtmlDraftEmpty
     * is false. A never-published page gets the delete modal and a published one gets the discard
     * modal; anything else closes at once.
     */
    override fun onCloseRequested() {
        userTracker.logUiWithObject(Screen.EditPageScreen, closeTapped(draftPage.contentType.toString(), draftPage.isForUnpublishedPage))

        if (draftPage.isDirty && !draftPage.isHtmlDraftEmpty) {
            if (draftPage.isForUnpublishedPage) {
                userTracker.logScreen(Screen.DeletePageModal)
                view?.showDeletePageConfirmation()
            } else {
                userTracker.logScreen(Screen.DiscardChangesModal)
                view?.showDiscardChangeConfirmation()
            }
        } else {
            closeEditor()
        }
    }

    /**
     * Tracks which modal was confirmed, then closes, which also discards the local and remote
     * drafts.
     */
    override fun onCloseConfirmed() {
        trackCloseConfirmationUiEvent(draftPage)
        closeEditor()
    }

    /**
     * Only tracks the cancel; the editor stays open.
     */
    override fun onCloseCancelled() {
        trackCloseCancellationUiEvent(draftPage)
    }

    /**
     * Focusing the title resets the keyboard mode; focusing the body makes no change.
     */
    override fun onTitleFocused() {
        view?.showKeyboardState(EditorKeyboardState.KEYBOARD_SELECTED)
    }

    override fun onBodyFocused() {
    }
    // endregion

    override fun executeEditPageRequest() {
        // On success, the loaded draft is rendered, loading is hidden and the title is focused. On
        // error, the view shows a permission, network or generic setup error, and the no-op action
        // requests a snackbar only for errors that are neither logout nor network.
        view?.showLoading()

        onDestroyCompositeDisposable +=
            editPageRequestExecutor
                .execute(request)
                .compose(applyCompletableSchedulers())
                .subscribeWithErrorHandling(
                    errorDispatcher,
                    onError = { errorAction ->
                        val (error) = errorAction

                        when {
                            error.isLogoutError() -> view?.showSetUpPermissionError()
                            error.isNetworkError() -> view?.showSetUpNetworkError()
                            else -> view?.showSetUpOtherError()
                        }
                        val noOpAction = ErrorAction.noOp(error)
                        noOpAction.copy(
                            snackbar = !noOpAction.t.isLogoutError() && !noOpAction.t.isNetworkError()
                        )
                    },
                    onComplete = {
                        view?.render(EditPageModel(draftPage = draftPage))

                        view?.hideLoading()

                        view?.focusTitleField()
                    }
                )
    }

    private fun closeEditor() {
        // Set first so that debounced title and body saves already queued are dropped.
        isClosed = true

        // Rebuilds each in-progress upload of this draft from its stored data and cancels it;
        // finished or failed uploads are left alone.
        onDestroyCompositeDisposable +=
            uploadInfoProvider.getUploadsForDraft(draftPage.localDraftId)
                .flatMapObservable { Observable.fromIterable(it) }
                .filter { it.status == UploadStatus.UPLOAD_IN_PROGRESS }
                .map { mediaServicesUploadHelper.deSerializeMediaUploadItem(it.uploadData) }
                .compose(applySchedulers())
                .subscribeWithErrorHandling(
                    errorDispatcher,
                    onNext = {
                        Sawyer.unsafe.d("EditPagePresenter", "Cancelling mediaUploadItem [%1s]", it)
                        mediaServicesUploadHelper.cancelUpload(it)
                    }
                )

        // Started alongside the cancellation, not after it; the view closes without waiting for
        // either.
        discardLocalAndRemoteDrafts(draftPage)

        ifViewAttached {
            it.close()
        }
    }

    /**
     * Picks the delete or discard modal event depending on whether the page was ever published,
     * matching the modal that onCloseRequested showed.
     */
    private fun trackCloseConfirmationUiEvent(draftPage: DraftPage) {
        if (draftPage.isForUnpublishedPage) {
            trackUiEvent(Screen.DeletePageModal, deleteLocalAndRemoteDraftConfirmationUiEvent(draftPage.remotePageId.toString()))
        } else {
            trackUiEvent(Screen.DiscardChangesModal, discardLocalChangesConfirmationUiEvent(draftPage.remotePageId.toString()))
        }
    }

    private fun trackCloseCancellationUiEvent(draftPage: DraftPage) {
        if (draftPage.isForUnpublishedPage) {
            trackUiEvent(Screen.DeletePageModal, deleteLocalAndRemoteDraftCancelationUiEvent(draftPage.remotePageId.toString()))
        } else {
            trackUiEvent(Screen.DiscardChangesModal, discardLocalChangesCancelationUiEvent(draftPage.remotePageId.toString()))
        }
    }

    private fun trackUiEvent(screen: Screen, dataUiEvent: DataUiEvent) {
        userTracker.logUiWithObject(screen, dataUiEvent)
    }

    private fun discardLocalDraft() {
        // Used after a successful publish; the onError hook swaps the action for ErrorAction.noOp
        // of the same throwable.
        onDestroyCompositeDisposable +=
            draftDeletionHelper.discardLocalDraft(draftPage)
                .compose(applyCompletableSchedulers())
                .subscribeWithErrorHandling(errorDispatcher, onError = { ErrorAction.noOp(it.t) })
    }

    private fun discardLocalAndRemoteDrafts(draftPage: DraftPage) {
        // Takes the draft as a parameter so that discardDraft can pass existingDraftPage rather
        // than the current draft.
        onDestroyCompositeDisposable +=
            draftDeletionHelper.discardLocalAndRemoteDraft(draftPage)
                .compose(applyCompletableSchedulers())
                .subscribeWithErrorHandling(errorDispatcher, onError = { ErrorAction.noOp(it.t) })
    }

    private fun publishEditsOnPublishedPage() {
        // Publishes the edits to remotePageId. On success it tracks the edit, marks the editor
        // closed so later debounced saves are dropped, deletes the local copy and navigates.
        // Failures go through handlePublishError, which renders the error model.
        onDestroyCompositeDisposable +=
            draftProvider.publishEdit(draftPage.remotePageId, draftPage)
                .compose(applySingleSchedulers())
                .doOnSuccess { publishedPage ->
                    trackPageEdited(publishedPage)
                }
                .subscribeWithErrorHandling(
                    errorDispatcher,
                    onError = ::handlePublishError,
                    onSuccess = {
                        isClosed = true

                        discardLocalDraft()
                        handleNavigationOnPageEdited()
                    }
                )
    }

    private fun publishUnpublishedPage() {
        // Creates the page from the draft; on success, navigation uses the id from the
        // PublishedPage, which is what it refers to inside onSuccess.
        onDestroyCompositeDisposable +=
            draftProvider.publishExistingDraft(draftPage)
                .compose(applySingleSchedulers())
                .doOnSuccess { publishedPage ->
                    trackPageCreated(publishedPage)
                }
                .subscribeWithErrorHandling(
                    errorDispatcher,
                    onError = ::handlePublishError,
                    onSuccess = {
                        isClosed = true

                        discardLocalDraft()

                        ifViewAttached { view ->
                            view.navigateOnPageEdited(it.id, draftPage.title)
                        }
                    }
                )
    }

    /**
     * Records a breadcrumb and a create event, both built from the current draft.
     */
    private fun trackPageCreated(publishedPage: PublishedPage) {
        Sawyer.safe.recordBreadcrumb("Page created with legacy editor")
        editorEventsLogger.trackPublishCreate(draftPage)
    }

    /**
     * The edit event receives both the draft and the PublishedPage returned by publishEdit.
     */
    private fun trackPageEdited(publishedPage: PublishedPage) {
        Sawyer.safe.recordBreadcrumb("Page edited with legacy editor")
        editorEventsLogger.trackPublishEdit(draftPage, publishedPage)
    }

    override fun requestPublish() {
        val title = draftPage.title

        // trim with it <= ' ' strips control characters as well as spaces, so a title made only of
        // tabs or newlines counts as empty and nothing happens.
        if (title.trim { it <= ' ' }.isEmpty()) {
            return
        }

        // Published pages go straight to the upload store. New pages first get a confirmation
        // naming the space, and confirmCreateRequest continues from there. A new page needs
        // draftMetadata with a space, or the !! throws.
        if (draftPage.isForPublishedPage) {
            editPageUploadStore.onPublishRequested()
            logPublishRequestedUIEvent()
        } else {
            view?.showCreateConfirmation(
                location = draftPage.draftMetadata!!.space!!.name
            )
        }
    }

    override fun confirmCreateRequest() {
        editPageUploadStore.onPublishRequested()
        logPublishRequestedUIEvent()
    }

    private fun logPublishRequestedUIEvent() {
        editorEventsLogger.logPublishTappedUiEvent(draftPage)
    }

    override fun onFilesPicked(mediaPicker: MediaPicker, uploadItems: List<MediaUploadItem>) {
        // During a refresh the pick is queued, and a later pick replaces an earlier one still in
        // the queue. Otherwise, placeholders go in through viewActions and the uploads start at
        // once.
        if (refreshDisposable.isDisposed.not()) {
            Sawyer.unsafe.v("EditPagePresenter", "requestInsert() DraftPage is currently being reloaded, will run upload later")
            pendingUploads = uploadItems
        } else {
            Sawyer.unsafe.v("EditPagePresenter", "requestInsert() DraftPage is not being reloaded, performing upload immediately")
            viewActions.onNext(LegacyEditorAction.InsertHtml(uploadItems.temporaryImageHtmlFor()))
            uploadMediaFiles(uploadItems)
        }

        // The keyboard is brought back in both branches.
        view?.showKeyboardWithDelay(SHOW_KEYBOARD_DELAY)
    }

    /**
     * Picker errors are only logged; nothing is shown to the user.
     */
    override fun onMediaPickerError(mediaPicker: MediaPicker, mediaPickerError: MediaPickerError) {
        Sawyer.safe.wtf(TAG, Throwable("MediaPickerListener::onMediaPickerError() [$mediaPickerError]"), "Unexpected media picker error")
    }

    fun uploadMediaFiles(mediaUploadItems: List<MediaUploadItem>) {
        mediaUploadItems.forEach(::uploadMediaFile)
    }

    /**
     * Stores an in-progress record keyed by the item key and tied to this draft, along with the
     * serialized item so closeEditor and cancelMediaFileUpload can rebuild it; the item's uri must
     * be non-null.
     */
    private fun uploadMediaFile(mediaUploadItem: MediaUploadItem) {
        startUpload(
            uploadInfo = UploadInfo(
                mediaUploadItem.key,
                draftPage.localDraftId,
                mediaUploadItem.uri!!.toString(),
                mediaServicesUploadHelper.serializeMediaUploadItem(mediaUploadItem),
                UploadStatus.UPLOAD_IN_PROGRESS,
                null
            ),
            mediaUploadItem = mediaUploadItem
        )
    }

    /**
     * The upload starts only after its record is saved. If saving fails, the record is marked
     * UPLOAD_FAILED, the upload store gets the error with UPLOAD_PENDING, and the error is still
     * dispatched.
     */
    private fun startUpload(uploadInfo: UploadInfo, mediaUploadItem: MediaUploadItem) {
        onDestroyCompositeDisposable +=
            mediaServicesUploadHelper.saveUploadInfo(uploadInfo)
                .compose(applyCompletableSchedulers())
                .subscribeWithErrorHandling(
                    errorDispatcher,
                    onError = { errorAction ->
                        val throwable = errorAction.t
                        onDestroyCompositeDisposable += mediaServicesUploadHelper.updateUploadInfo(
                            mediaUploadItem.key,
                            UploadStatus.UPLOAD_FAILED
                        ).subscribeWithErrorHandling(errorDispatcher)
                        editPageUploadStore.onUploadError(
                            EditPageUploadError(null, throwable),
                            PageUploadStatus.UPLOAD_PENDING
                        )
                        errorAction
                    },
                    onComplete = {
                        mediaServicesUploadHelper.upload(mediaUploadItem)
                        editPageUploadStore.onUploadStart()
                    }
                )
    }

    /**
     * Only an in-progress record with this id is cancelled and deleted. If none is found, the
     * Maybe completes empty, nothing is deleted, and the 'upload canceled' log still runs.
     */
    override fun cancelMediaFileUpload(uploadId: String) {
        onDestroyCompositeDisposable +=
            uploadInfoProvider.getUploadById(uploadId, UploadStatus.UPLOAD_IN_PROGRESS)
                .compose(applyMaybeSchedulers())
                .doOnSuccess { uploadInfo ->
                    mediaServicesUploadHelper.cancelUpload(mediaServicesUploadHelper.deSerializeMediaUploadItem(uploadInfo!!.uploadData))
                }
                .flatMapCompletable { uploadInfoProvider.deleteUpload(uploadId) }
                .subscribeWithErrorHandling(errorDispatcher, onComplete = { Sawyer.unsafe.i(TAG, "upload canceled") })
    }

    /**
     * Flips notifyWatchers, saves, and renders from draftPage as the store holds it right after
     * the save is subscribed.
     */
    override fun toggleNotifyWatchers() {
        saveDraft(draftPage.copy(notifyWatchers = draftPage.notifyWatchers.not()))
        view?.render(EditPageModel(draftPage = draftPage))
    }

    override fun onPageMoved() {
        // The snackbar is shown as the reload starts, not after it completes.
        reloadDraftPage()
        ifViewAttached { PageMovedViewAction.run(it) }
    }

    private fun refreshContentFromCache(localDraftId: String) {
        // Loads the cached draft into memory, restores the upload store's status from it and
        // writes it back to disk. On completion it shows publishing if a publish is pending, then
        // renders. The chain is kept in refreshDisposable so onFilesPicked knows a refresh is
        // running.
        refreshDisposable = draftProvider.getDraftCreatePage(localDraftId)
            .doOnSuccess { cachedDraft ->
                draftPageStore.saveInMemory(cachedDraft)

                // Picks queued before the draft arrived are appended to its body here, so the disk
                // save below includes their placeholders.
                if (pendingUploads != null) {
                    val html = pendingUploads!!.temporaryImageHtmlFor()
                    draftPageStore.saveInMemory(
                        draftPage.copy(htmlBody = DraftBody.HtmlBody(draftPage.htmlBody.value + html))
                    )
                    uploadMediaFiles(pendingUploads!!)
                    pendingUploads = null
                }
                // Reads draftPage after the saves above, so the status comes from the loaded
                // draft.
                editPageUploadStore.initWithStatus(draftPage.pageUploadStatus)
            }
            .flatMapCompletable { draftPageStore.saveToDisk() }
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(errorDispatcher, onComplete = {
                if (editPageUploadStore.get().isPublishRequested) {
                    // A publish that was already requested before the reload is shown as in
                    // progress again.
                    view?.showPublishing()
                }
                view?.render(EditPageModel(draftPage = draftPage))
                pendingUploads?.let { queued ->
                    pendingUploads = null
                    // Picks queued after the doOnSuccess ran, while the disk save was still in
                    // progress, are handled here through viewActions.
                    viewActions.onNext(LegacyEditorAction.InsertHtml(queued.temporaryImageHtmlFor()))
                    uploadMediaFiles(queued)
                }
            })

        // Also held by the on-destroy composite, so the refresh is disposed along with the
        // presenter.
        onDestroyCompositeDisposable += refreshDisposable
    }

    /**
     * Builds one temporary image tag per item, concatenated in list order; an empty list gives an
     * empty string. item.size is passed for two arguments, and each uri must be non-null.
     */
    private fun List<MediaUploadItem>.temporaryImageHtmlFor(): String {
        return this.fold(StringBuilder(), { stringBuilder, item ->
            stringBuilder.append(
                TemporaryImageTagCreator.getHtml(
                    item.key,
                    item.uri!!.toString(),
                    item.name,
                    item.size,
                    item.size
                )
            )
        })
            .toString()
    }

    companion object {
        const private val TAG = "EditPagePresenter"
        private const val LOCAL_DRAFT_ID_EXTRA = "EditPagePresenter.LOCAL_DRAFT_ID_EXTRA"
    }
}
