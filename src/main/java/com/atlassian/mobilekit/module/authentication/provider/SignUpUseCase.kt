/*
 * Wraps three sign-up REST calls (cloud name availability, starting site creation and polling site
 * creation status) as RxJava 1 Singles built on the RestClient and analytics from the UseCase base
 * class. Each call maps a non-successful HTTP response to a thrown error. onErrorResumeNext then
 * routes every failure through mapToValidationError, which emits a ValidationError from
 * toValidationErrorWithAnalyticsTracking. trackEvent turns a ValidationError plus the call's type
 * string into a GAS error event. Site creation Singles are shared per cloud name through a
 * concurrent map, so repeated calls reuse one request and its result until certain errors evict
 * the entry.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.account.util.AssertionUtils
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.IO_ERROR
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.NO_CONNECTIVITY
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TIMEOUT
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TOO_MANY_REQUESTS
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.WRONG_CREDENTIALS
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.XSRF_TOKEN_GENERATION_FAILURE
import com.atlassian.mobilekit.module.authentication.event.AuthActionSubjectId
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CnasIO
import com.atlassian.mobilekit.module.authentication.event.CnasNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.CnasTimeout
import com.atlassian.mobilekit.module.authentication.event.CnasUnknown
import com.atlassian.mobilekit.module.authentication.event.CreateSiteIO
import com.atlassian.mobilekit.module.authentication.event.CreateSiteNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.CreateSiteTimeout
import com.atlassian.mobilekit.module.authentication.event.CreateSiteUnknown
import com.atlassian.mobilekit.module.authentication.event.CreateSiteWrongCredentials
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthRestApiErrorReason
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen.MOBILE_SIGNUP_USE_CASE_NOT_A_SCREEN
import com.atlassian.mobilekit.module.authentication.event.SiteProgressIO
import com.atlassian.mobilekit.module.authentication.event.SiteProgressNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.SiteProgressTimeout
import com.atlassian.mobilekit.module.authentication.event.SiteProgressUnknown
import com.atlassian.mobilekit.module.authentication.event.SiteProgressWrongCredentials
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase.Companion.SignUpRestCallType
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase.Companion.SignUpRestCallType.CLOUD_NAME_AVAILABILITY
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase.Companion.SignUpRestCallType.SITE_CREATION
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase.Companion.SignUpRestCallType.SITE_CREATION_PROGRESS
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationRequest.Product
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics

import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap

import retrofit2.Response

import rx.Single
import rx.functions.Func1

/**
 * The constructor arguments are handed to UseCase, and the methods below use the restClient and
 * authAnalytics it exposes. Open members allow subclasses to replace individual calls.
 */
internal open class SignUpUseCase(
    restClient: RestClient,
    networkManager: NetworkManager,
    authAnalytics: AuthAnalytics
) : UseCase(networkManager, restClient, authAnalytics) {

    /**
     * Keyed by cloud name. Each value is a cached Single, so it subscribes upstream once and
     * replays its success or error to every later subscriber. An entry is removed only by the
     * error branch in startSiteCreation; a success stays for the lifetime of this instance.
     */
    private val createSiteRequestMap: ConcurrentHashMap<String, Single<COFSSiteCreationResponse>> =
        ConcurrentHashMap()

    /**
     * Check if cloudName is available to the given environment
     *
     * @param name – (string) The selected cloud name
     * @param baseUrl - Cloud Name Service Url
     *
     * @return Single<CNASResponse> it emits an Error with a [com.atlassian.mobilekit.module.authentication.error.ValidationError] or the CNASResponse with the information related with the availability of cloudName.
     */
    open fun checkCloudNameAvailability(
        name: String,
        baseUrl: String,
        useCaseContext: UseCaseContext = defaultContext
    ): Single<CNASResponse> {
        // Not cached, so every subscription issues a new availability request. No analytics
        // properties are passed, so any error event carries only error_code and error_reason.
        return restClient.getNameAvailability(name, baseUrl)
            .map(fromResponseToCNASResponse())
            .onErrorResumeNext(
                mapToValidationError(
                    serviceCall = CLOUD_NAME_AVAILABILITY,
                    useCaseContext = useCaseContext
                )
            )
    }

    /**
     * Make a request to the given URL to start site creation with User Profile info.
     * The request is cached per cloud name; it is dropped from the cache again on IO, connectivity,
     * timeout and credential errors so that a later call can retry.
     *
     * @param authToken - Token for the site creation request, also the source of the analytics properties
     * @param siteUserProfile - User information required to Link and Create the Site
     * @param products - List of Keys of products that are part of the Site Creation
     * @param baseUrl - string where is located the OnBoarding server
     * @param provisioningSource - string that identifies the source of the sign up request
     *
     * @return Single<COFSSiteCreationResponse> it emits an Error with a [com.atlassian.mobilekit.module.authentication.error.ValidationError] or the [COFSSiteCreationResponse]
     */
    internal open fun startSiteCreation(
        authToken: AuthToken,
        siteUserProfile: SiteUserProfile,
        products: List<String>,
        baseUrl: String,
        provisioningSource: String,
        useCaseContext: UseCaseContext = defaultContext
    ): Single<COFSSiteCreationResponse> {

        // This runs before the map is touched, so a rejected product list never leaves an entry
        // behind.
        AssertionUtils.checkNotEmpty(
            products,
            "Products must be supplied to create a site"
        )

        // Captured by the error mapper of the chain built below. If an entry for this cloud name
        // already exists, that stored chain keeps the properties, token, products and context of
        // the call that created it, and this call's values are ignored.
        val analyticsPropertiesMap = authToken.eventPropertiesForAnalytics()

        // A new chain is assembled on every call, but putIfAbsent stores it only when no entry
        // exists for the cloud name. Otherwise it is dropped unsubscribed, and the caller receives
        // the earlier Single.
        createSiteRequestMap.putIfAbsent(
            siteUserProfile.cloudName,
            restClient.startSiteCreation(
                authToken,
                provisioningSource,
                siteUserProfile,
                createCOFSRequestProductList(products),
                baseUrl
            )
                .map(fromResposeToCOFSSiteCreationResponse())
                .doOnSuccess { }
                .onErrorResumeNext(
                    mapToValidationError(
                        serviceCall = SITE_CREATION,
                        properties = analyticsPropertiesMap,
                        useCaseContext = useCaseContext
                    )
                )
                .doOnError {
                    // This sits after onErrorResumeNext, so errors here are already
                    // ValidationErrors. It sits before cache(), so it runs once per upstream
                    // failure rather than once per subscriber.
                    if (it is ValidationError) {
                        when (it.errorType) {
                            IO_ERROR,
                            NO_CONNECTIVITY,
                            TIMEOUT,
                            WRONG_CREDENTIALS -> {
                                // Eviction lets the next call for this name build and cache a
                                // fresh request. Other types, such as TOO_MANY_REQUESTS or
                                // XSRF_TOKEN_GENERATION_FAILURE, stay cached, and later calls
                                // replay the same error.
                                createSiteRequestMap.remove(siteUserProfile.cloudName)
                            }
                            else -> {
                            }
                        }
                    }
                }.doOnSubscribe { }
                .cache()
        )

        // Returns whichever Single is stored, the existing one or the one just inserted. cache()
        // defers its upstream subscription, so no error eviction can run between the insert and
        // this lookup.
        return createSiteRequestMap[siteUserProfile.cloudName]!!
    }

    /***
     * Get the current Status of the Site Creation
     *
     * @param authToken - Source of the analytics properties
     * @param trackStatusUrl - Url that allows to know the status of the creation
     *
     * @return Single<COFSSiteCreationTrackingResponse> it emits an Error with a [com.atlassian.mobilekit.module.authentication.error.ValidationError] or a [COFSSiteCreationTrackingResponse] that contains the status information of the site creation
     */
    internal open fun getSiteStatus(
        authToken: AuthToken,
        trackStatusUrl: String,
        useCaseContext: UseCaseContext = defaultContext
    ): Single<COFSSiteCreationTrackingResponse> {

        // The tracking URL comes from a site creation response and is required before polling.
        AssertionUtils.checkNotEmpty(trackStatusUrl, "Site Tracking Url is needed to get the status")

        val analyticsPropertiesMap = authToken.eventPropertiesForAnalytics()

        // Not cached; each subscription polls the status once. Callers that want progress updates
        // must subscribe again.
        return restClient.getSiteCreationStatus(trackStatusUrl)
            .map(fromResposeToCOFSSiteTrackingResponse())
            .onErrorResumeNext(
                mapToValidationError(
                    serviceCall = SITE_CREATION_PROGRESS,
                    properties = analyticsPropertiesMap,
                    useCaseContext = useCaseContext
                )
            )
    }

    /**
     * Maps an error and a call type string to an event subject and a sub-id, then sends one error
     * event. For example, TIMEOUT on SITE_CREATION_TYPE gives subject CREATE_CLOUD_REST_API,
     * sub-id CreateSiteTimeout and error_reason taken from AuthRestApiErrorReason.TIMEOUT. An
     * unrecognised call type yields a null subject and a null sub-id, so nothing is sent.
     */
    override fun trackEvent(
        error: ValidationError,
        restCallType: String,
        properties: Map<String, Any>?,
        useCaseContext: UseCaseContext
    ) {
        val subject = when (restCallType) {
            CLOUD_NAME_AVAILABILITY_TYPE -> GASAuthEvents.AuthActionSubject.CLOUD_NAME_AVAILABILITY_REST_API
            SITE_CREATION_TYPE -> GASAuthEvents.AuthActionSubject.CREATE_CLOUD_REST_API
            SITE_CREATION_PROGRESS_TYPE -> GASAuthEvents.AuthActionSubject.CREATE_CLOUD_PROGRESS_REST_API
            else -> null
        }

        val errorCode = error.errorCode
        // The reason follows the error type alone, while the sub-id depends on both the error type
        // and the call type. Error types outside the four listed fall into UNKNOWN.
        val (errorReason: AuthRestApiErrorReason, gasAuthActionSubId: AuthActionSubjectId?) = when (error.errorType) {
            NO_CONNECTIVITY ->
                Pair(
                    AuthRestApiErrorReason.NO_CONNECTIVITY,
                    when (restCallType) {
                        CLOUD_NAME_AVAILABILITY_TYPE -> CnasNoConnectivity
                        SITE_CREATION_TYPE -> CreateSiteNoConnectivity
                        SITE_CREATION_PROGRESS_TYPE -> SiteProgressNoConnectivity
                        else -> null
                    }
                )
            TIMEOUT ->
                Pair(
                    AuthRestApiErrorReason.TIMEOUT,
                    when (restCallType) {
                        CLOUD_NAME_AVAILABILITY_TYPE -> CnasTimeout
                        SITE_CREATION_TYPE -> CreateSiteTimeout
                        SITE_CREATION_PROGRESS_TYPE -> SiteProgressTimeout
                        else -> null
                    }
                )
            IO_ERROR ->
                Pair(
                    AuthRestApiErrorReason.IO,
                    when (restCallType) {
                        CLOUD_NAME_AVAILABILITY_TYPE -> CnasIO
                        SITE_CREATION_TYPE -> CreateSiteIO
                        SITE_CREATION_PROGRESS_TYPE -> SiteProgressIO
                        else -> null
                    }
                )
            // There is no branch for CLOUD_NAME_AVAILABILITY_TYPE here, so a WRONG_CREDENTIALS
            // error on the availability check gets a null sub-id and is not tracked.
            WRONG_CREDENTIALS ->
                Pair(
                    AuthRestApiErrorReason.WRONG_CREDENTIALS,
                    when (restCallType) {
                        SITE_CREATION_TYPE -> CreateSiteWrongCredentials
                        SITE_CREATION_PROGRESS_TYPE -> SiteProgressWrongCredentials
                        else -> null
                    }
                )
            else ->
                Pair(
                    AuthRestApiErrorReason.UNKNOWN,
                    when (restCallType) {
                        CLOUD_NAME_AVAILABILITY_TYPE -> CnasUnknown
                        SITE_CREATION_TYPE -> CreateSiteUnknown
                        SITE_CREATION_PROGRESS_TYPE -> SiteProgressUnknown
                        else -> null
                    }
                )
        }

        // The caller's properties are copied first, so error_code and error_reason overwrite any
        // keys of the same name. error_code is added only when the error carries one.
        val analyticsProperties = mutableMapOf<String, Any>().apply {
            properties?.let { putAll(it) }
            errorCode?.let { put("error_code", it) }
            put("error_reason", errorReason.reason)
        }

        // The boolean argument is true when the caller passed a context other than defaultContext.
        gasAuthActionSubId?.let {
            authAnalytics.trackEvent(
                GASAuthEvents.getErrorEvent(
                    useCaseContext.authScreen,
                    it,
                    useCaseContext != defaultContext,
                    subject
                ),
                analyticsProperties
            )
        }
    }

    /**
     * Maps NoSuchAlgorithmException and UnsupportedEncodingException to
     * XSRF_TOKEN_GENERATION_FAILURE and tracks that error here. With the else branch of
     * trackEvent, this gives the UNKNOWN reason and the call type's Unknown sub-id. Every other
     * throwable is handled by the base class.
     */
    override fun toValidationErrorWithAnalyticsTracking(
        e: Throwable,
        serviceCall: String,
        properties: Map<String, Any>?,
        useCaseContext: UseCaseContext
    ): ValidationError = when (e) {
        is NoSuchAlgorithmException, is UnsupportedEncodingException -> {
            val validationError = ValidationError(
                XSRF_TOKEN_GENERATION_FAILURE,
                e,
                "XSRF token parsing failed"
            )
            trackEvent(validationError, serviceCall, properties, useCaseContext)
            validationError
        }
        else -> super.toValidationErrorWithAnalyticsTracking(
            e,
            serviceCall,
            properties,
            useCaseContext
        )
    }

    /**
     * Keeps the input order and gives every product the free edition. For example, two keys become
     * two Products, both with edition "free". An empty list gives an empty result, although
     * startSiteCreation rejects empty input first.
     */
    private fun createCOFSRequestProductList(productList: List<String>): List<Product> {
        val products = mutableListOf<Product>()
        productList.forEach {
            products.add(Product(it, FREE_EDITION))
        }
        return products
    }

    /**
     * Used by all three calls. Whatever throwable reaches onErrorResumeNext, including the errors
     * thrown by the response mappers below, becomes a Single.error holding the ValidationError.
     * The enum's type string is passed on, and trackEvent switches on that string.
     */
    private fun <T> mapToValidationError(
        serviceCall: SignUpRestCallType,
        properties: Map<String, Any>? = null,
        useCaseContext: UseCaseContext = defaultContext
    ): Func1<Throwable, Single<out T>> {
        return Func1 {
            Single.error(
                toValidationErrorWithAnalyticsTracking(
                    it,
                    serviceCall.type,
                    properties,
                    useCaseContext
                )
            )
        }
    }

    /**
     * A successful response yields its body. Any other response throws the base class's validation
     * error for CLOUD_NAME_AVAILABILITY, with no default type.
     */
    private fun fromResponseToCNASResponse(): Func1<Response<CNASResponse>, CNASResponse> =
        Func1 {
            if (!it.isSuccessful) {
                throw it.toError(null, CLOUD_NAME_AVAILABILITY)
            } else {
                it.body()
            }
        }

    /**
     * HTTP 429 is checked before the generic mapping and becomes a plain TOO_MANY_REQUESTS error.
     * That type is not evicted from createSiteRequestMap, so the error stays cached for that cloud
     * name.
     */
    private fun fromResposeToCOFSSiteCreationResponse(): Func1<Response<COFSSiteCreationResponse>, COFSSiteCreationResponse> =
        Func1 {
            when {
                it.isSuccessful -> it.body()
                it.code() == TOO_MANY_REQUEST_RESPONSE_CODE -> throw ValidationError(
                    TOO_MANY_REQUESTS
                )
                else -> throw it.toError(null, SITE_CREATION)
            }
        }

    /**
     * Same pattern as the availability mapper, tagged with SITE_CREATION_PROGRESS.
     */
    private fun fromResposeToCOFSSiteTrackingResponse(): Func1<Response<COFSSiteCreationTrackingResponse>, COFSSiteCreationTrackingResponse> =
        Func1 {
            if (!it.isSuccessful) {
                throw it.toError(null, SITE_CREATION_PROGRESS)
            } else {
                it.body()
            }
        }

    /**
     * The receiver is nullable, but the `!!` assumes a response. Its callers pass the response
     * that map receives. The enum is reduced to its string type for toValidationError.
     */
    private fun Response<out Any>?.toError(
        defaultError: ValidationError.Type?,
        serviceCall: SignUpRestCallType
    ) = toValidationError(this!!, defaultError, serviceCall.type)

    companion object {
        const val TAG = "SignUpUseCase"
        const val CLOUD_NAME_AVAILABILITY_TYPE = "CLOUD_NAME_AVAILABILITY"
        const val SITE_CREATION_TYPE = "SITE_CREATION"
        const val SITE_CREATION_PROGRESS_TYPE = "SITE_CREATION_PROGRESS"
        private const val FREE_EDITION = "free"
        const val TOO_MANY_REQUEST_RESPONSE_CODE = 429
        // Used when callers give no context. trackEvent compares against it to set the flag on
        // error events.
        val defaultContext = UseCaseContext(MOBILE_SIGNUP_USE_CASE_NOT_A_SCREEN)

        // Each constant carries the string that trackEvent matches in its when branches, so the
        // constants and those strings must stay in step.
        enum class SignUpRestCallType(val type: String) {
            CLOUD_NAME_AVAILABILITY(CLOUD_NAME_AVAILABILITY_TYPE),
            SITE_CREATION(SITE_CREATION_TYPE),
            SITE_CREATION_PROGRESS(SITE_CREATION_PROGRESS_TYPE)
        }
    }
}
