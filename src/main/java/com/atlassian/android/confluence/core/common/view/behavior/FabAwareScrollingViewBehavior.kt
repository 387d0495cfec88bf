/*
 * Extends the app bar's scrolling-view behaviour so that vertical nested scrolls of the content
 * hide or show each FloatingActionButton that is a direct child of the same CoordinatorLayout.
 * onStartNestedScroll accepts every vertical scroll, which is what gets onNestedScroll called.
 * onNestedScroll first lets the parent class do its app bar work, then acts on the sign of the
 * consumed vertical distance. The only state is the fabAware flag, which starts false, so buttons
 * stay untouched until setFabAware(true) is called.
 */
package com.atlassian.android.confluence.core.common.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Scrolling view behaviour under an app bar which, while fab aware, hides the coordinator's
 * floating action button when the content scrolls down and shows it again when it scrolls up.
 */
class FabAwareScrollingViewBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    private var fabAware = false

    fun setFabAware(fabAware: Boolean) {
        this.fabAware = fabAware
    }

    /**
     * Claiming every vertical scroll makes the coordinator send the later onNestedScroll calls to
     * this behaviour; scrolls on other axes fall back to the parent's decision.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0 ||
        super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed
        )
        // The parent's scrolling work above runs whether or not fab awareness is on; only the
        // button handling below depends on the flag.
        if (!fabAware) return

        // Only direct children of the coordinator are checked, so a button nested inside another
        // child view is not found.
        for (index in 0 until coordinatorLayout.childCount) {
            val fab = coordinatorLayout.getChildAt(index) as? FloatingActionButton ?: continue
            // Example: a scroll that consumed dy = 12 (toward later content) hides the button, dy
            // = -12 shows it, and dy = 0, such as pure overscroll, leaves it as it is.
            if (dyConsumed > 0) {
                fab.hide()
            } else if (dyConsumed < 0) {
                fab.show()
            }
        }
    }
}
