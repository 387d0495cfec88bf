/*
 * A base view model that turns a repository's LiveData of DATA into LiveData of UI STEP values
 * through the subclass's transform. It remembers the requestId of the last request passed to
 * getFlowData. Retry and saved-state handling are delegated to the repository, and retry does
 * nothing until a request id has been recorded.
 */
package com.atlassian.mobilekit.idcore.viewmodel

import android.app.Application
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.idcore.repository.RepoRequest

abstract class AbstractLiveDataViewModel<REQ : RepoRequest, DATA: Parcelable, STEP>(application: Application) : AndroidViewModel(application) {

    /**
     * Id of the latest request passed to getFlowData; retry and forRequest use it.
     */
    var requestId: String? = null
    abstract val repo: AbstractLiveDataRepository<REQ, DATA>

    abstract fun transform(flowData: DATA): STEP

    abstract fun onErrorAcknowledged()

    open fun onSaveInstanceState(outState: Bundle) {
        repo.onSaveInstanceState(outState)
    }

    open fun restoreInstanceState(savedInstanceState: Bundle?): Boolean {
        return repo.restoreInstanceState(savedInstanceState)
    }

    fun retryFailedOperation() {
        forRequest {
            repo.retryFailedOperation(it)
        }
    }

    protected fun getFlowData(request: REQ): LiveData<STEP> {
        requestId = request.requestId
        // The mapping runs transform on each value the repository LiveData emits while the result
        // is observed.
        return Transformations.map<DATA, STEP>(repo.getRequestData(request))  { reqData ->
            transform(reqData)
        }
    }

    protected fun forRequest(doThis: (requestId: String) -> Unit) {
        // With no recorded request, the action is silently skipped.
        this.requestId?.let {
            doThis(it)
        }
    }
}
