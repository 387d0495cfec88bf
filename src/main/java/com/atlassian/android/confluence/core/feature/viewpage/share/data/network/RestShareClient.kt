/*
 * Contract for sending a REST share request; the returned Completable signals completion or error.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.data.network

import com.atlassian.mobile.confluence.rest.model.share.RestShareRequest

import io.reactivex.Completable

interface RestShareClient {
    fun requestShare(shareRequest: RestShareRequest): Completable
}
