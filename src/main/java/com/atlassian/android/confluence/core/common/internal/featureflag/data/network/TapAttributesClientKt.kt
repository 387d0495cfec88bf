/*
 * Cache lifetime count that DefaultTapAttributesClient reads with TimeUnit.DAYS.
 */
@file:JvmName("TapAttributesClientKt")

package com.atlassian.android.confluence.core.common.internal.featureflag.data.network

internal const val ONE_DAY = 1L
