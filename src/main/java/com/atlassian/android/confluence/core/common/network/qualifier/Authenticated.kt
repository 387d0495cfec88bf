package com.atlassian.android.confluence.core.common.network.qualifier

/**
 * Qualifier to be used when injecting an authenticated [OkHttpClient]
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Authenticated
