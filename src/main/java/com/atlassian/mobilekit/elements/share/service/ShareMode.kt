/*
 * Five sharing modes, from existing users only to anyone.
 */
package com.atlassian.mobilekit.elements.share.service

enum class ShareMode {
    EXISTING_USERS_ONLY,
    INVITE_NEEDS_APPROVAL,
    ONLY_DOMAIN_BASED_INVITE,
    DOMAIN_BASED_INVITE,
    ANYONE
}
