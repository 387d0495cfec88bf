/*
 * Closed set of resource kinds, each pairing an owner with a type value; all Confluence kinds
 * share the owner "confluence".
 */
package com.atlassian.android.confluence.core.common.internal.site

sealed class AriType(val owner: String, val value: String) {
    sealed class Confluence(value: String) : AriType("confluence", value) {
        object Site : Confluence("site")
        object Content : Confluence("content")
        object Space : Confluence("space")
        object Page : Confluence("page")
        object Attachment : Confluence("attachment")
        object Comment : Confluence("comment")
        object Role : Confluence("role")
        /**
         * The value is "blogpost", not "blog".
         */
        object Blog : Confluence("blogpost")
    }
}
