/*
 * Status of a load: not started, in progress, finished or failed.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

enum class TriggerMapState {
    NOT_LOADED,
    LOADING,
    LOADED,

    // loading failed
    ERROR
}
