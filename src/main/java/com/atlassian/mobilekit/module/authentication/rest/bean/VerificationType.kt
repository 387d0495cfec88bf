/*
 * Two verification kinds, where only reverify makes TokenInfoResponse.isReverify true.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

enum class VerificationType {
    verify,
    reverify
}
