package com.atlassian.mobilekit.androidextensions

import android.os.Handler
import android.os.Looper

private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Helper which runs the specified [block] on Android's main thread.
 *
 * @returns `true` if the post was successful, `false` otherwise
 */
fun runOnMainThread(block: () -> Unit): Boolean {
    val ref = object : Runnable {
        override fun run() {
            block()
        }
    }
    // Always posts, even from the main thread, so block runs later and never inline.
    return mainHandler.post(ref)
}

/**
 * Whether the calling thread is the main (UI) thread.
 */
fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
