/*
 * Dagger qualifier separating annotated bindings from unqualified ones of one type.
 */
package com.atlassian.android.confluence.core.feature.home.di

import javax.inject.Qualifier

@Qualifier
annotation class HomeQualifier
