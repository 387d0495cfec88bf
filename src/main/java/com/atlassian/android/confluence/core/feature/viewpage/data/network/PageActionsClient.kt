/*
 * Page actions keyed by numeric page id, each returning a Completable that reports only success or
 * failure.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.network

import io.reactivex.Completable

interface PageActionsClient {
    fun save(pageId: Long): Completable

    fun unsave(pageId: Long): Completable

    fun watch(pageId: Long): Completable

    fun unwatch(pageId: Long): Completable
}
