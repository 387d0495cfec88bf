/*
 * Declares Retrofit endpoints under api/content for creating, publishing and deleting content. In
 * each PUT or DELETE, the status query fixed in the path decides whether the request targets the
 * current version or the draft of content {id}. A POST to the bare path creates new content
 * instead.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.network

import com.atlassian.android.confluence.core.common.internal.model.network.content.create.RestPublishPage
import com.atlassian.android.confluence.core.feature.editpage.data.network.model.RestPublishedPage
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Each method returns an RxJava type, so Retrofit's Rx adapter sends the request only on
 * subscription. A second subscription sends it again.
 */
interface DraftApiInterface {

    /**
     * Creates the provided content on the server.
     */
    @POST("api/content")
    fun publishPage(@Body content: RestPublishPage): Single<RestPublishedPage>

    /**
     * Publishes the live edit.
     */
    @PUT("api/content/{id}?status=current")
    fun publishEdit(@Path("id") id: Long, @Body content: RestPublishPage): Single<RestPublishedPage>

    /**
     * Publishes the draft page.
     */
    @PUT("api/content/{id}?status=draft")
    fun publishDraft(@Path("id") id: Long, @Body content: RestPublishPage): Single<RestPublishedPage>

    /**
     * Deletes the draft using [id].
     */
    @DELETE("api/content/{id}?status=draft")
    fun deleteDraft(@Path("id") id: Long): Completable
}
