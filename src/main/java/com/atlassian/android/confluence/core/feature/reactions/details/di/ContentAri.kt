package com.atlassian.android.confluence.core.feature.reactions.details.di

import javax.inject.Qualifier

/**
 *
 * Unique ID of the item to display. For example, if you want to show reactions
 * for a page, this would the page ARI
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ContentAri
