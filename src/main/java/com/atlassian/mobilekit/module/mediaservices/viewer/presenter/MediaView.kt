/*
 * A switcher that fades between a loading container and a content container, both inflated from
 * its layout. Callers put views into one of the containers and then call showView or showSpinner
 * to bring that container forward. A ViewSwitcher holds at most two children, so every switch is a
 * single showNext.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.atlassian.mobilekit.module.mediaservices.extension.isGone
import com.atlassian.mobilekit.module.mediaservices.extension.setInvisible
import com.atlassian.mobilekit.module.mediaservices.viewer.R

class MediaView(context: Context, attrs: AttributeSet?) : ViewSwitcher(context, attrs) {

    init {
        inflate(context, R.layout.mediaservices_viewer_media_view, this)
        setInAnimation(context, android.R.anim.fade_in)
        setOutAnimation(context, android.R.anim.fade_out)
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun render(view: View) {
        findViewById<FrameLayout>(R.id.container).addView(view)
    }

    /**
     * The loading view is created only while the loading container is empty. Later calls return
     * its first child, so repeated calls reuse one loading view and do not stack new ones.
     */
    fun renderLoadingOrGet(viewCreator: () -> View): View {
        val loadingView = if (findViewById<FrameLayout>(R.id.loadingContainer).childCount == 0) {
            viewCreator().also {
                findViewById<FrameLayout>(R.id.loadingContainer).addView(it)
            }
        } else {
            findViewById<FrameLayout>(R.id.loadingContainer).getChildAt(0)
        }
        return loadingView
    }

    fun showSpinnerAndClearView() {
        showSpinner()
        // Removing the content leaves the container empty for the next render call.
        findViewById<FrameLayout>(R.id.container).removeAllViews()
    }

    fun showView() {
        // showNext flips to the other child, so it is skipped when the target is already shown.
        // Calling it again would switch away from the target.
        if (currentView != findViewById<FrameLayout>(R.id.container)) {
            showNext()
        }
    }

    fun showSpinner() {
        if (currentView != findViewById<FrameLayout>(R.id.loadingContainer)) {
            showNext()
        }
    }

    // By default ViewSwitcher set all children views to GONE. MediaService needs to prevent this
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // INVISIBLE, unlike GONE, keeps the child measured and laid out while it is hidden.
        super.addView(child, index, params)
        if (child.isGone) {
            child.setInvisible(true)
        }
    }
}
