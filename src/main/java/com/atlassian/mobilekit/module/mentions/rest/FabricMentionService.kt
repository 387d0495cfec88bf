/*
 * Retrofit interface that posts a recommendations body and returns the parsed response as an
 * RxJava Single.
 */
package com.atlassian.mobilekit.module.mentions.rest

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Single

interface FabricMentionService {
    @POST("api/v1/recommendations")
    fun recommendations(@Body recommendationsBody: RecommendationsBody): Single<MentionsResponse>
}
