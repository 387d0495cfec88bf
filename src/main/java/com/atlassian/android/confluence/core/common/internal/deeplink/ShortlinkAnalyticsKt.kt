/*
 * Holds the subject id that both shortlink analytics events report under.
 */
@file:JvmName("ShortlinkAnalyticsKt")

package com.atlassian.android.confluence.core.common.internal.deeplink

internal const val SUBJECT_ID = "shortLink"
