/*
 * Script positions; from matches the enum name ignoring case and returns null when nothing
 * matches.
 */
package com.atlassian.mobilekit.module.editor.content

enum class Script(val label: String) {
    SUB("sub"),
    SUP("sup"),
    STUB("stub");

    companion object {
        fun from(label: String): Script? {
            return Script.values().firstOrNull {
                it.name.equals(label, true)
            }
        }
    }
}
