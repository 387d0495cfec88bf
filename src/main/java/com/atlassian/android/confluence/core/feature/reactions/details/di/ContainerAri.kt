package com.atlassian.android.confluence.core.feature.reactions.details.di

import javax.inject.Qualifier

/**
 * Defined parent element that contain children that will be displayed. For example, if you
 * are trying to show a list of reactions on a page, the containerAri should be the page ARI
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ContainerAri
