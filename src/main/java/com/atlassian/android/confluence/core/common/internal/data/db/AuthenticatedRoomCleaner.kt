/*
 * Contract for clearing the authenticated database, either by suspending or as a Job launched on a
 * dispatcher that defaults to IO.
 */
package com.atlassian.android.confluence.core.common.internal.data.db

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

interface AuthenticatedRoomCleaner {
    suspend fun clearDatabase()

    fun clearDatabaseAsync(dispatcher: CoroutineDispatcher = Dispatchers.IO): Job
}
