/*
 * Exposes the cloud configuration object to whoever holds this component.
 */
package com.atlassian.mobilekit.fabric;

import com.atlassian.mobilekit.fabric.common.CloudConfig;

public interface FabricComponent {
    CloudConfig cloudConfig();
}
