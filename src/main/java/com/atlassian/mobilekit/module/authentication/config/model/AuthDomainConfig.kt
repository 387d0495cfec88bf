/*
 * Holds the resolved URLs, login suffix and cookie names for one domain, built from a DomainEntry
 * and rendered as readable text by toString.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import com.atlassian.mobilekit.module.authentication.utils.UriUtils
import java.net.MalformedURLException
import java.net.URL

/**
 * The configuration required to access and download various product domains.
 */
public data class AuthDomainConfig(
    val name: String?,
    val domainURL: URL,
    val apiPrivateURL: URL,
    val loginSuffix: String?,
    val customCookieNames: List<String>?
) {

    /**
     * domainURL joins the prependHttps result for the subdomain directly to domainSuffix, with no
     * separator added. Each URL(...) call throws MalformedURLException when its text is not a
     * valid URL.
     */
    @Throws(MalformedURLException::class)
    public constructor(domain: DomainEntry) : this(
        domain.name,
        URL("${UriUtils.prependHttps(domain.subdomain)}${domain.domainSuffix}"),
        URL(UriUtils.prependHttps(domain.apiPrivateHostname)),
        domain.loginSuffix,
        domain.cookieNames
    )

    /**
     * Cookie lines appear only when the list is non-null, and the login suffix line appears only
     * when the suffix is non-null.
     */
    override fun toString(): String {
        var info = "Domain Name: '$name'\n" +
            "\nDomain URL: '$domainURL'\n" +
            "\nPrivate API URL: '$apiPrivateURL'\n\n"
        customCookieNames?.forEach {
            info += "Cookie:'$it'\n"
        }
        if (loginSuffix != null) {
            info += "\nLogin suffix: '$loginSuffix'"
        }
        return info
    }
}
