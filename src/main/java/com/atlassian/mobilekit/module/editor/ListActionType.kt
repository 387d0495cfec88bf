/*
 * Enumerates list actions: ordered, bullet, indent and outdent.
 */
package com.atlassian.mobilekit.module.editor

enum class ListActionType {
    ordered,
    bullet,
    indentList,
    outdentList,
}
