package com.atlassian.mobilekit.networking.http

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

@Suppress("MemberVisibilityCanBePrivate")
class OkHttp3CookieHelper {
    private val serverCookieStore: MutableMap<String, MutableList<Cookie>> = ConcurrentHashMap()
    private val clientCookieStore: MutableMap<String, MutableList<Cookie>> = ConcurrentHashMap()

    /**
     * Cookies are matched by host only. Path, expiry and secure flags are not checked here.
     */
    val cookieJar: CookieJar = object : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val result = serverCookieStore[url.host] ?: mutableListOf()
            clientCookieStore[url.host]?.let { result.addAll(it) }
            return result
        }

        override fun saveFromResponse(url: HttpUrl, unmodifiableCookieList: List<Cookie>) {
            // Each response replaces all stored server cookies for that host rather than merging
            // with them.
            serverCookieStore[url.host] = unmodifiableCookieList.toMutableList()
        }
    }
}
