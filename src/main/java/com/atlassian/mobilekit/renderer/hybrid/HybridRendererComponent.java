/*
 * Extends HybridComponent and RendererComponent with overridable defaults for renderer config and
 * action service, both delegating to HybridRendererComponent$_CC.
 */
package com.atlassian.mobilekit.renderer.hybrid;

import com.atlassian.mobilekit.hybrid.core.HybridComponent;
import com.atlassian.mobilekit.module.actions.service.ActionService;
import com.atlassian.mobilekit.renderer.core.RendererComponent;

public interface HybridRendererComponent extends HybridComponent, RendererComponent {
	default HybridRendererConfig createRendererConfig() {
		return HybridRendererComponent$_CC.$default$createRendererConfig(this);
	}

	/**
	 * Returns null unless an implementation overrides it.
	 */
	default ActionService actionService() {
		return HybridRendererComponent$_CC.$default$actionService(this);
	}
}
