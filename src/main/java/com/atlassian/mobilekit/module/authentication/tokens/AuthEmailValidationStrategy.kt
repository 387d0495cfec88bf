/*
 * Names two email validation modes, each carrying its lowercase string form in strategy.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class AuthEmailValidationStrategy (val strategy: String) {
    SOFT("soft"),
    HARD("hard")
}
