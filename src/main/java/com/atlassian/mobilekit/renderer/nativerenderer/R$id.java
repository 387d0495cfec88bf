/*
 * Int ids of views and of one view tag used by the renderer's layouts.
 */
package com.atlassian.mobilekit.renderer.nativerenderer;

public final class R$id {
    public static final int captionView = 2131427655;
    /**
     * These two ids are the ones ExpandViewBinding.bind looks up inside the expand view.
     */
    public static final int expandChildRenderer = 2131427963;
    public static final int expandViewTitle = 2131427965;
    public static final int mediaRecyclerView = 2131428235;
    public static final int tag_measured_children_height = 2131428702;
}
