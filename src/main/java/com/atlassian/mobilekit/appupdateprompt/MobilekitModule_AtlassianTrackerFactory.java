/*
 * Dagger factory that turns MobilekitModule.atlassianTracker() into a Factory; get and the static
 * atlassianTracker method both call the module on every request, without caching.
 */
package com.atlassian.mobilekit.appupdateprompt;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilekitModule_AtlassianTrackerFactory implements Factory<AtlassianAnalyticsTracking> {
	private final MobilekitModule module;

	public MobilekitModule_AtlassianTrackerFactory(MobilekitModule module) {
		this.module = module;
	}

	@Override
	public AtlassianAnalyticsTracking get() {
		return atlassianTracker(module);
	}

	public static AtlassianAnalyticsTracking atlassianTracker(MobilekitModule instance) {

		// checkNotNullFromProvides throws a NullPointerException if the module returns null. The
		// cast has no effect.
		return Preconditions.checkNotNullFromProvides((AtlassianAnalyticsTracking) instance.atlassianTracker());
	}
}
