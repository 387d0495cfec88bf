/*
 * Declares a marker annotation retained at runtime, visible to reflection.
 */
package com.atlassian.android.confluence.core.common.arch.mobius

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class MobiusErrors
