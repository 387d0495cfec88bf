/*
 * Maps a type name to the drawable resource id of its object icon, using a fixed table of exact
 * string matches.
 */
package com.atlassian.mobilekit.atlaskit.icon

import com.atlassian.mobilekit.module.atlaskit.R

object IconObject {
    fun getIconResource(typeName: String): Int {
        // Matching is exact and case-sensitive. Any name not listed falls back to the generic
        // document icon, which "schema:DigitalDocument" also maps to.
        return when(typeName) {
            "atlassian:Template" -> R.drawable.ak_document_filled
            "atlassian:Task" -> R.drawable.ak_icon_object_task
            "atlassian:Project" -> R.drawable.ak_people_group
            "atlassian:SourceCodeCommit" -> R.drawable.ak_icon_object_commit
            "atlassian:SourceCodeReference" -> R.drawable.ak_icon_object_branch
            "atlassian:SourceCodePullRequest" -> R.drawable.ak_icon_object_pull_request
            "atlassian:SourceCodeRepository" -> R.drawable.ak_icon_object_source_code
            "schema:BlogPosting" -> R.drawable.ak_icon_object_blog
            "schema:DigitalDocument" -> R.drawable.ak_icon_object_generic_document
            "schema:TextDigitalDocument" -> R.drawable.ak_icon_object_page

            else -> R.drawable.ak_icon_object_generic_document
        }
    }
}
