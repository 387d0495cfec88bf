/*
 * Retrofit declaration of the GET request for detailed macro listings, returning the unparsed
 * response body.
 */
package com.atlassian.android.confluence.core.feature.viewpage.network.macro

import okhttp3.ResponseBody
import retrofit2.http.GET

interface LegacyMacroManifestApiInterface {
    @GET("wiki/plugins/macrobrowser/browse-macros.action?detailed=true&origin=extension-provider")
    suspend fun getLegacyMacroManifests(): ResponseBody
}
