/*
 * Declares an injection component that fills a SavedListPresenter's dependencies, with a nested
 * builder that produces the component.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.di

import com.atlassian.android.confluence.core.feature.legacy.saves.SavedListPresenter

interface TemporarySavedListComponent {

    fun inject(presenter: SavedListPresenter)

    interface Builder {

        fun build(): TemporarySavedListComponent
    }
}
