/*
 * Filters that can be applied to a directory user search. Each constant carries a fixed string
 * value that getValue returns.
 */
package com.atlassian.mobilekit.module.directory;

public enum DirectoryUserFilter {
    EXCLUDE_INACTIVE        ("excludeInactive"),
    EXCLUDE_BOTS            ("excludeBots"),
    EXCLUDE_NON_MENTIONABLE ("excludeNonMentionable");

    /**
     * Returns the string passed to the constructor, one fixed value per constant.
     */
    public String getValue() {
        return value;
    }

    private final String value;

    DirectoryUserFilter (String value) {
        this.value = value;
    }
}
