/*
 * Runs a page editor built from a title field and a WebView-based RichEditor (page_re), acting as
 * the MVP view for EditPagePresenter. createPresenter reads the EditPageRequest from the fragment
 * arguments and hands the presenter to the base class. render draws EditPageModel snapshots, while
 * user actions (taps, focus, menu items, activity results) are forwarded back to the presenter.
 * onDependenciesInjected builds formatPopupWindow, and onViewCreated, onPause, onDestroyView and
 * the keyboard callbacks all read it, so it must run first. shouldSaveState is shared by the
 * closing and publishing paths to stop state saving once the screen is finishing.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Transition
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.webkit.WebSettings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpFragment
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpViewState
import com.atlassian.android.confluence.core.common.ui.location.LocationPickerLauncher
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageContract.IPageEditPresenter
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageContract.IPageEditView
import com.atlassian.android.confluence.core.common.ui.page.editor.di.LegacyEditorQualifier
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageMenuViewDelegate
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageViewDelegate
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatPopupWindow
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatStore
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorFormatter
import com.atlassian.android.confluence.core.common.ui.page.editor.format.EditorPopupWindow
import com.atlassian.android.confluence.core.common.ui.page.editor.format.PageEditorFormatter
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuViewFactory
import com.atlassian.android.confluence.core.common.ui.page.editor.model.LegacyEditorAction
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer
import com.atlassian.android.confluence.core.common.util.ImeUtils
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.common.util.transition.FabTransform
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.core.common.util.TransitionListenerAdapter
import com.atlassian.android.confluence.core.feature.editor.legacy.R
import com.atlassian.android.confluence.core.feature.editors.EditorErrorCallback
import com.atlassian.android.confluence.core.feature.editors.EditorReadyCallback
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.fullpageeditor.UPDATE_RESTRICTIONS_REQUEST_CODE
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsScreenLauncher
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsResultViewModel
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivityLauncher
import com.atlassian.android.confluence.core.model.provider.page.draft.PublishedPage
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceMonitoring
import com.atlassian.mobilekit.module.mediaservices.picker.ActivityLauncher
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable

import jp.wasabeef.richeditor.RichEditor

import kotlinx.android.synthetic.main.fragment_legacy_editor.*

class LegacyEditorFragment(
    private val editPagePresenter: EditPagePresenter,
    private val viewPageActivityLauncher: ViewPageActivityLauncher,
    private val editorActivityLauncher: EditorActivityLauncher,
    private val restrictionsScreenLauncher: RestrictionsScreenLauncher,
    private val editorFormatStore: EditorFormatStore,
    private val pageEditorFormatter: EditorFormatter,
    @LegacyEditorQualifier private val menuViewDelegate: EditPageMenuViewDelegate,
    private val menuViewCallback: EditPageMenuContract.MenuViewCallback,
    @LegacyEditorQualifier private val viewDelegate: EditPageViewDelegate,
    private val locationPickerLauncher: LocationPickerLauncher,
    private val webViewDarkModeThemer: WebViewDarkModeThemer,
    private val editPageMenuViewFactory: EditPageMenuViewFactory
) : BaseMvpFragment<IPageEditView, IPageEditPresenter>(),
    IPageEditView, EditorPopupWindow.OnKeyboardOpenCloseListener, ActivityLauncher {

    // Scoped to the activity rather than the fragment, so a result set by the restrictions screen
    // is still here when this fragment observes it in initRestrictionsViewModelObserver.
    private val restrictionsResultViewModel by activityViewModels<RestrictionsResultViewModel>()
    // Starts as a no-op, so showError calls that arrive before initErrorHandler drop the throwable
    // without effect.
    private var errorHandler: (Throwable) -> Unit = {}
    // Assigned only in onDependenciesInjected; any earlier read throws
    // UninitializedPropertyAccessException.
    private lateinit var formatPopupWindow: EditorFormatPopupWindow
    // Set to false by close and completePublishRequest and never set back to true here, so once
    // the screen is finishing, onSaveInstanceState stops writing presenter and page state.
    private var shouldSaveState = true

    override val layoutResource: Int = R.layout.fragment_legacy_editor
    // The cast holds because createViewState always returns a BaseMvpViewState, which lets
    // showLoading and hideLoading record their state without casting.
    override fun getViewState(): BaseMvpViewState<IPageEditView> = super.getViewState() as BaseMvpViewState<IPageEditView>

    // Every dependency arrives through the constructor, so there is nothing left to inject here.
    override fun injectDependencies() = Unit

    override fun createViewState(): ViewState<IPageEditView> = BaseMvpViewState()

    override fun createPresenter(): IPageEditPresenter {
        // requireArguments throws if the fragment has no arguments, and the cast fails if this key
        // is missing or holds another type.
        val editPageRequest = requireArguments().get(".EDIT_PAGE_REQUEST_KEY") as EditPageRequest
        // The request must be given to the presenter before it is returned, because later view
        // callbacks rely on the presenter already knowing which page it edits.
        editPagePresenter.initWith(editPageRequest)
        // Each LegacyEditorAction the presenter emits is routed to performAction, with this
        // fragment passed to observeState.
        editPagePresenter.observeState(this) { action ->
            performAction(action)
        }
        // The injected instance is returned, so presenter and editPagePresenter refer to the same
        // object.
        return editPagePresenter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // No state is kept once the editor has been closed or published
        if (shouldSaveState) {
            // The presenter writes its state to the bundle first; storeCurrentViewState then
            // pushes the on-screen title and body into the presenter.
            presenter.saveState(outState)
            storeCurrentViewState()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            // Only a recreated fragment has a bundle, so a first launch skips restoring.
            presenter.restoreState(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Both delegates hold views for this screen; onDestroy sets them back to null so they drop
        // their references to this fragment.
        viewDelegate.view = this
        menuViewDelegate.view = editPageMenuViewFactory.createLegacyEditorMenuView(menuViewCallback)
    }

    override fun onDestroy() {
        menuViewDelegate.view = null
        viewDelegate.view = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Making the toolbar the support action bar is what lets the options menu from
        // menuViewDelegate appear on it.
        initToolbar(view)
        // The popup reports keyboard visibility back through onKeyboardOpen and onKeyboardClose.
        formatPopupWindow.keyboardListener = this
        // The observer is tied to viewLifecycleOwner, so it is registered again each time the view
        // is recreated.
        initRestrictionsViewModelObserver()
    }

    override fun onDestroyView() {
        // Unhooking the listener stops the popup from calling keyboard callbacks that reach views
        // which no longer exist.
        formatPopupWindow.keyboardListener = null
        super.onDestroyView()
    }

    override fun onDependenciesInjected() {
        // The FAB transition runs only when the launching intent carries FabTransform extras.
        if (shouldRunFabTransition()) {
            setupStartupFabTransition()
        }
        // WebView settings and padding are applied before any HTML is loaded into page_re.
        configureEditor()
        (pageEditorFormatter as PageEditorFormatter).setEditor(page_re)
        // The popup is anchored to the activity's content root, not to a view inside this
        // fragment.
        formatPopupWindow = EditorFormatPopupWindow(requireActivity(), requireActivity().findViewById(android.R.id.content), editorFormatStore)
        // Page JavaScript reaches the presenter through EditPageJsInterface, exposed under the
        // name "ConnieEditPage".
        page_re.addJavascriptInterface(EditPageJsInterface(presenter), "ConnieEditPage")
        // Dark mode is set up before content loads; render later calls onPageLoadComplete on the
        // same WebView.
        webViewDarkModeThemer.initDarkMode(page_re)
        attachViewListeners()
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause keeps the format popup from staying on screen while the fragment is
        // not in the foreground.
        dismissPopupWindows()
    }

    // Menu creation, selection and preparation are all handled by menuViewDelegate.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) { menuViewDelegate.onCreateOptionsMenu(menu, inflater) }

    override fun onOptionsItemSelected(item: MenuItem) = menuViewDelegate.onOptionsItemSelected(item)

    override fun onPrepareOptionsMenu(menu: Menu) { menuViewDelegate.onPrepareOptionsMenu(menu) }

    override fun invalidateOptionsMenu() = requireActivity().invalidateOptionsMenu()

    // hideLoading hides this publishing indicator again.
    override fun showPublishing() = ViewUtils.setVisibility(VISIBLE, publish_progress_tv)

    // The loading state is recorded in the view state, so a recreated view starts in loading mode
    // again.
    override fun showLoading() {
        ViewUtils.setVisibility(VISIBLE, loading_ll)
        ViewUtils.setVisibility(GONE, title_et, legacy_editor_error_v, editor_layout_rl)
        menuViewDelegate.hideOverflowMenuItems()
        getViewState().setStateShowLoading()
    }

    // The error view is left as it is here; only loading and publishing indicators are hidden and
    // the editor is shown.
    override fun hideLoading() {
        ViewUtils.setVisibility(GONE, loading_ll, publish_progress_tv)
        ViewUtils.setVisibility(VISIBLE, title_et, editor_layout_rl)
        menuViewDelegate.showOverflowMenuItems()
        getViewState().setStateShowContent()
    }

    // The three set-up errors differ only in their strings; all of them use showFullscreenError.
    override fun showSetUpPermissionError() =
        showFullscreenError(
            R.drawable.ic_empty_error,
            R.string.publish_page_location_error_permission_heading,
            R.string.publish_page_location_error_permission_body
        )

    override fun showSetUpNetworkError() =
        showFullscreenError(
            R.drawable.ic_empty_error,
            R.string.publish_page_location_error_network_heading,
            R.string.publish_page_location_error_network_body
        )

    override fun showSetUpOtherError() =
        showFullscreenError(
            R.drawable.ic_empty_error,
            R.string.publish_page_location_error_fatal_heading,
            R.string.publish_page_location_error_fatal_body
        )

    override fun showBanner(userMessage: UserMessage) {
        // The banner stays visible once shown, because nothing in this class hides it again.
        editor_banner_tv.text = userMessage.getMessage(requireContext())
        editor_banner_tv.visibility = VISIBLE
    }

    override fun showSnackBar(userMessage: UserMessage) {
        // The message is queued only if the same message is not already waiting to be shown.
        messageDelegate.addToDisplayQueueIfNotAlreadyThere(SnackbarMessage(userMessage.getMessage(requireContext())))
    }

    // requestCode is ignored; every error goes to the callback installed by initErrorHandler.
    override fun showError(t: Throwable, requestCode: Int) = errorHandler(t)

    override fun disablePublishButton() = menuViewDelegate.disablePublishButton()

    override fun enablePublishButton() = menuViewDelegate.enablePublishButton()

    // Like showDeletePageConfirmation, this skips the dialog and confirms at once while loading or
    // an error is on screen.
    override fun showDiscardChangeConfirmation() =
        showDiscardDraftAlert(
            R.string.draft_discard_confirmation_title,
            R.string.draft_discard_confirmation_message,
            R.string.draft_discard_confirmation_positive_button,
            R.string.draft_discard_confirmation_negative_button
        )

    override fun showDeletePageConfirmation() {
        showDiscardDraftAlert(
            R.string.new_draft_delete_confirmation_title,
            R.string.new_draft_delete_confirmation_message,
            R.string.new_draft_delete_confirmation_positive_button,
            R.string.new_draft_delete_confirmation_negative_button
        )
    }

    // The dialog cannot be cancelled, so the user must choose between resuming the existing draft
    // and discarding it.
    override fun showContinueDraftSuggestion() {
        AlertDialog.Builder(requireContext())
            .apply {
                setTitle(R.string.draft_restore_suggestion_title)
                setMessage(R.string.draft_restore_suggestion_message)
                setPositiveButton(R.string.draft_restore_suggestion_positive_button) { _, _ -> presenter.resumeEditingExistingDraft() }
                setNegativeButton(R.string.draft_restore_suggestion_negative_button) { _, _ -> presenter.discardDraft() }
                setCancelable(false)
            }
            .create()
            .show()
    }

    // A new editor is opened for the local draft with a RestoreFromCrashRequest, and this activity
    // is finished so the two editors do not stack.
    override fun resumeEditingDraft(localDraftId: String, contentType: ContentType, contentStatus: ContentStatus) {
        launchActivity(
            editorActivityLauncher.launch(
                requireContext(),
                EditPageRequest.RestoreFromCrashRequest(
                    draftId = localDraftId,
                    contentType = contentType,
                    contentStatus = contentStatus
                )
            )
        )
        requireActivity().finish()
    }

    override fun createNewDraft() {
        // The new editor receives an empty CreateRequest, and this activity is finished.
        launchActivity(editorActivityLauncher.launch(requireContext(), EditPageRequest.CreateRequest()))
        requireActivity().finish()
    }

    override fun updateBody(body: String) {
        page_re.setHtml(body)
    }

    // Nothing changes unless SystemUtils reports a soft keyboard; onKeyboardOpen calls this again
    // once it opens. All tab tints are cleared first, so at most one tab is highlighted. For
    // example, LIST_SELECTED tints bullet_list_iv and opens the popup with list options, while any
    // state not handled below leaves every tab untinted.
    override fun showKeyboardState(state: EditorKeyboardState) {
        if (SystemUtils.isSoftKeyboardAvailable(requireActivity().window)) {
            clearFormatTabFilters()
            val color = ContextCompat.getColor(requireContext(), R.color.legacy_editor_format_selected)
            when (state) {
                EditorKeyboardState.KEYBOARD_SELECTED -> {
                    keyboard_iv.setColorFilter(color)
                    dismissPopupWindows()
                }
                EditorKeyboardState.STYLING_SELECTED -> {
                    heading_format_iv.setColorFilter(color)
                    showFormatPopupWindow()
                    formatPopupWindow.showHeadingOptions()
                }
                EditorKeyboardState.LIST_SELECTED -> {
                    bullet_list_iv.setColorFilter(color)
                    showFormatPopupWindow()
                    formatPopupWindow.showListOptions()
                }
                else -> Unit
            }
        }
    }

    override fun showEmptyState() = Unit

    override fun render(editPageModel: EditPageModel) {
        // Performance tracing stops on the first render, whether it shows content or an error.
        SentryPerformanceMonitoring.stopTracing()
        if (editPageModel.error != null) {
            renderError(editPageModel)
            notifyErrorRendered(editPageModel.error)
        } else {
            val page = editPageModel.draftPage
            // Publishing needs both a title and unsaved changes; an edited page with an empty
            // title keeps the button disabled.
            if (page.title.isNotEmpty() && page.isDirty) {
                enablePublishButton()
            } else {
                disablePublishButton()
            }
            webViewDarkModeThemer.onPageLoadComplete(page_re)
            // The listener removes itself on its first callback, so the editor height is set once,
            // from the height the WebView has after layout.
            page_re.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    page_re.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Size the editor content to the laid-out height of the WebView
                    page_re.setEditorHeight(page_re.height)
                }
            })
            // The menu, title and body are set before notifyContentRendered tells the host that
            // the editor is ready.
            menuViewDelegate.render(page)
            title_et.setText(page.title)
            page_re.setHtml(page.htmlBody.value)
            notifyContentRendered()
        }
    }

    // The popup is dismissed and state saving is switched off before the keyboard is hidden and
    // the activity finishes with RESULT_CANCELED.
    override fun close() {
        dismissPopupWindows()
        shouldSaveState = false
        ImeUtils.hideIme(title_et)
        ActivityCompat.finishAfterTransition(requireActivity())
        requireActivity().setResult(Activity.RESULT_CANCELED)
    }

    // Each subscription installs a RichEditor text-change listener that forwards every change as
    // onNext; the stream never completes.
    override fun observerBodyChanges(): Observable<CharSequence> = Observable.unsafeCreate<CharSequence> {
        val listener = RichEditor.OnTextChangeListener { text -> it.onNext(text) }
        page_re.setOnTextChangeListener(listener)
    }

    // RxBinding's textChanges emits the current title on subscription and then every change after
    // it.
    override fun observerTitleChanges(): Observable<CharSequence> = title_et.textChanges()

    override fun focusTitleField() {
        title_et.requestFocus()
        // When the FAB transition runs, the listener set in setupStartupFabTransition opens the
        // keyboard after the animation instead.
        if (!shouldRunFabTransition()) {
            ImeUtils.showIme(title_et)
        }
    }

    override fun showKeyboardWithDelay(delayInMilliseconds: Long) {
        // The runnable is posted to page_re, so after the delay it runs on the UI thread and
        // focuses the editor before asking for the keyboard.
        page_re.postDelayed(
            {
                page_re.focusEditor()
                ImeUtils.showIme(page_re)
            },
            delayInMilliseconds
        )
    }

    // Only InsertHtml actions have an effect; every other action is ignored.
    override fun performAction(action: LegacyEditorAction) {
        if (action is LegacyEditorAction.InsertHtml) {
            insertHtml(action.html)
        }
    }

    override fun insertHtml(html: String) = page_re.insertHtml(html)

    override fun showUploadProgress() {
        upload_pb.visibility = VISIBLE
    }

    override fun hideUploadProgress() {
        upload_pb.visibility = GONE
    }

    override fun toggleNotifyWatchers() = presenter.toggleNotifyWatchers()

    override fun onCloseRequested() = presenter.onCloseRequested()

    // The on-screen title and body are pushed to the presenter first, so they are current when the
    // restrictions result triggers reloadDraftPage.
    override fun onRestrictionsButtonClicked() {
        storeCurrentViewState()
        restrictionsScreenLauncher.showRestrictionsScreen(requireActivity(), presenter.localDraftId)
    }

    override fun onLocationButtonClicked() {
        // The on-screen content is stored before the picker opens; its result arrives later in
        // onActivityResult as LOCATION_REQUEST_CODE.
        storeCurrentViewState()
        locationPickerLauncher.showLocationPicker(this, presenter.localDraftId)
    }

    override fun onPublishButtonClicked() {
        // The presenter must hold the latest title and body before it publishes.
        storeCurrentViewState()
        presenter.requestPublish()
    }

    override fun onPublishNotifyWatchersClicked() {
        // error throws IllegalStateException, so the menu must never offer this action in this
        // editor.
        error("Publish with NotifyWatchers should be disabled in Legacy Editor")
    }

    override fun onRestrictionsToolbarButtonClicked() = onRestrictionsButtonClicked()

    override fun onDeleteDraftClicked() {
        // error throws IllegalStateException, so the menu must never offer this action in this
        // editor.
        error("Delete page should be disabled in Legacy Editor")
    }

    override fun onPageCreated(page: PublishedPage) {
        // This activity is finished first, then the published page is opened with a flag asking
        // for the create-success message.
        completePublishRequest()
        launchActivity(
            viewPageActivityLauncher
                .launch(
                    requireContext(),
                    ViewPageRequest.IdBasedRequest(
                        pageId = page.id,
                        pageTitle = page.title,
                        origin = ViewPageRequest.ViewPageOrigin.Internal
                    )
                )
                .putExtra(".CREATE_PUBLISH_SUCCESS_MESSAGE_KEY", true)
        )
    }

    override fun navigateOnPageEdited(pageId: Long, title: String) {
        // This follows the same path as onPageCreated, but the flag asks for the edit-success
        // message.
        completePublishRequest()
        launchActivity(
            viewPageActivityLauncher
                .launch(
                    requireContext(),
                    ViewPageRequest.IdBasedRequest(
                        pageId = pageId,
                        pageTitle = title,
                        origin = ViewPageRequest.ViewPageOrigin.Internal
                    )
                )
                .putExtra(".EDIT_PUBLISH_SUCCESS_MESSAGE_KEY", true)
        )
    }

    override fun navigateBackOnPageEdited() {
        // The caller gets RESULT_OK and no new screen is launched; the editor simply finishes.
        requireActivity().setResult(Activity.RESULT_OK)
        completePublishRequest()
    }

    override fun showCreateConfirmation(location: String) {
        AlertDialog.Builder(requireContext())
            .apply {
                // The location string is placed into the confirmation text with String.format, and
                // the cancel button only dismisses the dialog.
                setMessage(getString(R.string.publish_confirmation_message).format(location))
                setPositiveButton(R.string.publish_confirmation_confirm) { _, _ -> presenter.confirmCreateRequest() }
                setNegativeButton(R.string.cancel) { _, _ -> }
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are acted on: restrictions trigger a reload, location results
        // report a move, and any other code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                UPDATE_RESTRICTIONS_REQUEST_CODE -> presenter.reloadDraftPage()
                LocationPickerLauncher.LOCATION_REQUEST_CODE -> presenter.onPageMoved()
            }
        }
    }

    override fun initErrorHandler(context: Context) {
        // The host context must implement EditorErrorCallback; otherwise a ClassCastException
        // naming the context is thrown.
        errorHandler = (context as? EditorErrorCallback)?.let {
            { throwable -> it.showError(throwable) }
        } ?: throw ClassCastException("$context must implement EditorErrorCallback")
    }

    // The toolbar is returned after it has been installed as the support action bar.
    private fun initToolbar(view: View) =
        view.findViewById<Toolbar>(R.id.title_tb)
            .also {
                (requireActivity() as AppCompatActivity).setSupportActionBar(it)
            }

    private fun attachViewListeners() {
        // A tap focuses the editor, and focus gained in the title or body is reported to the
        // presenter.
        page_re.setOnClickListener { page_re.focusEditor() }
        title_et.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) presenter.onTitleFocused() }
        page_re.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) presenter.onBodyFocused() }
        // The heading and list tabs open the keyboard and then report the chosen state to the
        // presenter.
        heading_format_iv.setOnClickListener { ImeUtils.showIme(page_re); presenter.keyboardStateChanged(EditorKeyboardState.STYLING_SELECTED) }
        bullet_list_iv.setOnClickListener { ImeUtils.showIme(page_re); presenter.keyboardStateChanged(EditorKeyboardState.LIST_SELECTED) }
        // The keyboard tab reports KEYBOARD_SELECTED, opens the keyboard only if SystemUtils says
        // none is available, and closes the format popup.
        keyboard_iv.setOnClickListener {
            keyboardSelected()
            if (!SystemUtils.isSoftKeyboardAvailable(requireActivity().window)) {
                ImeUtils.showIme(page_re)
            }
            dismissPopupWindows()
        }
    }

    // Nothing happens if the host activity is not an EditorReadyCallback.
    private fun notifyContentRendered() {
        (activity as? EditorReadyCallback)?.onEditorReady()
    }

    // The error is wrapped in an IllegalStateException whose message includes the EditPageError.
    private fun notifyErrorRendered(error: EditPageError) {
        (activity as? EditorReadyCallback)?.onEditorFailedToLoad(IllegalStateException("rich editor failed to load $error"))
    }

    // The draft body is still loaded and loading is hidden, so the editor stays usable while a
    // snackbar explains the error. A BadRequest shows its own message text, and any type not
    // listed here falls back to error_unexpected.
    private fun renderError(editPageModel: EditPageModel) {
        updateBody(editPageModel.draftPage.htmlBody.value)
        hideLoading()
        val message = when (val error = editPageModel.error) {
            is EditPageError.PublishConflict -> SnackbarMessage(R.string.publish_page_conflict_error)
            is EditPageError.PublishForbidden -> SnackbarMessage(R.string.publish_page_error_permission_message)
            is EditPageError.BadRequest -> SnackbarMessage(error.message)
            else -> SnackbarMessage(R.string.error_unexpected)
        }
        messageDelegate.addToDisplayQueueIfNotAlreadyThere(message)
    }

    // Both publish-success paths share this step: stop saving state, hide the keyboard, and finish
    // with the activity's exit transition.
    private fun completePublishRequest() {
        shouldSaveState = false
        ImeUtils.hideIme(title_et)
        ActivityCompat.finishAfterTransition(requireActivity())
    }

    private fun initRestrictionsViewModelObserver() {
        restrictionsResultViewModel.result.observe(viewLifecycleOwner, Observer { isRestrictionsUpdated ->
            if (isRestrictionsUpdated) {
                presenter.reloadDraftPage()
                // Reset once consumed so the same true does not trigger another reload when the
                // view is recreated.
                restrictionsResultViewModel.setResult(false)
            }
        })
    }

    // The keyboard, loading view, title and editor are hidden and the overflow items removed
    // before the error view is bound and shown.
    private fun showFullscreenError(@DrawableRes image: Int, @StringRes heading: Int, @StringRes body: Int) {
        ImeUtils.hideIme(title_et)
        ViewUtils.setVisibility(GONE, loading_ll, title_et, editor_layout_rl)
        menuViewDelegate.hideOverflowMenuItems()
        legacy_editor_error_v.bind(image, heading, body)
        ViewUtils.setVisibility(VISIBLE, legacy_editor_error_v)
    }

    private fun showDiscardDraftAlert(@StringRes title: Int, @StringRes message: Int, @StringRes positiveText: Int, @StringRes negativeText: Int) {
        // The dialog appears only when neither the error view nor the loading view is visible; if
        // loading_ll is showing, for example, onCloseConfirmed is called at once.
        val noErrorDisplayed = legacy_editor_error_v.visibility != VISIBLE
        val notLoading = loading_ll.visibility != VISIBLE
        if (noErrorDisplayed && notLoading) {
            AlertDialog.Builder(requireContext())
                .apply {
                    setTitle(title)
                    setMessage(message)
                    setPositiveButton(positiveText) { _, _ -> presenter.onCloseConfirmed() }
                    setNegativeButton(negativeText) { _, _ -> presenter.onCloseCancelled() }
                    setCancelable(false)
                }
                .create()
                .show()
        } else {
            presenter.onCloseConfirmed()
        }
    }

    private fun showFormatPopupWindow() {
        // Nothing happens if the popup is already showing, so repeated taps do not stack popups.
        if (!formatPopupWindow.isShowing) {
            if (SystemUtils.isSoftKeyboardAvailable(requireActivity().window)) {
                formatPopupWindow.show()
            } else {
                // Defer showing popup until after keyboard opens
                ImeUtils.showIme(page_re)
                formatPopupWindow.setDeferOpen()
            }
        }
    }

    private fun setupStartupFabTransition() {
        // FabTransform.setup reports whether this is a forwards transition; the keyboard listener
        // is added only then, and only if the window has a shared-element enter transition.
        val isForwards = FabTransform.setup(requireActivity(), root_v)
        if (isForwards && requireActivity().window.sharedElementEnterTransition != null) {
            // With a forwards transition, we can only run the transition if it is supported
            requireActivity().window.sharedElementEnterTransition.addListener(
                object : TransitionListenerAdapter() {
                    override fun onTransitionEnd(transition: Transition) {
                        // Make sure we remove ourselves as a listener
                        requireActivity().window.sharedElementEnterTransition.removeListener(this)

                        // Show the keyboard once the transition has finished
                        ImeUtils.showIme(title_et)
                    }
                }
            )
        }
    }

    private fun configureEditor() {
        // Compatibility mode lets the WebView load some insecure subresources on a secure page,
        // following the WebSettings rules.
        page_re.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Both paddings come from integer resources, using the same value on the left and right
        // and on the top and bottom.
        val horizontalPadding = resources.getInteger(R.integer.edit_page_editor_horizontal_padding)
        val verticalPadding = resources.getInteger(R.integer.edit_page_editor_vertical_padding)

        // Show scroll bars while scrolling
        page_re.isVerticalScrollBarEnabled = true

        page_re.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    private fun clearFormatTabFilters() {
        // editor_layout_rl is null once the view is gone, so this check skips the tint changes
        // when a keyboard callback arrives without a view.
        if (editor_layout_rl != null) {
            heading_format_iv.clearColorFilter()
            bullet_list_iv.clearColorFilter()
            keyboard_iv.clearColorFilter()
        }
    }

    // Keyboard open close listeners
    override fun onKeyboardClose() {
        // Closing the keyboard clears every tab highlight and closes the format popup.
        clearFormatTabFilters()
        dismissPopupWindows()
    }

    // When the keyboard opens, the presenter's current format state is drawn again, which can
    // reopen the heading or list popup.
    override fun onKeyboardOpen() = showKeyboardState(presenter.keyboardFormatState())

    // A null body from the editor is sent as an empty string, so the presenter always gets
    // non-null title and body text.
    private fun storeCurrentViewState() =
        presenter.updatePageContent(
            title = title_et.text.toString(),
            body = page_re.html ?: ""
        )

    private fun dismissPopupWindows() = formatPopupWindow.dismiss()

    private fun keyboardSelected() =
        presenter.keyboardStateChanged(EditorKeyboardState.KEYBOARD_SELECTED)

    // This is true only when the launching intent carries FabTransform extras.
    private fun shouldRunFabTransition(): Boolean = FabTransform.hasFabExtras(requireActivity().intent)
}
