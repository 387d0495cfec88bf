/*
 * Inflates the PDF viewer layout and drives it for one media item. Rendering first wires the
 * pagination label's click and binds the bottom bar, then hands the view to the MediaView, and
 * only then initialises the PdfDocumentView. A listener routes the document view's callbacks: page
 * changes go to analytics and the pagination label, page clicks toggle fullscreen, and zoom
 * changes are reported by direction. Fullscreen callbacks hide or show the bottom bar's file info.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import java.util.concurrent.CancellationException

import com.atlassian.mobilekit.module.mediaservices.extension.setVisible
import com.atlassian.mobilekit.module.mediaservices.viewer.BottomBar
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewPresenter
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.Reason
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.ViewerException
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

/**
 * Shows a PDF document as a scrollable list of pages
 */
@AutoFactory
internal class DocumentPresenter(
    @Provided private val layoutInflater: LayoutInflater,
    @Provided private val mediaViewerEvents: MediaViewerEvents,
    @Provided private val fullscreenManager: FullscreenManager,
    override val mediaViewerItem: MediaViewerItem
) : MediaViewPresenter {

    /**
     * The layout is inflated with no parent, once per presenter. Every later lookup searches this
     * same view.
     */
    private val view = layoutInflater.inflate(R.layout.mediaservices_viewer_pdf, null)

    private val pdfDocumentView: PdfDocumentView = view.findViewById(R.id.pdfDocumentView)

    /**
     * The view is handed to mediaView before the PDF is opened. A failure to open can therefore
     * surface after the layout is already shown.
     */
    override suspend fun render(mediaView: MediaView) {
        initPagination()
        view.findViewById<BottomBar>(R.id.bottomBar).bindTo(mediaViewerItem)
        mediaView.render(view)

        // Only the PDF setup is wrapped. Coroutine cancellation is rethrown unchanged so it is not
        // reported as an unopenable PDF, while any other error becomes a ViewerException with
        // Reason.cannotOpenPdf.
        try {
            initRecyclerView()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            throw ViewerException(Reason.cannotOpenPdf, mediaViewerItem, ex)
        }
    }

    override fun onFullscreenEnabled() {
        view.findViewById<BottomBar>(R.id.bottomBar).fileInfoVisible = false
    }

    override fun onFullscreenDisabled() {
        view.findViewById<BottomBar>(R.id.bottomBar).fileInfoVisible = true
    }

    @VisibleForTesting
    internal suspend fun initRecyclerView() {
        pdfDocumentView.init(mediaViewerItem.file, object : PdfDocumentViewListener {
            override fun onPageChanged(newPageNumber: Int, pageCount: Int) {
                mediaViewerEvents.documentScrolled(mediaViewerItem, pageCount)
                updatePage(newPageNumber)
            }

            override fun onPageClicked() {
                fullscreenManager.toggleFullscreen()
            }

            // Equal scale factors report neither zoom event.
            override fun onPageZoomed(previousScaleFactor: Float, currentScaleFactor: Float) {
                if (previousScaleFactor < currentScaleFactor)
                    mediaViewerEvents.zoomedIn(currentScaleFactor)
                else if (previousScaleFactor > currentScaleFactor)
                    mediaViewerEvents.zoomedOut(currentScaleFactor)
            }
        })
    }

    /**
     * pageIndex is zero-based, so index 0 with a page count of 5 shows "1/5". The page count is
     * read when this is called, and the label is posted to the view's queue. The label stays
     * hidden until the first page change.
     */
    private fun updatePage(pageIndex: Int) {
        val pagination = "${pageIndex + 1}/${pdfDocumentView.pageCount}"
        view.post {
            view.findViewById<TextView>(R.id.pagination).text = pagination
            view.findViewById<TextView>(R.id.pagination).setVisible(true)
        }
    }

    /**
     * Tapping the pagination label toggles the mini-page overview and reports the click together
     * with the current page count.
     */
    private fun initPagination() {
        view.findViewById<TextView>(R.id.pagination).setOnClickListener {
            pdfDocumentView.toggleMiniPages()
            mediaViewerEvents.documentOverviewButtonClicked(mediaViewerItem, pdfDocumentView.pageCount)
        }
    }
}
