/*
 * Wraps an inflated progress layout in a frame so callers can fade it in and out, drive its wheel
 * from a 0 to 100 percent value and hook up its cancel button. The container view is inflated once
 * and used by every method. Show and hide both animate its alpha through the same view animator.
 * The cancel handler resets the wheel before passing the click on.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.pnikosis.materialishprogress.ProgressWheel

import kotlin.math.max
import kotlin.math.min

internal class CircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    layoutInflater: LayoutInflater = LayoutInflater.from(context)
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated with no parent, so the layout root's own layout attributes are not applied, and
     * addView in init attaches it with default params.
     */
    private val container = layoutInflater.inflate(R.layout.mediaservices_circular_progress_indicator, null)

    init {
        addView(container)
    }

    fun setProgress(percent: Int) {
        // Clamps before scaling, so 150 becomes 100 and a wheel value of 1.0, -5 becomes 0, and 42
        // becomes 0.42.
        val clippedProgress = max(0, min(100, percent))
        val progressWheel: ProgressWheel = container.findViewById(R.id.progressWheel)
        progressWheel.progress = clippedProgress.toFloat() / 100
    }

    fun show() {
        container.visibility = View.VISIBLE
        container.alpha = TRANSPARENT_ALPHA
        container.animate()
            .setDuration(SHOW_DURATION)
            .setStartDelay(SHOW_DELAY)
            .alpha(OPAQUE_ALPHA)
            .setListener(null)
    }

    fun hide() {
        container.animate()
            .setDuration(HIDE_DURATION)
            .setStartDelay(HIDE_DELAY)
            .alpha(TRANSPARENT_ALPHA)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    container.visibility = View.GONE
                }
            })
    }

    fun onCancelClicked(onClickListener: OnClickListener) {
        val cancelButton: Button = container.findViewById(R.id.cancelButton)
        cancelButton.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                val progressWheel: ProgressWheel = container.findViewById(R.id.progressWheel)
                progressWheel.setProgress(0f)
                onClickListener.onClick(view)
            }
        })
    }

    companion object AnimationConstants {
        private const val TRANSPARENT_ALPHA = 0f
        private const val OPAQUE_ALPHA = 1f

        private const val SHOW_DURATION = 500L
        private const val SHOW_DELAY = 500L

        private const val HIDE_DURATION = 250L
        private const val HIDE_DELAY = 0L
    }
}
