/*
 * Never intercepts touches, so views inside pages still get them, and ignores any that reach the
 * pager itself; setCurrentItem still changes pages.
 */
package com.atlassian.android.confluence.core.common.external.android.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A [ViewPager] whose pages change only through code, never by swiping.
 */
class NonSwipeableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * No performClick call is needed, since no touch is handled.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
