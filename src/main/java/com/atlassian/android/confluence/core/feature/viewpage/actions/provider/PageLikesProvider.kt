/*
 * Contract for liking or unliking a page by its id, each returning a Completable.
 */
package com.atlassian.android.confluence.core.feature.viewpage.actions.provider

import io.reactivex.Completable

interface PageLikesProvider {
    fun like(pageId: Long): Completable
    fun unlike(pageId: Long): Completable
}
