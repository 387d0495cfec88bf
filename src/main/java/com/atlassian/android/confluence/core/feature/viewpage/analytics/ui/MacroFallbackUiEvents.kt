/*
 * Models analytics payloads for clicks in the fabric macro fallback view, built from
 * MacroFallbackEvent data. The private constants supply the fixed action name, subject, subject
 * id, object type and tag strings that each event reports.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.ui

import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEvent

private const val MACRO = "macro"
private const val CLICKED = "clicked"
private const val LINK = "link"
private const val OPEN_IN_BROWSER = "openInBrowser"
private const val FABRIC_MACRO_FALLBACK = "fabric macro fallback"
private const val PAGE_ID = "pageID"

sealed class MacroFallbackUiEvents : UiEvent {

    /**
     * Reports no container, uses the macro id as the object and carries the page id only as an
     * attribute. Every getter builds its value again on each read.
     */
    data class MacroLinkClicked(private val event: MacroFallbackEvent.MacroLinkClickedEvent) : UiEvent {
        override val containerType: String get() = ""

        override val containerId: String get() = ""

        override val objectId: String get() = event.macroId

        override val attributeMap: Map<String, Any> get() = mapOf(PAGE_ID to event.pageId)

        override val tags: List<String> get() = listOf(FABRIC_MACRO_FALLBACK)

        override val actionName: String get() = CLICKED

        override val actionSubject: String get() = LINK

        override val actionSubjectId: String get() = OPEN_IN_BROWSER

        override val objectType: String get() = MACRO
    }
}
