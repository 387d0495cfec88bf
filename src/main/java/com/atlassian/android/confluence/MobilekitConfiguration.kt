package com.atlassian.android.confluence

import com.atlassian.mobilekit.appchrome.BaseConfiguration
import com.atlassian.mobilekit.appchrome.plugin.Fx3Configuration
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAppChromeConfig
import com.atlassian.mobilekit.appchrome.plugin.auth.DeferredAuthIdentifierDataProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.EmptyDeferredAuthIdentifierDataProvider
import com.atlassian.mobilekit.appchrome.plugin.sawyer.CrashReportingConfig
import com.atlassian.mobilekit.appchrome.plugin.sentry.UrlSanitizer
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.restkit.HeadersProvider
import java.net.URL

/**
 * This data class represents the configuration for the Mobilekit modules.
 */
data class MobilekitConfiguration(
    val configsKey: String,
    val fx3Configuration: Fx3Configuration,
    val configsAuthIdentifierDataProvider: DeferredAuthIdentifierDataProvider = EmptyDeferredAuthIdentifierDataProvider(),
    val analyticsProduct: Product,
    val appUpdatePromptConfiguration: AppUpdatePromptPresenter.Configuration? = null,
    val authConfiguration: AuthAppChromeConfig,
    val localAuthPromptInfo: LocalAuthPromptInfo,
    val allowAuthorizationForUrls: Set<URL>,
    val icNotificationResId: Int,
    override val debug: Boolean,
    val crashReportingConfig: CrashReportingConfig,
    val applicationScopedNetworkClientHeadersProvider: HeadersProvider? = null,
    val urlSanitizer: UrlSanitizer,
    val applicationId: String,
    val appVersionName: String
) : BaseConfiguration
