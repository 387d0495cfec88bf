/*
 * Parses the string with Joda's Instant constructor, and text it cannot parse throws.
 */
package com.atlassian.android.confluence.core.common.util.kotlin

import org.joda.time.Instant

inline fun String.toInstant() = Instant(this)
