/*
 * Sets the JVM class name for this file and declares a private tag constant.
 */
@file:JvmName("EnforceLoginAccountHelperTag")

package com.atlassian.android.confluence.core.feature.mdm

private const val TAG = "EnforceLoginAccountHelper"
