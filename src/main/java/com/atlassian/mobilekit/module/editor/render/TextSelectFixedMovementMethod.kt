package com.atlassian.mobilekit.module.editor.render

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * The movement method of selectable text: taps on URL and clickable spans fire their click as in
 * [FixedMovementMethod], and every touch also reaches the selection handling of
 * [ArrowKeyMovementMethod].
 */
class TextSelectFixedMovementMethod(context: Context, viewConfiguration: ViewConfiguration) : ArrowKeyMovementMethod() {

    private val listener = FixedMovementMethod.GestureListener(viewConfiguration)

    private val detector = GestureDetector(context, listener, Handler(Looper.getMainLooper())).apply {
        setIsLongpressEnabled(false)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        listener.textView = widget
        val handledBySpan = detector.onTouchEvent(event)
        return super.onTouchEvent(widget, buffer, event) || handledBySpan
    }
}
