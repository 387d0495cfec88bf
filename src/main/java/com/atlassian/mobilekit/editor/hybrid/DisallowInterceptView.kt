/*
 * Constraint layout that keeps its ancestors from taking touch gestures. It asks its parent not to
 * intercept on every dispatch and renews that request for itself while moves are in progress.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class DisallowInterceptView : ConstraintLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        requestDisallowInterceptTouchEvent(true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The request is repeated on every dispatch, so an ancestor such as a scrolling container
        // cannot take the gesture partway through.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_MOVE -> requestDisallowInterceptTouchEvent(true)
            // Cancel and up end the gesture, so the view releases its own intercept block.
            MotionEvent.ACTION_CANCEL -> requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_UP -> requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(ev)
    }
}
