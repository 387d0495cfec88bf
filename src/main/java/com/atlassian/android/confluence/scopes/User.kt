package com.atlassian.android.confluence.scopes

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks user scoped dependencies.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class User
