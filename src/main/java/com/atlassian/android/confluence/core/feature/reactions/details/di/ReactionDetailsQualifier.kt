/*
 * Tags bindings reserved for reaction details so same-typed bindings don't clash.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ReactionDetailsQualifier
