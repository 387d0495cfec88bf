/*
 * Declares a module-internal string constant, with the JVM class name set explicitly.
 */
@file:JvmName("DefaultPageIdProviderKt")

package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui

internal const val TAG = "DefaultPageIdProvider"
