package com.atlassian.android.confluence.core.common.logging

import com.atlassian.mobilekit.infrastructure.logging.SafeLogger
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Records a breadcrumb with no metadata.
 */
fun SafeLogger.recordBreadcrumb(message: String) = Sawyer.safe.recordBreadcrumb(message, mapOf())
