/*
 * Qualifier annotation, kept at runtime, that tells apart same-typed bindings for injection.
 */
package com.atlassian.mobilekit.module.mediaservices.dagger

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TopLevelContext
