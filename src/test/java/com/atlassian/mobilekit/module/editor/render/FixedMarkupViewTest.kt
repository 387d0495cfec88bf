/*
 * Checks under Robolectric that a FixedMarkupView calls setMaximumWidth on the MaximumWidthSpan in
 * each spannable text set on it, not only on the first one.
 */
package com.atlassian.mobilekit.module.editor.render

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.atlassian.mobilekit.module.atlaskit.staging.span.MaximumWidthSpan
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FixedMarkupViewTest {

    /**
     * Keeps the last provider handed to it, so a null widthProvider means setMaximumWidth was
     * never called on this span.
     */
    private class WidthSpan : MaximumWidthSpan {
        var widthProvider: (() -> Int)? = null
        override fun setMaximumWidth(maximumWidth: () -> Int) {
            widthProvider = maximumWidth
        }
    }

    private fun textWith(span: WidthSpan) =
        SpannableString("table").apply { setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }

    @Test
    fun eachNewTextsMaximumWidthSpansGetTheViewsWidth() {
        val view = FixedMarkupView(RuntimeEnvironment.getApplication())
        val first = WidthSpan()
        val second = WidthSpan()

        view.setText(textWith(first), TextView.BufferType.SPANNABLE)
        assertNotNull(first.widthProvider)
        // A second text on the same view must reach its own span as well.
        view.setText(textWith(second), TextView.BufferType.SPANNABLE)
        assertNotNull(second.widthProvider)
    }
}
