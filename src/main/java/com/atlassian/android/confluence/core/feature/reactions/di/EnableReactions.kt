package com.atlassian.android.confluence.core.feature.reactions.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Switch for enabling and disabling the Reactions feature.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class EnableReactions
