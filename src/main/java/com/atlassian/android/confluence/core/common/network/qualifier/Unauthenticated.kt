package com.atlassian.android.confluence.core.common.network.qualifier

/**
 * Qualifier to be used when injecting an Unauthenticated [OkHttpClient]
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Unauthenticated
