package com.atlassian.android.confluence.core.common.arch.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

/**
 * Interface to manage the lifecycle of a NavController for a [T].
 *
 * Implementations of this interface can be used to submit [NavController] requests.
 * Requests can be queued ahead of time and will be executed when the handler transitions to
 * the STARTED lifecycle state.
 */
interface NavControllerHandler<T> {
    /**
     * Submit a request to be carried out on the [NavController].
     *
     * @param request Request to be invoked on the [NavController]
     */
    fun submit(request: (NavController) -> Unit)

    /**
     * Submit a request to be carried out on the [NavController].
     * Returns the result of the request
     *
     * @param request Request to be invoked on the [NavController]
     */
    suspend fun <T> submitForResult(request: (NavController) -> T): T?

    /**
     * Installs this [NavControllerHandler] in the given [lifecycleOwner] so that requests
     * can be respected.
     */
    fun installIn(lifecycleOwner: LifecycleOwner, navHook: T)
}
