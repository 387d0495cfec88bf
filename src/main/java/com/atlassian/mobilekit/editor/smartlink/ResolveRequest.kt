/*
 * Carries one non-null resource URL, and @Keep keeps it through code shrinking.
 */
package com.atlassian.mobilekit.editor.smartlink

import androidx.annotation.Keep

@Keep
internal data class ResolveRequest(val resourceUrl: String)
