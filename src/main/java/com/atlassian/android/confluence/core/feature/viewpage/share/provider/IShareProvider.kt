/*
 * Contract for sharing content described by an app ShareRequest; the Completable reports success
 * or failure.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.provider

import com.atlassian.android.confluence.core.feature.viewpage.data.provider.share.model.ShareRequest

import io.reactivex.Completable

interface IShareProvider {
    fun requestShare(shareRequest: ShareRequest): Completable
}
