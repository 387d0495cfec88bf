package com.atlassian.mobilekit.module.atlaskit.staging.span

/**
 * Marks text, such as a table, that is laid out without wrapping and scrolled sideways instead.
 */
open class HorizontallyScrollingSpan
