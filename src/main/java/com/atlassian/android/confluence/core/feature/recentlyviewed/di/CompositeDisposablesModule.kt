/*
 * Supplies a CompositeDisposables instance scoped to a view model; the class and provider are
 * open, so subclasses can override them.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.di

import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.di.ViewModelScoped

open class CompositeDisposablesModule {
    @ViewModelScoped
    open fun provideCompositeDisposables() = CompositeDisposables()
}
