/*
 * Wraps the login-time REST calls (user profile, token info, available sites, joinable sites and
 * joining a site) into RxJava 1 streams, so a caller gets either the parsed body or a
 * ValidationError. Each public method calls restClient, maps the Retrofit Response through a Func1
 * that throws on an unsuccessful status, then uses onErrorResumeNext with mapToValidationError or
 * mapToSingleValidationError, which hand the error to the base class's
 * toValidationErrorWithAnalyticsTracking together with a call-type key, the token's event
 * properties and a UseCaseContext. The overridden trackEvent turns an error type plus a call-type
 * key into an analytics subject, an action subject id and attributes. joinSite also retries 500
 * responses with a fixed delay on the caller's scheduler. The unchecked-cast suppression covers
 * the casts that turn the error-resumed streams back into their declared result types.
 */
@file:Suppress("UNCHECKED_CAST")

package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthActionSubjectId
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.JoinSiteBadRequest
import com.atlassian.mobilekit.module.authentication.event.JoinSiteIO
import com.atlassian.mobilekit.module.authentication.event.JoinSiteNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.JoinSiteTimeout
import com.atlassian.mobilekit.module.authentication.event.JoinSiteUnknown
import com.atlassian.mobilekit.module.authentication.event.JoinSiteVerificationRequired
import com.atlassian.mobilekit.module.authentication.event.JoinSiteWrongCredentials
import com.atlassian.mobilekit.module.authentication.event.JoinableSitesBadRequest
import com.atlassian.mobilekit.module.authentication.event.JoinableSitesIO
import com.atlassian.mobilekit.module.authentication.event.JoinableSitesNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.JoinableSitesServer
import com.atlassian.mobilekit.module.authentication.event.JoinableSitesTimeout
import com.atlassian.mobilekit.module.authentication.event.JoinableSitesUnknown
import com.atlassian.mobilekit.module.authentication.event.JoinableSitesWrongCredentials
import com.atlassian.mobilekit.module.authentication.event.SiteBadRequest
import com.atlassian.mobilekit.module.authentication.event.SiteIO
import com.atlassian.mobilekit.module.authentication.event.SiteNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.SiteNoSites
import com.atlassian.mobilekit.module.authentication.event.SiteTimeOut
import com.atlassian.mobilekit.module.authentication.event.SiteUnknown
import com.atlassian.mobilekit.module.authentication.event.SiteWrongCredentials
import com.atlassian.mobilekit.module.authentication.event.TokenInfoBadRequest
import com.atlassian.mobilekit.module.authentication.event.TokenInfoIO
import com.atlassian.mobilekit.module.authentication.event.TokenInfoNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.TokenInfoTimeOut
import com.atlassian.mobilekit.module.authentication.event.TokenInfoUnknown
import com.atlassian.mobilekit.module.authentication.event.TokenInfoWrongCredentials
import com.atlassian.mobilekit.module.authentication.event.UserProfileBadRequest
import com.atlassian.mobilekit.module.authentication.event.UserProfileIO
import com.atlassian.mobilekit.module.authentication.event.UserProfileNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.UserProfileTimeout
import com.atlassian.mobilekit.module.authentication.event.UserProfileUnknown
import com.atlassian.mobilekit.module.authentication.event.UserProfileWrongCredentials
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinSiteException
import com.atlassian.mobilekit.module.authentication.joinablesites.RetryJoinSiteTimeOutException
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.rest.bean.SitesResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics

import java.util.concurrent.TimeUnit

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.functions.Func1
import rx.functions.Func2

/**
 * The constructor parameters are not stored here; they go to UseCase, and restClient and
 * authAnalytics are read from there.
 */
internal open class LoginUseCase(
    restClient: RestClient,
    networkManager: NetworkManager,
    authAnalytics: AuthAnalytics
) : UseCase(networkManager, restClient, authAnalytics) {

    companion object {
        private const val TAG = "LoginUseCase"

        // delay time in between joining sites calls.
        private const val SITE_JOINING_WAIT_TIME_IN_SECONDS =
            2L
        // maximum number of join site retries after a server time out
        private const val MAX_NUMBER_OF_RETRIES =15
        /**
         * The errorKey that marks a 403 from the join-site call as needing verification; it is
         * also the errorKey sent with that analytics event.
         */
        private const val ERROR_KEY_VERIFICATION_REQUIRED = "verification-required"

        /**
         * Call-type keys passed as serviceCall and matched in trackEvent; a key outside these five
         * gets a null subject and no actionSubjectId, so nothing is tracked there.
         */
        private const val JOIN_SITE = "JOIN_SITE"
        private const val GET_AVAILABLE_SITES = "GET_AVAILABLE_SITES"
        private const val GET_JOINABLE_SITES = "GET_JOINABLE_SITES"
        private const val GET_USER_PROFILE = "GET_USER_PROFILE"
        private const val GET_TOKEN_INFO = "GET_TOKEN_INFO"
        /**
         * Each error event reports whether the caller's context differs from this default, through
         * the useCaseContext != defaultContext argument.
         */
        val defaultContext =
            UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_LOGIN_USE_CASE_NOT_A_SCREEN)
    }

    /**
     * SOURCE retention means the annotation only marks parameters in the source; nothing checks it
     * at runtime, so any String is accepted.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RestCallType

    /**
     * Every call site here passes a null defaultError, leaving the choice of error type to the
     * base class's toValidationError.
     */
    private fun <T> Response<T>.toError(defaultError: ValidationError.Type?, @RestCallType serviceCall: String) =
        toValidationError(this, defaultError, serviceCall)

    /**
     * A non-2xx response throws inside map and becomes a tracked ValidationError with the token's
     * event properties; a successful response's body is emitted as is, including a null body.
     */
    open fun getProfileForUser(baseUrl: String, authToken: AuthToken, useCaseContext: UseCaseContext = defaultContext): Observable<UserProfileResponse> {
        return restClient.getUserProfile(baseUrl, authToken)
                .map(fromResponseToUserProfileResponse())
                .onErrorResumeNext(
                    mapToValidationError(
                        GET_USER_PROFILE,
                        authToken.eventPropertiesForAnalytics(),
                        useCaseContext
                    )
                ) as Observable<UserProfileResponse>
    }

    /**
     * No event properties are passed here, so analytics for this call carry only the error code
     * and reason. toSingle fails the Single if the stream emits no item or more than one.
     */
    open fun getTokenInfo(baseUrl: String, token: String, useCaseContext: UseCaseContext = defaultContext): Single<TokenInfoResponse> {
        return restClient.getTokenInfo(baseUrl, token)
                .map(fromResponseToTokenInfoResponse())
                .onErrorResumeNext(mapToValidationError(GET_TOKEN_INFO, useCaseContext = useCaseContext))
                .toSingle() as Single<TokenInfoResponse>
    }

    open fun getAvailableSitesForUser(
        baseUrl: String,
        authToken: AuthToken,
        products: List<String>,
        useCaseContext: UseCaseContext = defaultContext
    ): Observable<List<SitesResponse.Site>> {
        // check throws IllegalStateException at call time, before any stream exists, so an empty
        // product list never reaches the onErrorResumeNext mapping.
        check(products.isNotEmpty())
        return restClient.getAvailableSites(baseUrl, authToken, products)
                .map(fromResponseToSitesResponse())
                .doOnNext {
                    // An empty list is still emitted to the subscriber as a normal result; it only
                    // records a SiteNoSites event with the EMPTY_RESULT reason, outside the
                    // trackEvent path.
                    if (it.isEmpty()) {
                        authAnalytics.trackEvent(GASAuthEvents.getErrorEvent(useCaseContext.authScreen, SiteNoSites, useCaseContext != defaultContext, GASAuthEvents.AuthActionSubject.AVAILABLE_SITES_REST_API), authToken.eventPropertiesForAnalytics() + ("error_reason" to GASAuthEvents.AuthRestApiErrorReason.EMPTY_RESULT.reason))
                    }
                }
                .onErrorResumeNext(mapToValidationError(GET_AVAILABLE_SITES,
                        authToken.eventPropertiesForAnalytics(),
                        useCaseContext
                ))
    }

    private fun fromResponseToSitesResponse(): Func1<Response<SitesResponse>, List<SitesResponse.Site>> {
        return Func1 { response ->
            if (!response.isSuccessful) {
                // Throwing inside the Func1 routes the failure to onErrorResumeNext below.
                throw response.toError(null, GET_AVAILABLE_SITES)
            }
            val siteResponse = response.body()
            // A successful response with a null body becomes an empty list, which then triggers
            // the SiteNoSites event above.
            if (siteResponse != null) siteResponse.sites else listOf()
        }
    }

    private fun fromResponseToUserProfileResponse(): Func1<Response<UserProfileResponse>, UserProfileResponse?> {
        return Func1 { response ->
            if (!response.isSuccessful) {
                throw response.toError(null, GET_USER_PROFILE)
            }
            // The body is returned unchanged, so a null body is emitted as null.
            response.body()
        }
    }

    private fun fromResponseToTokenInfoResponse(): Func1<Response<TokenInfoResponse>, TokenInfoResponse?> {
        return Func1 { response ->
            if (!response.isSuccessful) {
                throw response.toError(null, GET_TOKEN_INFO)
            }
            // As with the profile call, a null body on success passes through to toSingle.
            response.body()
        }
    }

    open fun getJoinableSites(
        baseUrl: String,
        authToken: AuthToken,
        products: List<String>,
        useCaseContext: UseCaseContext = defaultContext
    ): Single<JoinableSites> {
        // Same synchronous product check as getAvailableSitesForUser, so an empty list throws
        // before the request.
        check(products.isNotEmpty())
        return restClient.getJoinableSites(baseUrl, authToken, products)
                .map(fromResponseToJoinableSites())
                .onErrorResumeNext(
                    mapToSingleValidationError(
                        GET_JOINABLE_SITES,
                        authToken.eventPropertiesForAnalytics(),
                        useCaseContext
                    )
                ) as Single<JoinableSites>
    }

    private fun fromResponseToJoinableSites(): Func1<Response<JoinableSites>, JoinableSites?> {
        return Func1 { response ->
            if (response.isSuccessful) {
                response.body()
            } else if (response.code() == 400) {
                throw ValidationError(
                    ValidationError.Type.JOINABLE_SITES_BAD_REQUEST,
                    HttpError(response),
                    response.code()
                )
            } else {
                throw response.toError(null, GET_JOINABLE_SITES)
            }
        }
    }

    /**
     * Builds the joinable-sites error event. The body's errorKey is used when non-empty; a missing
     * key, an empty one or an unparsable body all give "unknown". Caller properties are added
     * last, so a caller key such as error_reason replaces the value set here.
     */
    private fun trackJoinableSitesError(errorBody: ResponseBody?, errorCode: Int?, properties: Map<String,Any>?, useCaseContext: UseCaseContext) {
        val errorKey = getJssError(errorBody)
        val attributes = HashMap<String, Any>()
        attributes["errorKey"] =
            if (errorKey.isNullOrEmpty()) "unknown" else errorKey
        if (errorCode != null) {
            attributes["error_code"] = errorCode
        }
        attributes["error_reason"] = GASAuthEvents.AuthRestApiErrorReason.UNKNOWN.reason
        if (properties != null) {
            attributes.putAll(properties)
        }
        authAnalytics.trackEvent(
                GASAuthEvents.getErrorEvent(
                        useCaseContext.authScreen,
                        JoinableSitesServer,
                        useCaseContext != defaultContext,
                        GASAuthEvents.AuthActionSubject.JOINABLE_SITES_REST_API
                ),
                attributes
        )
    }

    /**
     * Same attribute layout as trackJoinableSitesError, but the errorKey is always the
     * verification-required constant and no body is read.
     */
    private fun trackJoinSiteVerificationRequiredError(
            errorCode: Int?,
            properties: Map<String, Any>?,
            useCaseContext: UseCaseContext
    ) {
        val attributes = HashMap<String, Any>()
        attributes["errorKey"] = ERROR_KEY_VERIFICATION_REQUIRED
        if (errorCode != null) {
            attributes["error_code"] = errorCode
        }
        attributes["error_reason"] = GASAuthEvents.AuthRestApiErrorReason.UNKNOWN.reason
        if (properties != null) {
            attributes.putAll(properties)
        }
        authAnalytics.trackEvent(
                GASAuthEvents.getErrorEvent(
                        useCaseContext.authScreen,
                        JoinSiteVerificationRequired,
                        useCaseContext != defaultContext,
                        GASAuthEvents.AuthActionSubject.JOIN_SITE_REST_API
                ),
                attributes
        )
    }

    /**
     * Completes when the join call returns 204, retrying server 500s up to MAX_NUMBER_OF_RETRIES
     * times with a SITE_JOINING_WAIT_TIME_IN_SECONDS pause; any other outcome ends as a tracked
     * ValidationError.
     */
    open fun joinSite(
        baseUrl: String,
        authToken: AuthToken,
        cloudId: String,
        scheduler: Scheduler,
        useCaseContext: UseCaseContext = defaultContext
    ): Completable {
        return restClient.joinSite(baseUrl, authToken, cloudId)
                .map(object : Func1<Response<Void>, Boolean> {
                    @Throws(RetryJoinSiteTimeOutException::class, ValidationError::class)
                    override fun call(response: Response<Void>): Boolean {
                        // Only 204 counts as success; any other code, including another 2xx such
                        // as 200, reaches the else branch and throws.
                        return when (response.code()) {
                            // A 500 is turned into RetryJoinSiteTimeOutException, the only error
                            // retryWhen below lets through for another attempt.
                            500 -> {
                                Sawyer.unsafe.d(TAG, "Join Site throwing 500 Time Out")
                                throw RetryJoinSiteTimeOutException()
                            }
                            204 -> true
                            403 -> {
                                // A 403 is split by the errorKey in the error body:
                                // verification-required gets a dedicated type that trackEvent
                                // reports through trackJoinSiteVerificationRequiredError, and any
                                // other 403 goes through toError.
                                if (getJssError(response.errorBody()) == ERROR_KEY_VERIFICATION_REQUIRED) {
                                    throw ValidationError(
                                        ValidationError.Type.JOIN_SITE_VERIFICATION_REQUIRED,
                                        HttpError(response),
                                        "Server error[JOIN_SITE]",
                                        response.code()
                                    )
                                } else {
                                    throw response.toError(null, JOIN_SITE)
                                }
                            }
                            else -> {
                                throw response.toError(null, JOIN_SITE)
                            }
                        }
                    }
                })
                .retryWhen(object : Func1<Observable<out Throwable>, Observable<*>> {
                    // Each retryable error is zipped with the next number from range(1, 16).
                    // Values 1 to 15 are delayed and then resubscribe, re-sending the request; the
                    // 16th error pairs with 16 > 15 and is rethrown. That allows at most 16
                    // requests, and at least 30 seconds of waiting before the final failure.
                    override fun call(observable: Observable<out Throwable>): Observable<*> {
                        // Throwing inside filter ends the retry stream with that error, which
                        // stops retrying and sends it to onErrorResumeNext.
                        return observable.filter { throwable ->
                                when (throwable) {
                                    is RetryJoinSiteTimeOutException -> {
                                        true
                                    }
                                    is RuntimeException -> {
                                        // Runtime exceptions, such as an unchecked ValidationError
                                        // from the map step, are rethrown unchanged.
                                        throw throwable
                                    }
                                    else -> {
                                        // Other throwables are wrapped in JoinSiteException;
                                        // mapToSingleValidationError unwraps it and converts the
                                        // original cause.
                                        throw JoinSiteException(
                                            throwable
                                        )
                                    }
                                }
                            }
                            .zipWith(
                                Observable.range(1, MAX_NUMBER_OF_RETRIES + 1),
                                Func2<Throwable?, Int?, Int?> { throwable, integer ->
                                    if (integer!! > MAX_NUMBER_OF_RETRIES) throw throwable!! else integer
                                })
                            .delay(
                                SITE_JOINING_WAIT_TIME_IN_SECONDS,
                                TimeUnit.SECONDS,
                                scheduler
                            )
                    }
                })
                .onErrorResumeNext(
                        mapToSingleValidationError(
                        JOIN_SITE,
                        authToken.eventPropertiesForAnalytics(),
                        useCaseContext
                ))
                .toCompletable()
    }

    /**
     * Parses the error body as a JSON object and returns its errorKey. optString gives an empty
     * string when the key is absent, a parse or read failure is logged and yields null, and a null
     * body yields null.
     */
    private fun getJssError(errorBody: ResponseBody?): String? {
        return if (errorBody != null) {
            try {
                JSONObject(errorBody.string()).optString("errorKey")
            } catch (e: Exception) {
                Sawyer.safe.wtf(TAG, e, "JSON exception while parsing error body")
                null
            }
        } else {
            null
        }
    }

    /**
     * Used with Observable streams: each upstream error is replaced by an error stream holding the
     * result of toValidationErrorWithAnalyticsTracking for this call type, properties and context.
     */
    private fun <T> mapToValidationError(
        @RestCallType serviceCall: String,
        properties: Map<String, Any>? = null,
        useCaseContext: UseCaseContext = defaultContext
    ): Func1<Throwable, Observable<out T>> {
        return Func1 {
            Observable.error(toValidationErrorWithAnalyticsTracking(it, serviceCall, properties, useCaseContext))
        }
    }

    /**
     * Single counterpart of mapToValidationError, used by the joinable-sites and join-site calls.
     */
    private fun <T> mapToSingleValidationError(
        @RestCallType serviceCall: String,
        properties: Map<String, Any>? = null,
        useCaseContext: UseCaseContext = defaultContext
    ): Func1<Throwable, Single<out T>> {
        return Func1 {
            // Unwraps the JoinSiteException that joinSite's retry logic creates, so the conversion
            // sees the original throwable and not the wrapper.
            if (it is JoinSiteException) {
                Single.error(toValidationErrorWithAnalyticsTracking(it.throwable, serviceCall, properties, useCaseContext))
            } else {
                Single.error(toValidationErrorWithAnalyticsTracking(it, serviceCall, properties, useCaseContext))
            }
        }
    }

    /**
     * Maps a ValidationError to one analytics event. The call type picks the subject, and the
     * error type together with the call type picks the action subject id and error reason. For
     * example, TIMEOUT on GET_TOKEN_INFO gives subject TOKEN_INFO_REST_API, id TokenInfoTimeOut
     * and the TIMEOUT reason.
     */
    override fun trackEvent(
        error: ValidationError,
        @RestCallType restCallType: String,
        properties: Map<String, Any>?,
        useCaseContext: UseCaseContext
    ) {

        val subject = when(restCallType) {
            JOIN_SITE -> GASAuthEvents.AuthActionSubject.JOIN_SITE_REST_API
            GET_AVAILABLE_SITES -> GASAuthEvents.AuthActionSubject.AVAILABLE_SITES_REST_API
            GET_JOINABLE_SITES -> GASAuthEvents.AuthActionSubject.JOINABLE_SITES_REST_API
            GET_TOKEN_INFO -> GASAuthEvents.AuthActionSubject.TOKEN_INFO_REST_API
            GET_USER_PROFILE -> GASAuthEvents.AuthActionSubject.USER_PROFILE_REST_API
            else -> null
        }

        val errorCode = error.errorCode

        // Stays null for error types not listed below or for an unknown call type, in which case
        // the let block at the end records nothing.
        var actionSubjectId: AuthActionSubjectId? = null
        val errorReason: GASAuthEvents.AuthRestApiErrorReason? = when (error.errorType) {
            ValidationError.Type.NO_CONNECTIVITY -> {
                when (restCallType) {
                    JOIN_SITE -> actionSubjectId = JoinSiteNoConnectivity
                    GET_AVAILABLE_SITES -> actionSubjectId = SiteNoConnectivity
                    GET_JOINABLE_SITES -> actionSubjectId = JoinableSitesNoConnectivity
                    GET_TOKEN_INFO -> actionSubjectId = TokenInfoNoConnectivity
                    GET_USER_PROFILE -> actionSubjectId = UserProfileNoConnectivity
                }
                GASAuthEvents.AuthRestApiErrorReason.NO_CONNECTIVITY
            }
            ValidationError.Type.TIMEOUT -> {
                when (restCallType) {
                    JOIN_SITE -> actionSubjectId = JoinSiteTimeout
                    GET_AVAILABLE_SITES -> actionSubjectId = SiteTimeOut
                    GET_JOINABLE_SITES -> actionSubjectId = JoinableSitesTimeout
                    GET_TOKEN_INFO -> actionSubjectId = TokenInfoTimeOut
                    GET_USER_PROFILE -> actionSubjectId = UserProfileTimeout
                }
                GASAuthEvents.AuthRestApiErrorReason.TIMEOUT
            }
            ValidationError.Type.IO_ERROR -> {
                when (restCallType) {
                    JOIN_SITE -> actionSubjectId = JoinSiteIO
                    GET_AVAILABLE_SITES -> actionSubjectId = SiteIO
                    GET_JOINABLE_SITES -> actionSubjectId = JoinableSitesIO
                    GET_TOKEN_INFO -> actionSubjectId = TokenInfoIO
                    GET_USER_PROFILE -> actionSubjectId = UserProfileIO
                }
                GASAuthEvents.AuthRestApiErrorReason.IO
            }
            ValidationError.Type.BAD_REQUEST -> {
                when (restCallType) {
                    JOIN_SITE -> actionSubjectId = JoinSiteBadRequest
                    GET_AVAILABLE_SITES -> actionSubjectId = SiteBadRequest
                    GET_JOINABLE_SITES -> actionSubjectId = JoinableSitesBadRequest
                    GET_TOKEN_INFO -> actionSubjectId = TokenInfoBadRequest
                    GET_USER_PROFILE -> actionSubjectId = UserProfileBadRequest
                }
                GASAuthEvents.AuthRestApiErrorReason.BAD_REQUEST
            }
            ValidationError.Type.UNKNOWN_ERROR -> {
                when (restCallType) {
                    JOIN_SITE -> actionSubjectId = JoinSiteUnknown
                    GET_AVAILABLE_SITES -> actionSubjectId = SiteUnknown
                    GET_JOINABLE_SITES -> actionSubjectId = JoinableSitesUnknown
                    GET_TOKEN_INFO -> actionSubjectId = TokenInfoUnknown
                    GET_USER_PROFILE -> actionSubjectId = UserProfileUnknown
                }
                GASAuthEvents.AuthRestApiErrorReason.UNKNOWN
            }
            ValidationError.Type.WRONG_CREDENTIALS -> {
                when (restCallType) {
                    JOIN_SITE -> actionSubjectId = JoinSiteWrongCredentials
                    GET_AVAILABLE_SITES -> actionSubjectId = SiteWrongCredentials
                    GET_JOINABLE_SITES -> actionSubjectId = JoinableSitesWrongCredentials
                    GET_TOKEN_INFO -> actionSubjectId = TokenInfoWrongCredentials
                    GET_USER_PROFILE -> actionSubjectId = UserProfileWrongCredentials
                }
                GASAuthEvents.AuthRestApiErrorReason.WRONG_CREDENTIALS
            }
            // When the cause is an HttpError, the event is built by trackJoinableSitesError from
            // the response body and this method returns early. Without one, it falls through to
            // the generic event with JoinableSitesServer and the BAD_REQUEST reason.
            ValidationError.Type.JOINABLE_SITES_BAD_REQUEST -> {
                actionSubjectId = JoinableSitesServer
                val throwableActionError = error.cause
                if (throwableActionError is HttpError) {
                    trackJoinableSitesError(throwableActionError.response().errorBody(), errorCode, properties, useCaseContext)
                    return
                }
                GASAuthEvents.AuthRestApiErrorReason.BAD_REQUEST
            }
            // Verification-required errors always use their dedicated tracker and skip the generic
            // event.
            ValidationError.Type.JOIN_SITE_VERIFICATION_REQUIRED -> {
                trackJoinSiteVerificationRequiredError(errorCode, properties, useCaseContext)
                return
            }
            else -> null
        }
        // Caller properties are inserted first, so error_code and error_reason from the error
        // replace any same-named keys; this is the reverse of the two dedicated trackers. The
        // LinkedHashMap keeps that insertion order.
        actionSubjectId?.let {
            val attributes = LinkedHashMap<String, Any>()
            if (properties != null) {
                attributes.putAll(properties)
            }
            if (errorCode != null) {
                attributes["error_code"] = errorCode
            }
            if (errorReason != null) {
                attributes["error_reason"] = errorReason.reason
            }
            authAnalytics.trackEvent(
                    GASAuthEvents.getErrorEvent(
                            useCaseContext.authScreen,
                            it,
                            useCaseContext != defaultContext,
                            subject
                    ),
                    attributes
            )
        }
    }
}
