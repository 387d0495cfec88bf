/*
 * Classifies imported text as "url" or "text" for the page-initialisation event.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import android.webkit.URLUtil
import androidx.annotation.VisibleForTesting

/**
 * Only URLUtil.isValidUrl decides here; it does no further checking of the string.
 */
@VisibleForTesting
internal fun String.importedContentType(): String =
    if (URLUtil.isValidUrl(this)) "url" else "text"
