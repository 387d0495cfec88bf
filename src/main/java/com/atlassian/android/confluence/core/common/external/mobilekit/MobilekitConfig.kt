/*
 * Defines the constants and the single top-level MobilekitConfiguration value that describe the
 * app to mobilekit. The value draws on BuildConfig fields, app resources and the constants here,
 * and is built once, when this file's class is first loaded.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit

import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.BuildConfig
import com.atlassian.android.confluence.core.common.external.mobilekit.configs.TapIdentifierDataProvider
import com.atlassian.mobilekit.appchrome.plugin.Fx3Configuration
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthAppChromeConfig
import com.atlassian.mobilekit.appchrome.plugin.auth.OAuthConfig
import com.atlassian.mobilekit.appchrome.plugin.sawyer.CrashReportingConfig
import com.atlassian.mobilekit.appchrome.plugin.sentry.UrlSanitizer
import com.atlassian.mobilekit.module.authentication.BuildMode
import com.atlassian.mobilekit.module.authentication.config.model.AuthProductionDomainConfig
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.featureflags.FetcherEnvironment

/**
 * Product name that analytics events are reported under, paired with the app's version name.
 */
private const val ANALYTICS_PRODUCT_NAME = "confluence"
/**
 * Sole entry in the sign-in productIds list.
 */
private const val CONFLUENCE_PRODUCT_ID = "confluence.ondemand"
private const val OAUTH_REDIRECT_URL = "${BuildConfig.APPLICATION_ID}://oauth"
/**
 * OAuth client id for the production domain config; the build mode is fixed to production as well.
 */
private const val OAUTH_CLIENT_ID = "confluence-android"
/**
 * Passed as the sign-in provisioning source. It holds the same text as the client id but is a
 * separate constant, so either can change alone.
 */
private const val PROVISIONING_SOURCE = "confluence-android"

/**
 * How the app sets up its mobilekit modules: sign-in for Confluence sites, analytics under the
 * Confluence product, feature flags and crash reporting. An empty Sentry DSN leaves crash
 * reporting off.
 */
val mobilekitConfig = MobilekitConfiguration(
    configsKey = BuildConfig.APPLICATION_ID,
    fx3Configuration = Fx3Configuration(apiKey = "", env = FetcherEnvironment.PROD),
    configsAuthIdentifierDataProvider = TapIdentifierDataProvider(),
    analyticsProduct = Product(ANALYTICS_PRODUCT_NAME, "", BuildConfig.VERSION_NAME),
    authConfiguration = AuthAppChromeConfig(
        productName = R.string.app_name,
        productIds = listOf(CONFLUENCE_PRODUCT_ID),
        oAuthConfig = OAuthConfig(redirectUrl = OAUTH_REDIRECT_URL, scopes = emptySet()),
        provisioningSource = PROVISIONING_SOURCE,
        prodDomainConfig = AuthProductionDomainConfig(prodOAuthClientId = OAUTH_CLIENT_ID),
        logoId = R.drawable.ic_notification,
        valuePropAssets = emptyList(),
        buildMode = BuildMode.PRODUCTION,
        devicePolicyAri = ""
    ),
    localAuthPromptInfo = LocalAuthPromptInfo(title = R.string.app_name),
    allowAuthorizationForUrls = emptySet(),
    icNotificationResId = R.drawable.ic_notification,
    debug = BuildConfig.DEBUG,
    crashReportingConfig = CrashReportingConfig.Enabled(sentryDsn = "", environment = BuildConfig.BUILD_TYPE),
    urlSanitizer = object : UrlSanitizer {
        // Identity sanitizer: crash reporting receives each URL unchanged.
        override fun sanitize(url: String): String = url
    },
    applicationId = BuildConfig.APPLICATION_ID,
    appVersionName = BuildConfig.VERSION_NAME
)
