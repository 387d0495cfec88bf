package com.atlassian.android.confluence.core.common.external.mobilekit.fabric.di

/**
 * Qualifier for [com.atlassian.mobilekit.fabric.common.CloudConfig].
 */
annotation class FabricCloudConfig
