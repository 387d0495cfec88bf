package com.atlassian.mobilekit.devicepolicycore.datasource

/**
 * Default values of the app restrictions, used when the managed configuration leaves a key blank.
 */
open class AppRestrictionsValueWrapper {

    open fun getLoginAccountRestrictionDefaultValue(): String? = null
}
