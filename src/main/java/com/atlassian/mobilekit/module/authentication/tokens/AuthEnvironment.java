/*
 * Target environments for authentication.
 */
package com.atlassian.mobilekit.module.authentication.tokens;

/**
 * Declaration order sets the ordinals: PROD is 0, STG 1, DEV 2.
 */
public enum AuthEnvironment {
    PROD,
    STG,
    DEV
}
