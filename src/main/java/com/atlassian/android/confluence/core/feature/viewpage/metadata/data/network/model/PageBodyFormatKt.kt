/*
 * Turns a format string into a PageBodyFormat and tests for ADF.
 */
@file:JvmName("PageBodyFormatKt")

package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

const val DEFAULT_PAGE_BODY_FORMAT = "ADF"

/**
 * Only "ADF" and "CXHTML" are accepted. Null leaves a breadcrumb and throws, and any other string
 * throws too.
 */
fun getContentFormatFromString(formatType: String?): PageBodyFormat = when (formatType) {
    null -> {
        Sawyer.safe.recordBreadcrumb(PAGE_BODY_FORMAT_ERROR, emptyMap())
        throw IllegalStateException(PAGE_BODY_FORMAT_ERROR)
    }
    "ADF" -> PageBodyFormat.ADF
    "CXHTML" -> PageBodyFormat.CXHTML
    else -> throw IllegalStateException("Unknown content format")
}

fun PageBodyFormat.isAdf() = this is PageBodyFormat.ADF

private const val PAGE_BODY_FORMAT_ERROR = "PageBodyFormat is null"
