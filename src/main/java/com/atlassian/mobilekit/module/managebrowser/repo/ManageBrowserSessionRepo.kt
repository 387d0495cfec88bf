/*
 * Stores ManageBrowserSessionData entries per request in the shared repository base class. Each
 * new entry starts from its request with all flags cleared and no error. The update methods
 * replace the stored entry with a copy that changes one field.
 */
package com.atlassian.mobilekit.module.managebrowser.repo

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.module.authentication.error.TokenError

open class ManageBrowserSessionRepo : AbstractLiveDataRepository<ManageBrowserSessionRequest, ManageBrowserSessionData>("KET_MANAGE_BROWSER_SESSION_REPO") {
    override fun retry(data: ManageBrowserSessionData) {
        // Nothing to retry for a browser session
    }

    override fun buildNewEntry(request: ManageBrowserSessionRequest): ManageBrowserSessionData {
        return ManageBrowserSessionData(requestId = request.requestId, authEnvironment = request.authEnvironment)
    }

    fun updateToError(state: String, error: TokenError) {
        update(state) { it.copy(errorOccurred = true, error = error) }
    }

    fun manageBrowserFlowStarted(requestId: String) {
        update(requestId) { it.copy(manageBrowserFlowStarted = true) }
    }

    /**
     * Cancellation is recorded only if the flow was already marked started; otherwise the same
     * entry is returned, so a check made before the start has no effect.
     */
    fun checkManageBrowserFlowCanceled(requestId: String) {
        update(requestId) {
            if (it.manageBrowserFlowStarted) {
                it.copy(manageBrowserFlowCanceled = true)
            } else {
                it
            }
        }
    }
}
