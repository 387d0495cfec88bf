package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context

/**
 * If no delay is given, delayMillis defaults to 200 milliseconds.
 */
fun Typeahead(context: Context, delayMillis: Long = 200): Typeahead = DefaultTypeahead(context, delayMillis)
