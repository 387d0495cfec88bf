/*
 * Connects renderer callbacks to a hosted HybridRendererView. injectDependencies must be called
 * first to supply the view, lifecycle owner and loading callback, and onReleaseDependencies clears
 * the view and callback again. Height reports resize the view's layout params from dp to pixels. A
 * render completion fires the loading callback, after the next layout pass if the view asks to
 * wait.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView

internal class RendererRenderBridge : RenderBridge() {
    private var view: HybridRendererView? = null
    /**
     * Invoked at most once per render-completion report; cleared on release, so later reports do
     * nothing.
     */
    var contentLoadingCallback: (() -> Unit)? = null

    fun injectDependencies(
        view: HybridRendererView?,
        lifecycleOwner: LifecycleOwner,
        contentLoadingCallback: (() -> Unit)?
    ) {
        this.view = view
        this.lifecycleOwner = lifecycleOwner
        this.contentLoadingCallback = contentLoadingCallback
    }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        view = null
        contentLoadingCallback = null
    }

    override fun onHeightChanged(height: Int) {
        runOnMainThread {
            // Only resize the view while its lifecycle owner is resumed.
            if (lifecycleOwner?.lifecycle?.currentState != Lifecycle.State.RESUMED) return@runOnMainThread

            view?.let {
                // The cast throws if the parent does not give this view FrameLayout params, and
                // the reported height is taken as dp.
                val params = it.layoutParams as FrameLayout.LayoutParams
                params.height = it.context.dpToPx(height)
                // Assigning the params back, instead of only mutating them, makes the view request
                // a new layout.
                it.layoutParams = params
            }
        }
    }

    override fun onContentRenderCompleted() {
        runOnUiThread {
            view?.let {
                if (it.shouldWaitForLayout()) {
                    // Invoke the content loading callback once the next layout pass of this view has finished.
                    val layoutListener = object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first, so the callback fires only for the next layout and
                            // not for every later one.
                            view.removeOnLayoutChangeListener(this)
                            // This runs inside a layout pass, so the callback is normally posted
                            // to run after it.
                            view.postIfInLayout { contentLoadingCallback?.invoke() }
                        }
                    }
                    it.addOnLayoutChangeListener(layoutListener)
                } else {
                    it.postIfInLayout { contentLoadingCallback?.invoke() }
                }
            }
        }
    }
}
