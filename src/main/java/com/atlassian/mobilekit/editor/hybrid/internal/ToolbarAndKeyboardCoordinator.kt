/*
 * Keeps the soft keyboard in step with the text style panel by watching the toolbar view model's
 * `textStyleVisible` flag. The constructor takes the host Activity's window, if the web view's
 * context is an Activity, and seeds the last seen flag. It then observes state and hides the
 * keyboard whenever the editor web view detaches. Callers can ask canDisplayKeyboard before
 * showing input, and can route touches through onInterceptTouchEvent, which closes the panel when
 * the web view is touched. Through the observer, that change queues the keyboard to show again.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.app.Activity
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.hybrid.core.AvailabilityCheckingWebView

// Responsible for coordinating visibility between the soft keyboard and editor
// toolbar. Listen to toolbar state and:
//   * Shows/hides keyboard depending on what part of toolbar is being shown
internal class ToolbarAndKeyboardCoordinator constructor(
    lifecycleOwner: LifecycleOwner,
    private val editorToolbarViewModel: EditorToolbarVM,
    private val webViewContainer: AvailabilityCheckingWebView<EditorWebView>,
    config: EditorConfig
) {

    /**
     * Null when the context is not an Activity, and then the soft input mode step is skipped.
     */
    private var window: Window? = null
    /**
     * Last flag seen by the observer. For example, false followed by false does nothing, while
     * false followed by true runs onTextStyleVisibleChanged(true).
     */
    private var previousTextStyleVisible: Boolean

    init {
        val activity = webViewContainer.context as? Activity
        window = activity?.window

        // Seeded from the current value, so a first emission that matches it triggers nothing.
        previousTextStyleVisible = editorToolbarViewModel.textStyleVisible

        editorToolbarViewModel.observeState(lifecycleOwner, { state ->
            if (state.textStyleVisible != previousTextStyleVisible) {
                onTextStyleVisibleChanged(state.textStyleVisible)
                previousTextStyleVisible = state.textStyleVisible
            }
        })
        webViewContainer.withWebView { webView ->
            webView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View?) {
                    // The keyboard is hidden through the view that is being detached.
                    v?.hideSoftKeyboard()
                }
            })
        }
    }

    // Returns false while the text style panel is shown, so the soft keyboard should not be displayed.
    internal fun canDisplayKeyboard(): Boolean {
        return !editorToolbarViewModel.textStyleVisible
    }

    /**
     * Returns true, consuming the touch, only while the panel is shown and the event's raw point
     * lies inside the web view's global visible rect. That touch also sets the flag to false. If
     * the web view is null, the Rect stays empty, no point is inside it, and the method returns
     * false.
     */
    internal fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        if (editorToolbarViewModel.textStyleVisible) {
            val webView = webViewContainer.webView
            val webViewRect = Rect()
            webView?.getGlobalVisibleRect(webViewRect)
            if (RectF(webViewRect).contains(motionEvent.rawX, motionEvent.rawY)) {
                editorToolbarViewModel.textStyleVisible = false
                return true
            }
        }
        return false
    }

    private fun onTextStyleVisibleChanged(visible: Boolean) {
        // Only the phone layout hides the keyboard; on a tablet layout, opening the panel takes
        // the else branch and shows the keyboard.
        if (visible && !NextgenFullPageToolbar.useTabletLayout(webViewContainer.context.resources.configuration)) {
            webViewContainer.webView?.let {
                it.hideSoftKeyboard()
            }
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        } else {
            // The web view is read again when the 300 ms runnable runs, so nothing happens if it
            // is gone by then.
            webViewContainer.webView?.postDelayed({
                webViewContainer.webView?.showSoftKeyboard()
            }, 300)
        }
    }
}
