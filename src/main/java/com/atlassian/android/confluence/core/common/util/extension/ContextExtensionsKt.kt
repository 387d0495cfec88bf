package com.atlassian.android.confluence.core.common.util.extension

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/**
 * A helper method to convert a Context to LifecycleOwner.
 * Recursively calls asLifeCycleOwner if current Context is an instance of ContextWrapper.
 * Removes the need for casting a Context to LifecycleOwner
 */
fun Context.asLifeCycleOwner(): LifecycleOwner? {
    // The LifecycleOwner check comes first, so a wrapper that is itself an owner is returned
    // directly.
    return when {
        this is LifecycleOwner -> this
        // Unwraps nested wrappers; null if the chain ends without an owner.
        this is ContextWrapper -> baseContext.asLifeCycleOwner()
        else -> null
    }
}
