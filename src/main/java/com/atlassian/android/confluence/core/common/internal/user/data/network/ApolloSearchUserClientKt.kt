/*
 * Search filter that matches users' full names, with the query text in quotes.
 */
@file:JvmName("ApolloSearchUserClientKt")

package com.atlassian.android.confluence.core.common.internal.user.data.network

internal const val USER_QUERY = "user.fullname~\"%1s\""
