/*
 * Runtime-retained qualifier that separates one binding from others of the same type.
 */
package com.atlassian.android.confluence.core.common.apollo.di

import javax.inject.Qualifier

@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class CacheDir
