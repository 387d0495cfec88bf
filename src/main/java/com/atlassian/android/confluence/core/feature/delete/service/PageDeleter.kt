/*
 * Deletes the page named in WorkManager input Data, as a Completable.
 */
package com.atlassian.android.confluence.core.feature.delete.service

import androidx.work.Data
import io.reactivex.Completable

interface PageDeleter {
    fun deletePage(data: Data): Completable
}
