package com.atlassian.android.confluence.core.feature.search.view

/** Receives state changes from [SearchLayout] */
interface SearchViewListener {
    /**
     * Called synchronously from dismiss(), before the exit animations finish.
     */
    fun searchDismissed()

    /**
     * Called when the icon's slide-out ends, about TRANSLATION_OUT_DURATION after dismissal.
     */
    fun finishedTranslateSearchIcon()
}
