/*
 * Defines the saved-pages repository contract: a stream of paged saved-page lists, plus two
 * requests that load either the first page or the page following a cursor.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.provider

import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.feature.saves.data.models.SavedPageMetadata
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * A repository for accessing Saved data. Provides simple element access.
 */
interface SavedProvider {

    fun streamSaved(): Observable<PagedCollection<SavedPageMetadata>>

    fun requestRestartSaved(): Completable

    fun requestMoreSaved(cursor: String): Completable
}
