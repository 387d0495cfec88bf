/*
 * Holds back runnables until all views animated through it have finished. startAnimation adds the
 * view to a set and removes it when the animation ends. runOnAnimationsFinished runs work
 * immediately when the set is empty and otherwise queues it until the set empties again.
 */
package com.atlassian.mobilekit.module.reactions

import android.view.View
import android.view.animation.Animation

import java.util.LinkedList
import java.util.Queue

/**
 * Class to help running things after animations ends
 */
internal class AnimationGate {
    /**
     * Because this is a set, a view started twice is removed by the first end callback, even if
     * its second animation is still running.
     */
    private val viewSet = mutableSetOf<View>()
    private val queue: Queue<Runnable> = LinkedList()

    fun runOnAnimationsFinished(runnable: Runnable) {
        if (viewSet.isEmpty()) {
            runnable.run()
        } else {
            queue.add(runnable)
        }
    }

    fun startAnimation(animation: Animation, view: View) {
        viewSet.add(view)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(finishedAnimation: Animation) {
                viewSet.remove(view)
                if (viewSet.isEmpty()) {
                    runQueue(view)
                }
                finishedAnimation.setAnimationListener(null)
            }
        })
        view.startAnimation(animation)
    }

    private fun runQueue(view: View) {
        queue.forEach { view.post(it) }
        queue.clear()
    }
}
