/*
 * Holds the hybrid editor's feature switches and option groups in one serializable value, and
 * derives from the option groups a flat list of enabled capability names. The list is built once
 * when an instance is constructed, so a copy() with changed options computes its own list.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

/**
 * Only constructor properties take part in the generated equals, hashCode and copy; allowList is
 * derived from them and is never passed in.
 */
data class EditorConfig(
    val isActionEnabled: Boolean = true,
    val isDecisionEnabled: Boolean = true,
    val isEmojiEnabled: Boolean = true,
    val isSmartLinkEnabled: Boolean = false,
    val isUndoEnabled: Boolean = true,
    val isReuseWebViewEnabled: Boolean = false,
    val isDragDropMediaInsertEnabled: Boolean = true,
    val isQuickInsertEnabled: Boolean = false,
    val isLightDarkThemingEnabled: Boolean = false,
    val isLegacyMobileMacrosEnabled: Boolean = false,
    val isImagifyEnabled: Boolean = false,
    val isAdaptiveToolbarEnabled: Boolean = false,
    val useUnpredictableInputRule: Boolean = true,
    val allowCaptions: Boolean = false,
    val localIdGenerationOnTables: Boolean = false,
    val dataConsumerMark: Boolean = false,
    val isPredictableListEnabled: Boolean = false,
    val preferredLanguageTags: List<String> = emptyList(),
    val isDrawingEnabled: Boolean = false,
    val useAlternateDarkMode: Boolean = false,
    val editorAppearance: EditorAppearance = EditorAppearance.FullPage(),
    val placeholder: String? = null,
    val isDynamicFontSizingEnabled: Boolean = false,
    val codeBidiWarnings: Boolean = true,
    val panelOptions: PanelOptions = PanelOptions(),
    val tableOptions: TableOptions = TableOptions(),
    val layoutOptions: LayoutOptions = LayoutOptions(),
    val expandOptions: ExpandOptions = ExpandOptions(),
    private val mediaSingleOptions: MediaSingleOptions = MediaSingleOptions(),
    private val codeBlockOptions: CodeBlockOptions = CodeBlockOptions(),
    val linkOptions: LinkOptions = LinkOptions(),
    private val extensionOptions: ExtensionOptions = ExtensionOptions(),
    val dividerOptions: DividerOptions = DividerOptions(),
    val statusOptions: StatusOptions = StatusOptions(),
    val dateOptions: DateOptions = DateOptions(),
    private val adaptiveCapabilities: Map<String, Boolean> = emptyMap()
) : Serializable {

    // Names of all capabilities that are switched on; later sources override earlier ones.
    internal val allowList: List<String> = LinkedHashMap<String, Boolean>().apply {
        // A LinkedHashMap keeps each key where it was first inserted, so a name overwritten by a
        // later group keeps its early position in the resulting list.
        putAll(panelOptions.enabledCapabilities())
        putAll(tableOptions.enabledCapabilities())
        putAll(layoutOptions.enabledCapabilities())
        putAll(mediaSingleOptions.enabledCapabilities())
        putAll(linkOptions.enabledCapabilities())
        putAll(expandOptions.enabledCapabilities())
        putAll(codeBlockOptions.enabledCapabilities())
        putAll(extensionOptions.enabledCapabilities())
        putAll(statusOptions.enabledCapabilities())
        putAll(dateOptions.enabledCapabilities())
        // Applied last so its entries win: if a group enables "x" and adaptiveCapabilities maps
        // "x" to false, the filter below drops "x".
        putAll(adaptiveCapabilities)
    }.filterValues { it }
        .keys.toList()
}
