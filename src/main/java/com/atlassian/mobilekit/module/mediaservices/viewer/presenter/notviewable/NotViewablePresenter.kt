/*
 * Shows the error screen for an item that failed to load or cannot be previewed. It picks a
 * download dialog or a retry dialog from the exception and the item's media type. The layout is
 * inflated once, at construction, and render themes it, fills it and shows it. onViewVisible and
 * onViewInvisible save, turn off and later restore fullscreen around the screen's visibility. A
 * CancellationException is not shown as an error: render draws nothing, and becoming visible calls
 * onReload instead.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.notviewable

import android.view.LayoutInflater
import android.view.View
import com.atlassian.mobilekit.module.mediaservices.common.view.MediaDialogView
import com.atlassian.mobilekit.module.mediaservices.viewer.BottomBar
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ProcessingFailedException
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ViewerException
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Rendering error view. Encapsulate handling of download button (e.g. for file with unsupported type)
 * and retry button (for other errors, e.g. failed to load file)
 */
@AutoFactory
internal class NotViewablePresenter(
    @Provided private val layoutInflater: LayoutInflater,
    @Provided private val fileDownloader: FileDownloader,
    @Provided private val fullscreenManager: FullscreenManager,
    @Provided private val mediaViewerEvents: MediaViewerEvents,
    private val exception: Throwable,
    private val onReload: () -> Unit) : MediaViewPresenter {

    /**
     * Only a ViewerException carries an item; any other throwable gives null, which always sends
     * render to the retry branch.
     */
    override val mediaViewerItem: MediaViewerItem? = (exception as? ViewerException)?.mediaViewerItem
    private val view = layoutInflater.inflate(R.layout.mediaservices_viewer_not_viewable, null)
    /**
     * Set from the fullscreen state at the moment the screen becomes visible, so onViewInvisible
     * can restore it; it stays false for a cancelled load.
     */
    private var fullscreenWasEnabled = false

    override suspend fun render(mediaView: MediaView) {
        // A cancelled load renders nothing here; onViewVisible starts the reload instead.
        if (exception is CancellationException) return
        // The theme is applied before the icon, title and button are added to the dialog.
        setDialogTheme()
        mediaView.render(view)
        view.findViewById<BottomBar>(R.id.bottomBar).bindTo(mediaViewerItem)
        // Download is offered only when an item exists and either its type is unsupported or
        // processing failed. For example, a ProcessingFailedException with an item gets Download,
        // while an HttpException that is not a ViewerException gets Try again.
        if (mediaViewerItem != null && (mediaViewerItem.mediaType.isNotSupported() || exception is ProcessingFailedException)) {
            view.findViewById<MediaDialogView>(R.id.mediaDialogView).addIcon(R.drawable.mediaservices_illustration_not_viewable, null)
            view.findViewById<MediaDialogView>(R.id.mediaDialogView).addTitle(R.string.mediaservices_viewer_message_cant_preview_file)
            view.findViewById<MediaDialogView>(R.id.mediaDialogView)
                .addButton1(R.string.mediaservices_common_action_download, View.OnClickListener {
                    // Besides starting the download, the click reports the failed preview together
                    // with the original exception.
                    fileDownloader.download(mediaViewerItem)
                    mediaViewerEvents.failedPreviewDownloadButtonClicked(mediaViewerItem, exception)
                }, getDownloadButtonTheme())
        } else {
            view.findViewById<MediaDialogView>(R.id.mediaDialogView).addIcon(R.drawable.mediaservices_illustration_media_error, null)
            view.findViewById<MediaDialogView>(R.id.mediaDialogView).addTitle(R.string.mediaservices_viewer_message_cant_load_file)
            view.findViewById<MediaDialogView>(R.id.mediaDialogView)
                .addButton1(R.string.mediaservices_viewer_action_try_again, View.OnClickListener {
                    // The retry itself is left to the caller through the onReload callback.
                    onReload()
                }, getRetryButtonTheme())
        }
        // Called last, once the icon, title and button have all been added.
        view.findViewById<MediaDialogView>(R.id.mediaDialogView).show()
    }

    override fun onViewVisible() {
        if (exception is CancellationException) {
            onReload()
        } else {
            // The state must be saved before disabling fullscreen, or onViewInvisible would always
            // see false.
            fullscreenWasEnabled = fullscreenManager.isFullscreen
            fullscreenManager.disableFullscreen()
        }
    }

    override fun onViewInvisible() {
        // Fullscreen is re-enabled only if it was on when the screen appeared, so a screen entered
        // outside fullscreen leaves it off.
        if (fullscreenWasEnabled) fullscreenManager.enableFullscreen()
    }

    /**
     * Only an HTTP 404 hides the options menu; every other error, including non-HTTP ones, keeps
     * it.
     */
    override fun showOptionsMenu() = !(exception is HttpException && exception.code() == 404)

    private fun setDialogTheme() {
        view.findViewById<MediaDialogView>(R.id.mediaDialogView)
            .withTheme(MediaDialogView.Theme().withBackgroundColor(R.color.mediaservices_viewerng_background)
                .withTitleTheme(MediaDialogView.TextTheme()
                    .withColor(R.color.mediaservices_viewer_not_viewable_title)
                    .withLineSpacing(R.dimen.mediaservices_viewer_not_viewable_title_spacing)))
    }

    /**
     * Colours for the download button shown for unsupported or unprocessable files.
     */
    private fun getDownloadButtonTheme(): MediaDialogView.ButtonTheme {
        return MediaDialogView.ButtonTheme()
            .withButtonColor(R.color.mediaservices_viewer_not_viewable_button_download)
            .withButtonTextColor(R.color.mediaservices_viewer_not_viewable_button_download_text)
    }

    /**
     * Colours for the try-again button shown for every other error.
     */
    private fun getRetryButtonTheme(): MediaDialogView.ButtonTheme {
        return MediaDialogView.ButtonTheme()
            .withButtonColor(R.color.mediaservices_viewer_not_viewable_button_retry)
            .withButtonTextColor(R.color.mediaservices_viewer_not_viewable_button_retry_text)
    }
}
