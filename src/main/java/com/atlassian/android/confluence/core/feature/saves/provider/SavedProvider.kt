/*
 * Defines the saved-pages source: streamSaved emits cached paged results, while the request
 * methods reload from the start or load the next page by cursor.
 */
package com.atlassian.android.confluence.core.feature.saves.provider

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.saves.data.models.SavedPageMetadata

import io.reactivex.Completable
import io.reactivex.Observable

interface SavedProvider {

    fun requestMoreSaved(cursor: String): Completable

    fun requestRestartSaved(): Completable

    fun streamSaved(): Observable<PagedCollection<SavedPageMetadata>>
}
