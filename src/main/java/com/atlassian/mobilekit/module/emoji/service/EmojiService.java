/*
 * Describes the emoji REST endpoints for Retrofit, with paths relative to the emoji service base
 * URL and most calls scoped by the site's cloudId.
 */
package com.atlassian.mobilekit.module.emoji.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EmojiService {

    @GET("standard")
    Call<EmojiResponse> standardEmojis(@Query("scale") String scale, @Query("preferredRepresentation") String format);

    @GET("{cloudId}/site")
    Call<EmojiResponse> siteEmojis(@Path("cloudId") String cloudId, @Query("scale") String scale);

    @GET("{cloudId}/site/token/read")
    Call<MediaInfo> refreshMediaInfo(@Path("cloudId") String cloudId);

    @GET("{cloudId}/{query}")
    Call<EmojiResponse> queryByIdOrShortname(@Path("cloudId") String cloudId, @Path("query") String query);

    /**
     * Same endpoint as queryByIdOrShortname, but the SimpleCompletableFuture return type is served
     * by FutureCallAdapterFactory instead of Retrofit's plain Call.
     */
    @GET("{cloudId}/{query}")
    SimpleCompletableFuture<EmojiResponse> fetchByIdOrShortname(@Path("cloudId") String cloudId, @Path("query") String query);


}
