/*
 * Wraps one page's FrameLayout and switches it between a loading spinner and the rendered bitmap.
 * The adapter calls reset and setSize on bind, then displayBitmap once rendering finishes.
 * renderJob holds that render so the adapter can cancel it when the holder is rebound. Its default
 * Job gives that first cancel something to act on.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.mediaservices.viewer.R
import kotlinx.coroutines.Job

class PdfPageHolder(private val frameLayout: FrameLayout, var renderJob: Job = Job()) :
        RecyclerView.ViewHolder(frameLayout) {

    fun setSize(pageSize: PageSize) {
        // Only the height is set. Skipping the assignment when the height already matches avoids a
        // needless relayout on rebind.
        if (frameLayout.height != pageSize.height.toInt()) {
            frameLayout.layoutParams = frameLayout.layoutParams.apply {
                this.height = pageSize.height.toInt()
            }
        }
    }

    private val imageView = frameLayout.findViewById<ImageView>(R.id.imageView)
    private val progressBar = frameLayout.findViewById<ProgressBar>(R.id.progressBar)

    fun displayBitmap(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
        imageView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    fun reset() {
        imageView.setImageBitmap(null)
        imageView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }
}
