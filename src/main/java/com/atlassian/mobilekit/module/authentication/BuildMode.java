package com.atlassian.mobilekit.module.authentication;

/**
 * SDK build mode.
 * <p>
 *     <b>Note:</b> do not confuse this with Android debug and release build modes. They are different and work separately.
 */
public enum BuildMode {
    DEV, PRODUCTION
}
