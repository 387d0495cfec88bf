/*
 * Checks an AuthConfig and all of its DomainEntry items, and collects every problem it finds
 * rather than stopping at the first one. validate runs the top-level field checks, then
 * checkAllDomains, which runs the per-entry field checks on each entry. Every check appends its
 * messages to one shared StringBuilder, and the domain checks also return true when they added
 * anything. Only after all checks have run does validate throw a single IllegalStateException that
 * holds the combined text, so the caller sees every problem in one pass.
 */
package com.atlassian.mobilekit.module.authentication.config

import com.atlassian.mobilekit.module.authentication.BuildMode
import com.atlassian.mobilekit.module.authentication.account.util.StringUtils.hasWhitespace
import com.atlassian.mobilekit.module.authentication.account.util.StringUtils.isEmpty
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.utils.InstanceKeyUtils
import java.net.URI
import java.net.URISyntaxException

/**
 * Use this class to perform validation
 */
class AuthConfigValidator(private val authConfig: AuthConfig) {

    /**
     * Perform validation for [AuthConfig]
     * @param buildMode configuration is valid for the build mode
     * @return [AuthConfig] supplied
     * @throws [IllegalStateException] if validation fails with an error
     */
    @Throws(IllegalStateException::class)
    fun validate(buildMode: BuildMode): AuthConfig {
        // One builder is shared by all checks, so messages come out in the same order as the calls
        // below; an empty builder at the end means the config is valid.
        val errors = StringBuilder()
        if (isEmpty(authConfig.productName)) {
            errors.append("productName should not be empty.").appendLine()
        }
        // A null provisioningSoftwareName is accepted. Only a non-null value with no characters is
        // reported, and this line uses Kotlin's own String.isEmpty rather than
        // StringUtils.isEmpty.
        authConfig.provisioningSoftwareName?.let {
            if (it.isEmpty()) {
                errors.append("provisioningSoftwareName should not be an empty String.").appendLine()
            }
        }
        if ((authConfig.productIds.isEmpty())) {
            errors.append("productIds list should not be empty.").appendLine()
        }
        checkOAuthRedirectUrl(authConfig.oauthRedirectUrl, errors)
        checkOAuthScopes(authConfig.oauthScopes, errors)
        if ((authConfig.provisioningSource != null) && isEmpty(authConfig.provisioningSource)) {
            errors.append("provisioningSource, if present, should not be empty.").appendLine()
        }
        if ((authConfig.provisioningProductIds != null) && authConfig.provisioningProductIds.isEmpty()) {
            errors.append("provisioningProductIds, if present, should not be empty.").appendLine()
        }
        checkOAuthInstantAppRedirectUrl(authConfig.oauthInstantAppRedirectUrl, errors)
        checkAllDomains(authConfig.domains, buildMode, errors)

        // The exception is thrown only here, after every check has appended its messages, so a
        // config with three problems produces one exception that lists all three.
        if (errors.isNotEmpty()) {
            throw IllegalStateException(errors.toString())
        }
        // The same instance that was passed to the constructor is returned unchanged, so the call
        // can be chained.
        return authConfig
    }

    /**
     * The whitespace and delimiter rules are checked on their own so each produces its own
     * message. The URI parse then adds a separate syntax message, so one bad value can add more
     * than one line.
     */
    private fun checkOAuthRedirectUrl(oauthRedirectUrl: String, err: StringBuilder) {
        if (isEmpty(oauthRedirectUrl)) {
            err.append("oauthRedirectUrl should not be empty.").appendLine()
        } else {
            if (hasWhitespace(oauthRedirectUrl)) {
                err.append("oauthRedirectUrl should not have whitespace").appendLine()
            }
            // The delimiter is whatever InstanceKeyUtils.getDelimiter() returns, and it is added
            // to the message so the reader sees which character is not allowed.
            if (oauthRedirectUrl.contains(InstanceKeyUtils.getDelimiter())) {
                err.append("oauthRedirectUrl should not have delimiter").append(InstanceKeyUtils.getDelimiter()).appendLine()
            }
            try {
                // The URI is built only so that java.net.URI parses it; the object is thrown away,
                // and only a URISyntaxException matters here.
                URI(oauthRedirectUrl)
            } catch (e: URISyntaxException) {
                err.append("oauthRedirectUrl should be a valid URI.").appendLine()
            }
        }
    }

    private fun checkOAuthScopes(scopes: Set<String>, err: StringBuilder) {
        if (scopes.isEmpty()) {
            err.append("oauthScopes should not be empty.").appendLine()
        } else {
            // All four scopes must be present, and extra scopes are allowed. For example,
            // {"openid", "profile", "email"} lacks offline_access and adds one message, while
            // those four plus one more scope pass.
            if (!scopes.containsAll(setOf("openid", "profile", "email", "offline_access"))) {
                err.append("oauthScopes missing some or all mandatory scopes.").appendLine()
            }
        }
    }

    /**
     * The instant-app redirect URL is optional, so a value that StringUtils.isEmpty treats as
     * empty adds no messages. Any other value goes through all three checks below, which do not
     * stop each other.
     */
    private fun checkOAuthInstantAppRedirectUrl(oauthInstantAppRedirectUrl: String?, err: StringBuilder) {
        if (isEmpty(oauthInstantAppRedirectUrl)) {
            return
        }
        if (hasWhitespace(oauthInstantAppRedirectUrl)) {
            err.append("oauthInstantAppRedirectUrl should not have whitespace").appendLine()
        }
        try {
            URI(oauthInstantAppRedirectUrl!!)
        } catch (e: URISyntaxException) {
            err.append("oauthInstantAppRedirectUrl should be a valid URI.").appendLine()
        }
        if ((oauthInstantAppRedirectUrl!!.startsWith("market://details?id=")) &&
            oauthInstantAppRedirectUrl.endsWith("&launch=true")
        ) {
            // OK
        } else {
            err.append("oauthInstantAppRedirectUrl must be of format " +
                "market://details?id=<PackageName>&launch=true").appendLine()
        }
    }

    /**
     * An empty list adds one message and returns at once, so the external-domain count below is
     * only checked when there is at least one entry.
     */
    private fun checkAllDomains(domainEntries: List<DomainEntry>, buildMode: BuildMode, err: StringBuilder) {
        if (domainEntries.isEmpty()) {
            err.append("domains list should not be empty.").appendLine()
            return
        }
        // External entries are collected while looping so their count can be checked after every
        // entry has been validated.
        val externalDomainEntries = ArrayList<DomainEntry>()
        // Entry numbers in the headers count from 1, in list order.
        var entryNumber = 1
        for (entry in domainEntries) {
            if (entry.external) {
                externalDomainEntries.add(entry)
            }
            // The builder's length is saved before this entry's checks run, so that a header can
            // later be inserted right in front of this entry's messages.
            val entryErrorMessagesStartIndex = err.length
            // The checks are combined with the non-short-circuit or, so every check runs and
            // appends its messages even after an earlier one has failed.
            var entryErrorFound = checkName(entry.name, err)
            entryErrorFound = entryErrorFound or checkDomainSuffix(entry.domainSuffix, err)
            entryErrorFound = entryErrorFound or checkFixedSubdomain(entry.subdomain, err)
            entryErrorFound = entryErrorFound or checkLoginSuffix(entry.loginSuffix, err)
            entryErrorFound = entryErrorFound or checkLoginWithMicrosoftSuffix(entry.loginWithMicrosoftSuffix, err)
            entryErrorFound = entryErrorFound or checkRestSuffix(entry.restSuffix, err)
            entryErrorFound = entryErrorFound or checkApiPrivateHost(entry.apiPrivateHost, err)
            entryErrorFound = entryErrorFound or checkCustomCookies(entry.cookieNames, err)
            entryErrorFound = entryErrorFound or checkHttpUsage(entry, buildMode, err)

            // The two CNAS results are kept in separate variables because the REST endpoint check
            // below depends on both of them.
            val cnasHostErrors = checkCNASHost(entry.cnasHost, err)
            val cnasSuffixErrors = checkCNASSuffix(entry.external, entry.cnasSuffix, err)
            entryErrorFound = entryErrorFound or (cnasHostErrors || cnasSuffixErrors)

            // if any of the CNAS parameters have errors, then we will not check CNAS REST Endpoint.
            // If all of the CNAS parameters are there, then we will check the REST endpoint as well
            if (!cnasHostErrors && !cnasSuffixErrors) {
                entryErrorFound = entryErrorFound or checkCNASRestEndPoint(entry.cnasRestEndPoint, err)
            }

            entryErrorFound = entryErrorFound or checkSignUpSuffix(entry.signUpSuffix, err)
            entryErrorFound = entryErrorFound or checkProvisioningDomain(entry.provisioningDomain, err)

            // the OAuth REST endpoint is only checked when the OAuth host has no errors
            val oauthErrors = checkOAuthHost(entry.oauthHost, err) || checkOAuthRestEndPoint(entry.getOAuthRestEndPoint(), err)
            entryErrorFound = entryErrorFound or oauthErrors

            entryErrorFound = entryErrorFound or checkOAuthAudience(entry.audience, err)
            entryErrorFound = entryErrorFound or checkOAuthClientId(entry.oauthClientId, err)

            if (entryErrorFound) {
                val domainSuffix = entry.domainSuffix
                // The header goes in at the saved index, so it sits in front of this entry's
                // messages and not after them. For the second entry with domain ".example.com",
                // the header reads "Error in DomainEntry [2] with domain .example.com".
                err.insert(entryErrorMessagesStartIndex, "\n===== Error in DomainEntry [$entryNumber] with domain $domainSuffix\n")
                err.appendLine()
            }
            entryNumber++
        }
        // Exactly one entry must be marked external. Messages for zero or for several external
        // entries come after all the entry blocks and have no entry header.
        if (externalDomainEntries.isEmpty()) {
            err.append("No external domains found").appendLine()
        } else if (externalDomainEntries.size > 1) {
            err.append("Only 1 external domain is allowed. Found ").append(externalDomainEntries.size).appendLine()
        }
    }

    private fun checkName(name: String, err: StringBuilder): Boolean {
        if (isEmpty(name)) {
            err.append("name should not be empty.").appendLine()
            return true
        }
        return false
    }

    private fun checkHttpUsage(entry: DomainEntry, buildMode: BuildMode, err: StringBuilder): Boolean {
        // Plain HTTP is reported only when the build is PRODUCTION and the entry is external.
        // Other build modes, and entries that are not external, may use HTTP.
        if (BuildMode.PRODUCTION == buildMode && entry.external && entry.useHttp) {
            err.append("For security reasons, no domains using HTTP are allowed in Release builds").appendLine()
            return true
        }
        return false
    }

    /**
     * A domain suffix is either a host suffix that starts with "." or a port that starts with ":".
     * The format, whitespace and delimiter rules are each recorded, and then length and port
     * problems return at once.
     */
    private fun checkDomainSuffix(domainSuffix: String, err: StringBuilder): Boolean {
        if (isEmpty(domainSuffix)) {
            err.append("domain should not be empty.").appendLine()
            return true
        } else {
            var errorFound = false
            if (!(domainSuffix.startsWith(".") || domainSuffix.startsWith(":"))) {
                err.append("domain should start with . or :").appendLine()
                errorFound = true
            }
            if (hasWhitespace(domainSuffix)) {
                err.append("domain should not have whitespace.").appendLine()
                errorFound = true
            }
            if (domainSuffix.contains(InstanceKeyUtils.getDelimiter())) {
                err.append("domain should not have delimiter ").append(InstanceKeyUtils.getDelimiter()).appendLine()
                errorFound = true
            }
            // A lone "." or ":" fails here and returns true; the length test comes before any port
            // parsing.
            if (domainSuffix.length <= 1) {
                err.append("Invalid domain length.").appendLine()
                return true
            } else if (domainSuffix.startsWith(":")) {
                try {
                    // The text after ":" must parse as an Int. ":8080" gives 8080 and passes,
                    // ":abc" throws and adds the "valid port number" message, and ":70000" parses
                    // but is out of range.
                    val portNumber = domainSuffix.substring(1).toInt()
                    if (portNumber < 0 || portNumber > 65535) {
                        err.append("domain should have valid port number between 0-65535").appendLine()
                        return true
                    }
                } catch (e: NumberFormatException) {
                    err.append("domain should have valid port number").appendLine()
                    return true
                }
            }
            return errorFound
        }
    }

    /**
     * Both rules are checked on their own, so one value can add two messages. Whether a null
     * subdomain counts as empty depends on StringUtils.isEmpty.
     */
    private fun checkFixedSubdomain(fixedSubdomain: String?, err: StringBuilder): Boolean {
        var errors = false
        if (isEmpty(fixedSubdomain)) {
            err.append("fixedSubdomain, if present, should not be empty.").appendLine()
            errors = true
        }
        if (hasWhitespace(fixedSubdomain)) {
            err.append("fixedSubdomain, if present, should not have whitespace.").appendLine()
            errors = true
        }
        return errors
    }

    /**
     * An empty host returns at once. Otherwise the whitespace, delimiter and URI checks all run
     * and each one can set errors.
     */
    private fun checkApiPrivateHost(apiPrivateHost: String, err: StringBuilder): Boolean {
        var errors = false
        if (isEmpty(apiPrivateHost)) {
            err.append("API Private host should not be empty.").appendLine()
            return true
        } else {
            if (hasWhitespace(apiPrivateHost)) {
                err.append("API Private host should not have whitespace").appendLine()
                errors = true
            }
            if (apiPrivateHost.contains(InstanceKeyUtils.getDelimiter())) {
                err.append("API Private host should not have delimiter").append(InstanceKeyUtils.getDelimiter()).appendLine()
                errors = true
            }
            try {
                val restUrl = "https://$apiPrivateHost"
                URI(restUrl)
            } catch (e: URISyntaxException) {
                err.append("API private host should be a valid URI.").appendLine()
                errors = true
            }
            return errors
        }
    }
    /**
     * Unlike the API private host, the CNAS host is checked only for emptiness, whitespace and the
     * delimiter; it is never parsed as a URI.
     */
    private fun checkCNASHost(cnasHost: String, err: StringBuilder): Boolean {
        var errors = false
        if (isEmpty(cnasHost)) {
            err.append("API CNAS host should not be empty.").appendLine()
            return true
        } else {
            if (hasWhitespace(cnasHost)) {
                err.append("API CNAS host should not have whitespace").appendLine()
                errors = true
            }
            if (cnasHost.contains(InstanceKeyUtils.getDelimiter())) {
                err.append("API CNAS host should not have delimiter").append(InstanceKeyUtils.getDelimiter()).appendLine()
                errors = true
            }
            return errors
        }
    }

    /**
     * Every rule here requires external to be true, so a suffix on an entry that is not external
     * always passes, whatever its value.
     */
    private fun checkCNASSuffix(external: Boolean, cnasSuffix: String, err: StringBuilder): Boolean {
        var errors = false
        if (external && isEmpty(cnasSuffix)) {
            err.append("API CNAS suffix should not be empty.").appendLine()
            errors = true
        }
        if (external && hasWhitespace(cnasSuffix)) {
            err.append("API CNAS suffix should not have whitespace").appendLine()
            errors = true
        }
        if (external && cnasSuffix.contains(InstanceKeyUtils.getDelimiter())) {
            err.append("API CNAS suffix should not have delimiter").append(InstanceKeyUtils.getDelimiter()).appendLine()
            errors = true
        }
        return errors
    }

    private fun checkCNASRestEndPoint(cnasRestEndPoint: String, err: StringBuilder): Boolean {
        var errors = false
        if (isEmpty(cnasRestEndPoint)) {
            err.append("CNAS Rest End Point should not be empty.").appendLine()
            return true
        } else {
            if (hasWhitespace(cnasRestEndPoint)) {
                err.append("CNAS Rest End Point should not have whitespace").appendLine()
                errors = true
            }
            if (cnasRestEndPoint.contains(InstanceKeyUtils.getDelimiter())) {
                err.append("CNAS Rest End Point should not have delimiter").append(InstanceKeyUtils.getDelimiter()).appendLine()
                errors = true
            }
            try {
                val restUrl = "https://$cnasRestEndPoint"
                URI(restUrl)
            } catch (e: URISyntaxException) {
                err.append("API CNAS host should be a valid URI.").appendLine()
                errors = true
            }
            return errors
        }
    }

    /**
     * An empty host returns true at once. After that, the whitespace and delimiter checks each
     * record their own message.
     */
    private fun checkOAuthHost(oauthHost: String?, err: StringBuilder): Boolean {
        var errors = false

        if (isEmpty(oauthHost)) {
            err.append("OAuth Host cannot be null or empty")
            return true
        }
        // The explicit null test lets the nullable parameter be used as a non-null String in the
        // calls that follow.
        if (oauthHost != null && hasWhitespace(oauthHost)) {
            err.append("OAuth Host should not have whitespace").appendLine()
            errors = true
        }
        if (oauthHost != null && oauthHost.contains(InstanceKeyUtils.getDelimiter())) {
            err.append("OAuth Host should not have delimiter ").append(InstanceKeyUtils.getDelimiter()).appendLine()
            errors = true
        }
        return errors
    }

    /**
     * This check runs only when checkOAuthHost returned false.
     */
    private fun checkOAuthRestEndPoint(oauthRestEndPoint: String?, err: StringBuilder): Boolean {
        var errors = false
        if (isEmpty(oauthRestEndPoint)) {
            err.append("OAuth Rest End Point should not be empty.").appendLine()
            return true
        } else {
            if (oauthRestEndPoint != null && hasWhitespace(oauthRestEndPoint)) {
                err.append("OAuth Rest End Point should not have whitespace").appendLine()
                errors = true
            }
            if (oauthRestEndPoint != null && oauthRestEndPoint.contains(InstanceKeyUtils.getDelimiter())) {
                err.append("OAuth Rest End Point should not have delimiter").append(InstanceKeyUtils.getDelimiter()).appendLine()
                errors = true
            }
            try {
                URI(oauthRestEndPoint)
            } catch (e: URISyntaxException) {
                err.append("OAuth host should be a valid URI.").appendLine()
                errors = true
            }
            return errors
        }
    }

    /**
     * An empty audience returns true and skips the other checks. Otherwise the whitespace and
     * delimiter rules are each recorded on their own.
     */
    private fun checkOAuthAudience(oauthAudience: String?, err: StringBuilder): Boolean {
        var errors = false

        if (isEmpty(oauthAudience)) {
            err.append("OAuth Audience cannot be null or empty")
            return true
        } else {
            if (oauthAudience != null && hasWhitespace(oauthAudience)) {
                err.append("OAuth Audience should not have whitespace").appendLine()
                errors = true
            }
            if (oauthAudience != null && oauthAudience.contains(InstanceKeyUtils.getDelimiter())) {
                err.append("OAuth Audience should not have delimiter ").append(InstanceKeyUtils.getDelimiter()).appendLine()
                errors = true
            }
        }
        return errors
    }

    /**
     * Only emptiness is checked; any non-empty provisioning domain passes.
     */
    private fun checkProvisioningDomain(provisioningDomain: String?, err: StringBuilder): Boolean {
        var errors = false

        if (isEmpty(provisioningDomain)) {
            err.append("Provisioning Domain cannot be null or empty ")
            errors = true
        }

        return errors
    }

    /**
     * Only emptiness is checked; the client ID's format is not examined.
     */
    private fun checkOAuthClientId(oauthClientId: String?, err: StringBuilder): Boolean {
        var errors = false
        if (isEmpty(oauthClientId)) {
            err.append("oauthClientId should not be empty.").appendLine()
            errors = true
        }
        return errors
    }

    /**
     * A non-empty login suffix is passed to checkSuffixRules, so "/login" passes and "login" adds
     * "loginSuffix should start with /".
     */
    private fun checkLoginSuffix(loginSuffix: String, err: StringBuilder): Boolean {
        if (isEmpty(loginSuffix)) {
            err.append("loginSuffix should not be empty.").appendLine()
            return true
        } else {
            return checkSuffixRules(loginSuffix, "loginSuffix", err)
        }
    }

    /**
     * Same rules as the login suffix, with loginWithMicrosoftSuffix as the name used in messages.
     */
    private fun checkLoginWithMicrosoftSuffix(loginWithMicrosoftSuffix: String, err: StringBuilder): Boolean {
        if (isEmpty(loginWithMicrosoftSuffix)) {
            err.append("loginWithMicrosoftSuffix should not be empty.").appendLine()
            return true
        } else {
            return checkSuffixRules(loginWithMicrosoftSuffix, "loginWithMicrosoftSuffix", err)
        }
    }

    /**
     * Same rules as the login suffix, except for the message used when the value is empty.
     */
    private fun checkSignUpSuffix(signUpSuffix: String, err: StringBuilder): Boolean {
        val errorFound: Boolean
        if (isEmpty(signUpSuffix)) {
            err.append("signUp suffix should not be empty").appendLine()
            errorFound = true
        } else {
            errorFound = checkSuffixRules(signUpSuffix, "signUpSuffix", err)
        }
        return errorFound
    }

    /**
     * Null is the only value rejected outright. An empty string means there is no REST suffix and
     * passes, while any other value must meet the suffix rules; "/rest" passes and "rest" fails.
     */
    private fun checkRestSuffix(restSuffix: String?, err: StringBuilder): Boolean {
        if (null == restSuffix) {
            err.append("restSuffix can not be null.").appendLine()
            return true
        }

        if (restSuffix == "") {
            return false
        }

        return checkSuffixRules(restSuffix, "restSuffix", err)
    }

    /**
     * The id is put in front of each message so the reader knows which field failed. Both rules
     * are checked on their own, so "my path" adds two messages.
     */
    private fun checkSuffixRules(suffix: String, id: String, err: StringBuilder): Boolean {
        var errors = false
        if (!suffix.startsWith("/")) {
            err.append(id).append(" should start with /").appendLine()
            errors = true
        }
        if (hasWhitespace(suffix)) {
            err.append(id).append(" should not have whitespace.").appendLine()
            errors = true
        }
        return errors
    }

    /**
     * Check if customCookieNames are valid
     *
     * @param customCookieNames list of custom cookies
     * @param err error
     * @return true if there are errors, false otherwise
     */
    private fun checkCustomCookies(customCookieNames: List<String>, err: StringBuilder): Boolean {
        // An empty list is an error. In a non-empty list, each name that contains whitespace adds
        // its own copy of the same message, so ["a b", "c d"] adds it twice.
        var isError = false
        if (customCookieNames.isEmpty()) {
            err.append("customCookieNames if present, must not be empty.").appendLine()
            isError = true
        } else {
            // since customCookieNames is a list of names, let's make sure that there is no space in name.
            for (name in customCookieNames) {
                if (hasWhitespace(name)) {
                    err.append("customCookieNames must not have whitespace.").appendLine()
                    isError = true
                }
            }
        }
        return isError
    }
}
