/*
 * Combines FabricComponent and AnalyticsContextProviderFactory, and adds a default profile fetcher
 * that implementations can override.
 */
package com.atlassian.mobilekit.renderer.core;

import com.atlassian.mobilekit.fabric.FabricComponent;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProviderFactory;
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcher;

public interface RendererComponent extends FabricComponent, AnalyticsContextProviderFactory {
	/**
	 * Each call builds a fresh directory service through RendererComponent$_CC.
	 */
	default ProfileFetcher getProfileFetcher() {
		return RendererComponent$_CC.$default$getProfileFetcher(this);
	}
}
