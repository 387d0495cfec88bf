/*
 * Maps a macro renderer query result into LegacyMacroContentData by copying the HTML and the web
 * resource keys and contexts.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.network.macro

import com.atlassian.android.confluence.core.feature.macros.MacroContentRendererQuery

fun MacroContentRendererQuery.Data.toMacroContentData(): LegacyMacroContentData {
    // Throws NullPointerException when contentRenderer or its html is null.
    val html = contentRenderer?.html!!
    // A null keys or contexts list throws, while null entries inside either list are dropped.
    val resources = LegacyMacroWebResources(
        contentRenderer
            ?.webResourceDependencies
            ?.keys!!
            .filterNotNull(),
        contentRenderer
            ?.webResourceDependencies
            ?.contexts!!
            .filterNotNull()
    )

    return LegacyMacroContentData(html, resources)
}
