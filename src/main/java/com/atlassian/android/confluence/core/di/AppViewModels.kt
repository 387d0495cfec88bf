package com.atlassian.android.confluence.core.di

import javax.inject.Qualifier

/**
 * Injects instances of [ViewModel] that have the @Inject annotation. They are resolved through the
 * [AppViewModelFactory].
 *
 * When creating your own, you must annotate it with:
 * @ViewModelKey([MY_VIEW_MODEL]::class)
 * @AppViewModels
 * @Provides
 * @IntoMap
 * fun bindMyViewModel(): ViewModel
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppViewModels
