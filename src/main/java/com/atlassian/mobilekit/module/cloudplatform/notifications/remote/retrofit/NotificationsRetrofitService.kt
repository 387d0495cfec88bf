/*
 * Implements NotificationsRemoteService over Retrofit and OkHttp. It starts from the client
 * supplied by CloudConfig, adds header injection and optional body logging, and points Retrofit at
 * the service's "api/2" base URL. Responses are read with the custom Gson from GsonFactory. Each
 * public method builds query parameters and, where needed, a JSON body through helpers. It then
 * runs the call synchronously through executeBlocking or executeBlockingUnit, so failures come
 * back as Result values rather than exceptions.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Direct
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationState
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Notifications
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService
import com.atlassian.mobilekit.restkit.HeadersProvider
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NotificationsRetrofitService(cloudConfig: CloudConfig, headersProvider: HeadersProvider, logging: Boolean = false) :
    NotificationsRemoteService {

    private val notificationsAPI: NotificationsAPI

    init {
        // newBuilder copies the shared client's settings, so the interceptors added here do not
        // affect the CloudConfig client itself.
        val okHttpBuilder = cloudConfig.okHttpClient.newBuilder()
        okHttpBuilder.addInterceptor(HeadersInterceptor(headersProvider))

        // The logging interceptor is added after the headers interceptor, so the logged requests
        // already carry the injected headers. BODY level logs full request and response bodies.
        if (logging) {
            val tempOkhttpLoggingInterceptor =
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            okHttpBuilder.addInterceptor(tempOkhttpLoggingInterceptor)
        }

        notificationsAPI = Retrofit.Builder()
            .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl("api/2"))
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.create()))
            .callFactory(okHttpBuilder.build())
            .build().create(NotificationsAPI::class.java)
    }

    /**
     * Blocks the calling thread until the response arrives. The query helper takes lastKnownDate
     * first, which differs from this method's parameter order.
     */
    override fun fetchNotifications(
        cloudId: String?,
        orgId: String?,
        direct: Direct,
        initialDelayMs: Int?,
        lastKnownDate: String?,
        lastKnownId: String?,
        isCollapsed: Boolean
    ): Result<Notifications> =
        notificationsAPI.fetchNotifications(
            fetchNotificationsQuery(
                lastKnownDate,
                cloudId,
                orgId,
                direct,
                initialDelayMs,
                lastKnownId,
                isCollapsed
            )
        )
            .executeBlocking().toNotificationsResponse()

    override fun markAfter(
        afterNotificationId: String,
        toState: NotificationState,
        cloudId: String?,
        orgId: String?,
        date: String?,
        direct: Direct,
        fromState: NotificationState?
    ): Result<Unit> {
        // Uses the notifications/mark endpoint. The target state goes in the body, and the
        // after-id, source state and date go in the query.
        return notificationsAPI.markAll(
            markAfterQuery(
                afterNotificationId,
                cloudId,
                orgId,
                direct,
                fromState,
                date
            ),
            markStateBody(toState)
        )
            .executeBlockingUnit()
    }

    /**
     * The ids travel in the body together with the target state; only cloudId goes in the query.
     */
    override fun markBulk(toState: NotificationState, ids: List<String>, cloudId: String?): Result<Unit> =
        notificationsAPI.markBulk(markBulkQuery(cloudId), markStateBody(toState, ids))
            .executeBlockingUnit()

}
