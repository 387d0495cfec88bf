package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import androidx.lifecycle.LifecycleRegistry

/**
 * The process lifecycle registry of the local auth plugin; the first call sets it up.
 */
fun getUnsafeProcessLifecycleRegistry(): LifecycleRegistry = UnsafeProcessLifecycleRegistry
