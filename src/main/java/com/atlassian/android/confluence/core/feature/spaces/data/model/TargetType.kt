/*
 * Names the content target kinds, each carrying its lowercase string in value.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.model

enum class TargetType(val value : String){
    PAGE("page"),
    SPACE("space"),
    COMMENT("comment"),
    BLOGPOST("blogpost"),
    ATTACHMENT("attachment")
}
