/*
 * Pairs each of nine constants with a fixed prefix string; most end in '/', CONTENT starts with
 * '#', and two have no slash.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model

internal enum class UrlActionPrefix(val prefix: String) {
    PLUGIN_MOBILE("plugins/servlet/mobile"),
    CONTEXT("wiki/"),
    PAGE("pages/"),
    DISPLAY("display/"),
    TINY_URL("x/"),
    SPACES("spaces/"),
    CONTENT("#content/view/"),
    ACTION_VIEW_PAGE("viewpage.action"),
    MEDIA("download/attachments/");
}
