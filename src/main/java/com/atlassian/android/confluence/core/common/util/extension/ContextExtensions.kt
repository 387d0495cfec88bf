/*
 * Walks down the ContextWrapper base contexts until one is a LifecycleOwner, and returns null if
 * the chain ends without one.
 */
package com.atlassian.android.confluence.core.common.util.extension

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

fun Context.asLifeCycleOwner(): LifecycleOwner? =
    when (this) {
        is LifecycleOwner -> this
        is ContextWrapper -> baseContext.asLifeCycleOwner()
        else -> null
    }
