/*
 * Hosts a full-page editor for a draft page: a hybrid editor view with a header that holds the
 * title, title emoji and location breadcrumb, driven by a Mobius loop. User input (title edits,
 * content JSON changes, menu taps, dialog buttons, activity results) becomes FullPageEditorEvent
 * values, and the loop answers through render() with a FullPageEditorState and through
 * handleViewEffect() with one-off view effects. A menu view delegate, created in onCreate and
 * detached in onDestroy, owns the publish, location, restrictions and delete actions and calls
 * back through EditPageMenuContract.MenuViewCallback. Renderer dependencies must be set up before
 * the layout is inflated, because the inflater is wrapped with the component from the renderer
 * delegate. View-bound state (binding, header view, Rx subscriptions, collaborative editing) lives
 * from onCreateView to onDestroyView.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorComponent
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.RendererDelegate
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.RendererProvider
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.ui.location.LocationPickerLauncher
import com.atlassian.android.confluence.core.common.ui.page.editor.collab.CollabConfigFactory
import com.atlassian.android.confluence.core.common.ui.page.editor.collab.NoOpCollabEditListener
import com.atlassian.android.confluence.core.common.ui.page.editor.di.delegate.EditPageMenuViewDelegate
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuContract
import com.atlassian.android.confluence.core.common.ui.page.editor.menu.EditPageMenuViewFactory
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader
import com.atlassian.android.confluence.core.common.util.ImeUtils
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.common.util.view.ViewUtils
import com.atlassian.android.confluence.core.feature.editors.EditorReadyCallback
import com.atlassian.android.confluence.core.feature.editors.R
import com.atlassian.android.confluence.core.feature.editors.databinding.FragmentFullPageEditorBinding
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorModel
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.BannerState
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorProgress
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorState
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorViewEffect
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsScreenLauncher
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.RestrictionsResultViewModel
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivityLauncher
import com.atlassian.android.confluence.mobius.MobiusBaseFragment
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.editor.hybrid.CollaborativeEditListener
import com.atlassian.mobilekit.editor.hybrid.HybridEditorView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.media.MediaResultHandler
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.servicelocator.DiContextWrapper
import com.jakewharton.rxbinding3.widget.textChanges
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Every collaborator is passed in through the constructor; loopBuilder receives the view-effect
 * consumer and returns the loop factory that MobiusBaseFragment runs. The fragment is also the
 * RendererProvider for the editor's content and the callback target of the edit-page menu view.
 */
@Suppress("LongParameterList")
class FullPageEditorFragment(
    loopBuilder: Function<
        Consumer<FullPageEditorViewEffect>,
        MobiusLoop.Factory<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect>
        >,
    private val mediaViewerLauncher: MediaViewerLauncher,
    private val navigationHelper: NavigationHelper,
    private val accountMatcher: AccountMatcher,
    private val profileCardLoader: ProfileCardLoader,
    private val editorFactory: EditorFactory,
    private val menuViewDelegate: EditPageMenuViewDelegate,
    private val messageDelegate: MessageDelegate,
    private val collabConfigFactory: CollabConfigFactory,
    private val locationPickerLauncher: LocationPickerLauncher,
    private val restrictionsScreenLauncher: RestrictionsScreenLauncher,
    private val editPageMenuViewFactory: EditPageMenuViewFactory,
    private val viewPageActivityLauncher: ViewPageActivityLauncher,
    private val siteEmojiLoader: SiteEmojiLoader,
    private val emojiFactoryProvider: (FragmentActivity) -> EmojiFactory,
    private val emojiViewModelProvider: (FragmentActivity) -> EmojiViewModel,
    private val emojiGetterProvider: (FragmentActivity) -> EmojiGetter
) : MobiusBaseFragment<
    FullPageEditorState,
    FullPageEditorEvent,
    FullPageEditorEffect,
    FullPageEditorViewEffect
    >(loopBuilder),
    RendererProvider,
    EditPageMenuContract.MenuViewCallback {

    // Non-null only between onCreateView and onDestroyView; reading binding outside that window
    // throws from the !! in its getter.
    private var _binding: FragmentFullPageEditorBinding? = null

    // Built fresh in each onCreateView and set as the hybrid editor's header, so title and
    // breadcrumb views follow the view lifecycle, not the fragment's.
    private var editorHeaderView: EditorHeaderView? = null

    // Holds the renderer dependencies passed in during onCreateView; getComponent and the mention
    // and link callbacks at the end of the class all forward to it.
    private val rendererDelegate = RendererDelegate()

    // Scoped to the activity's ViewModelStore, so the restrictions screen and this fragment reach
    // the same instance and its result survives this fragment's view being recreated.
    private val restrictionsResultViewModelLazy =
        createViewModelLazy(
            RestrictionsResultViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory }
        )

    // Emptied with clear() in onDestroyView, which disposes current subscriptions but leaves the
    // container usable for the next view.
    private val viewDisposables = CompositeDisposable()

    // Resolves binding.hybridEditor on first access and keeps that instance for later reads of
    // hybridEditorView.
    private val hybridEditorViewLazy = lazy { binding.hybridEditor }

    /*
     * View binding
     * */

    private val binding get() = _binding!!

    // Throws if read while editorHeaderView is null, which is the case before onCreateView and
    // after onDestroyView.
    private val titleEditText get() = editorHeaderView!!.title

    // Read from the EditText at call time, so publish events carry whatever text is showing when
    // they are dispatched.
    private val title: String get() = titleEditText.text.toString()

    /*
     * Fragment Life cycle
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Options menu and the menu view are set up here, before any view exists, because
        // onCreateOptionsMenu and the menu callbacks go through menuViewDelegate.
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        initViewComponents()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the delegate no longer points at this fragment once
        // it is gone.
        menuViewDelegate.setView(null)
        super.onDestroy()
    }

    private fun initViewComponents() {
        // The menu view is created with this fragment as its MenuViewCallback, which is how
        // publish, location and restrictions taps reach the dispatch methods below.
        menuViewDelegate.setView(editPageMenuViewFactory.createFullPageEditorMenuView(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before inflation: the inflater below is wrapped with getComponent(), which
        // reads from rendererDelegate, so the delegate has to hold its dependencies first.
        initRendererDependencies(
            requireActivity(),
            mediaViewerLauncher,
            navigationHelper,
            accountMatcher,
            profileCardLoader,
            editorFactory,
            emojiFactoryProvider,
            emojiViewModelProvider,
            emojiGetterProvider
        )

        editorHeaderView = EditorHeaderView(requireContext())
        // Inflating through a DiContextWrapper lets views in the layout, such as the hybrid
        // editor, find the EditorComponent from their context.
        _binding = FragmentFullPageEditorBinding.inflate(
            LayoutInflater.from(DiContextWrapper(requireContext(), getComponent())),
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState == null marks a first creation, which initializes from the request; a
        // restored instance refreshes the draft from disk instead. This runs before the title
        // observer is attached, so text set during setup is only seen if it arrives later.
        initEditorState(savedInstanceState == null)
        observeBreadcrumbTapEvents()
        observeTitleChanges()
        initEditorComponents()
        initViewModelObserver()
    }

    private fun initEditorComponents() {
        // Header must be set before content arrives so the editor shows the title area above the
        // document.
        binding.hybridEditor.apply {
            // set editor header view
            setHeaderView(editorHeaderView)

            // on content json change listener
            setOnContentJsonChangedListener { contentJson -> handleContentJsonChanged(contentJson) }

            // Only an activity that implements EditorReadyCallback is told; any other host gets no
            // signal.
            addOnPageLoadedListener {
                (activity as? EditorReadyCallback)?.onEditorReady()
            }

            // The error code is wrapped in an IllegalStateException so the host activity gets a
            // Throwable describing the load failure.
            addErrorHandler { errorCode, _, _ ->
                (activity as? EditorReadyCallback)
                    ?.onEditorFailedToLoad(
                        IllegalStateException("hybrid editor failed to load $errorCode")
                    )
            }
        }
    }

    private fun observeTitleChanges() {
        // skipInitialValue drops the text present at subscription time, so only later changes
        // become TitleUpdated events; that includes programmatic setText calls from setTitle.
        viewDisposables += subscribeByLoggingError(
            titleEditText.textChanges()
                .skipInitialValue()
        ) { title -> dispatchEvent(FullPageEditorEvent.TitleUpdated(title.toString())) }
    }

    private fun observeBreadcrumbTapEvents() {
        // Safe calls mean no listener is set when the header or its breadcrumb view is missing.
        editorHeaderView?.breadcrumbTextView?.setOnClickListener {
            dispatchEvent(FullPageEditorEvent.BreadcrumbTapped)
        }
    }

    override fun onDestroyView() {
        // Cleanup runs after super but before _binding is cleared, because the editor calls below
        // and stopCollabEditing read binding.
        super.onDestroyView()

        binding.hybridEditor.apply {
            setHeaderView(null)
            setOnContentJsonChangedListener(null)
        }

        // Must precede clearing _binding, since stopCollabEditing goes through
        // binding.hybridEditor.
        stopCollabEditing()
        editorHeaderView = null
        _binding = null

        // Disposes the title subscription tied to the destroyed EditText; a new one is made in the
        // next onViewCreated.
        viewDisposables.clear()
    }

    /*
     * State initialization
     * */

    private fun initViewModelObserver() {
        // Observed with the view lifecycle owner so the observer is dropped with the view; only a
        // true value triggers a refresh from disk.
        restrictionsResultViewModel.result.observe(
            viewLifecycleOwner,
            Observer<Boolean> { hasRestrictionsUpdated ->
                if (hasRestrictionsUpdated) requestRefresh()
            }
        )
        // Resets the shared result to false once the observer is attached, so a refresh follows
        // only from a true written after this point.
        restrictionsResultViewModel.setResult(false)
    }

    private fun initEditorState(creatingForFirstTime: Boolean) {
        if (creatingForFirstTime) {
            arguments?.apply {
                // The request is read from the arguments bundle and cast to EditPageRequest before
                // being routed to an initialize event.
                handleRequest(get(".EDIT_PAGE_REQUEST_KEY") as EditPageRequest)
            } ?: run {
                // With no arguments at all, the editor cannot start, so a logged error and the
                // full-screen error view are shown.
                logAndShowErrorForNullArguments()
            }
        } else {
            // After recreation the loop starts from an empty FullPageEditorState, so the draft is
            // reloaded from disk rather than taken from the request again.
            requestRefresh()
        }
    }

    // The saved bundle is ignored; restoring content relies on the RefreshDraftFromDisk event sent
    // from initEditorState.
    override fun startModel(savedInstanceState: Bundle?) = FullPageEditorState()

    override fun handleViewEffect(viewEffect: FullPageEditorViewEffect) {
        // exhaustive() makes the when an expression that must cover every FullPageEditorViewEffect
        // subtype, so adding a subtype without a branch fails to compile.
        when (viewEffect) {
            is FullPageEditorViewEffect.ShowSnackBar -> showSnackBar(viewEffect)
            is FullPageEditorViewEffect.UpdateTitle -> setTitle(viewEffect.title)
            is FullPageEditorViewEffect.UpdateBody -> setBody(viewEffect.contentBodyJson)
            is FullPageEditorViewEffect.StartCollabEditing ->
                startCollabEditing(
                    viewEffect.remotePageId,
                    viewEffect.contentType
                )
            // Matched by equality rather than is, since StopCollabEditing carries no data.
            FullPageEditorViewEffect.StopCollabEditing -> stopCollabEditing()
            is FullPageEditorViewEffect.BroadcastTitleToCollabService ->
                binding.hybridEditor.broadcastTitleChange(
                    viewEffect.title
                )
            is FullPageEditorViewEffect.CloseEditor -> close()
            is FullPageEditorViewEffect.ShowRestrictionsScreen ->
                launchRestrictionsScreen(
                    viewEffect.localDraftId
                )
            is FullPageEditorViewEffect.ShowLocationScreen ->
                locationPickerLauncher.showLocationPicker(
                    this,
                    viewEffect.localDraftId
                )
            is FullPageEditorViewEffect.OpenLinkInBrowser -> startActivity(viewEffect.intent)
        }.exhaustive()
    }

    // Shown for both Initializing and UserInput progress: ends loading, updates emoji, menu and
    // breadcrumb, and decides whether publish is enabled.
    private fun handleUserInputState(fullPageEditorModel: FullPageEditorModel) {
        hideLoading()
        with(binding) {
            // The upload bar shown after media insertion is hidden here only once the editor
            // reports its content as submittable.
            if (hybridEditor.isContentSubmittable && uploadPb.isVisible) {
                hideUploadProgressBar()
            }
        }
        renderPageTitleEmoji(fullPageEditorModel.draftPage.titleEmoji)
        menuViewDelegate.render(fullPageEditorModel.draftPage)
        // Publish is enabled only when all three hold; for example a dirty draft the model allows
        // to publish, while media is still uploading and the content is not submittable, keeps the
        // button disabled.
        if (fullPageEditorModel.isPublishButtonEnabled &&
            fullPageEditorModel.draftPage.isDirty &&
            binding.hybridEditor.isContentSubmittable
        ) {
            enablePublishButton()
        } else {
            disablePublishButton()
        }

        editorHeaderView?.apply {
            breadcrumbTextView?.apply {
                isVisible = true
                text = fullPageEditorModel.formattedLocation
                // The space icon is set only when one exists; otherwise the breadcrumb keeps
                // whatever drawable it already had.
                fullPageEditorModel.spaceBreadcrumbIcon?.let { icon ->
                    setCompoundDrawables(icon, null, null, null)
                }
            }
        }
        enableRestrictionsMenuOption()
    }

    override fun render(model: FullPageEditorState) {
        // Starts hidden; only Initializing and UserInput take the model's banner, so every other
        // progress value hides the banner.
        var state: BannerState = BannerState.Hidden
        val progress = model.progress
        when (progress) {
            is FullPageEditorProgress.Finished ->
                handleFinish(model.fullPageEditorModel)

            is FullPageEditorProgress.ConfirmPublish ->
                showPublishConfirmation(
                    R.string.publish_confirmation_message,
                    progress.publishLocation,
                    positiveAction = ::dispatchPublish,
                    negativeAction = { dispatchEvent(FullPageEditorEvent.PagePublishCanceled) }
                )

            is FullPageEditorProgress.ConfirmPublishWoNotifyWatchers ->
                showPublishConfirmation(
                    R.string.publish_confirmation_message_wo_notify_watchers,
                    progress.publishLocation,
                    positiveAction = ::dispatchPublishWoNotify,
                    negativeAction = { dispatchEvent(FullPageEditorEvent.PagePublishCanceled) }
                )

            is FullPageEditorProgress.ConfirmDiscardLocalChanges ->
                showDiscardLocalChangesConfirmation(
                    progress.prevEditorProgress
                )

            is FullPageEditorProgress.ConfirmDeleteLocalAndRemoteDraft ->
                showDeleteLocalAndRemoteDraftConfirmation(
                    progress.prevEditorProgress
                )

            is FullPageEditorProgress.Initializing,
            is FullPageEditorProgress.UserInput -> {
                state = model.banner
                handleUserInputState(model.fullPageEditorModel)
            }

            is FullPageEditorProgress.Loading ->
                showLoadingMobius()

            is FullPageEditorProgress.Error.GenericFullPageError,
            is FullPageEditorProgress.Error.InitializationFailedFullPageError ->
                showFullscreenError()
        }.exhaustive()
        // Applied after the progress branch so the banner is shown or hidden on every render.
        when (state) {
            is BannerState.Shown -> showBanner(state.message)
            is BannerState.Hidden -> hideBanner()
        }
    }

    // A non-null emoji string is loaded into the header's emoji view; null hides that view.
    private fun renderPageTitleEmoji(pageTitleEmoji: String?) {
        if (pageTitleEmoji != null) {
            editorHeaderView?.apply {
                titleEmoji.isVisible = true
                // Loading runs in the view lifecycle's coroutine scope, which is cancelled when
                // the view is destroyed.
                siteEmojiLoader.loadEmojiInto(pageTitleEmoji, titleEmoji, viewLifecycleOwner.lifecycle.coroutineScope)
            }
        } else {
            editorHeaderView?.apply {
                titleEmoji?.isVisible = false
            }
        }
    }

    private fun logAndShowErrorForNullArguments() {
        val errorMessage = "Arguments for FullPageEditorFragment are null. Cannot initialize editor."
        // Logs a NullPointerException with the message, then falls back to the full-screen error
        // view.
        Sawyer.unsafe.wtf("FullPageEditorFragment", NullPointerException(errorMessage), errorMessage)
        showFullscreenError()
    }

    // Each specific request type maps to its own initialize event; any other EditPageRequest
    // subtype, matched by else, starts a new unpublished page.
    private fun handleRequest(request: EditPageRequest) {
        when (request) {
            is EditPageRequest.EditExistingPageRequest.EditPublishedPageByIdRequest ->
                dispatchEvent(
                    FullPageEditorEvent.InitializePage.PublishedPage(request)
                )

            is EditPageRequest.EditExistingPageRequest.EditUnpublishedPageByIdRequest ->
                dispatchEvent(FullPageEditorEvent.InitializePage.ExistingUnpublishedPage(request))

            is EditPageRequest.RestoreFromCrashRequest ->
                dispatchEvent(
                    FullPageEditorEvent.InitializePage.SavedPage(request.draftId)
                )

            else ->
                dispatchEvent(FullPageEditorEvent.InitializePage.NewUnpublishedPage(request))
        }
    }

    // Null content JSON from the editor is dropped without dispatching anything.
    private fun handleContentJsonChanged(contentJson: String?) {
        contentJson?.let {
            dispatchEvent(FullPageEditorEvent.BodyUpdated(it))
        }
    }

    /*
     * EditPageMenuContract.MenuViewCallback
     * */

    override fun onRestrictionsButtonClicked() {
        dispatchEvent(FullPageEditorEvent.ViewRestrictionsTapped)
    }

    override fun onLocationButtonClicked() {
        dispatchEvent(FullPageEditorEvent.LocationMenuItemTapped)
    }

    override fun onPublishButtonClicked() {
        // Title and content are both read at tap time and sent together with PublishRequested.
        withLatestContentJson { contentJson ->
            dispatchEvent(FullPageEditorEvent.PublishRequested(title, contentJson))
        }
    }

    // Runs when the notify-watchers-off confirmation is accepted; same content lookup as
    // dispatchPublish with a different publish event.
    private fun dispatchPublishWoNotify() {
        withLatestContentJson { contentJson ->
            dispatchEvent(
                FullPageEditorEvent.PublishOperation.PublishPageWoNotifyWatchers(
                    title,
                    contentJson
                )
            )
        }
    }

    // Positive action of the standard publish confirmation dialog.
    private fun dispatchPublish() {
        withLatestContentJson { contentJson ->
            dispatchEvent(FullPageEditorEvent.PublishOperation.PublishPage(title, contentJson))
        }
    }

    // Runs action only with non-null content JSON; otherwise the loop gets
    // ContentBodyUnavailableOnPublish instead.
    private fun withLatestContentJson(action: (String) -> Unit) {
        val contentJson = binding.hybridEditor.rawContent
            ?: Content.emptyContentJSON() // Fall back to an empty document when the editor returns no content.

        // Only reached if both the editor's raw content and the empty-document fallback are null.
        if (contentJson == null) {
            val message = "Showing full screen error, unable to retrieve latest content."
            Sawyer.safe.wtf(
                "FullPageEditorFragment",
                IllegalStateException("hybrid_editor.getRawContent returned null value."),
                message
            )
            // Sent in place of the publish event, and action is not called.
            dispatchEvent(FullPageEditorEvent.ContentBodyUnavailableOnPublish)
        } else {
            action(contentJson)
        }
    }

    // Starts the publish flow that skips notifying watchers; the loop decides whether the matching
    // confirmation is shown.
    override fun onPublishNotifyWatchersClicked() {
        dispatchEvent(FullPageEditorEvent.PublishWoNotifyRequested)
    }

    override fun onRestrictionsToolbarButtonClicked() {
        dispatchEvent(FullPageEditorEvent.ViewRestrictionsTapped)
    }

    override fun onDeleteDraftClicked() {
        dispatchEvent(FullPageEditorEvent.DeleteDraftMenuItemTapped)
    }

    /* ----------------------------------------- Activity Result ---------------------------------------- */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Restriction and location results act only on RESULT_OK; every other request code goes to
        // the media handler, whatever its result code.
        super.onActivityResult(requestCode, resultCode, data)
        val isOk = resultCode == Activity.RESULT_OK
        when (requestCode) {
            // Restrictions changed on the restrictions screen, so the draft is reloaded from disk.
            UPDATE_RESTRICTIONS_REQUEST_CODE ->
                if (isOk) requestRefresh()

            LocationPickerLauncher.LOCATION_REQUEST_CODE ->
                if (isOk) dispatchEvent(FullPageEditorEvent.PageLocationChanged)

            else ->
                onActivityResultForMedia(requestCode, resultCode, data)
        }
    }

    // The hybrid editor is passed twice to MediaResultHandler.with, as both arguments; it returns
    // the picked items for this result.
    private fun onActivityResultForMedia(requestCode: Int, resultCode: Int, data: Intent?) {
        val pickedMediaItems = MediaResultHandler.with(binding.hybridEditor, binding.hybridEditor)
            .handleActivityResult(requestCode, resultCode, data)

        // An empty list, such as a cancelled picker or an unrelated request code, leaves the
        // editor untouched.
        if (pickedMediaItems.isNotEmpty()) {
            handlePickedMediaItems(pickedMediaItems)
        }
    }

    private fun handlePickedMediaItems(pickedMediaItems: List<MediaUploadItem>) {
        // After inserting media, publish is disabled and the upload bar shown;
        // handleUserInputState hides the bar and may re-enable publish once the editor reports
        // content submittable.
        binding.hybridEditor.insertMedia(pickedMediaItems)
        disablePublishButton()
        showUploadProgressBar()
    }

    /* ----------------------------------------- Menu ---------------------------------------- */

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Menu delegate items are added first, then the editor's own items, into the same menu.
        menuViewDelegate.onCreateOptionsMenu(menu, inflater)
        binding.hybridEditor.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The editor gets the first chance at each item; the menu delegate is asked only when the
        // editor returns false.
        return binding.hybridEditor.onOptionsItemSelected(item) ||
            menuViewDelegate.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menuViewDelegate.onPrepareOptionsMenu(menu)
        binding.hybridEditor.onPrepareOptionsMenu(menu)
    }

    // The menu is owned by the host activity, so invalidation is forwarded to it.
    override fun invalidateOptionsMenu() {
        requireActivity().invalidateOptionsMenu()
    }

    // This editor has no notify-watchers toggle; calling this throws
    // UnsupportedOperationException, so the menu view must not route it here.
    override fun toggleNotifyWatchers() {
        throw UnsupportedOperationException(
            "toggleNotifyWatchers is not supported in full page editor."
        )
    }

    // Closing is decided by the loop, which may ask for a discard or delete confirmation before
    // emitting CloseEditor.
    override fun onCloseRequested() {
        dispatchEvent(FullPageEditorEvent.CloseRequested)
    }

    /*
     * View effect handlers
     * */

    private fun handleFinish(model: FullPageEditorModel) {
        // isForUnpublishedPage separates a page being created from an edit of a published page.
        if (model.draftPage.isForUnpublishedPage) {
            navigateToViewPageAfterPublishCreate(model)
        } else {
            navigateBackAfterPublishEdit()
        }
    }

    private fun navigateToViewPageAfterPublishCreate(model: FullPageEditorModel) =
        requireActivity().run {
            // The view screen is opened by remote page id with the draft's title, as an internal
            // navigation.
            val intent = viewPageActivityLauncher.launch(
                requireContext(),
                ViewPageRequest.IdBasedRequest(
                    contentId = model.draftPage.remotePageId,
                    pageTitle = model.draftPage.title,
                    origin = ViewPageRequest.ViewPageOrigin.Internal
                )
            )
            // Extra read by the view screen to show a created-and-published message.
            intent.putExtra(".CREATE_PUBLISH_SUCCESS_MESSAGE_KEY", true)
            launchActivity(this, intent)
            // The editor activity is finished after starting the view screen, so back does not
            // return to the editor.
            finish()
        }

    private fun navigateBackAfterPublishEdit() =
        requireActivity().run {
            // RESULT_OK lets the caller that started the editor know the edit was published.
            setResult(Activity.RESULT_OK)
            finish()
        }

    private fun setTitle(title: String) {
        // setText also fires the textChanges observer, so a title set here comes back as a
        // TitleUpdated event.
        this.titleEditText.setText(title)
    }

    private fun setBody(contentJson: String) {
        binding.hybridEditor.setContent(contentJson)
    }

    private fun showLoadingMobius() {
        // Hides title, editor layout and error view, shows the spinner and hides overflow items
        // while loading.
        ViewUtils.setVisibility(View.GONE, titleEditText, binding.editorLayoutCl, binding.fullPageEditorErrorV)
        menuViewDelegate.hideOverflowMenuItems()
        binding.loadingIndicator.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        // The error view is left as it is; showFullscreenError and showLoadingMobius manage its
        // visibility.
        ViewUtils.setVisibility(View.VISIBLE, titleEditText, binding.editorLayoutCl)
        menuViewDelegate.showOverflowMenuItems()
        binding.loadingIndicator.visibility = View.GONE
    }

    private fun showSnackBar(viewEffect: FullPageEditorViewEffect.ShowSnackBar) {
        // Message resolved against the current context and queued on the message delegate rather
        // than shown directly.
        messageDelegate.addToDisplayQueue(SnackbarMessage(viewEffect.message.getMessage(requireContext())))
    }

    private fun showBanner(userMessage: UserMessage) {
        val message = userMessage.getMessage(requireContext())
        binding.editorBannerTv.apply {
            text = message
            isVisible = true
        }
    }

    private fun hideBanner() {
        binding.editorBannerTv.apply {
            // Text is cleared as well as hidden so a stale message is not left in the view.
            text = null
            isVisible = false
        }
    }

    private fun showFullscreenError() {
        // Hides overflow items, editor layout and spinner, then binds and shows the generic error
        // view.
        menuViewDelegate.hideOverflowMenuItems()
        binding.apply {
            editorLayoutCl.isVisible = false
            loadingIndicator.isVisible = false
            fullPageEditorErrorV.bind(
                R.drawable.ic_empty_error,
                R.string.general_error_heading,
                R.string.general_error_body
            )
            ViewUtils.setVisibility(View.VISIBLE, fullPageEditorErrorV)
        }
    }

    /**
     * @param  prevEditorProgress
     *      When user cancel's the confirmation, the [prevEditorProgress] is used to restore the Fragment
     *      to its pre-confirmation state
     * */
    private fun showDiscardLocalChangesConfirmation(prevEditorProgress: FullPageEditorProgress) {
        // Dispatched before the dialog appears, so the loop knows the confirmation is on screen.
        dispatchEvent(FullPageEditorEvent.DiscardLocalChangesConfirmationShown)
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.draft_discard_confirmation_title)
            setMessage(R.string.draft_discard_confirmation_message)
            setPositiveButton(R.string.draft_discard_confirmation_positive_button) { _, _ ->
                dispatchEvent(FullPageEditorEvent.DiscardLocalChangesTapped)
            }
            setNegativeButton(R.string.draft_discard_confirmation_negative_button) { _, _ ->
                dispatchEvent(FullPageEditorEvent.CancelDiscardLocalChangesTapped(prevEditorProgress))
            }
            // Not cancelable, so one of the two buttons is the only way out and the loop always
            // gets one of the two events.
            setCancelable(false)
        }.create().show()
    }

    /**
     * @param  prevEditorProgress
     *      When user cancel's the confirmation, the [prevEditorProgress] is used to restore the Fragment
     *      to its pre-confirmation state
     * */
    private fun showDeleteLocalAndRemoteDraftConfirmation(prevEditorProgress: FullPageEditorProgress) {
        // Same pattern as the discard dialog: the shown event first, then a non-cancelable dialog
        // with confirm and cancel events.
        dispatchEvent(FullPageEditorEvent.DeleteDraftConfirmationShown)
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.new_draft_delete_confirmation_title)
            setMessage(R.string.new_draft_delete_confirmation_message)
            setPositiveButton(R.string.new_draft_delete_confirmation_positive_button) { _, _ ->
                dispatchEvent(FullPageEditorEvent.DeleteLocalAndRemoteDraftTapped)
            }
            setNegativeButton(R.string.new_draft_delete_confirmation_negative_button) { _, _ ->
                dispatchEvent(FullPageEditorEvent.CancelDeleteLocalAndRemoteDraftTapped(prevEditorProgress))
            }
            setCancelable(false)
        }.create().show()
    }

    // messageString must contain a format placeholder for location; the formatted text is parsed
    // as HTML so markup in the string resource is rendered.
    private fun showPublishConfirmation(
        messageString: Int,
        location: String,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit = {}
    ) {
        AlertDialog.Builder(requireContext()).apply {
            // For example, a resource text holding a single %s with location "Engineering" yields
            // that text with "Engineering" in place before HTML parsing.
            val message = getString(messageString).format(location)
            setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
            // This dialog stays cancelable; dismissing it by back or an outside tap runs the
            // negative action.
            setOnCancelListener { negativeAction() }
            // Positive and negative buttons are set on the builder and show() builds and displays
            // the dialog in one chain.
            setPositiveButton(R.string.publish_confirmation_confirm) { _, _ -> positiveAction() }
                .setNegativeButton(R.string.cancel) { _, _ -> negativeAction() }
                .show()
        }
    }

    fun close() {
        // The keyboard is hidden from the title field before the activity finishes with its exit
        // transition.
        ImeUtils.hideIme(titleEditText)
        ActivityCompat.finishAfterTransition(requireActivity())
    }

    /* -----------------------------------------
     *
     * Change Restrictions
     *
     * */
    private fun launchRestrictionsScreen(localDraftId: String) {
        // Focus is cleared and the keyboard hidden before leaving for the restrictions screen.
        hideKeyboard()
        restrictionsScreenLauncher.showRestrictionsScreen(requireActivity(), localDraftId)
    }

    private fun hideKeyboard() {
        requireView().run {
            // Clearing focus first keeps the focused field from holding the keyboard open.
            findFocus()?.clearFocus()
            ImeUtils.hideIme(this)
        }
    }

    /* -----------------------------------------
     *
     * UI Helpers
     *
     * */
    private fun enablePublishButton() {
        menuViewDelegate.enablePublishButton()
    }

    private fun disablePublishButton() {
        menuViewDelegate.disablePublishButton()
    }

    private fun enableRestrictionsMenuOption() {
        menuViewDelegate.enableRestrictionsToolbarButton()
    }

    private fun startCollabEditing(
        remotePageId: Long,
        type: ContentType
    ) {
        binding.hybridEditor.apply {
            // The collab config is built from the remote page id and content type.
            startCollaborativeEditing(collabConfigFactory.configFor(remotePageId, type))
            // Remote title changes call setTitle, which goes through the title observer and comes
            // back as TitleUpdated; connect and disconnect become CollabEdit events for the loop.
            setCollaborativeEditListener(object : CollaborativeEditListener {
                override fun titleChanged(title: String) {
                    setTitle(title)
                }

                override fun connected() {
                    dispatchEvent(FullPageEditorEvent.CollabEdit.Connected)
                }

                override fun disconnected() {
                    dispatchEvent(FullPageEditorEvent.CollabEdit.Disconnected)
                }
            })
        }
    }

    private fun stopCollabEditing() {
        // Swapping in a no-op listener after stopping keeps any later callback from dispatching
        // events or touching the title.
        binding.hybridEditor.apply {
            stopCollaborativeEditing()
            setCollaborativeEditListener(NoOpCollabEditListener())
        }
    }

    private fun showUploadProgressBar() {
        binding.uploadPb.isVisible = true
    }

    private fun hideUploadProgressBar() {
        binding.uploadPb.isVisible = false
    }

    /**
     * Requests a refresh of the draft page from disk.
     */
    private fun requestRefresh() {
        // Used on recreation, after a restrictions change, and when the restrictions view model
        // reports true.
        dispatchEvent(FullPageEditorEvent.RefreshDraftFromDisk)
    }

    // Delegates to the activity-scoped lazy above; the view model is created on first read in
    // initViewModelObserver.
    private val restrictionsResultViewModel by restrictionsResultViewModelLazy

    // Called during inflation through DiContextWrapper, so it depends on initRendererDependencies
    // having run first in onCreateView.
    override fun getComponent(): EditorComponent = rendererDelegate.getComponent()

    // Public access to the editor view, resolved once through hybridEditorViewLazy.
    val hybridEditorView: HybridEditorView by hybridEditorViewLazy

    override fun initRendererDependencies(
        activity: FragmentActivity,
        mediaViewerLauncher: MediaViewerLauncher,
        navigationHelper: NavigationHelper,
        accountMatcher: AccountMatcher,
        profileCardLoader: ProfileCardLoader,
        editorFactory: EditorFactory,
        emojiFactoryProvider: (FragmentActivity) -> EmojiFactory,
        emojiViewModelProvider: (FragmentActivity) -> EmojiViewModel,
        emojiGetterProvider: (FragmentActivity) -> EmojiGetter
    ) {
        // Every argument is passed through unchanged; the delegate holds them for getComponent and
        // the click handlers.
        rendererDelegate.initRendererDependencies(
            activity,
            mediaViewerLauncher,
            navigationHelper,
            accountMatcher,
            profileCardLoader,
            editorFactory,
            emojiFactoryProvider,
            emojiViewModelProvider,
            emojiGetterProvider
        )
    }

    // Mention, URL and link clicks from rendered content are forwarded to the renderer delegate.
    override fun onMentionClick(id: String, mention: String?, accessLevel: Mention.AccessLevel?, v: View) {
        rendererDelegate.onMentionClick(id, mention, accessLevel, v)
    }

    override fun onUrlClicked(href: String?) {
        rendererDelegate.onUrlClicked(href)
    }

    override fun openLink(link: Uri?) {
        rendererDelegate.openLink(link)
    }
}
