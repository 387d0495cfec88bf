/*
 * Extension that forwards to ContentPrinter.safeToString with the same debug flag.
 */
package com.atlassian.mobilekit.module.editor.content

fun Content.safeToString(debug: Boolean): String {
    return ContentPrinter.safeToString(this, debug)
}
