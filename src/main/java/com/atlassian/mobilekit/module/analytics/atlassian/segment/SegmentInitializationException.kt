/*
 * Runtime exception signalling that the Segment client could not be built, carrying its cause.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

class SegmentInitializationException(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : RuntimeException(message, cause)
