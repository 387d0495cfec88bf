/*
 * Dagger scope that marks the reaction details components and their scoped bindings.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReactionDetailsScope
