package com.atlassian.android.confluence.core.common.util.view

import android.view.View

/**
 * A click listener that ignores rapid spam and should only go off (at most) once per [debounceTimeInMillis] milliseconds.
 *
 * Any click occurring within a period of [debounceTimeInMillis] milliseconds since the most recent "successful" click will be ignored.
 */
internal class DebounceOnClickListener(
    private val debounceTimeInMillis: Long,
    private val listenerBlock: (v: View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        val currentTimeStamp = System.currentTimeMillis()
        // With lastClickTime at 0 the first click always passes. With 500 ms, clicks at 1000 and
        // 1400 let only the first through, and ignored clicks do not extend the window.
        if (currentTimeStamp - lastClickTime < debounceTimeInMillis) {
            return
        } else {
            lastClickTime = currentTimeStamp
            listenerBlock(view)
        }
    }
}
