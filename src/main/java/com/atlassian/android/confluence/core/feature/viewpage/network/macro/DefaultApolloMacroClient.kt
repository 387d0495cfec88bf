/*
 * Runs the macro content renderer GraphQL query through Apollo's rx helper and returns the query
 * data as a Single. The content id is converted to a string and passed along with the adf text
 * unchanged.
 */
package com.atlassian.android.confluence.core.feature.viewpage.network.macro

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.macros.MacroContentRendererQuery

import io.reactivex.Single

class DefaultApolloMacroClient(private val apolloClient: ApolloClient) : ApolloMacroClient {

    override fun getMacro(contentId: Long, adf: String): Single<MacroContentRendererQuery.Data> {
        return apolloClient.rxQuery(MacroContentRendererQuery(contentId.toString(), adf))
    }

}
