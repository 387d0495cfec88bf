/*
 * Builds Retrofit setups for a Site: a Gson with custom type adapters, an RxJava2 call adapter and
 * the site's REST URL as base. generateRetrofitBuilder returns an unbuilt builder so callers can
 * still change it. generateConnieRetrofitInstanceWithTimeout finishes such a builder with a
 * derived client whose read timeout is 60 seconds.
 */
package com.atlassian.android.confluence.core.common.network.retrofit

import com.atlassian.android.common.rest.utils.serializers.DateTimeSerializer
import com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction.RestMappedRestrictions
import com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction.RestMappedRestrictionsDeserializer
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network.model.RestMediaToken
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network.model.RestMediaTokenDeserializer
import com.atlassian.mobile.confluence.rest.InstantSerializer
import com.atlassian.mobile.confluence.rest.model.content.RestContentContainer
import com.atlassian.mobile.confluence.rest.model.content.RestContentContainerDeserializer
import com.atlassian.mobile.confluence.rest.model.picture.RestPicture
import com.atlassian.mobile.confluence.rest.model.picture.RestPictureTypeAdapter
import com.atlassian.mobile.confluence.rest.model.share.RestShareEntityType
import com.atlassian.mobile.confluence.rest.model.share.RestShareEntityTypeSerializer
import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrl
import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrlTypeAdapter
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.joda.time.Instant
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates retrofit rest builders with gson converters
 */
object RestFactory {

    @JvmStatic
    fun generateConnieRetrofitBuilder(
        site: Site,
        @Authenticated
        okHttpClient: OkHttpClient
    ): Retrofit.Builder = generateRetrofitBuilder(site, okHttpClient)

    @JvmStatic
    fun generateRetrofitBuilder(
        site: Site,
        okHttpClient: OkHttpClient
    ): Retrofit.Builder {
        // A fresh Gson is built on each call because the picture and URL adapters take
        // site.baseUrl, so each site gets its own adapters.
        val gson = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
            .registerTypeAdapter(Instant::class.java, InstantSerializer())
            .registerTypeAdapter(RestContentContainer::class.java, RestContentContainerDeserializer())
            .registerTypeAdapter(RestMappedRestrictions::class.java, RestMappedRestrictionsDeserializer())
            .registerTypeAdapter(RestPicture::class.java, RestPictureTypeAdapter(site.baseUrl))
            .registerTypeAdapter(RestConnieUrl::class.java, RestConnieUrlTypeAdapter(site.baseUrl))
            .registerTypeAdapter(RestMediaToken::class.java, RestMediaTokenDeserializer())
            .registerTypeAdapter(RestShareEntityType::class.java, RestShareEntityTypeSerializer())
            .create()

        // Retrofit rejects a base URL whose path does not end in "/", so site.restUrl must end
        // that way or this throws.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(site.restUrl)
    }

    @JvmStatic
    fun generateConnieRetrofitInstanceWithTimeout(
        retrofitBuilder: Retrofit.Builder,
        @Authenticated
        okHttpClient: OkHttpClient
    ): Retrofit {
        // client() replaces the client set by generateRetrofitBuilder and mutates the passed
        // builder, so that builder keeps the timeout client afterwards.
        return retrofitBuilder.client(generateOkHttpClientWithTimeout(okHttpClient))
            .build()
    }

    /* Long Timeout - 60 seconds */
    private const val RETROFIT_TIMEOUT = 60L

    /**
     * OkHttp's newBuilder derives from the given client, keeping its interceptors, connection pool
     * and other timeouts.
     */
    @JvmStatic
    private fun generateOkHttpClientWithTimeout(
        @Authenticated
        okHttpClient: OkHttpClient
    ): OkHttpClient {
        // Only the read timeout changes, to 60 seconds; connect and write timeouts stay as in the
        // given client.
        return okHttpClient.newBuilder()
            .readTimeout(RETROFIT_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }
}
