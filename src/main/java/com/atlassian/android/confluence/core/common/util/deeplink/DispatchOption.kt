/*
 * Defines one call that maps a Context and Uri to an Intent array, or null; includeBackStack
 * defaults false.
 */
package com.atlassian.android.confluence.core.common.util.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

interface DispatchOption {

    fun handleUri(context: Context, uri: Uri, includeBackStack: Boolean = false): Array<Intent>?

    companion object {
        const val IS_DEEP_LINK = ".IS_DEEP_LINK"
    }
}
