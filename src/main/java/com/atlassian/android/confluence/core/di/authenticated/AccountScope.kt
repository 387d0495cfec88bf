/*
 * Dagger scope used by AccountComponent: a binding carrying it is built once per component
 * instance.
 */
package com.atlassian.android.confluence.core.di.authenticated

import javax.inject.Scope

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountScope
