/*
 * Names each kind of content node by a label, e.g. "hardBreak" for HARDBREAK, and maps labels back
 * to constants ignoring case. A null or unmatched label gives UNKNOWN. toString returns the label,
 * so string concatenation and logs show "hardBreak" rather than the constant name.
 */
package com.atlassian.mobilekit.module.editor.content

enum class Type(val label: String) {
    DOC("doc"),
    PARAGRAPH("paragraph"),
    TEXT("text"),
    MENTION("mention"),
    EMOJI("emoji"),
    HARDBREAK("hardBreak"),
    MEDIA("media"),
    MEDIAGROUP("mediaGroup"),
    MEDIASINGLE("mediaSingle"),
    TASKLIST("taskList"),
    TASKITEM("taskItem"),
    DECISIONLIST("decisionList"),
    DECISIONITEM("decisionItem"),
    BULLETLIST("bulletList"),
    ORDEREDLIST("orderedList"),
    LISTITEM("listItem"),
    HEADING("heading"),
    BLOCKQUOTE("blockquote"),
    CODEBLOCK("codeBlock"),
    PANEL("panel"),
    RULE("rule"),
    TABLE("table"),
    TABLEROW("tableRow"),
    TABLEHEADER("tableHeader"),
    TABLECELL("tableCell"),
    EXPAND("expand"),
    NESTEDEXPAND("nestedExpand"),
    EXTENSION("extension"),
    BODIEDEXTENSION("bodiedExtension"),
    INLINEEXTENSION("inlineExtension"),
    STATUS("status"),
    DATE("date"),
    PLACEHOLDER("placeholder"),
    LAYOUTSECTION("layoutSection"),
    LAYOUTCOLUMN("layoutColumn"),
    INLINECARD("inlineCard"),
    BLOCKCARD("blockCard"),
    APPLICATIONCARD("applicationCard"),
    IMAGE("image"),
    UNKNOWN("unknown");

    /**
     * Content that may be wider than the screen, shown in a horizontally scrolling container.
     */
    val scrollable: Boolean
        get() = this == TABLE || this == CODEBLOCK

    override fun toString(): String = label

    /**
     * A single-method callback over a Type with a caller-chosen parameter type and result type.
     */
    interface Visitor<R, P> {
        fun visit(type: Type, param: P): R
    }

    companion object {
        /**
         * Scans the constants in declaration order and takes the first case-insensitive match, so
         * "HARDBREAK" and "hardbreak" both give HARDBREAK.
         */
        fun from(label: String?): Type {
            return values().firstOrNull {
                it.label.equals(label, true)
            } ?: UNKNOWN
        }
    }
}
