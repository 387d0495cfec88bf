package com.atlassian.android.confluence.core.feature.onboarding.provider.suggestedspaces

/**
 * Client provider annotation for getting a concrete implementation of the suggested spaces provider
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleFlavor
