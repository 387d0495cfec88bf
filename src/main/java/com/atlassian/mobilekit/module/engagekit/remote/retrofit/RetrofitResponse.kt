/*
 * Gson-mapped shapes of an engagement message REST response: a message holds components, each
 * component holds a required primary action and an optional secondary one, and each action may
 * hold URL data. The outer class only groups these nested types.
 */
package com.atlassian.mobilekit.module.engagekit.remote.retrofit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.net.URL

/**
 * Keep stops shrinkers from renaming these classes, whose field names Gson matches by reflection.
 */
@Keep
class RetrofitResponse {
    @Keep
    data class RestEngagementMessage(
        val messageId: String,
        val components: List<RestEngagementMessageComponent>,
        val variationId: String,
        val duplicateCheckRequired: Boolean = true,
        val holdout: Boolean = false
    )

    /**
     * The JSON keys primaryAction and secondaryAction fill primaryButton and secondaryButton
     * through SerializedName.
     */
    @Keep
    data class RestEngagementMessageComponent(
        val title: String,
        val body: String,
        val footer: String? = null,
        val imageSrc: URL? = null,
        val componentType: String,
        val triggers: List<Map<String, Any>>,
        val primaryText: String,
        @SerializedName("primaryAction")
        val primaryButton: RestComponentAction,
        val secondaryText: String? = null,
        @SerializedName("secondaryAction")
        val secondaryButton: RestComponentAction? = null
    )

    @Keep
    data class RestComponentAction(
        val data: RestActionData? = null,
        val type: String
    )

    @Keep
    data class RestActionData(
        var url: String,
        var target: String
    )
}
