/*
 * Base view model that maps repository request data into UI steps: getFlowData records the request
 * id and runs each DATA emission through transform to produce a STEP. Saved state is delegated to
 * the repository. Retry and other request-scoped actions run only after getFlowData has set
 * requestId.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import android.app.Application
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.idcore.repository.RepoRequest

abstract class AbstractLiveDataViewModel<REQ : RepoRequest, DATA : Parcelable, STEP>(application: Application) :
    AndroidViewModel(application) {

    var requestId: String? = null

    abstract val repo: AbstractLiveDataRepository<REQ, DATA>

    open fun onSaveInstanceState(outState: Bundle) {
        repo.onSaveInstanceState(outState)
    }

    open fun restoreInstanceState(savedInstanceState: Bundle?): Boolean {
        return repo.restoreInstanceState(savedInstanceState)
    }

    protected fun getFlowData(request: REQ): LiveData<STEP> {
        this.requestId = request.requestId
        return Transformations.map<DATA, STEP>(repo.getRequestData(request)) { reqData ->
            transform(reqData)
        }
    }

    abstract fun transform(flowData: DATA): STEP

    fun retryFailedOperation() {
        forRequest { repo.retryFailedOperation(it) }
    }

    abstract fun onErrorAcknowledged()

    protected fun forRequest(doThis: (String) -> Unit) {
        // Does nothing until getFlowData has been called, because requestId is still null.
        this.requestId?.apply {
            doThis(this)
        }
    }
}
