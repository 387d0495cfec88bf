/*
 * Schedules background deletion of the page described by a DeletePageRequest.
 */
package com.atlassian.android.confluence.core.feature.delete.service

import com.atlassian.android.confluence.core.feature.delete.model.DeletePageRequest

interface DeletePageWorkerFactory {
    fun scheduleDeletePageService(deletePageRequest: DeletePageRequest)
}
