/*
 * Static fallback bodies for the optional members of NativeRendererComponent. Each takes the
 * component but never reads it, and returns either a fresh NativeRendererConfig or null.
 */
package com.atlassian.mobilekit.renderer.nativerenderer;

import com.atlassian.mobilekit.module.actions.service.ActionService;
import com.atlassian.mobilekit.module.mediaservices.viewer.api.MediaViewer;

/**
 * Default implementations for the optional members of {@link NativeRendererComponent}.
 */
public final class NativeRendererComponent$_CC {

    /**
     * Builds a new config on every call, so two callers never share one instance.
     */
    public static NativeRendererConfig $default$nativeRendererConfig(NativeRendererComponent component) {
        return new NativeRendererConfig();
    }

    /**
     * Null unless an implementation overrides it, so callers must handle a missing viewer.
     */
    public static MediaViewer $default$mediaViewer(NativeRendererComponent component) {
        return null;
    }

    /**
     * Also null by default, and marked deprecated.
     */
    @Deprecated
    public static ActionService $default$createActionService(NativeRendererComponent component) {
        return null;
    }
}
