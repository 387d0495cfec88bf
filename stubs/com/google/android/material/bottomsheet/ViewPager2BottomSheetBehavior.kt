/*
 * Stand-in for ViewPager2BottomSheetBehavior, which no registry serves: a BottomSheetBehavior whose
 * nested scrolling child is looked up on the current page of a ViewPager2 inside the sheet, so
 * dragging follows the list of the page that is shown. It sits in Material's package to reach the
 * behavior's package-private view references.
 */
package com.google.android.material.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference

open class ViewPager2BottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val handled = super.onLayoutChild(parent, child, layoutDirection)
        invalidateScrollingChild()
        return handled
    }

    /**
     * Looks the scrolling child up again, e.g. after the ViewPager2 moved to another page.
     */
    fun invalidateScrollingChild() {
        val sheet = viewRef?.get() ?: return
        nestedScrollingChildRef = WeakReference(findCurrentScrollingChild(sheet))
    }

    private fun findCurrentScrollingChild(view: View): View? {
        if (view is ViewPager2) {
            val pages = view.getChildAt(0) as? RecyclerView ?: return null
            val currentPage = pages.layoutManager?.findViewByPosition(view.currentItem) ?: return null
            return findCurrentScrollingChild(currentPage)
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val scrollingChild = findCurrentScrollingChild(view.getChildAt(i))
                if (scrollingChild != null) {
                    return scrollingChild
                }
            }
        }
        return null
    }
}
