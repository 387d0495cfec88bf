/*
 * Declares a runtime-retained marker annotation named SiteReadyAuthFlow.
 */
package com.atlassian.android.confluence.scopes

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class SiteReadyAuthFlow
