/*
 * Base for REST clients. Each instance builds one OkHttp client lazily, with 30-second connect,
 * read and write timeouts. createRetrofitBuilder gives subclasses a new Retrofit builder on that
 * client, with Gson conversion and RxJava call adaptation; a base URL must still be set before
 * build. The companion flattens NetworkRestrictions into a map.
 */
package com.atlassian.mobilekit.module.authentication.rest

import com.atlassian.mobilekit.module.authentication.managers.NetworkRestrictions
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class AuthBaseRestClient {

    /**
     * Built on first use and then shared by every builder this instance returns, so all of its
     * services reuse one connection pool.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    protected fun createRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
    }

    companion object {
        private const val TIMEOUT_SECONDS = 30L

        private const val APP_STANDBY_BUCKET = "app_standby_bucket"
        private const val IS_APP_INACTIVE = "is_app_inactive"
        private const val IS_DEVICE_INTERACTIVE = "is_device_interactive"
        private const val IS_DEVICE_IDLE_MODE = "is_device_idle_mode"

        /**
         * Null restrictions give an empty map; otherwise the four values are keyed by the
         * snake_case names above.
         */
        internal fun getNetworkRestrictionsDetails(restrictions: NetworkRestrictions?): Map<String, Any> {
            if (restrictions == null) {
                return emptyMap()
            }
            return mapOf(
                APP_STANDBY_BUCKET to restrictions.appStandByBucket,
                IS_APP_INACTIVE to restrictions.isAppInactive,
                IS_DEVICE_INTERACTIVE to restrictions.isDeviceInteractive,
                IS_DEVICE_IDLE_MODE to restrictions.isDeviceIdleMode
            )
        }
    }
}
