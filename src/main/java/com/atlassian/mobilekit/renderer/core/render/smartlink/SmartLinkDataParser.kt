/*
 * Turns a smart link resolve response, given as a JSON string, into InlineSmartCardData, or logs
 * the payload and returns null when its status is not 200 or it has no "data" object. The "data"
 * object supplies the url, title, icon and status tag, while "meta" supplies the definition ID and
 * the visibility and access values that become the analytics reason. A string that is not valid
 * JSON makes the JSONObject constructor throw, and nothing here catches it.
 */
package com.atlassian.mobilekit.renderer.core.render.smartlink

import com.atlassian.mobilekit.atlaskit.icon.IconObject
import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.status.StatusColor
import com.atlassian.mobilekit.renderer.nativerenderer.R
import org.json.JSONArray
import org.json.JSONObject

internal object SmartLinkDataParser {
    fun extractJsonData(data: String, url: String, analyticsID: String): InlineSmartCardData? {
        val dataJson = JSONObject(data)
        val linkData = dataJson.optJSONObject("data")
        // A missing status counts as 200, so only the "data" object is required.
        if (dataJson.optInt("status", 200) == 200 &&
            linkData != null
        ) {
            // The title falls back from name to the data url to the url passed in.
            val title = linkData.optString("name", linkData.optString("url", url))
            val fullImageUrl = getImageUrl(linkData)
            val imageUrl = if (fullImageUrl.isNullOrEmpty()) {
                null
            } else {
                fullImageUrl
            }
            val resId = getIconResource(linkData)
            val tagJson = linkData.opt("tag")
            var status: InlineSmartCardStatus? = null
            if (tagJson is JSONObject) {
                var appearance = "default"
                // The Jira check is a substring match on the definition ID; every other link keeps
                // the "default" appearance and so a neutral color.
                val definitionId = dataJson.optJSONObject("meta")?.optString("definitionId")
                if (definitionId?.contains("jira") == true) {
                    // Only Jira links take the status color from the tag appearance
                    appearance = tagJson.optString("appearance", "default")
                }
                val name = tagJson.optString("name", "")
                status = InlineSmartCardStatus(name, mapStatusColor(appearance))
            }
            val inlineSmartCardAnalyticsData = getAnalyticsData(dataJson, analyticsID)
            // The url from the payload wins over the one passed in.
            return InlineSmartCardData(url = linkData.optString("url", url), title = title, iconUrl = imageUrl, iconResource = resId, status = status, analyticsData = inlineSmartCardAnalyticsData)
        }
        Sawyer.unsafe.e("SmartLinkDataParser", "Smartlink loading error: $url json $data")
        return null
    }

    private fun getIconResource(data: JSONObject): Int {
        val atType = data.opt("@type")
        var resId = R.drawable.ak_icon_object_generic_document

        // Uses the first "@type" entry that is a schema or atlassian type
        if (atType is JSONArray) {
            for (i in 0 until atType.length()) {
                // Each entry is cast to String, so a non-string entry throws ClassCastException.
                val schema: String = atType[i] as String
                if ((schema.startsWith("schema") || schema.startsWith("atlassian"))) {
                    resId = IconObject.getIconResource(schema)
                    break
                }
            }
        }
        return resId
    }

    /**
     * Looks for the icon url and returns it, falling back to the generator's icon.
     */
    private fun getImageUrl(data: JSONObject): String? {
        val icon = data.opt("icon")
        if (icon is JSONObject) {
            // optString returns an empty string when "url" is absent, so a missing or empty url
            // falls through to the generator, whose own icon and generator are searched the same
            // way.
            icon.optString("url").takeIf { it.isNotEmpty() }?.let { return it }
        }
        val generator = data.opt("generator")
        return if (generator is JSONObject) {
            getImageUrl(generator)
        } else {
            null
        }
    }

    private fun getAnalyticsData(dataJson: JSONObject, id: String): InlineSmartCardAnalyticsData {
        val meta = dataJson.optJSONObject("meta")
        // Without meta or its definitionId, the ID is an empty string.
        val definitionId = meta?.optString("definitionId") ?: ""
        var reason: FabricAnalyticsTracker.UnresolvedSmartLinkReason? = null
        val visibility = meta?.optString("visibility")

        // Public links get no reason. Restricted or other links get none when access is "granted";
        // otherwise they get the constant named by the upper-cased access value, or ERRORED when
        // no constant matches. Any other visibility, including a missing one, becomes NOT_FOUND
        // only when it equals that constant's string, and ERRORED otherwise.
        when (visibility) {
            "public" -> {
                // NO OP
            }
            "restricted", "other" -> {
                // meta cannot be null here, since visibility only matches these strings when meta
                // exists.
                val access = meta!!.optString("access")
                if (access != "granted") {
                    try {
                        reason = FabricAnalyticsTracker.UnresolvedSmartLinkReason.valueOf(access.uppercase())
                    } catch (e: IllegalArgumentException) {
                        Sawyer.safe.e("SmartLinkDataParser", e, "Received unknown smart link access value when resolving: $access")
                        reason = FabricAnalyticsTracker.UnresolvedSmartLinkReason.ERRORED
                    }
                }
            }
            else -> {
                reason = FabricAnalyticsTracker.UnresolvedSmartLinkReason.NOT_FOUND
                if (visibility != reason?.string) {
                    reason = FabricAnalyticsTracker.UnresolvedSmartLinkReason.ERRORED
                }
            }
        }

        return InlineSmartCardAnalyticsData(
            definitionId = definitionId,
            id = id,
            reason = reason
        )
    }

    /**
     * Unknown appearances map to NEUTRAL; "inprogress" and "In Progress" are both accepted for
     * blue.
     */
    private fun mapStatusColor(appearance: String): StatusColor =
        when (appearance) {
            "default" -> StatusColor.NEUTRAL
            "new" -> StatusColor.PURPLE
            "inprogress", "In Progress" -> StatusColor.BLUE
            "moved" -> StatusColor.YELLOW
            "success" -> StatusColor.GREEN
            "removed" -> StatusColor.RED
            else -> StatusColor.NEUTRAL
        }
}
