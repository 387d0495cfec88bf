/*
 * Pairs each toolbar item kind with its "type" string in JSON.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

enum class AdaptiveToolbarItemTypes(val typeName: String) {
    BUTTON("button"),
    SELECT("select"),
    DROPDOWN("dropdown"),
    SEPARATOR("separator"),
    INPUT("input")
}
