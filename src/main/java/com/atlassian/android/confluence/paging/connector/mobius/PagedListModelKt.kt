/*
 * Pulls the error or items out of a PageState, null when absent.
 */
@file:JvmName("PagedListModelKt")

package com.atlassian.android.confluence.paging.connector.mobius

fun PageState<*>.error(): Throwable? =
    when (this) {
        is PageState.FullscreenError -> error
        is PageState.PageData<*> -> error
        else -> null
    }

/**
 * Non-PageData states, such as FullscreenLoading, give null.
 */
fun <T> PageState<T>.dataOrNull(): List<T>? =
    if (this is PageState.PageData) items else null
