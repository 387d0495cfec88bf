/*
 * Turns a DeletePageRequest into a one-time WorkManager job that runs DeletePageWorker once the
 * device has a network connection. The request's id and title go into the job's input Data under
 * the EXTRA_ keys, and DefaultPageDeleter reads them back under the same keys, so both sides must
 * change together.
 */
package com.atlassian.android.confluence.core.feature.delete.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.atlassian.android.confluence.core.feature.delete.model.DeletePageRequest

class DefaultDeletePageWorkerFactory(
    private val context: Context
) : DeletePageWorkerFactory {
    override fun scheduleDeletePageService(deletePageRequest: DeletePageRequest) {
        val data = buildDeletePageData(deletePageRequest)
        val constraints = buildDeletePageConstraints()
        val workRequest = scheduleWork(constraints, data)

        // Enqueue returns at once, and the delete runs later, when WorkManager finds the network
        // constraint met.
        WorkManager.getInstance(context).enqueue(workRequest)
    }

    private fun scheduleWork(
        constraints: Constraints,
        data: Data
    ) = OneTimeWorkRequest.Builder(DeletePageWorker::class.java).apply {
        setConstraints(constraints)
        setInputData(data)
    }.build()

    private fun buildDeletePageData(deletePageRequest: DeletePageRequest) = Data.Builder().apply {
        putLong(EXTRA_PAGE_ID, deletePageRequest.id)
        // A null title is stored too, and the reader gets null back.
        putString(EXTRA_PAGE_TITLE, deletePageRequest.title)
    }.build()

    private fun buildDeletePageConstraints() = Constraints.Builder().run {
        setRequiredNetworkType(NetworkType.CONNECTED)
        build()
    }
}
