package com.atlassian.mobilekit.coroutines

/**
 * Create [MultiMutex]
 */
fun MultiMutex(): MultiMutex =
    MultiMutexImpl()
