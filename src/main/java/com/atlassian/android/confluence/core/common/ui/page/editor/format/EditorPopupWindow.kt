/*
 * Base popup shown at the bottom of a root view, over the soft keyboard and sized to the
 * keyboard's measured height. A global layout listener on the root view detects the keyboard by
 * comparing the screen height with the visible frame. It reports open and close to an optional
 * listener and shows a deferred popup once the keyboard appears. Subclasses supply the content
 * through inflateView, which the constructor calls.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.format

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import com.atlassian.android.confluence.core.R
import java.lang.ref.WeakReference

abstract class EditorPopupWindow protected constructor(protected val context: Context, view: View) : PopupWindow() {
    /**
     * Hidden height in pixels that must be exceeded before the keyboard counts as open.
     */
    internal val KEYBOARD_VISIBLE_HEIGHT = 100
    internal var deferOpen: Boolean = false

    internal var isKeyboardOpen: Boolean = false
    /**
     * Held weakly, so show does nothing once the view has been collected.
     */
    protected val rootView: WeakReference<View> = WeakReference(view)

    var keyboardListener: OnKeyboardOpenCloseListener? = null

    init {
        contentView = inflateView()
        // Starts at the keyboard_height dimension; the layout listener later resizes it to the
        // measured keyboard height.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, view.context.resources.getDimension(R.dimen.keyboard_height).toInt())
        setGlobalLayoutListenerForResizing()
    }

    protected abstract fun inflateView(): View

    /**
     * call this as a way to defer showing the pop up window until the keyboard is open
     */
    fun setDeferOpen() {
        deferOpen = true
    }

    internal fun getUsableScreenHeight(): Int {
        val metrics = DisplayMetrics()

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)

        return metrics.heightPixels
    }

    private fun setGlobalLayoutListenerForResizing() {
        rootView.get()?.let { view ->
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    view.getWindowVisibleDisplayFrame(r)

                    val currentScreenHeight = getUsableScreenHeight()
                    // Example: a 2000 px screen with a visible frame from 0 to 1200 gives 800.
                    // Minus a 60 px status bar, that leaves 740, which is above 100, so the popup
                    // is resized to 740 high.
                    var heightDifference = currentScreenHeight - (r.bottom - r.top)

                    // Subtract the status bar height, if the system defines one
                    val statusBarHeight = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (statusBarHeight > 0) {
                        heightDifference -= context.resources.getDimensionPixelSize(statusBarHeight)
                    }

                    if (heightDifference > KEYBOARD_VISIBLE_HEIGHT) {
                        setSize(ViewGroup.LayoutParams.MATCH_PARENT, heightDifference)

                        // Open is reported only on the change from closed to open. Close, in the
                        // else branch, is reported on every layout pass below the threshold.
                        if (!isKeyboardOpen) {
                            keyboardListener?.onKeyboardOpen()
                        }

                        isKeyboardOpen = true

                        if (deferOpen) {
                            show()

                            deferOpen = false
                        }
                    } else {
                        isKeyboardOpen = false
                        keyboardListener?.onKeyboardClose()

                        dismiss()
                    }
                }
            })
        }
    }

    internal fun setSize(width: Int, height: Int) {
        setWidth(width)
        setHeight(height)
    }

    interface OnKeyboardOpenCloseListener {
        fun onKeyboardOpen()
        fun onKeyboardClose()
    }

    fun show() {
        rootView.get()?.let { showAtLocation(it, Gravity.BOTTOM, 0, 0) }
    }
}
