/*
 * Holds one Android attribute resource identifier for the renderer core module.
 */
package com.atlassian.mobilekit.module.renderer.core;

public final class R$attr
{
    public static final int contentCoreTextMetadata3;
    
    static {
        // Assigned here, not inline, so the field is not a compile-time constant.
        contentCoreTextMetadata3 = 2130968898;
    }
}
