/*
 * Bundles three coroutine contexts, which default to the standard Default, Main and IO dispatchers
 * and can each be replaced through the constructor.
 */
package com.atlassian.mobilekit.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

open class DispatcherProvider(val Default: CoroutineContext = Dispatchers.Default,
                              val Main: CoroutineContext = Dispatchers.Main,
                              val IO: CoroutineContext = Dispatchers.IO) {

    val io: CoroutineContext
        get() = IO

    val main: CoroutineContext
        /**
         * JvmName is needed because main and Main would otherwise both compile to a getMain
         * getter, and likewise for default and Default.
         */
        @JvmName("mainContext") get() = Main

    val default: CoroutineContext
        @JvmName("defaultContext") get() = Default
}
