/*
 * Declares only a file-private tag constant, in a JVM class named EditPageModelKt.
 */
@file:JvmName("EditPageModelKt")

package com.atlassian.android.confluence.core.common.ui.page.editor

private const val TAG = "EditPageError"
