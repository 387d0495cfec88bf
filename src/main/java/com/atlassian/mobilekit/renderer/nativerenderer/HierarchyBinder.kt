/*
 * Renders a whole Content tree into one ViewGroup. Document nodes are walked into; every other
 * node is turned into holders by the ContentProcessor and inflated as a child view. When the group
 * is a MaxHeightLinearLayout and maxHeightPx is positive, each added view is measured. Its height
 * plus the text margin is added to a tally kept on the group, and the walk stops adding children
 * once the tally exceeds the limit. bind resets the tally and clears the group first, so a rebind
 * starts fresh.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.renderer.widgets.MaxHeightLinearLayout

class HierarchyBinder(private val processor: ContentProcessor, private var maxHeightPx: Int) :
    ContentProcessor.Binder<ViewGroup, Content> {

    /**
     * Read from resources on each bind and added to every measured child height.
     */
    private var textContentMarginPx = 0

    override val viewType: Int
        get() = R.layout.composite_content

    override fun bind(model: Content, view: ViewGroup, renderer: Renderer) {
        textContentMarginPx = view.context.getDimenPixels(R.dimen.text_content_margin)
        view.removeAllViews()

        if (view is MaxHeightLinearLayout) {
            view.resetChildrenMeasuredHeight()
            view.maxHeight = maxHeightPx
        }
        traverse(model, view, renderer)
    }

    private fun traverse(content: Content, parent: ViewGroup, renderer: Renderer) {
        // Recursion passes the same parent down, so nodes inside nested documents become direct
        // children of the one group.
        val goInside = goInside(content.type, content, parent, renderer)
        if (goInside) {
            val children = content.content
            children?.let {
                for (child in it) {
                    // Stop adding children once the measured height exceeds the limit
                    if (parent is MaxHeightLinearLayout && maxHeightPx > 0) {
                        val childrenMeasuredHeight = parent.getChildrenMeasuredHeight()

                        // Example with a 500 px limit and 216 px per child (height plus margin):
                        // the tally reads 216, 432, then 648, so the fourth child is skipped; the
                        // child that crosses the limit is still shown.
                        if (childrenMeasuredHeight > maxHeightPx) {
                            // This return ends only the current level; an enclosing loop sees the
                            // same tally and stops too.
                            return
                        }
                    }
                    traverse(child, parent, renderer)
                }
            }
        }
    }

    private fun goInside(
        type: Type,
        content: Content,
        group: ViewGroup,
        renderer: Renderer
    ): Boolean {
        return if (type == Type.DOC) {
            true
        } else {
            // process may split a node into several holders; only a single-holder result is
            // inflated here, otherwise nothing is added for the node.
            val processed = processor.process(content)
            if (processed.size == 1) {
                bind(processed[0], group, renderer)
            }

            // Children of non-document nodes are left to that node's own binder.
            false
        }
    }

    internal fun <T : View, M> bind(
        holder: ContentProcessor.Holder<T, M>,
        parent: ViewGroup,
        renderer: Renderer
    ) {
        val inflater = LayoutInflater.from(renderer.context)
        // Inflated against parent to get its layout params, but not attached; the cast to T is
        // unchecked.
        val view = inflater.inflate(holder.binder.viewType, parent, false) as T
        holder.binder.bind(holder.content, view, renderer)

        var actualChild: View = view

        // Check if type is suitable for a Scrollable
        if ((holder.content as? Content)?.type?.scrollable == true) {
            val scrollView = HorizontalScrollView(renderer.context)
            actualChild = scrollView
            scrollView.isHorizontalFadingEdgeEnabled = true
            scrollView.addView(view)
            // Wrap-content width lets the view grow past the scroll view's width so it can scroll;
            // the bottom margin is removed from the inner view.
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.bottomMargin = 0
            view.layoutParams = lp
        }

        parent.addView(actualChild)

        // A value of 0 turns off measuring entirely, so the tally never grows.
        if (maxHeightPx != 0) {
            applyMaxHeight(view, parent)
        }
    }

    private fun applyMaxHeight(view: View, parent: ViewGroup) {
        // Measured at the full screen width with unbounded height, giving the height the view
        // wants at that width regardless of the parent's actual width.
        val screenWidthPixels = Resources.getSystem().displayMetrics.widthPixels
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidthPixels, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, heightMeasureSpec)

        if (parent is MaxHeightLinearLayout) {
            // Only the tally grows here; the view itself is neither removed nor clipped.
            parent.addToChildrenMeasuredHeight(view.measuredHeight + textContentMarginPx)
        }
    }
}
