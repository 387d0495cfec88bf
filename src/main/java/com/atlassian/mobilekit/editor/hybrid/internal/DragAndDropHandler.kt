/*
 * Shows a full-size drop-target overlay over the parent layout while an image or video is dragged,
 * and turns a drop into media uploads. The constructor builds a hidden TextView and adds it to the
 * parent. onDrag fades that view in or out with a shared Fade transition and records analytics
 * when the overlay appears. On drop it requests drag-and-drop permissions, builds one
 * MediaUploadItem per clip item URI, and passes the list to insertMedia. Any failure while doing
 * this shows a snackbar.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.ClipData
import android.graphics.Typeface
import android.util.TypedValue
import android.view.DragEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.google.android.material.snackbar.Snackbar

internal class DragAndDropHandler(
    private val parent: FrameLayout,
    private val insertMedia: (List<MediaUploadItem>) -> Unit,
    private val analytics: EditorAnalyticsTracker
) : View.OnDragListener {

    private val context = parent.context
    /**
     * The overlay fills the parent, starts GONE, and is shown only during a drag that carries
     * media.
     */
    private val textView = TextView(context).apply {
        text = context.getString(R.string.editor_drag_drop_to_upload)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        setTypeface(null, Typeface.BOLD)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        gravity = android.view.Gravity.CENTER

        visibility = View.GONE
        setBackgroundColor(context.getColorFromAttributes(R.attr.editorCoreDragTargetColor))
    }
    /**
     * The fade targets only the overlay, so other children of the parent change without animation
     * inside each delayed transition.
     */
    private val fade = Fade().apply {
        setDuration(300L)
        addTarget(textView)
    }

    init {
        parent.addView(textView)
    }

    private fun uploadClipData(data: ClipData) {
        try {
            // The list reaches insertMedia only after every item has been built, so a throw from
            // any MediaUploadItem constructor inserts nothing.
            val uploadItems = mutableListOf<MediaUploadItem>()
            for (i in 0 until data.itemCount) {
                uploadItems.add(MediaUploadItem(context, data.getItemAt(i).uri))
            }
            insertMedia(uploadItems)
        } catch (ex: Throwable) {
            // Catching Throwable turns any error, whether from reading the clip or from
            // insertMedia, into a long snackbar on the parent instead of a crash.
            Snackbar.make(parent, context.getString(R.string.editor_drag_drop_upload_fail), Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Returning false here declines the whole drag, so the listener gets no further
                // events for it and the overlay stays hidden when content is neither image nor
                // video.
                if (event.clipDescription.hasMimeType("image/*") ||
                    event.clipDescription.hasMimeType("video/*")
                ) {
                    TransitionManager.beginDelayedTransition(parent, fade)
                    textView.visibility = View.VISIBLE
                    analytics.trackInvokedDragDropUI()
                } else {
                    return false
                }
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                TransitionManager.beginDelayedTransition(parent, fade)
                textView.visibility = View.GONE
            }

            DragEvent.ACTION_DROP -> {
                // Permission for the dragged content URIs is requested before they are read; if no
                // activity is resolved from the context, the request is skipped and upload is
                // still attempted.
                context.resolveActivity()?.requestDragAndDropPermissions(event)
                uploadClipData(event.clipData)
                TransitionManager.beginDelayedTransition(parent, fade)
                textView.visibility = View.GONE
            }

            else -> {
                // Other actions, such as entering, moving over or leaving the view, are not
                // consumed.
                return false
            }
        }
        return true
    }
}
