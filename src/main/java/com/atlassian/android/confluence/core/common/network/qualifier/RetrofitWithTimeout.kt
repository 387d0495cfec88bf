package com.atlassian.android.confluence.core.common.network.qualifier

/**
 * Qualifier to be used when injecting a [Retrofit] with timeout on its [OkHttpClient]
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitWithTimeout
