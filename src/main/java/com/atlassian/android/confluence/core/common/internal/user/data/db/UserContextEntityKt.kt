/*
 * Default id for the user context row, matching the id = 0 query.
 */
@file:JvmName("UserContextEntityKt")

package com.atlassian.android.confluence.core.common.internal.user.data.db

internal const val PRIMARY_KEY = 0L
