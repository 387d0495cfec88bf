/*
 * Turns one toolbar item JSON object into the matching AdaptiveToolbarItem subclass. It reads
 * "type" first and, for select items, also "selectType". It then hands the whole element back to
 * Gson's context to deserialize as the chosen concrete class. Unknown type names give null rather
 * than an exception.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarItemTypes.BUTTON
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarItemTypes.DROPDOWN
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarItemTypes.INPUT
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarItemTypes.SELECT
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarItemTypes.SEPARATOR
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A custom deserializer that builds a toolbar item based on the "type" field
 */
class AdaptiveToolbarItemDeserializer : JsonDeserializer<AdaptiveToolbarItem> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdaptiveToolbarItem? {
        // asJsonObject throws if an entry is an array or a primitive rather than an object.
        val jsonObject = json.asJsonObject
        // A missing "type" key counts as a button, so {"key":"bold"} becomes an
        // AdaptiveToolbarButtonItem.
        val typeName = if (jsonObject.has("type")) {
            jsonObject.get("type").asString
        } else {
            BUTTON.typeName
        }
        // Names are matched case-sensitively against the enum's typeName strings, so "Button"
        // returns null.
        return when (typeName) {
            BUTTON.typeName -> context.deserialize(json, AdaptiveToolbarButtonItem::class.java)
            DROPDOWN.typeName -> context.deserialize(json, AdaptiveToolbarDropdownItem::class.java)
            SELECT.typeName -> {
                // A missing or unrecognised selectType falls back to the plain list select; for
                // example, "time" gives an AdaptiveToolbarSelectItem.
                when (jsonObject.get("selectType")?.asString ?: "") {
                    "date" -> context.deserialize(json, AdaptiveToolbarDatePickerSelectItem::class.java)
                    "list" -> context.deserialize(json, AdaptiveToolbarSelectItem::class.java)
                    "color" -> context.deserialize(json, AdaptiveToolbarColorPickerSelectItem::class.java)
                    "emoji" -> context.deserialize(json, AdaptiveToolbarEmojiItem::class.java)
                    else -> context.deserialize(json, AdaptiveToolbarSelectItem::class.java)
                }
            }
            SEPARATOR.typeName -> context.deserialize(json, AdaptiveToolbarSeparatorItem::class.java)
            INPUT.typeName -> context.deserialize(json, AdaptiveToolbarInputItem::class.java)
            else -> null
        }
    }
}
