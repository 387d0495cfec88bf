/*
 * Lists light, dark and undefined system appearance values, each paired with a lowercase string.
 */
package com.atlassian.android.confluence.core.feature.account.theme.model

enum class SystemTheme(val value: String) {
    LIGHT("light"),
    DARK("dark"),
    UNDEFINED("undefined"),
}
