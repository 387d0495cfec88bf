/*
 * Mark kinds paired with the labels used in JSON.
 */
package com.atlassian.mobilekit.module.editor.content

enum class MarkType(val label: String) {
    STRONG("strong"),
    EM("em"),
    PLAIN("plain"),
    CODE("code"),
    LINK("link"),
    TEXTCOLOR("textColor"),
    UNDERLINE("underline"),
    STRIKE("strike"),
    SUBSUP("subsup"),
    UNKNOWN("unknown"),
    ACTION("action"),
    ANNOTATION("annotation"),
    INDENTATION("indentation"),
    CONFLUENCEINLINECOMMENT("confluenceInlineComment"),
    BREAKOUT("breakout"),
    ALIGNMENT("alignment");

    companion object {
        /**
         * Labels match ignoring case, so "TextColor" gives TEXTCOLOR; a label with no match gives
         * UNKNOWN instead of failing.
         */
        fun from(label: String): MarkType {
            return values().firstOrNull {
                it.label.equals(label, true)
            } ?: UNKNOWN
        }
    }
}
