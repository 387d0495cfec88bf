/*
 * Retrofit interface for the directory's GraphQL endpoint. Each method sends its query text as the
 * query parameter of a GET request and emits the response parsed into a typed Response wrapper.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.gql.Response
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface DirectoryApi {
    /**
     * All five calls use the same relative path, "graphql"; only the query text and the parsed
     * result type differ.
     */
    @GET("graphql")
    fun queryUser(@Query("query") query: String): Observable<Response<ProfileData>>

    @GET("graphql")
    fun searchUsers(@Query("query") query: String): Observable<Response<UserSearchData>>

    @GET("graphql")
    fun search(@Query("query") query: String): Observable<Response<SearchResult>>

    @GET("graphql")
    fun searchRooms(@Query("query") query: String): Observable<Response<RoomSearchResult>>

    @GET("graphql")
    fun bulkPresence(@Query("query") query: String): Observable<Response<PresenceBulkResult>>
}
