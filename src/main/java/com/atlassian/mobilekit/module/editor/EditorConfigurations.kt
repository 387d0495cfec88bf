/*
 * Holds the editor's settings as a data class; mode, locale and the quick-insert, predictable-list
 * and input-rule flags must be given, while the other flags default to false except
 * enableCodeBidiWarnings, which defaults to true.
 */
package com.atlassian.mobilekit.module.editor

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EditorConfigurations(
    var mode: String,
    var locale: String,
    var editorAppearance: Appearance = Appearance.FULL_PAGE,
    var enableQuickInsert: Boolean,
    var allowPredictableList: Boolean,
    var useUnpredictableInputRule: Boolean,
    var placeholder: String? = null,
    val allowEmptyADFCheck: Boolean = false,
    val allowCaptions: Boolean = false,
    var localIdGenerationOnTables: Boolean = false,
    var dataConsumerMark: Boolean = false,
    var allowCustomPanel: Boolean = false,
    val allowCustomPanelEdit: Boolean = false,
    var allowCollabProvider: Boolean = false,
    val enableCodeBidiWarnings: Boolean = true,
) {
    /**
     * Gson writes and reads these constants as "full" and "compact" through SerializedName, while
     * typeNameString holds a separate string that Gson does not use.
     */
    @Keep
    enum class Appearance(val typeNameString: String) {
        @SerializedName("full")
        FULL_PAGE("fullpageMobile"),
        @SerializedName("compact")
        COMPACT("compactMobile"),
    }
}
