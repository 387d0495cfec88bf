/*
 * Groups three coroutine dispatchers, defaulting to the standard Default, Main and IO ones, so
 * each can be replaced through the constructor.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CoroutineDispatchers(
    val default: CoroutineDispatcher = Dispatchers.Default,
    val main: CoroutineDispatcher = Dispatchers.Main,
    val io: CoroutineDispatcher = Dispatchers.IO
)
