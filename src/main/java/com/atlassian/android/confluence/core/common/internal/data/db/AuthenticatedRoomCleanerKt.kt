/*
 * Declares a file-private log tag; JvmName fixes the generated class name.
 */
@file:JvmName("AuthenticatedRoomCleanerKt")

package com.atlassian.android.confluence.core.common.internal.data.db

private const val TAG = "DefaultAuthenticatedRoomCleaner"
