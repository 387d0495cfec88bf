/*
 * Three fixed singleton choices, carried by TrackEffect and UiEffect as logType.
 */
package com.atlassian.android.confluence.mobius.analytics

sealed class LogType {
    object Container : LogType()
    object Object : LogType()
    object ContainerAndObject : LogType()
}
