package com.atlassian.mobilekit.module.datakit.filestore.util

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Records a file store breadcrumb, so that a later error report shows the store's state before it.
 */
internal fun recordBreadcrumb(message: String, data: Map<String, String>) {
    Sawyer.safe.recordBreadcrumb("FileStore: $message", data)
}
