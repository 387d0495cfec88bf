package com.atlassian.mobilekit.renderer.nativerenderer;

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

/**
 * Supplies the media services configuration that rendered media groups load their items with.
 */
public interface MediaServicesConfigurationProvider {
    MediaServicesConfiguration getConfiguration();
}
