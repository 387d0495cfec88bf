/*
 * Classifies a typed query and turns it into share recipients. A blank query gives no suggestions.
 * A full email with a permitted domain becomes an email recipient, and a partial email becomes a
 * partial recipient. Anything else is passed to the user provider on that provider's dispatcher.
 */
package com.atlassian.mobilekit.elements.share.provider

import com.atlassian.mobilekit.elements.share.Recipient
import com.atlassian.mobilekit.elements.share.TypedSuggestionProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.withContext

class SuggestionProvider(
    private val userProvider: ShareUserProvider,
    var allowEmail: Boolean = true,
    var allowAllDomains: Boolean = true,
    var allowedDomains: List<String> = emptyList()
) : TypedSuggestionProvider<Recipient> {
    private val partialEmailRegex = "^[^\\s@]+@[^\\s@]*$".toRegex()
    private val emailRegex = "^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$".toRegex()

    override suspend fun querySuggestions(query: String): List<Recipient>? {
        return when {
            query.isBlank() -> return emptyList()
            isAllowedEmail(query) -> return listOf(Recipient.EmailRecipient(query))
            isAllowedPartialEmail(query) -> return listOf(Recipient.PartialEmailRecipient(query))
            else -> queryUserProvider(query)
        }
    }

    private suspend fun queryUserProvider(query: String): List<Recipient>? {
        return withContext(userProvider.dispatcher) {
            try {
                userProvider.queryUsers(query).map {
                    Recipient.UserRecipient(it.id, it.displayName, it.avatarUrl, it.subType)
                }
            } catch (e: Exception) {
                Sawyer.safe.e("Share", "Failed to query users, falling back to null recipients")
                null
            }
        }
    }

    /**
     * The domain part may be empty, so "bob@" already counts as a partial email.
     */
    private fun isAllowedPartialEmail(query: String) = allowEmail && partialEmailRegex.matches(query)

    private fun isAllowedEmail(query: String): Boolean {
        val matchesEmail = emailRegex.matches(query)
        val allowedDomain = query.split('@').getOrNull(1)?.let { it in allowedDomains } ?: false
        return (allowEmail && matchesEmail && (allowAllDomains || allowedDomain))
    }
}
