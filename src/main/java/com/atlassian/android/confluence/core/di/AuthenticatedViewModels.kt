package com.atlassian.android.confluence.core.di

import javax.inject.Qualifier

/**
 * Injects instances of [ViewModel] that have the @Inject annotation. They are resolved through the
 * [ViewModelFactory].
 *
 * When creating your own, you must annotate it with:
 * ```kotlin
 *     @ViewModelKey([MY_VIEW_MODEL]::class)
 *     @AuthenticatedViewModels
 *     @Provides
 *     @IntoMap
 *     fun bindMyViewModel(viewModel: MyViewModel): ViewModel
 * ```
 *
 * This allows for injection into other [ViewModel]s using the factory.
 * ```kotlin
 * class HomeViewModel(
 *         private val viewModelFactory: AuthenticatedViewModelFactory
 * ) : ViewModel() {
 *      private val childViewModel by lazy {
 *          viewModelFactory.obtainViewModelFromActivity(activity, ChildViewModel::class)
 *      }
 * }
 * ```
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthenticatedViewModels
