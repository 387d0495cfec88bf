/*
 * Shows one media item: it injects its collaborators from the host activity's component, asks a
 * LoadingHelper to load the item at the position stored in its arguments, and installs a new
 * presenter from MediaViewRenderer whenever loading reports metadata, a preview or an error.
 * Rendering runs in coroutines on the main dispatcher, and only while the fragment's view exists.
 * Visibility reaches the loading helper and presenter through setUserVisibleHint, onPause and
 * onResume; a stored hint is replayed in onStart, and a flag marks pages that were hidden by a
 * pause. Fullscreen changes arrive through a listener added in onAttach and removed in onDestroy.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.atlassian.mobilekit.module.mediaservices.viewer.dagger.MediaViewerActivityComponent
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.CircularProgressIndicator
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.FileSharer
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewRenderer
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ViewerException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch

class MediaViewerFragment : Fragment(), CoroutineScope {

    /**
     * Null until the first render. Each load callback replaces it, and every reader goes through
     * ?. so that nothing happens while it is null.
     */
    var presenter: MediaViewPresenter? = null
        private set

    /**
     * Created in initialise, called from onAttach, so any lifecycle callback that reads it must
     * run after attach.
     */
    private lateinit var loadingHelper: LoadingHelper

    /**
     * When true and the page is visible, onPreviewLoaded calls onViewAutoPresent once the preview
     * is rendered.
     */
    var autoPresent: Boolean = false
        private set

    /**
     * The main dispatcher means that blocks started with launch touch views on the main thread.
     */
    override val coroutineContext: MainCoroutineDispatcher = Dispatchers.Main

    @Inject
    lateinit var fileDownloader: FileDownloader

    @Inject
    lateinit var fileSharer: FileSharer

    @Inject
    lateinit var mediaViewRenderer: MediaViewRenderer

    @Inject
    lateinit var fullscreenManager: FullscreenManager

    @Inject
    lateinit var loadingHelperFactory: LoadingHelperFactory

    @Inject
    lateinit var mediaViewerEvents: MediaViewerEvents

    /**
     * The default casts the host activity, so hosting this fragment in any other activity throws
     * ClassCastException unless the provider is replaced.
     */
    internal var parentComponentProvider: () -> MediaViewerActivityComponent = {
        (activity as MediaViewerActivity).component
    }

    /**
     * Holds the latest hint even before the fragment is added, so onStart can replay it.
     */
    private var initialUserVisibleHint = false

    /**
     * True only when onPause hid a visible page, so that onResume re-shows just those pages.
     */
    private var invisibleSincePause = false

    companion object {
        fun newInstance(itemPosition: Int, autoPresent: Boolean): MediaViewerFragment {
            return MediaViewerFragment().apply {
                arguments = createBundle(itemPosition, autoPresent)
            }
        }

        private const val ITEM_POSITION = "itemPosition"
        private const val AUTO_PRESENT = "autoPresent"

        /**
         * The keys must match those read back in initialise.
         */
        fun createBundle(itemPosition: Int, autoPresent: Boolean): Bundle = Bundle().apply {
            putInt(ITEM_POSITION, itemPosition)
            putBoolean(AUTO_PRESENT, autoPresent)
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come before initialise, which uses fullscreenManager and
        // loadingHelperFactory.
        parentComponentProvider.invoke().inject(this)
        super.onAttach(context)
        initialise()
    }

    override fun onStart() {
        super.onStart()
        // Apply the most recently stored visibility hint.
        invisibleSincePause = false
        // Assigning the property calls the overridden setUserVisibleHint, and because the fragment
        // is now added, the visible or invisible branch actually runs.
        userVisibleHint = initialUserVisibleHint
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must contain the mediaView and sharingProgress ids that later lookups use.
        return inflater.inflate(R.layout.mediaservices_viewer_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This first presenter has no item, so itemOrNull stays null and the menu stays hidden
        // until metadata arrives.
        launchIfViewExists { mediaView ->
            presenter = mediaViewRenderer.renderLoading(mediaView)
        }
        loadingHelper.onCreated()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        initialUserVisibleHint = isVisibleToUser
        if (!isAdded) {
            // Not added yet: the hint is remembered so that onStart can apply it.
            return
        }

        if (isVisibleToUser) {
            loadingHelper.onVisible()
            // Fullscreen state is pushed before onViewVisible, and the screen-shown event is
            // logged only when a presenter exists.
            presenter?.let { viewPresenter ->
                notifyPresenterOfFullscreen()
                viewPresenter.onViewVisible()
                logScreenShownEvent()
            }
        } else {
            loadingHelper.onInvisible()
            presenter?.onViewInvisible()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.mediaservices_viewerng_actions, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // With no presenter both items are hidden; share always follows the same flag as download.
        val showDownload = presenter?.showOptionsMenu() ?: false
        menu.findItem(R.id.download).isVisible = showDownload
        menu.findItem(R.id.share).isVisible = showDownload
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Returns false when no item is loaded or the id is unknown, leaving the selection to
        // other handlers.
        itemOrNull()?.let { mediaViewerItem ->
            when (menuItem.itemId) {
                R.id.download -> {
                    fileDownloader.download(mediaViewerItem)
                    mediaViewerEvents.downloadButtonClicked(mediaViewerItem)
                }
                R.id.share -> {
                    val indicator = requireView().findViewById<CircularProgressIndicator>(R.id.sharingProgress)
                    // The two callbacks tell the presenter when the sharing overlay is shown and
                    // when it is hidden.
                    fileSharer.share(mediaViewerItem, indicator,
                        {
                            presenter?.onOverlayShown()
                        },
                        {
                            presenter?.onOverlayHidden()
                        })

                    mediaViewerEvents.shareButtonClicked(mediaViewerItem)
                }
                else -> return false
            }
        } ?: return false

        return true
    }

    override fun onPause() {
        super.onPause()
        // Only the visible page is told it is invisible, which keeps the invisible and visible
        // calls paired across pause and resume.
        if (userVisibleHint) {
            loadingHelper.onInvisible()
            presenter?.onViewInvisible()
            invisibleSincePause = true
        }
    }

    override fun onResume() {
        super.onResume()
        // A page told it is invisible in onPause is told it is visible again.
        if (invisibleSincePause && userVisibleHint) {
            loadingHelper.onVisible()
            presenter?.let { viewPresenter ->
                notifyPresenterOfFullscreen()
                viewPresenter.onViewVisible()
            }
        }
        // Cleared in every case, so a later resume does not repeat the visible notification.
        invisibleSincePause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingHelper.onDestroyed()
        presenter?.onViewDestroyed()
        fullscreenManager.removeListener(this::notifyPresenterOfFullscreen)
    }

    fun isCurrentItemLoaded(): Boolean = presenter != null

    private fun itemOrNull() = presenter?.mediaViewerItem

    private fun initialise() {
        // Bundle.getInt returns 0 for a missing key, so the exception is thrown only when the
        // arguments themselves are null.
        val itemPosition = arguments?.getInt(ITEM_POSITION) ?: throw ViewerException()
        autoPresent = arguments?.getBoolean(AUTO_PRESENT) ?: throw ViewerException()

        setHasOptionsMenu(true)

        fullscreenManager.addListener(this::notifyPresenterOfFullscreen)
        loadingHelper = loadingHelperFactory.create(itemPosition, MediaLoadingListener())
    }

    /**
     * The view is looked up when this is called; if there is none yet, or it is gone, the block is
     * dropped without notice, otherwise it runs later on the main dispatcher.
     */
    private fun launchIfViewExists(block: suspend (MediaView) -> Unit) {
        view?.findViewById<MediaView>(R.id.mediaView)?.let {
            launch { block(it) }
        }
    }

    /**
     * When called with no argument, it reads the manager's current state.
     */
    private fun notifyPresenterOfFullscreen(isFullscreen: Boolean = fullscreenManager.isFullscreen) {
        if (isFullscreen) presenter?.onFullscreenEnabled() else presenter?.onFullscreenDisabled()
    }

    /**
     * Passed as the retry action to render and renderError: it clears the view to a spinner, then
     * starts loading again.
     */
    private fun reload() {
        requireView().findViewById<MediaView>(R.id.mediaView).showSpinnerAndClearView()
        loadingHelper.reload()
    }

    private fun logScreenShownEvent() {
        mediaViewerEvents.mediaScreenShown(itemOrNull())
    }

    private fun invalidateMenu() {
        // Menu invalidation is skipped for pages that are detached or hidden.
        if (isAdded && !isHidden) {
            activity?.invalidateOptionsMenu()
        }
    }

    /**
     * Each callback renders into the current view, and every rendering callback except onCancelled
     * replaces the fragment's presenter.
     */
    inner class MediaLoadingListener : LoadingHelper.LoadingListener {
        override fun onMetadataLoaded(mediaViewerItem: MediaViewerItem) {
            launchIfViewExists { mediaView ->
                presenter = mediaViewRenderer.renderLoading(mediaView, mediaViewerItem)

                if (isAdded) {
                    // If the presenter has been defined already, ensure that it is informed if we're already fullscreen or not
                    notifyPresenterOfFullscreen()
                    invalidateMenu()
                }
            }
        }

        /**
         * The preview presenter gets reload as its retry action.
         */
        override fun onPreviewLoaded(mediaViewerItem: MediaViewerItem) {
            launchIfViewExists { mediaView ->
                val presenter = mediaViewRenderer.render(mediaView, mediaViewerItem, this@MediaViewerFragment::reload)
                // save to local (fragment-level) presenter
                this@MediaViewerFragment.presenter = presenter

                if (isAdded) {
                    // If the presenter has been defined already, ensure that it is informed if we're already fullscreen or not
                    notifyPresenterOfFullscreen()
                    mediaView.showView()
                    invalidateMenu()
                    // Logging and auto-present happen only for the page that is currently visible.
                    if (userVisibleHint) {
                        logScreenShownEvent()
                        if (autoPresent) {
                            presenter.onViewAutoPresent()
                        }
                    }
                } else {
                    // The presenter is still stored, but a fragment that is no longer added has it
                    // made invisible and destroyed straight away.
                    presenter.onViewInvisible()
                    presenter.onViewDestroyed()
                }
            }
        }

        /**
         * An error presenter replaces the current one, and reload lets the user retry.
         */
        override fun onError(throwable: Throwable) {
            launchIfViewExists { mediaView ->
                val presenter = mediaViewRenderer.renderError(mediaView, throwable, this@MediaViewerFragment::reload)
                // save to local (fragment-level) presenter
                this@MediaViewerFragment.presenter = presenter

                if (isAdded) {
                    mediaView.showView()
                    invalidateMenu()
                }
            }
        }

        /**
         * Only the view is reset; the presenter is left as it was.
         */
        override fun onCancelled() {
            launchIfViewExists { mediaView ->
                mediaView.showSpinnerAndClearView()
            }
        }
    }
}
