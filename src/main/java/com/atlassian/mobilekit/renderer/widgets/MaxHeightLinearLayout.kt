/*
 * Caps a LinearLayout at maxHeight. After a normal measure, content taller than the cap is
 * measured again at exactly maxHeight, the layout is marked collapsed and a fading-edge drawable
 * is painted along its bottom. expandIfCollapsed lifts the cap and collapseIfExpanded reapplies
 * the saved one, and both request layout through a posted runnable. With tapToExpand set, a
 * touch-down on a collapsed layout expands it. Layout and size callbacks raise a flag so that draw
 * recomputes the overlay bounds only when needed.
 */
package com.atlassian.mobilekit.renderer.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.Keep
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

@Keep
open class MaxHeightLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Zero means no cap. The first value ever assigned is kept in originalMaxHeight so the cap can
     * be restored later, and invalidate runs only when the value actually changes.
     */
    var maxHeight: Int = 0
        set(value) {
            if (originalMaxHeight == null) {
                originalMaxHeight = value
            }
            val changed = value != field
            field = value
            if (changed) {
                invalidate()
            }
        }

    private val selfBounds = Rect()
    private val overlayBounds = Rect()

    private val fadingEdgeDrawable: Drawable by lazy {
        createFadingEdgeDrawable(context)
    }
    private var originalMaxHeight: Int? = null
    /**
     * Set by onLayout and onSizeChanged and cleared in draw, so the overlay bounds are recomputed
     * only after the view has moved or resized.
     */
    private var foregroundBoundsChanged = true

    /**
     * Null until a measure exceeds the cap, and true once onMeasure has constrained the height.
     */
    var collapsed: Boolean? = null
        private set
    var tapToExpand = false

    init {
        originalMaxHeight = if (this.maxHeight <= 0) null else this.maxHeight
    }

    fun expandIfCollapsed() {
        if (collapsed == true) {
            setWillNotDraw(true)
            collapsed = false
            // Assigning 0 removes the cap. The saved value is then written back so that a later
            // collapse restores the original cap rather than 0.
            val maxHeight = originalMaxHeight
            this.maxHeight = 0
            originalMaxHeight = maxHeight
            // Layout is requested from a posted runnable rather than directly, so it runs on a
            // later turn of the UI thread's message queue.
            post {
                requestLayout()
            }
        }
    }

    fun collapseIfExpanded() {
        if (collapsed == false) {
            setWillNotDraw(true)
            collapsed = false
            this.maxHeight = originalMaxHeight ?: 0
            post {
                requestLayout()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first measure uses the parent's spec unchanged, so measuredHeight reflects the full
        // content height. An IndexOutOfBoundsException is logged and swallowed rather than
        // propagated.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } catch (e: IndexOutOfBoundsException) {
            Sawyer.safe.wtf(
                TAG, e,
                "AndroidBidi/Paint.getTextBounds crash prevented"
            )
        }
        if (this.maxHeight != 0) {
            val height = measuredHeight
            // Example: with maxHeight 300 and content measuring 500, a second measure runs at
            // exactly 300 px. Content measuring 200 keeps its natural height and leaves collapsed
            // untouched.
            if (this.maxHeight < height) {
                collapsed = true
                val constrainedHeightSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.EXACTLY)
                try {
                    super.onMeasure(widthMeasureSpec, constrainedHeightSpec)
                } catch (e: IndexOutOfBoundsException) {
                    Sawyer.safe.wtf(
                        TAG, e,
                        "AndroidBidi/Paint.getTextBounds crash prevented from measuring with maxHeight"
                    )
                }
                getChildAt(childCount - 1)?.run {
                    // The cast holds for LinearLayout children, whose LinearLayout.LayoutParams
                    // extends MarginLayoutParams.
                    val layoutParams: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 0
                    setLayoutParams(layoutParams)
                }
                // Drawing is enabled here so that the fading edge can be painted over the clipped
                // bottom.
                setWillNotDraw(!collapsed!!)
            }
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Claims the fading-edge drawable as this view's own, so its invalidation callbacks are
        // accepted.
        return super.verifyDrawable(who) || who === fadingEdgeDrawable
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        foregroundBoundsChanged = changed
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        foregroundBoundsChanged = true
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Intercepting the down event uses up the tap to expand, so children don't receive that
        // gesture.
        if (tapToExpand && collapsed == true && event != null && event.action == MotionEvent.ACTION_DOWN) {
            expandIfCollapsed()
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The drawable keeps its intrinsic height, is stretched across the full width and is
        // pinned to the bottom. Example: a 400x300 view with a 24 px drawable gets bounds
        // (0,276)-(400,300).
        if (foregroundBoundsChanged) {
            foregroundBoundsChanged = false
            selfBounds.set(0, 0, right - left, bottom - top)
            Gravity.apply(
                Gravity.BOTTOM or Gravity.FILL_HORIZONTAL,
                fadingEdgeDrawable.intrinsicWidth,
                fadingEdgeDrawable.intrinsicHeight,
                selfBounds,
                overlayBounds
            )
            fadingEdgeDrawable.bounds = overlayBounds
        }
        // Painted after super.draw so the fade sits over the children.
        fadingEdgeDrawable.draw(canvas)
    }

    companion object {
        const val TAG = "MaxHeightLinearLayout"
    }
}
