/*
 * Declares two internal constants: a handler name string and a 300-millisecond delay.
 */
@file:JvmName("NativeMacroHandlerKt")

package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

internal const val NATIVE_MACRO_HANDLER = "nativeMacroHandler"

internal const val MACRO_SHOWN_EVENT_DISPATCH_DELAY_MILLIS = 300L
