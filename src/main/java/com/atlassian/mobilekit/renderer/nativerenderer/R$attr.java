/*
 * Int ids of theme attributes that the renderer resolves for its colors and icons. They cover body
 * and metadata text, code blocks and their highlighting, block quotes, headers, dates, unsupported
 * content, panels and tables. Each value is a fixed constant passed to attribute lookups; nothing
 * here reads or changes them.
 */
package com.atlassian.mobilekit.renderer.nativerenderer;

public final class R$attr {
    public static final int contentCoreTextBody = 2130968927;
    public static final int contentCoreTextMetadata3 = 2130968931;
    public static final int editorCoreCodeblockBackground = 2130969075;
    public static final int rendererBlockQuoteText = 2130969680;
    public static final int rendererBlockQuoteVerticalLine = 2130969681;
    public static final int rendererCodeBlockHiddenCharsBackground = 2130969682;
    public static final int rendererCodeBlockHiddenCharsText = 2130969683;
    /**
     * One attribute per code token kind, so code highlighting can color each kind separately.
     */
    public static final int rendererCodeThemeComment = 2130969684;
    public static final int rendererCodeThemeKeyword = 2130969685;
    public static final int rendererCodeThemeLiteral = 2130969686;
    public static final int rendererCodeThemeOther = 2130969687;
    public static final int rendererCodeThemeString = 2130969688;
    public static final int rendererCodeThemeType = 2130969689;
    /**
     * Dates have a normal background and a separate overdue background and text color.
     */
    public static final int rendererCoreDateBackground = 2130969690;
    public static final int rendererCoreDateOverdueBackground = 2130969691;
    public static final int rendererCoreDateOverdueTextColor = 2130969692;
    public static final int rendererCoreUnsupportedContentDashedLine = 2130969693;
    public static final int rendererHeader6Text = 2130969695;
    /**
     * One icon attribute per panel kind, with a single shared text color.
     */
    public static final int rendererPanelErrorIcon = 2130969698;
    public static final int rendererPanelInfoIcon = 2130969701;
    public static final int rendererPanelNormalIcon = 2130969704;
    public static final int rendererPanelSuccessIcon = 2130969707;
    public static final int rendererPanelTextColor = 2130969708;
    public static final int rendererPanelWarningIcon = 2130969711;
    /**
     * Tables use separate background and text attributes for header and body cells, plus one
     * border color.
     */
    public static final int tableBodyBackground = 2130969929;
    public static final int tableBodyTextColor = 2130969930;
    public static final int tableBorderColor = 2130969931;
    public static final int tableHeaderBackground = 2130969932;
    public static final int tableHeaderTextColor = 2130969933;
}
