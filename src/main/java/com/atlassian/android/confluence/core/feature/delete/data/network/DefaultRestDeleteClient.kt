/*
 * Implements the page delete client by letting Retrofit build the API interface once, at
 * construction, and forwarding each delete request to it.
 */
package com.atlassian.android.confluence.core.feature.delete.data.network

import io.reactivex.Completable

import retrofit2.Retrofit

class DefaultRestDeleteClient(retrofit: Retrofit) :
    RestDeleteClient {

    private val apiInterface: DeletePageApiInterface = retrofit.create(DeletePageApiInterface::class.java)

    override fun requestDelete(pageId: Long): Completable {
        return apiInterface.requestDelete(pageId)
    }
}
