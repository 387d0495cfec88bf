/*
 * Avatar image kinds, each carrying a lowercase string value for matching.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

enum class ImageType(val value: String) {
    User("user"),
    Unknown("unknown")
}
