package com.atlassian.android.confluence.core.feature.account.theme.model

enum class Theme(val themeName: String) {

    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark");

    companion object {
        // Unknown or missing names fall back to SYSTEM
        fun getTheme(themeStr: String?): Theme {
            // The comparison is exact and case-sensitive, so "Light" also yields SYSTEM.
            return values().firstOrNull { themeStr == it.themeName } ?: SYSTEM
        }
    }
}
