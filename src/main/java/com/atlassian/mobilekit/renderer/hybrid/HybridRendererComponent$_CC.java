/*
 * Supplies HybridRendererComponent defaults: a new HybridRendererConfig on every call, and a null
 * ActionService for callers that use the default.
 */
package com.atlassian.mobilekit.renderer.hybrid;

import com.atlassian.mobilekit.module.actions.service.ActionService;

public final class HybridRendererComponent$_CC {
	public static HybridRendererConfig $default$createRendererConfig(HybridRendererComponent _this) {
		return new HybridRendererConfig();
	}

	public static ActionService $default$actionService(HybridRendererComponent _this) {
		return null;
	}
}
