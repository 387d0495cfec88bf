package com.atlassian.android.confluence.core.feature.viewpage.di

import android.view.Window

/**
 * Interface to provide access to the window only within a specific scope.
 */
interface WindowProvider {
    /**
     * Non-null, so implementations must supply a window whenever this is read.
     */
    val window: Window
}
