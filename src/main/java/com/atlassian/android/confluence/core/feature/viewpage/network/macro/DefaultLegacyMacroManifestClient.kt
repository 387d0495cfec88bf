/*
 * Fetches legacy macro manifests through a Retrofit-created interface, then parses the raw
 * response body text with one shared Gson instance into a string-keyed map.
 */
package com.atlassian.android.confluence.core.feature.viewpage.network.macro

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Retrofit

class DefaultLegacyMacroManifestClient(
    retrofit: Retrofit
) : LegacyMacroManifestClient {

    private val apiInterface = retrofit.create(LegacyMacroManifestApiInterface::class.java)

    override suspend fun getLegacyMacroManifests(): Map<String, Any> {
        val json = apiInterface.getLegacyMacroManifests().string()
        // The anonymous TypeToken subclass keeps the generic map type at runtime for Gson.
        val type = object : TypeToken<Map<String, Any>>() {}.type
        return gson.fromJson(json, type)
    }

    companion object {
        val gson = Gson()
    }
}
