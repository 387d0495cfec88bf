/*
 * Gathers the REST calls for listing available sites, token info, user profiles, site name
 * availability, site creation with status tracking, and joinable sites. Each method builds a new
 * endpoint-specific client from createRetrofitBuilder() and the URL passed in. It returns that
 * client's Rx stream of raw Retrofit Responses. Most calls, joinSite included, resubscribe on
 * error up to DEFAULT_RETRY_COUNT extra times. Name availability and starting site creation are
 * attempted only once.
 */
package com.atlassian.mobilekit.module.authentication.rest

import com.atlassian.mobilekit.module.authentication.provider.SiteUserProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.api.CNASApiRestClient
import com.atlassian.mobilekit.module.authentication.rest.api.COFSSiteCreationRestClient
import com.atlassian.mobilekit.module.authentication.rest.api.COFSSiteCreationStatusRestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.rest.bean.SitesResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import com.atlassian.mobilekit.module.authentication.rest.clients.AaApiPrivateRestClient
import com.atlassian.mobilekit.module.authentication.rest.clients.AaRestClient

import retrofit2.Response

import rx.Observable
import rx.Single

open class RestClient : AuthBaseRestClient() {

    companion object {
        private const val TAG = "RestClient"
        /**
         * retry(2) resubscribes after at most two errors, so a request goes out at most three
         * times. Only error signals trigger a retry, such as network failures. A non-2xx Response
         * is emitted as a normal value and is not retried.
         */
        private const val DEFAULT_RETRY_COUNT = 2
    }

    open fun getAvailableSites(
        baseUrl: String,
        authToken: AuthToken,
        productKeys: List<String>,
        clientId: String? = null,
        clientVersion: String? = null,
    ): Observable<Response<SitesResponse>> {
        // Retry resubscribes to the whole chain returned by the client. A failed attempt therefore
        // sends the HTTP call again rather than replaying an earlier result.
        return createAaApiPrivateRestClient(baseUrl)
            .getAvailableSites(authToken, productKeys, clientId, clientVersion)
            .retry(DEFAULT_RETRY_COUNT.toLong())
    }

    open fun getTokenInfo(
        baseUrl: String,
        token: String
    ): Observable<Response<TokenInfoResponse>> {
        return createAaRestClient(baseUrl)
            .getTokenInfo(token)
            .retry(DEFAULT_RETRY_COUNT.toLong())
    }

    /**
     * There is no retry here, so the first failure goes straight to the caller.
     */
    open fun getNameAvailability(name: String, baseUrl: String): Single<Response<CNASResponse>> {
        return createCNASAPIRestClient(baseUrl).getNameAvailability(name)
    }

    open fun startSiteCreation(
        authToken: AuthToken,
        xatlSource: String,
        siteUserProfile: SiteUserProfile,
        cofsProducts: List<COFSSiteCreationRequest.Product>,
        baseUrl: String
    ): Single<Response<COFSSiteCreationResponse>> {

        // Only cloudName is passed by name and the rest are positional. Their order must match the
        // COFSSiteCreationRequest constructor: email, first name, last name, products, two
        // arguments passed as null, then time zone.
        val cofsSiteCreationRequest = COFSSiteCreationRequest(
            cloudName = siteUserProfile.cloudName, siteUserProfile.email, siteUserProfile.firstName, siteUserProfile.lastName,
            cofsProducts, null, null, siteUserProfile.timeZone
        )
        // Unlike the status poll below, this call has no retry. An error reaches the caller after
        // a single attempt.
        return createCOFSSiteCreationAPIRestClient(baseUrl).startSiteCreation(
            authToken,
            xatlSource,
            cofsSiteCreationRequest
        )
    }

    /**
     * The full tracking URL from the caller serves as the client's base URL, so no separate path
     * is added here. The poll is retried like the reads.
     */
    open fun getSiteCreationStatus(trackStatusUrl: String): Single<Response<COFSSiteCreationTrackingResponse>> {
        return createCOFSSiteStatusTrackingAPIRestClient(trackStatusUrl).getSiteCreationStatus()
            .retry(DEFAULT_RETRY_COUNT.toLong())
    }

    private fun createAaRestClient(baseUrl: String): AaRestClient {
        return AaRestClient(createRetrofitBuilder(), baseUrl)
    }

    open fun getUserProfile(
        baseUrl: String,
        authToken: AuthToken
    ): Observable<Response<UserProfileResponse>> {
        return createAaApiPrivateRestClient(baseUrl)
            .getUserProfile(authToken)
            .retry(DEFAULT_RETRY_COUNT.toLong())
    }

    open fun getJoinableSites(
        baseUrl: String,
        authToken: AuthToken,
        productKeys: List<String>
    ): Single<Response<JoinableSites>> {
        return createAaApiPrivateRestClient(baseUrl)
            .getJoinableSites(authToken, productKeys)
            .retry(DEFAULT_RETRY_COUNT.toLong())
    }

    open fun joinSite(
        baseUrl: String,
        authToken: AuthToken,
        cloudId: String
    ): Single<Response<Void>> {
        // joinSite is retried on error like the read calls. A join that fails at the transport
        // level can be sent up to three times in all.
        return createAaApiPrivateRestClient(baseUrl)
            .joinSite(authToken, cloudId)
            .retry(DEFAULT_RETRY_COUNT.toLong())
    }

    private fun createAaApiPrivateRestClient(baseUrl: String): AaApiPrivateRestClient {
        return AaApiPrivateRestClient(createRetrofitBuilder(), baseUrl)
    }

    private fun createCNASAPIRestClient(baseUrl: String): CNASApiRestClient {
        return CNASApiRestClient(createRetrofitBuilder(), baseUrl)
    }

    private fun createCOFSSiteCreationAPIRestClient(baseUrl: String): COFSSiteCreationRestClient {
        return COFSSiteCreationRestClient(createRetrofitBuilder(), baseUrl)
    }

    private fun createCOFSSiteStatusTrackingAPIRestClient(baseUrl: String): COFSSiteCreationStatusRestClient {
        return COFSSiteCreationStatusRestClient(createRetrofitBuilder(), baseUrl)
    }
}
