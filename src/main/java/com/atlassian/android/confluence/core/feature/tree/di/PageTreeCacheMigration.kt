/*
 * Runtime-retained injection qualifier separating one binding from others of the same type.
 */
package com.atlassian.android.confluence.core.feature.tree.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PageTreeCacheMigration
