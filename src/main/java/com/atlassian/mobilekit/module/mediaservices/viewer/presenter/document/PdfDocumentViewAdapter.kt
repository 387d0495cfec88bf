/*
 * Shows each page of a PDF as a RecyclerView item, rendering pages to bitmaps off the main thread
 * and handing them to PdfPageHolder. Factory.create opens the file read-only and builds a
 * PdfRenderer and then the adapter, closing whatever it opened if a later step throws.
 * Construction opens page 0 so that unrenderable documents fail early. Page access in this class
 * goes through withPage, which locks on the renderer, and close takes the same lock, so size
 * lookups, background renders and the final close do not overlap.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Color.WHITE
import android.graphics.pdf.PdfRenderer
import android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
import android.os.ParcelFileDescriptor
import android.os.ParcelFileDescriptor.MODE_READ_ONLY
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfDocumentViewAdapter private constructor(private val context: Context, private val renderer: PdfRenderer) :
    RecyclerView.Adapter<PdfPageHolder>(), CoroutineScope {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Parent of every render coroutine launched in onBindViewHolder, so cancelling it in
     * onDetachedFromRecyclerView stops all pending renders at once.
     */
    private val parentJob = Job()
    override val coroutineContext = Dispatchers.Main + parentJob

    /**
     * Read by getPageSize, so a change only affects pages bound afterwards.
     */
    var miniPages = false

    init {
        verifyCanOpenFirstPageOrThrow()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageHolder = layoutInflater
        .inflate(R.layout.mediaservices_viewer_pdf_page, parent, false)
        .let { it as FrameLayout }
        .let { PdfPageHolder(it) }

    override fun onBindViewHolder(holder: PdfPageHolder, position: Int) {
        val pageSize = getPageSize(position)
        // Cancelling first stops a render still running for this holder's previous position from
        // showing its bitmap over the new page.
        holder.renderJob.cancel()
        holder.reset()
        holder.setSize(pageSize)
        holder.renderJob = launch {
            // withPage's lock makes this wait while another page is open.
            val bitmap = withContext(Dispatchers.Default) { renderPage(position, pageSize) }
            holder.displayBitmap(bitmap)
        }
    }

    override fun getItemCount(): Int = renderer.pageCount

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        parentJob.cancel()
        // The lock makes close wait for any render that is still using the renderer.
        runCatching { synchronized(renderer) { renderer.close() } } // Failures while closing the renderer are ignored
    }

    private fun getPageSize(pageNumber: Int) = withPage(pageNumber) {
        // Fits the page to the screen width, or a quarter of it. Example: a 1080-pixel-wide screen
        // and a 540-wide page give a scale of 2, or 0.5 with miniPages.
        val scale = context.resources.displayMetrics.widthPixels.toFloat() / (if (miniPages) 4 else 1) / it.width
        PageSize(it.width * scale, it.height * scale)
    }

    internal fun renderPage(pageNumber: Int, pageSize: PageSize) = withPage(pageNumber) {
        Bitmap.createBitmap(pageSize.width.toInt(), pageSize.height.toInt(), ARGB_8888).apply {
            // Gives the page a white background, and the render draws on top of it.
            eraseColor(WHITE)
            it.render(this, null, null, RENDER_MODE_FOR_DISPLAY)
        }
    }

    private fun <T> withPage(pageNumber: Int, block: (PdfRenderer.Page) -> T): T {
        return synchronized(renderer) {
            // PdfRenderer allows only one open page at a time, which the lock enforces.
            val page = renderer.openPage(pageNumber)
            try {
                block(page)
            } finally {
                // Close failures are swallowed so they cannot replace the block's result or
                // exception.
                runCatching { page.close() }
            }
        }
    }

    // Opening the first page fails early for documents that cannot be rendered
    private fun verifyCanOpenFirstPageOrThrow() = withPage(0) { }

    internal companion object Factory {
        suspend fun create(context: Context, pdfFile: File) = withContext(Dispatchers.IO) {
            val fileDescriptor = ParcelFileDescriptor.open(pdfFile, MODE_READ_ONLY)
            val pdfRenderer = try {
                PdfRenderer(fileDescriptor)
            } catch (e: Throwable) {
                // The renderer does not exist yet, so the descriptor must be closed here.
                runCatching { fileDescriptor.close() }
                throw e
            }
            try {
                PdfDocumentViewAdapter(context, pdfRenderer)
            } catch (e: Throwable) {
                // Closing the renderer also releases the descriptor it was given.
                runCatching { pdfRenderer.close() }
                throw e
            }
        }

        /**
         * The adapter takes ownership of this renderer and closes it on detach.
         */
        fun create(context: Context, pdfRenderer: PdfRenderer) = PdfDocumentViewAdapter(context, pdfRenderer)
    }
}
