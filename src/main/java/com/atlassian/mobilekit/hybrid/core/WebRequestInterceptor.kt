/*
 * Open base type whose overridable method maps a context and web request to an optional response.
 */
package com.atlassian.mobilekit.hybrid.core

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

open class WebRequestInterceptor {

  open fun shouldInterceptRequest(context: Context?, request: WebResourceRequest?): WebResourceResponse? {
    throw NullPointerException()
  }

}
