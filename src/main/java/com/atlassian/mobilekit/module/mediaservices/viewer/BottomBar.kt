/*
 * A ConstraintLayout that inflates its own bottom-bar layout and then routes children declared on
 * it in XML into inner containers. The init block inflates first and only then sets
 * finishedInflatingOwnLayout, so addView can tell the layout's own views from the caller's
 * children. The styled attributes give the ids of the child meant for the top container and the
 * one meant for the bottom-right container. bindTo fills the name, size and type icon from a
 * MediaViewerItem. fileInfoVisible shows or hides that file info and adds or removes the
 * background with it.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaFileUtils
import com.atlassian.mobilekit.module.mediaservices.extension.setVisible

internal class BottomBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Kept in a field because the fileInfoVisible setter puts this same drawable back when the
     * info is shown again.
     */
    private val backgroundResource = R.drawable.mediaservices_viewer_background_bottom_bar

    private var topChildId = -1
    private var bottomRightChildId = -1
    /**
     * Stays false while inflate() runs in init, so every view from R.layout.bottom_bar reaches
     * super.addView and becomes a direct child of this layout.
     */
    private var finishedInflatingOwnLayout = false

    init {
        inflate(context, R.layout.bottom_bar, this)
        finishedInflatingOwnLayout = true
        setBackgroundResource(backgroundResource)

        // Each id is -1 when the attribute is absent; recycle() hands the TypedArray back after
        // both ids have been read.
        context.theme.obtainStyledAttributes(attrs, R.styleable.BottomBar, 0, 0).apply {
            topChildId = getResourceId(R.styleable.BottomBar_topChild, -1)
            bottomRightChildId = getResourceId(R.styleable.BottomBar_bottomRightChild, -1)
            recycle()
        }
    }

    /**
     * With a null item, the name, size and icon are all cleared; otherwise the size in bytes is
     * formatted for display by MediaFileUtils.
     */
    internal fun bindTo(mediaViewerItem: MediaViewerItem?) {
        findViewById<TextView>(R.id.name).text = mediaViewerItem?.name
        findViewById<TextView>(R.id.size).text = mediaViewerItem?.size?.let { MediaFileUtils.getFileSizeAsString(context, it) }
        if (mediaViewerItem == null) {
            findViewById<ImageView>(R.id.typeIcon).setImageDrawable(null)
        } else {
            findViewById<ImageView>(R.id.typeIcon).setImageResource(getIconForType(mediaViewerItem.mediaType))
        }
    }

    internal var fileInfoVisible: Boolean = true
        set(value) {
            val fileInfo = findViewById<Group>(R.id.fileInfo)
            fileInfo.setVisible(value)
            // Passing 0 removes the background, so a hidden file-info area leaves the bar
            // transparent.
            setBackgroundResource(if (value) backgroundResource else 0)
            field = value
        }

    /**
     * After inflation, a child whose id matches topChildId or bottomRightChildId goes into that
     * LinearLayout with its own params, and the index is ignored; a child matching neither is not
     * added anywhere.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (finishedInflatingOwnLayout) {
            when (child.id) {
                topChildId -> findViewById<LinearLayout>(R.id.topViewContainer).addView(child, params)
                bottomRightChildId -> findViewById<LinearLayout>(R.id.bottomRightViewContainer).addView(child, params)
            }
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * The when is exhaustive over MediaType, so every type maps to a drawable and a new enum
     * constant would stop this from compiling.
     */
    private fun getIconForType(mediaType: MediaType): Int =
        when (mediaType) {
            MediaType.DOC -> R.drawable.mediaservices_ic_media_type_document
            MediaType.ARCHIVE -> R.drawable.mediaservices_ic_media_type_archive
            MediaType.VIDEO -> R.drawable.mediaservices_ic_media_type_video
            MediaType.AUDIO -> R.drawable.mediaservices_ic_media_type_audio
            MediaType.UNKNOWN -> R.drawable.mediaservices_ic_media_type_unknown
            MediaType.IMAGE -> R.drawable.mediaservices_ic_media_type_image
        }
}
