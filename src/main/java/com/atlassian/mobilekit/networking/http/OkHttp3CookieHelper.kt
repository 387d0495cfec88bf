package com.atlassian.mobilekit.networking.http

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@Suppress("MemberVisibilityCanBePrivate")
class OkHttp3CookieHelper {
    private val serverCookieStore: MutableMap<String, MutableList<Cookie>> = ConcurrentHashMap()
    private val clientCookieStore: MutableMap<String, MutableList<Cookie>> = ConcurrentHashMap()

    /**
     * Cookies are matched by host only. Path, expiry and secure flags are not checked here.
     */
    val cookieJar: CookieJar = object : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val result = serverCookieStore[url.host]?.toMutableList() ?: mutableListOf()
            clientCookieStore[url.host]?.let { result.addAll(it) }
            return result
        }

        override fun saveFromResponse(url: HttpUrl, unmodifiableCookieList: List<Cookie>) {
            // Each response replaces all stored server cookies for that host rather than merging
            // with them.
            serverCookieStore[url.host] = unmodifiableCookieList.toMutableList()
        }
    }

    /**
     * Sets a cookie that every request to the url's host carries, in place of an earlier one of the
     * same name. A url that does not parse sets nothing.
     */
    fun setCookie(url: String, name: String, value: String) {
        val httpUrl = url.toHttpUrlOrNull() ?: return
        val cookie = Cookie.Builder().name(name).value(value).domain(httpUrl.host).build()
        val cookies = clientCookieStore.getOrPut(httpUrl.host) { mutableListOf() }
        cookies.removeAll { it.name == name }
        cookies.add(cookie)
    }
}
