/*
 * Null-tolerant fluent setters for analytics context factories; each one returns the receiver so
 * the calls can chain, and each skips the underlying setter when its input is missing.
 */
package com.atlassian.android.confluence.core.common.analytics

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory

private const val TAG = "AbstractContextFactoryExtensions"

/**
 * A null map skips setAttributes and writes a verbose log line under TAG instead.
 */
fun <T : AbstractContextFactory> T.addAttributes(attributes: Map<String, Any?>?): T = apply {
    attributes?.let {
        setAttributes(it)
    } ?: Sawyer.safe.v(TAG, "Analytics event called with null attributes.")
}

fun <T : AbstractContextFactory> T.addSubjectId(subjectId: String?): T = apply {
    subjectId?.let {
        setSubjectId(it)
    } ?: Sawyer.safe.v(TAG, "Analytics event called with null subjectId.")
}

/**
 * An empty list is skipped silently; unlike the two helpers above, nothing is logged.
 */
fun <T : AbstractContextFactory> T.addTags(tags: List<String>): T = apply {
    tags.takeIf { it.isNotEmpty() }?.let {
        setTags(it)
    }
}
