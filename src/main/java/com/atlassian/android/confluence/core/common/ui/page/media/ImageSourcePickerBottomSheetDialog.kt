/*
 * Shows a bottom sheet that lets the user choose between the camera and the media library as an
 * image source. Each choice is passed to the supplied listener, and then the sheet dismisses
 * itself. When the sheet starts, it opens straight to its fully expanded state.
 */
package com.atlassian.android.confluence.core.common.ui.page.media

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.atlassian.android.confluence.core.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ImageSourcePickerBottomSheetDialog(
    context: Context,
    private val listener: ImageSourcePickerListener
) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The click handlers are attached before super.onCreate runs. The !! operator throws at
        // creation if the inflated layout lacks either option row.
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_image_source_picker, null)
        setContentView(contentView)

        findViewById<LinearLayout>(com.atlassian.android.confluence.core.app.R.id.select_camera_ll)!!
            .setOnClickListener { cameraSelected() }
        findViewById<LinearLayout>(com.atlassian.android.confluence.core.app.R.id.select_media_ll)!!
            .setOnClickListener { mediaSelected() }

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // This is the Material bottom sheet container. If it is missing, the sheet keeps its
        // default peek and collapse behaviour.
        val bottomSheetView = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheetView != null) {
            val behavior = BottomSheetBehavior.from(bottomSheetView)
            // Skipping the collapsed state means a downward drag hides the sheet instead of
            // leaving it half open.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun cameraSelected() {
        // The listener is notified before dismiss, so it gets the choice while the dialog is still
        // showing.
        listener.cameraSelected()
        dismiss()
    }

    private fun mediaSelected() {
        listener.mediaSelected()
        dismiss()
    }

    interface ImageSourcePickerListener {
        fun cameraSelected()
        fun mediaSelected()
    }
}
