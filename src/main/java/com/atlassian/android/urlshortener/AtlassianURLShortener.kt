/*
 * Declares how to check for a short link and how to resolve it to its full URL.
 */
package com.atlassian.android.urlshortener

import com.atlassian.mobilekit.model.Result
import java.net.URL

interface AtlassianURLShortener {
    fun isShortURL(url: URL): Boolean
    fun fullURL(url: URL): Result<URL>
}
