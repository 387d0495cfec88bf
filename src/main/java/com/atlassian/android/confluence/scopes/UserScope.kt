package com.atlassian.android.confluence.scopes

import javax.inject.Scope

/**
 * Marks the bindings that live as long as one signed-in user's scope.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserScope
