/*
 * Lists the content node kinds, each paired with its field name string.
 */
package com.atlassian.mobilekit.renderer.hybrid

enum class ContentNode(val field: String) {
    ACTION("action"),
    INLINE_COMMENT("inlineComment"),
    DECISION("decision"),
    HEADING("heading"),
    MENTION("mention")
}
