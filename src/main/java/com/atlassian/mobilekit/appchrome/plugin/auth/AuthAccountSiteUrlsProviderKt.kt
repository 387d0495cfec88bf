/*
 * Collects the distinct URLs of every site across all products of an account. An unknown account
 * or a null product list yields an empty set. Otherwise each product's sites are parsed and failed
 * entries are dropped. Because every stage ends in a Set, a URL shared by several products appears
 * once.
 */
@file:JvmName("AuthAccountSiteUrlsProviderKt")

package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

import java.net.MalformedURLException
import java.net.URL

internal fun extractAllSiteUrls(
    accountId: String,
    authAPI: AuthApi
): Set<URL> {
    val authAccount = authAPI.getAuthAccount(accountId) ?: return emptySet()
    val products = authAccount.productList ?: return emptySet()

    return products.map { allSiteUrls(it) }.flatten().toSet()
}

private fun allSiteUrls(
    authProduct: AuthProduct
): Set<URL> = authProduct.siteList.mapNotNull { siteUrl(it) }.toSet()

// Sites with a missing or malformed URL are skipped.
private fun siteUrl(
    authSite: AuthSite
): URL? {
    val url = authSite.url ?: return null

    return try {
        URL(url)
    } catch (e: MalformedURLException) {
        null
    }
}
