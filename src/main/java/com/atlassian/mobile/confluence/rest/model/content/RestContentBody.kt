/*
 * Gathers the alternative body representations a content item may carry for Gson, each mapped from
 * its own JSON key, and parses an Atlas document body into an editor Content tree.
 */
package com.atlassian.mobile.confluence.rest.model.content

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentParser
import com.google.gson.annotations.SerializedName

data class RestContentBody @JvmOverloads constructor(
    @SerializedName("storage") val restContentStorage: RestContentStorage? = null,

    @SerializedName("editor2") val editorStorage: RestContentStorage? = null,

    @SerializedName("editor") val htmlEditorStorage: RestContentStorage? = null,

    @SerializedName("atlas_doc_format") val atlasDocFormat: RestAtlasDocFormat? = null,

    @SerializedName("view") val view: RestContentStorage? = null
)

/**
 * Parses value as JSON through ContentParser, and callers must handle a null Content result.
 */
fun RestAtlasDocFormat.adfBody(): Content? {
    return ContentParser.fromJson(value)
}
