package com.atlassian.android.confluence.core.feature.pagetree.data.database

/**
 * Exception thrown when the ancestor for a page is not found in a database.
 */
class AncestorMissingException(
    pageId: Long,
    ancestorId: Long?
) : RuntimeException("Ancestor with id $ancestorId missing in db for page $pageId")
