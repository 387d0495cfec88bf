package com.atlassian.mobilekit.module.atlaskit.staging

/**
 * How tables are written into the text: the cells of a row are joined by [cellSeparator].
 */
interface TableConfig {
    val cellSeparator: String
}
