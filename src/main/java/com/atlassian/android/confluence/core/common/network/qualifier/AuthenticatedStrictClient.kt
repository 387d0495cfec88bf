package com.atlassian.android.confluence.core.common.network.qualifier

/**
 * Qualifier to be used when injecting a strict authenticated [OkHttpClient]
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthenticatedStrictClient
