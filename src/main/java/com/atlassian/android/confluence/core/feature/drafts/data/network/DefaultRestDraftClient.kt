/*
 * Implements RestDraftClient by passing each call straight to a Retrofit-generated
 * DraftApiInterface. Requests and RxJava results pass through unchanged, and the proxy is the only
 * state the client keeps.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.network

import com.atlassian.android.confluence.core.common.internal.model.network.content.create.RestPublishPage
import com.atlassian.android.confluence.core.feature.editpage.data.network.model.RestPublishedPage
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class DefaultRestDraftClient(retrofit: Retrofit) : RestDraftClient {

    /**
     * The proxy is created once per client from the given Retrofit instance. The relative
     * api/content paths resolve against that instance's base URL.
     */
    private val draftApiInterface = retrofit.create(DraftApiInterface::class.java)

    override fun publishEdit(id: Long, content: RestPublishPage): Single<RestPublishedPage> =
            draftApiInterface.publishEdit(id, content)

    /**
     * Sends the PUT with status=draft, not the status=current request that publishEdit uses.
     */
    override fun publishDraft(id: Long, content: RestPublishPage): Single<RestPublishedPage> =
            draftApiInterface.publishDraft(id, content)

    override fun deleteDraft(id: Long): Completable =
            draftApiInterface.deleteDraft(id)
}
