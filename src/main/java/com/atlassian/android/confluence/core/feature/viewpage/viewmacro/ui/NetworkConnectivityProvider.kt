package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import android.content.Context
import com.atlassian.android.confluence.core.common.util.hasNetworkConnectivity

/**
 * Instance wrapper around the Context extension, so it can be passed into the loader.
 */
class NetworkConnectivityProvider {

    /**
     * @return TRUE if the current device has an active network connection
     */
    fun get(context: Context): Boolean = context.hasNetworkConnectivity()
}
