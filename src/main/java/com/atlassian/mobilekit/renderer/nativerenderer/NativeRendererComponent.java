/*
 * Contract for a renderer component that, on top of RendererComponent, must supply a factory for
 * Renderer instances.
 */
package com.atlassian.mobilekit.renderer.nativerenderer;

import com.atlassian.mobilekit.module.actions.service.ActionService;
import com.atlassian.mobilekit.renderer.core.RendererComponent;

public interface NativeRendererComponent extends RendererComponent {
    Renderer createRenderer();

    @Deprecated
    default ActionService createActionService() {
        return NativeRendererComponent$_CC.$default$createActionService(this);
    }
}
