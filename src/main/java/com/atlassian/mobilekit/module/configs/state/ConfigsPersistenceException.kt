/*
 * Wraps a failure while saving configs state, putting the three maps being saved into the message
 * and keeping the original cause.
 */
package com.atlassian.mobilekit.module.configs.state

internal class ConfigsPersistenceException(
    serverValues: Map<String, Any>,
    userOverrides: Map<String, Any>,
    slicingValues: Map<String, Any>,
    cause: Throwable
) : Throwable(
    "An error occurred while persisting:\n" +
    " serverValues: $serverValues\n userOverrides: $userOverrides\n slicingValues: $slicingValues",
    cause
)
