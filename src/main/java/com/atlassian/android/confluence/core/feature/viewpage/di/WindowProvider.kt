package com.atlassian.android.confluence.core.feature.viewpage.di

import android.view.Window

/**
 * Interface to provide access to the window only within a specific scope.
 */
interface WindowProvider {
    /**
     * Null when no window is at hand, as when the view is gone.
     */
    fun getWindow(): Window?
}
