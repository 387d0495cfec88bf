/*
 * Sends share requests through a ShareApiInterface that Retrofit generates, and returns that
 * interface's Completable unchanged.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.data.network

import com.atlassian.mobile.confluence.rest.model.share.RestShareRequest
import com.atlassian.mobile.confluence.rest.share.ShareApiInterface

import io.reactivex.Completable

import retrofit2.Retrofit

class DefaultRestShareClient(retrofit: Retrofit) : RestShareClient {
    /**
     * Retrofit creates the interface implementation once for each client, so every request reuses
     * it along with the Retrofit instance's base URL and HTTP setup.
     */
    private val apiInterface: ShareApiInterface = retrofit.create(ShareApiInterface::class.java)

    override fun requestShare(shareRequest: RestShareRequest): Completable {
        return apiInterface.requestShare(shareRequest)
    }
}
