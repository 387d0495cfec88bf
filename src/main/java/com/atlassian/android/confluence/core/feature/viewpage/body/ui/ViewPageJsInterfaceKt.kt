/*
 * Internal log tag constant, placed in the JVM class ViewPageJsInterfaceKt.
 */
@file:JvmName("ViewPageJsInterfaceKt")

package com.atlassian.android.confluence.core.feature.viewpage.body.ui

internal const val TAG = "ViewPageJsInterface"
