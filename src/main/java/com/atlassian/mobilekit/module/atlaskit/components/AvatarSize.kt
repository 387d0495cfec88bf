package com.atlassian.mobilekit.module.atlaskit.components

enum class AvatarSize(val xmlValue: Int) {
    XXSMALL(0),
    XSMALL(1),
    SMALL(2),
    MEDIUM(3),
    LARGE(4),
    XLARGE(5),
    XXLARGE(6);

    companion object {
        /**
         * An unknown attribute value falls back to XSMALL instead of failing.
         */
        fun fromXmlAttr(xmlAttr: Int): AvatarSize =
            AvatarSize.values().find { it.xmlValue == xmlAttr } ?: XSMALL
    }
}
