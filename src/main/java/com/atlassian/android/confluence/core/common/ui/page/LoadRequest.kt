/*
 * Pairs a context with the URL string that an image load should fetch.
 */
package com.atlassian.android.confluence.core.common.ui.page

import android.content.Context

internal data class LoadRequest(
    val context: Context,
    val url: String
)
