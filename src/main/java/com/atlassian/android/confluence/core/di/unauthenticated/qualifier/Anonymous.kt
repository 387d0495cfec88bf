/*
 * Runtime-retained qualifier that separates one binding from others of the same type.
 */
package com.atlassian.android.confluence.core.di.unauthenticated.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@MustBeDocumented
@Retention(RUNTIME)
@Qualifier
annotation class Anonymous
