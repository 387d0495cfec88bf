/*
 * Connects ActionBridge to the app: each valid state change goes first to an ActionStateHandler
 * that saves it, then to a listener. Both fields start null, so changes are skipped until
 * injectDependencies runs, and onReleaseDependencies clears the fields again.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.renderer.hybrid.Action
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererComponent
import kotlinx.coroutines.CoroutineScope

internal class DefaultActionBridge : ActionBridge() {
    private var actionStateHandler: ((Action) -> Unit)? = null
    private var stateChangeListener: ((Action) -> Unit)? = null

    fun injectDependencies(
        rendererComponent: HybridRendererComponent,
        coroutineScope: CoroutineScope,
        dispatcherProvider: DispatcherProvider,
        updateState: (Action) -> Unit,
        stateChangeListener: (Action) -> Unit,
        lifecycleOwner: LifecycleOwner
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.stateChangeListener = stateChangeListener
        // A handler exists only when the component supplies an ActionService; without one, changes
        // are not saved but the listener is still told.
        this.actionStateHandler = rendererComponent.actionService()?.let {
            ActionStateHandler(
                it,
                coroutineScope,
                dispatcherProvider,
                updateState
            )
        }
    }

    override fun onActionStateChanged(action: Action) {
        actionStateHandler?.invoke(action)
        stateChangeListener?.invoke(action)
    }

    override fun onReleaseDependencies(isFinishing: Boolean) {
        actionStateHandler = null
        stateChangeListener = null
    }
}
