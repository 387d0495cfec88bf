@file:JvmName("ApolloUserContextClientKt")

package com.atlassian.android.confluence.core.common.internal.user.data.network

// In minutes
internal const val CACHE_TIMEOUT = 60L
