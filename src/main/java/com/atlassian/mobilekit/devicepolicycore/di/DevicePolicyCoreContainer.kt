/*
 * Process-wide holder for the component, which must be set before any read.
 */
package com.atlassian.mobilekit.devicepolicycore.di

internal object DevicePolicyCoreContainer {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so setup
     * must assign it before anything injects from it.
     */
    lateinit var component: DevicePolicyCoreComponent
}
