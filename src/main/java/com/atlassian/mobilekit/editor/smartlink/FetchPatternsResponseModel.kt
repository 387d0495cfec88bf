/*
 * Wraps a nullable list of ProvidersModel entries, and @Keep keeps it intact through code
 * shrinking.
 */
package com.atlassian.mobilekit.editor.smartlink

import androidx.annotation.Keep

@Keep
internal data class FetchPatternsResponseModel(val providers: ArrayList<ProvidersModel>?)
