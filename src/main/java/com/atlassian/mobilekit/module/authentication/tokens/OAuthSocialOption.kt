/*
 * Three OAuth social options, one constant each; ordinals follow declaration order.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class OAuthSocialOption {
    MICROSOFT,
    GOOGLE,
    APPLE
}
