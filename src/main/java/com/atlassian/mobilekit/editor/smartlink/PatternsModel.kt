/*
 * Pairs a nullable source string with nullable flags, so either one may be absent.
 */
package com.atlassian.mobilekit.editor.smartlink

import androidx.annotation.Keep

@Keep
internal data class PatternsModel(val source: String?, val flags: String?)
