/*
 * Holds private file-level constants: a five-second retry delay and a log tag.
 */
@file:JvmName("CreatePagePermissionObserverKt")

package com.atlassian.android.confluence.core.feature.home

private const val RETRY_DELAY_MILLIS = 5000L

private const val TAG = "CreatePagePermissionObserver"
