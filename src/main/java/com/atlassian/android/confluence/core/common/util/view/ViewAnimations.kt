/*
 * Drives a view's ViewPropertyAnimator for entrance, fade and hide effects, and animates a
 * background highlight back to its base colour through ColorAnimator. fadeInViews, fadeOutViews
 * and hideViews skip views already in their target visibility. Because a view's animator keeps its
 * listener between calls, each fade sets or clears it so an earlier end action does not fire
 * later. ViewAnimations forwards to the same functions for callers without extension syntax.
 */
package com.atlassian.android.confluence.core.common.util.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.annotation.ColorInt
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import com.atlassian.android.common.ui.aui.ColorAnimator

private const val ALPHA_TRANSLATION_DURATION = 500

private const val DEFAULT_OVERSHOOT_TARGET_ALPHA = 1.0f

private const val IN_TRANSLATION_OFFSET = 50

private const val ANIM_DELAY_FACTOR = 50

const val IN_TRANSLATION_DURATION = 500

private const val DEFAULT_FADEOUT_DELAY = 3000L

/* Set to true if it's needed to fade out the background color of a View after initially
setting it with a highlight color (or if it's desired to simply animate the background color,
period). Default is false.*/
private const val SHOULD_FADE_OUT_HIGHLIGHT = false

private const val DEFAULT_FADEOUT_DURATION = 500L

/**
 * Causes the [View] to slightly translate [IN_TRANSLATION_OFFSET] pixels along the y-axis, fading
 * in simultaneously
 */
fun View.runTranslateAnimation(offset: Int) {
    // The view starts 50 px below its place and fully transparent; with offset 3 the 500 ms rise
    // begins after 3 * 50 = 150 ms, so increasing offsets stagger items.
    translationY = IN_TRANSLATION_OFFSET.toFloat()
    alpha = 0f
    postDelayed({
        animate().translationY(0f)
            .alpha(1f)
            .setDuration(ALPHA_TRANSLATION_DURATION.toLong())
            .setInterpolator(OvershootInterpolator(1f)).start()
    }, (offset * ANIM_DELAY_FACTOR).toLong())
}

/**
 * Causes the [View] to scale up and assume the [targetAlpha] by default.
 */
fun View.runOvershootAnimation(targetAlpha: Float = DEFAULT_OVERSHOOT_TARGET_ALPHA) {
    // The view starts collapsed and partly see-through, then after 50 ms grows to full size over
    // 500 ms with a slight overshoot while alpha moves to targetAlpha.
    scaleX = 0.0f
    scaleY = 0.0f
    alpha = 0.6f
    animate().scaleX(1f)
        .scaleY(1f)
        .alpha(targetAlpha)
        .setStartDelay(ANIM_DELAY_FACTOR.toLong())
        .setDuration(ALPHA_TRANSLATION_DURATION.toLong())
        .setInterpolator(OvershootInterpolator())
}

fun View.fadeOut(duration: Long) {
    // Clearing the listener drops an end action left by fadeOutView, fadeOutViews or hideViews,
    // which would otherwise run again when this fade ends.
    animate().alpha(0f)
        .setDuration(duration)
        .setInterpolator(FastOutLinearInInterpolator())
        .setListener(null)
}

fun View.highlight(
    @ColorInt highlightColor: Int,
    @ColorInt backgroundColor: Int,
    fadeout: Boolean = SHOULD_FADE_OUT_HIGHLIGHT,
    fadeoutDuration: Long = DEFAULT_FADEOUT_DURATION,
    fadeoutDelay: Long = DEFAULT_FADEOUT_DELAY,
    onFadeoutEnd: () -> Unit = {}
): ValueAnimator? {
    // The highlight colour applies at once; with fadeout false it stays and null is returned.
    setBackgroundColor(highlightColor)
    return if (fadeout) {
        // With the default 3000 ms delay and 500 ms duration, the background settles to
        // backgroundColor 3.5 s after the call.
        ColorAnimator.with(highlightColor, backgroundColor)
            .addUpdateListener(object : ColorAnimator.ColorUpdateListener {
                override fun onColorUpdate(color: Int) {
                    setBackgroundColor(color)
                }
            })
            .setDuration(fadeoutDuration)
            .apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        onFadeoutEnd()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                startDelay = fadeoutDelay
                start()
            }
    } else {
        null
    }
}

/**
 * No duration is set, so the animator's current one is used; at the end the view is GONE and alpha
 * returns to 1, so a later visibility change shows it opaque.
 */
fun fadeOutView(
    view: View,
    startDelay: Long
) = view.animate()
    .alpha(0f)
    .setStartDelay(startDelay)
    .setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            view.alpha = 1f
        }
    })

fun fadeInViews(vararg views: View) = views.forEach { view ->
    if (view.visibility == View.VISIBLE) return@forEach

    // Alpha is zeroed before the view becomes visible so it never flashes at full opacity.
    view.alpha = 0f
    ViewUtils.setVisibility(View.VISIBLE, view)

    view.animate()
        .alpha(1f)
        .setDuration(IN_TRANSLATION_DURATION.toLong())
        .setListener(null)
}

fun fadeOutViews(vararg views: View) = views.forEach { view ->
    if (view.visibility == View.INVISIBLE) return@forEach

    view.alpha = 1f
    view.animate()
        .alpha(0f)
        .setDuration(IN_TRANSLATION_DURATION.toLong())
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // INVISIBLE keeps the layout space; clearing the listener stops a later animation
                // from hiding the view again.
                view.visibility = View.INVISIBLE
                view.animate().setListener(null)
            }
        })
}

fun hideViews(vararg views: View) = views.forEach { view ->
    if (view.visibility == View.GONE) return@forEach

    // Unlike fadeOutViews, the end state is GONE, so neighbours take the space; alpha stays 0.
    view.alpha = 1f
    view.animate()
        .alpha(0f)
        .setDuration(IN_TRANSLATION_DURATION.toLong())
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
            }
        })
}

object ViewAnimations {

    /**
     * Full qualification is needed because an unqualified call here would resolve to this member
     * and recurse.
     */
    fun fadeInViews(vararg views: View) = com.atlassian.android.confluence.core.common.util.view.fadeInViews(*views)

    fun fadeOutViews(vararg views: View) = com.atlassian.android.confluence.core.common.util.view.fadeOutViews(*views)

    fun fadeOutView(view: View, startDelay: Long) = com.atlassian.android.confluence.core.common.util.view.fadeOutView(view, startDelay)

    fun runTranslateAnimation(view: View, offset: Int) = view.runTranslateAnimation(offset)

    fun runOvershootAnimation(view: View, targetAlpha: Float = DEFAULT_OVERSHOOT_TARGET_ALPHA) =
        view.runOvershootAnimation(targetAlpha)

    /**
     * Fadeout duration and delay always take their defaults.
     */
    fun highlight(
        view: View,
        @ColorInt highlightColor: Int,
        @ColorInt backgroundColor: Int,
        fadeout: Boolean,
        doAfterAnimation: () -> Unit = {}
    ): ValueAnimator? = view.highlight(highlightColor, backgroundColor, fadeout, onFadeoutEnd = doAfterAnimation)
}
