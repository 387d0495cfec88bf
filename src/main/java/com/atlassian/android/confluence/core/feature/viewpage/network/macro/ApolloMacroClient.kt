/*
 * Contract for fetching a macro's rendered content as one GraphQL result, given a content id and
 * an adf string.
 */
package com.atlassian.android.confluence.core.feature.viewpage.network.macro

import com.atlassian.android.confluence.core.feature.macros.MacroContentRendererQuery

import io.reactivex.Single

interface ApolloMacroClient {

    fun getMacro(contentId: Long, adf: String): Single<MacroContentRendererQuery.Data>
}
