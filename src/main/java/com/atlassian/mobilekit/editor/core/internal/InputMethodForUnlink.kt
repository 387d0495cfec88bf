/*
 * Two unlink input methods, naming the floating and the adaptive toolbars.
 */
package com.atlassian.mobilekit.editor.core.internal

enum class InputMethodForUnlink {
    FLOATING_TOOLBAR,
    ADAPTIVE_TOOLBAR
}
