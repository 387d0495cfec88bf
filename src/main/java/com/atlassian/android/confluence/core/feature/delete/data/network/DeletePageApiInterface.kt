/*
 * Retrofit service that deletes a page with an HTTP DELETE to api/content/{pageId}, relative to
 * the base URL.
 */
package com.atlassian.android.confluence.core.feature.delete.data.network

import io.reactivex.Completable

import retrofit2.http.DELETE
import retrofit2.http.Path

interface DeletePageApiInterface {

    @DELETE("api/content/{pageId}")
    fun requestDelete(@Path("pageId") pageId: Long): Completable
}
