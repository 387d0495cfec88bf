/*
 * Marker exception passed to Sawyer when ActionBridge receives a task state it does not recognise.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

internal class InvalidActionStateException : Exception()
