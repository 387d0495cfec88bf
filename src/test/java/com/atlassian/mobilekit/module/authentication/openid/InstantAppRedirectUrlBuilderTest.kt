/*
 * Checks which redirect URL InstantAppRedirectUrlBuilder chooses from the AuthTokenConfig and from
 * which packages can open market and web links. Robolectric's package manager is told which
 * packages resolve each link. The result is the market launch link when no URL is configured.
 * Otherwise it is the configured URL, except with several store packages and the given browser
 * package, where it is the https store link.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InstantAppRedirectUrlBuilderTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val pkg = app.packageName

    private fun config(instantUrl: String?) = AuthTokenConfig(
        productIds = setOf("confluence"),
        oauthRedirectUrl = "app://redirect",
        oauthScopes = setOf("offline_access"),
        oauthInstantAppRedirectUrl = instantUrl,
        tokenDomains = emptySet()
    )

    /**
     * Registers each package as an activity that resolves a view intent for the URI, so package
     * manager queries for that intent return it.
     */
    private fun handles(uri: String, vararg packages: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        packages.forEach { name ->
            shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply {
                    packageName = name
                    this.name = "$name.Main"
                }
            })
        }
    }

    /**
     * Two store packages answer the market link and one given browser package answers web links.
     */
    private fun storesAndBrowsers(browser: String) {
        handles("market://details?id=$pkg", "com.android.vending", "com.amazon.venezia")
        handles("https://www.example.com", browser)
    }

    @Test
    fun withoutAConfiguredUrlTheMarketLinkIsUsed() {
        // Null and empty configured URLs both fall back to the market link with launch=true
        // appended.
        assertEquals("market://details?id=$pkg&launch=true", InstantAppRedirectUrlBuilder(config(null), app).build())
        assertEquals("market://details?id=$pkg&launch=true", InstantAppRedirectUrlBuilder(config(""), app).build())
    }

    @Test
    fun aConfiguredUrlWinsWhenThereIsOneStore() {
        // Only one store package handles market links, so the configured URL is used even though
        // the same browser package as in the next test handles web links.
        handles("market://details?id=$pkg", "com.android.vending")
        handles("https://www.example.com", "com.android.chrome")

        assertEquals("https://instant.example/x", InstantAppRedirectUrlBuilder(config("https://instant.example/x"), app).build())
    }

    @Test
    fun severalStoresAndChromeGiveThePlayHttpsLink() {
        // With two stores and com.android.chrome handling web links, the https store link with
        // launch=true replaces the configured URL.
        storesAndBrowsers("com.android.chrome")

        assertEquals(
            "https://play.google.com/store/apps/details?id=$pkg&launch=true",
            InstantAppRedirectUrlBuilder(config("https://instant.example/x"), app).build()
        )
    }

    @Test
    fun severalStoresWithoutAnAppLinksBrowserKeepTheConfiguredUrl() {
        // The same two stores, but a different browser package handles web links, so the
        // configured URL is kept.
        storesAndBrowsers("org.mozilla.firefox")

        assertEquals("https://instant.example/x", InstantAppRedirectUrlBuilder(config("https://instant.example/x"), app).build())
    }
}
