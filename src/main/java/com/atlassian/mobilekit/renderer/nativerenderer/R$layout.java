/*
 * Int ids of the layout resources the renderer inflates.
 */
package com.atlassian.mobilekit.renderer.nativerenderer;

public final class R$layout {
    public static final int bind_expand_view = 2131624020;
    public static final int composite_content = 2131624035;
    /**
     * ExpandViewBinding.inflate inflates this layout.
     */
    public static final int expand_view = 2131624086;
    public static final int media_card = 2131624148;
    public static final int text_content = 2131624313;
}
