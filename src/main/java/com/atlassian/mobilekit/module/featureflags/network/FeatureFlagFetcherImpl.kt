/*
 * Fetches flag values for one user from the flags REST API through Retrofit and turns the reply
 * into a FetcherResponse. The Retrofit client is built once per instance, with an interceptor
 * adding the API key and app info headers to each call and a body-level logger that redacts the
 * key. fetch runs the call synchronously, and any HTTP error, I/O failure or runtime failure is
 * logged and reported as one generic Result.Error.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.Dependencies
import com.atlassian.mobilekit.module.featureflags.DoubleKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagFetcher
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser
import com.atlassian.mobilekit.module.featureflags.FetcherEnvironment
import com.atlassian.mobilekit.module.featureflags.FetcherMetadata
import com.atlassian.mobilekit.module.featureflags.FetcherResponse
import com.atlassian.mobilekit.module.featureflags.IntKey
import com.atlassian.mobilekit.module.featureflags.StringKey
import com.atlassian.mobilekit.module.featureflags.store.toEvaluationReason
import com.atlassian.mobilekit.networking.http.HttpClientProvider
import com.atlassian.mobilekit.restkit.AppInfoHeadersProvider
import java.io.IOException
import java.net.URL
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * apiKey and user are fixed for the life of the instance, so fetching for a different user needs a
 * new fetcher.
 */
internal class FeatureFlagFetcherImpl(
    private val apiKey: String,
    private val user: FeatureFlagUser,
    baseUrl: URL,
    appInfo: AppInfoHeadersProvider
) : FeatureFlagFetcher {

    /**
     * Builds the fetcher against the base URL of the given environment.
     */
    constructor(apiKey: String, user: FeatureFlagUser, environment: FetcherEnvironment, appInfo: AppInfoHeadersProvider)
        : this(apiKey, user, environment.baseUrlFor(), appInfo)

    /**
     * Response bodies are decoded with the shared Gson from Dependencies, and calls go through a
     * base client from HttpClientProvider extended with the two interceptors below.
     */
    private val retrofit = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(Dependencies.gson))
        .callFactory(
            HttpClientProvider().getHttpClientBaseBuilder().apply {
                // The header maps are joined with plus, so if both hold the same header name the
                // app info value wins.
                addInterceptor(HeadersInterceptor(ApiKeyHeadersProvider(apiKey).headers + appInfo.headers))
                // BODY level logs full request and response bodies, and redactHeader keeps the API
                // key value out of the logged headers.
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                    redactHeader("x-api-key")
                })
            }.build()
        ).build()

    private val featureFlagService = retrofit.create(FeatureFlagService::class.java)

    /**
     * Success is returned only for a 2xx response, and a 2xx response with no body becomes an
     * empty FetcherResponse.
     */
    override fun fetch(metadata: FetcherMetadata): Result<FetcherResponse> {
        try {
            // execute blocks the calling thread until the server answers or the call fails, so
            // fetch must not run on the main thread.
            val response = featureFlagService.featureFlagValues(
                makeFeatureFlagValuesBody(user, apiKey, metadata)
            ).execute()

            if (response.isSuccessful) {
                val body = response.body()
                return Result.Success(body?.let { body.toFetcherResponse() } ?: FetcherResponse())
            } else {
                // Non-2xx codes are only logged, and control falls through to the shared error
                // result below.
                Sawyer.unsafe.e("FeatureFlagClient", "HTTP error ${response.code()} during feature flag fetch.")
            }
        } catch (e: IOException) {
            Sawyer.unsafe.e("FeatureFlagClient", e, "Problem occurred talking to the server during feature flag fetch.")
        } catch (e: RuntimeException) {
            Sawyer.unsafe.e(
                "FeatureFlagClient", e,
                "Unexpected error occurs creating the request or decoding the response during feature flag fetch."
            )
        }
        // Every failure path ends here, so callers cannot tell HTTP, network and decoding errors
        // apart; the cause is only in the log.
        return Result.Error(RuntimeException("Error during feature flag fetch."))
    }

    /**
     * Fills the response in order: version data first, then the flags, then the deleted flag keys.
     */
    private fun FeatureFlagServiceResponse.toFetcherResponse(): FetcherResponse =
        FetcherResponse().also { fetcherResponse ->

            fetcherResponse.putVersion(versionData)

            // A null flag list or deleted list simply adds nothing, while the version is still
            // recorded.
            featureFlagValues?.forEach { flagData ->
                val evaluationReason = flagData.toEvaluationReason()
                // The key type is chosen from the runtime type of the decoded value, so how Gson
                // decodes a number decides whether it lands under an IntKey or a DoubleKey; null
                // values and other types, such as maps or lists, are dropped.
                when (val flagValue = flagData.value) {
                    is Int -> fetcherResponse.putFlag(IntKey(flagData.key), FeatureFlag(flagValue, evaluationReason))
                    is Double -> fetcherResponse.putFlag(DoubleKey(flagData.key), FeatureFlag(flagValue, evaluationReason))
                    is Boolean -> fetcherResponse.putFlag(BooleanKey(flagData.key), FeatureFlag(flagValue, evaluationReason))
                    is String -> fetcherResponse.putFlag(StringKey(flagData.key), FeatureFlag(flagValue, evaluationReason))
                    // Values of other types are ignored.
                }
            }

            deletedFlags?.forEach { key -> fetcherResponse.putDeletedFlag(key)}
        }

    /**
     * The base URLs are parsed once when the class loads, and each ends in a slash because
     * Retrofit rejects a baseUrl whose path does not end with one.
     */
    companion object {
        private val baseUrlProd = URL("https://api.atlassian.com/flags/")
        private val baseUrlStg = URL("https://api.stg.atlassian.com/flags/")
        private val baseUrlDev = URL("https://api.dev.atlassian.com/flags/")
        /**
         * Helper to obtain the proper URL for the given environment.
         */
        private fun FetcherEnvironment.baseUrlFor(): URL = when(this) {
            // The when has no else branch, so every FetcherEnvironment value needs a URL here for
            // this to compile.
            FetcherEnvironment.DEV -> baseUrlDev
            FetcherEnvironment.STAGING -> baseUrlStg
            FetcherEnvironment.PROD -> baseUrlProd
        }
    }
}
