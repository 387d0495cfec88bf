/*
 * Defines the avatar size steps and maps each one to the numbers views need: raw margin and text
 * values, and dp dimensions turned into pixels through resolveDimen. xmlValue links a step to the
 * integer that a layout attribute holds, and the declaration order runs from smallest to largest,
 * which oneSizeSmaller relies on.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.util.TypedValue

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
         * Matches on xmlValue, not ordinal, and any integer with no match gives XSMALL, so in
         * AvatarGroup a missing attribute gives SMALL but an out-of-range one gives XSMALL.
         */
        fun fromXmlAttr(xmlAttr: Int): AvatarSize =
            AvatarSize.values().find { it.xmlValue == xmlAttr } ?: XSMALL
    }
}

/**
 * Steps one place down in declaration order and stops at XXSMALL: MEDIUM gives SMALL, and XXSMALL
 * gives XXSMALL.
 */
fun AvatarSize.oneSizeSmaller(): AvatarSize =
    if (ordinal != 0) {
        AvatarSize.values()[ordinal - 1]
    } else {
        AvatarSize.values()[0]
    }

/**
 * Returns plain numbers with no density scaling, and AvatarGroup passes them straight to
 * setPaddingRelative, which takes pixels.
 */
fun AvatarSize.marginSize(): Int =
    when (this) {
        AvatarSize.XXSMALL -> 4
        AvatarSize.XSMALL -> 8
        AvatarSize.SMALL -> 10
        AvatarSize.MEDIUM -> 12
        AvatarSize.LARGE -> 14
        AvatarSize.XLARGE -> 16
        AvatarSize.XXLARGE -> 18
    }

/**
 * These values are meant as sp, and AvatarGroup applies them with COMPLEX_UNIT_SP.
 */
fun AvatarSize.textSize(): Float =
    when (this) {
        AvatarSize.XXSMALL -> 10f
        AvatarSize.XSMALL -> 11f
        AvatarSize.SMALL -> 12f
        AvatarSize.MEDIUM -> 13f
        AvatarSize.LARGE -> 14f
        AvatarSize.XLARGE -> 15f
        AvatarSize.XXLARGE -> 16f
    }

fun AvatarSize.userIndicatorMargin(context: Context): Int =
    when (this) {
        AvatarSize.XXSMALL -> context.resolveDimen(-1f)
        AvatarSize.XSMALL -> context.resolveDimen(-1f)
        AvatarSize.SMALL -> context.resolveDimen(-1f)
        AvatarSize.MEDIUM -> context.resolveDimen(-2f)
        AvatarSize.LARGE -> context.resolveDimen(-1f)
        AvatarSize.XLARGE -> context.resolveDimen(1f)
        AvatarSize.XXLARGE -> context.resolveDimen(6f)
    }

fun AvatarSize.indicatorBorderRadius(context: Context): Int =
    when (this) {
        AvatarSize.XXSMALL -> context.resolveDimen(2f)
        AvatarSize.XSMALL -> context.resolveDimen(2f)
        AvatarSize.SMALL -> context.resolveDimen(2f)
        AvatarSize.MEDIUM -> context.resolveDimen(2f)
        AvatarSize.LARGE -> context.resolveDimen(2f)
        AvatarSize.XLARGE -> context.resolveDimen(2f)
        AvatarSize.XXLARGE -> context.resolveDimen(2f)
    }

fun AvatarSize.indicatorDiameter(context: Context): Int =
    when (this) {
        AvatarSize.XXSMALL -> context.resolveDimen(12f)
        AvatarSize.XSMALL -> context.resolveDimen(12f)
        AvatarSize.SMALL -> context.resolveDimen(12f)
        AvatarSize.MEDIUM -> context.resolveDimen(16f)
        AvatarSize.LARGE -> context.resolveDimen(16f)
        AvatarSize.XLARGE -> context.resolveDimen(16f)
        AvatarSize.XXLARGE -> context.resolveDimen(16f)
    }

fun AvatarSize.resolvedSize(context: Context): Int =
    when (this) {
        AvatarSize.XXSMALL -> context.resolveDimen(16f)
        AvatarSize.XSMALL -> context.resolveDimen(24f)
        AvatarSize.SMALL -> context.resolveDimen(32f)
        AvatarSize.MEDIUM -> context.resolveDimen(40f)
        AvatarSize.LARGE -> context.resolveDimen(48f)
        AvatarSize.XLARGE -> context.resolveDimen(64f)
        AvatarSize.XXLARGE -> context.resolveDimen(96f)
    }

/**
 * Converts dp to pixels using the display density, and toInt truncates toward zero: 12dp at
 * density 1.5 gives 18, while -1dp at 2.625 gives -2.
 */
fun Context.resolveDimen(dp: Float): Int {
    val metrics = resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()
}
