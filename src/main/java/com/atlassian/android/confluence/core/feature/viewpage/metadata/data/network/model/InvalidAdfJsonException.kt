/*
 * Signals that a page declared as ADF has a body that fails ADF parsing.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model

internal class InvalidAdfJsonException :
    Exception("PageBodyFormat is ADF but page body is not a valid ADF JSON")
