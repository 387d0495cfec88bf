/*
 * Int ids of drawable resources: icons, code block and line-number backgrounds, the horizontal
 * rule, and panel backgrounds. Each is a fixed constant used as a resource lookup key.
 */
package com.atlassian.mobilekit.renderer.nativerenderer;

public final class R$drawable {
    public static final int ak_add_circle = 2131230876;
    public static final int ak_icon_object_generic_document = 2131230997;
    public static final int code_block_bg = 2131231181;
    public static final int code_linenumbers_bg = 2131231182;
    public static final int horizontal_rule = 2131231315;
    /**
     * Icons for error, info, note, success and warning, matching the panel backgrounds below.
     */
    public static final int ic_error_icon = 2131231407;
    public static final int ic_info_icon = 2131231416;
    public static final int ic_note_icon = 2131231479;
    public static final int ic_success_icon = 2131231537;
    public static final int ic_warning_icon = 2131231565;
    /**
     * One background per panel kind, in the same set as the icons above.
     */
    public static final int panel_error_bg = 2131231636;
    public static final int panel_info_bg = 2131231637;
    public static final int panel_note_bg = 2131231638;
    public static final int panel_success_bg = 2131231639;
    public static final int panel_warn_bg = 2131231640;
}
