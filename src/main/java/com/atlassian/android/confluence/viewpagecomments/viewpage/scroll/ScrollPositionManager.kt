/*
 * Tracks the vertical scroll position of a list made of a header followed by a web view, and
 * reports which region that position falls in. The position grows by the RecyclerView scroll
 * deltas and is set outright by scrollYTo. The heights come from callers through headerHeight and
 * onWebViewHeightChanged, and the scrolling itself is handed to ViewPageScrollView.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.scroll

import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class ScrollPositionManager(private val view: ViewPageScrollView) : RecyclerView.OnScrollListener() {

    companion object {
        private const val TAG = "ScrollPositionManager"
    }

    var currentScrollY: Int = 0
        private set

    var headerHeight = 0

    var webViewHeight = 0
        private set

    fun isInsideHeader() = currentScrollY < headerHeight

    fun isInsideWebView() = currentScrollY < (headerHeight + webViewHeight)

    fun isBelowWebView() = currentScrollY > (headerHeight + webViewHeight)

    /**
     * For example, a scroll of 620 with a 120 header and a 1000 web view gives 0.5; a web view
     * height of zero gives an infinite or NaN result.
     */
    fun getFractionIntoWebView() = (currentScrollY - headerHeight).toDouble() / webViewHeight

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        currentScrollY += dy
    }

    fun scrollYBy(dy: Int) {
        Sawyer.unsafe.v(TAG, "scrollYBy() called with: dy = [%d]", dy)
        // This leaves currentScrollY unchanged; only onScrolled and scrollYTo change it.
        view.scrollYBy(dy)
    }

    fun scrollYTo(y: Int) {
        Sawyer.unsafe.v(TAG, "scrollYTo() called with: y = [%d]", y)
        view.scrollYTo(y)
        currentScrollY = y
    }

    fun onWebViewHeightChanged(newHeight: Int) {
        Sawyer.unsafe.v(TAG, "onWebViewHeightChanged() called with: newHeight = [%d]", newHeight)
        webViewHeight = newHeight
    }

    interface ViewPageScrollView {
        fun scrollYBy(dy: Int)
        fun scrollYTo(y: Int)
    }
}
