package com.atlassian.mobilekit.module.mediaservices.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * [ViewPager] that treats any exception thrown while intercepting a touch event as "not intercepted".
 */
internal class MediaViewPager(context: Context, attributeSet: AttributeSet? = null) : ViewPager(context, attributeSet) {

    /**
     * Any exception from the default interception is treated as not intercepting, so the event
     * goes on to the child view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = runCatching { super.onInterceptTouchEvent(ev) }.getOrDefault(false)
}
