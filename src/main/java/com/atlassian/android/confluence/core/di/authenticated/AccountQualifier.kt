/*
 * Qualifier that keeps account-level bindings apart, such as the FragmentFactory that
 * AccountScopeNavHostFragment takes.
 */
package com.atlassian.android.confluence.core.di.authenticated

import javax.inject.Qualifier

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountQualifier
