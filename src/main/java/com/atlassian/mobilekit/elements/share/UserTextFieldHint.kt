/*
 * Two hints for the user field: name, or name or email.
 */
package com.atlassian.mobilekit.elements.share

enum class UserTextFieldHint {
    ENTER_NAME,
    ENTER_NAME_OR_EMAIL
}
