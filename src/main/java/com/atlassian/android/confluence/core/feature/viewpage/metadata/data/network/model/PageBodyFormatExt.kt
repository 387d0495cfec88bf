/*
 * Picks the body format a page is rendered with. An ADF format is kept only when its body parses
 * through the editor's ContentParser; otherwise CXHTML is returned. A failed parse is logged
 * before the fallback.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.ContentParser
import com.atlassian.mobilekit.module.editor.content.ContentParsingException
import com.google.gson.JsonSyntaxException

private const val TAG = "PageBodyFormatExt"

/**
 * Convert [PageBodyFormat.ADF] to [PageBodyFormat.CXHTML] if the content is not a valid JSON.
 */
fun PageBodyFormat.toHtmlFormatIfAdfBodyIsNotValidAdfJson(body: String?) = when {
    // A format for which isAdf() is false also yields CXHTML, not the format passed in.
    formatIsAdfAndBodyIsValidAdfJson(this, body) -> PageBodyFormat.ADF
    else -> PageBodyFormat.CXHTML
}

private fun formatIsAdfAndBodyIsValidAdfJson(format: PageBodyFormat, bodyJson: String?) =
    format.isAdf() && bodyJson.isValidAdfJson()

/**
 * A missing body is treated as valid; an unparsable one is reported.
 */
private fun String?.isValidAdfJson(): Boolean {
    // A null body skips parsing and counts as valid through the elvis fallback, so ADF with no
    // body stays ADF.
    return this?.let { adfJson ->
        val valid = try {
            // The parsed result is discarded, since only whether parsing throws matters.
            // Exceptions other than the two caught types propagate to the caller.
            ContentParser.fromJson(adfJson)
            true
        } catch (exception: JsonSyntaxException) {
            false
        } catch (exception: ContentParsingException) {
            false
        }
        if (!valid) {
            Sawyer.safe.wtf(TAG, InvalidAdfJsonException(), null)
        }
        valid
    } ?: true
}

private fun reportJsonError(exception: Exception, bodyJson: String) {
    Sawyer.safe.wtf(TAG, exception, "Unable to parse adf [$bodyJson]")
}
