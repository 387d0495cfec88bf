/*
 * Picks a presenter for a media viewer item and renders it into a MediaView. Audio and video,
 * image and document items each go to their own factory. Any other type, or any exception thrown
 * while a presenter is created or rendered, falls back to the not-viewable presenter, which is
 * given the reload callback. render and renderError switch to the main dispatcher before they
 * touch the view.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.AudioVideoPresenterFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document.DocumentPresenterFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImagePresenterFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.loading.LoadingPresenterFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.notviewable.NotViewablePresenterFactory
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers
import kotlinx.coroutines.withContext

private val TAG = MediaViewRenderer::class.java.simpleName

class MediaViewRenderer(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val audioVideoPresenterFactory: AudioVideoPresenterFactory,
    private val imagePresenterFactory: ImagePresenterFactory,
    private val documentPresenterFactory: DocumentPresenterFactory,
    private val loadingPresenterFactory: LoadingPresenterFactory,
    private val notViewablePresenterFactory: NotViewablePresenterFactory
) {

    internal suspend fun render(mediaView: MediaView, mediaViewerItem: MediaViewerItem, onReload: () -> Unit): MediaViewPresenter {
        return withContext(coroutineDispatchers.main) {
            // Because Throwable is caught here, an unsupported type or a failure in a factory or
            // in presenter.render ends up showing the error presenter instead of escaping to the
            // caller.
            try {
                val presenter = createPresenterForType(mediaViewerItem)
                presenter.render(mediaView)
                presenter
            } catch (throwable: Throwable) {
                // renderError enters the same main dispatcher again, and the presenter it returns
                // becomes the result of this call.
                renderError(mediaView, throwable, onReload)
            }
        }
    }

    internal suspend fun renderError(mediaView: MediaView, throwable: Throwable, onReload: () -> Unit): MediaViewPresenter {
        return withContext(coroutineDispatchers.main) {
            Sawyer.safe.d(TAG, throwable, "rendering not viewable presenter")
            val presenter = notViewablePresenterFactory.create(throwable, onReload)
            presenter.render(mediaView)
            presenter
        }
    }

    /**
     * Unlike render and renderError, this method does not switch dispatcher, so the view is
     * touched on whatever context the caller is running in.
     */
    internal suspend fun renderLoading(mediaView: MediaView, mediaViewerItem: MediaViewerItem? = null): MediaViewPresenter {
        val presenter = loadingPresenterFactory.create(mediaViewerItem)
        presenter.render(mediaView)
        return presenter
    }

    /**
     * For example, a DOC item gets a document presenter. A type outside the four listed throws
     * FileNotSupportedException, which render turns into the not-viewable view.
     */
    private fun createPresenterForType(mediaViewerItem: MediaViewerItem): MediaViewPresenter = when (mediaViewerItem.mediaType) {
        MediaType.AUDIO, MediaType.VIDEO -> audioVideoPresenterFactory.create(mediaViewerItem)
        MediaType.IMAGE -> imagePresenterFactory.create(mediaViewerItem)
        MediaType.DOC -> documentPresenterFactory.create(mediaViewerItem)
        else -> throw FileNotSupportedException(mediaViewerItem)
    }
}
