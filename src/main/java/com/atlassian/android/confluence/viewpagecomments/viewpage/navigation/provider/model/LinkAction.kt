/*
 * Names fourteen actions as enum constants with no fields or methods; being internal, it is
 * visible only within its own module.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model

internal enum class LinkAction {
    OPEN_DEFAULT_APP,
    OPEN_MACRO,
    OPEN_DESKTOP_VERSION,
    OPEN_DIFFERENT_INSTANCE,
    LOAD_CONTENT_BY_PAGE_ID,
    LOAD_CONTENT_BY_SPACE_KEY_AND_TITLE,
    LOAD_ANCHOR,
    LOAD_HOME_PAGE_OF_SPACE,
    UPDATE_TASK,
    OPEN_SEARCH,
    LOAD_PROFILE_CARD,
    NO_OP,
    SHORTLINK,
    VIEW_MEDIA
}
