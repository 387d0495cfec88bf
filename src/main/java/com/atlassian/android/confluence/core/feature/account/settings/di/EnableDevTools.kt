/*
 * Marker annotation kept at runtime so reflection can still read it.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
annotation class EnableDevTools
