/*
 * Builds the default RendererComponent profile fetcher: a user directory service made from the
 * component's cloudConfig, passed to ProfileFetcher.Companion.getFrom.
 */
package com.atlassian.mobilekit.renderer.core;

import com.atlassian.mobilekit.module.directory.UserDirectoryServiceImpl;
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcher;

public final class RendererComponent$_CC {
	public static ProfileFetcher $default$getProfileFetcher(RendererComponent _this) {
		return ProfileFetcher.Companion.getFrom(new UserDirectoryServiceImpl(_this.cloudConfig(), null));
	}
}
