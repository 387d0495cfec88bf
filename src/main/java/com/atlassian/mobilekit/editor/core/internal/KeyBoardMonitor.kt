/*
 * Keeps the soft keyboard in step with the state held in a KeyboardStateVM. The monitor registers
 * itself with the lifecycle. On resume it subscribes to the view model's state and starts
 * listening for global layouts. Each layout pass measures whether the keyboard is visible and
 * writes that into the view model. When the requested and measured visibility differ, the observer
 * shows or hides the keyboard. On destroy both subscriptions are removed.
 */
package com.atlassian.mobilekit.editor.core.internal

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

class KeyBoardMonitor(
    private val view: View,
    lifecycleOwner: LifecycleOwner
) : ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {
    /**
     * Held so that detach can remove the same observer instance it added.
     */
    private var observer: Observer<KeyboardStateVM.KeyboardState>? = null
    val viewModel: KeyboardStateVM = KeyboardStateVM()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    internal fun attach(lifecycleOwner: LifecycleOwner) {
        // Clearing any earlier subscription first stops repeated resumes from stacking duplicate
        // observers and layout listeners.
        detach()
        val keyboardObserver = object : Observer<KeyboardStateVM.KeyboardState> {
            override fun onChanged(
                keyboardState: KeyboardStateVM.KeyboardState
            ) {
                // Acting only on a mismatch means the keyboard is toggled just when the requested
                // state differs from the last measured one.
                if (keyboardState.showKeyboard != keyboardState.keyboardVisible) {
                    setKeyboardVisibility(keyboardState.showKeyboard)
                }
            }
        }
        viewModel.observeState(lifecycleOwner, keyboardObserver)
        observer = keyboardObserver
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun setKeyboardVisibility(isVisible: Boolean) {
        if (isVisible) {
            view.showSoftKeyboardWithRetry(3)
        } else {
            view.hideSoftKeyboard()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun detach() {
        // The observer and the layout listener are removed together, so no layout callbacks update
        // the view model after destroy.
        observer?.let { viewModel.removeObserver(it) }
        observer = null
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val isVisible = isKeyboardVisible()
        viewModel.keyboardVisible = isVisible
    }

    /**
     * The keyboard height is taken as the gap between the bottom of the visible window frame and
     * the root view's height. For example, a root of 2000 and a frame bottom of 1400 give 600. The
     * keyboard counts as visible when that gap exceeds SCREEN_HEIGHT_MIN passed through dpToPx.
     */
    fun isKeyboardVisible(): Boolean {
        val r = Rect()

        view.getWindowVisibleDisplayFrame(r)

        val screenHeight = view.rootView.height
        val keypadHeight = screenHeight - r.bottom

        return keypadHeight > view.context.dpToPx(SCREEN_HEIGHT_MIN)
    }

    companion object {
        const val SCREEN_HEIGHT_MIN = 198
    }
}
