package com.atlassian.mobilekit.module.editor.render

/**
 * Both values are non-null strings that implementers must supply.
 */
interface DocumentContext {
    /**
     * Represents the current Container ARI (e.g. Page, Blog Page)
     */
    val containerAri: String

    /**
     * Represents the current Object ARI (e.g. Page, Blog Page)
     */
    val objectAri: String
}
