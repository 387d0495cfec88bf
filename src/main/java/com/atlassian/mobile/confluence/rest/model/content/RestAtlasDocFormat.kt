/*
 * Models an Atlas document format body for Gson, with the document's JSON text held in value.
 */
package com.atlassian.mobile.confluence.rest.model.content

import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network.model.RestMediaToken
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * The representation defaults to atlas_doc_format, which is the enum name lowercased with
 * Locale.ROOT so the device locale cannot change it.
 */
data class RestAtlasDocFormat @JvmOverloads constructor(
    val value: String,
    val mediaToken: RestMediaToken? = null,
    val representation: String = RestContentRepresentation.ATLAS_DOC_FORMAT.name.lowercase(Locale.ROOT),
    @SerializedName("content") val publishContentId: RestPublishContentId? = null
)
