/*
 * Walks a Context's wrapper chain down to the underlying Activity, returning null if the chain
 * ends elsewhere.
 */
@file:JvmName("ContextUtilsKt")

package com.atlassian.android.confluence.core.common.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.getBaseActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getBaseActivity()
        else -> null
    }
}
