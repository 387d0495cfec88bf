/*
 * Scope annotation whose bindings are cached once per MigrateComponent instance.
 */
package com.atlassian.android.confluence.core.di.unauthenticated

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@MustBeDocumented
@Retention(RUNTIME)
@Scope
annotation class MigrateScope
