/*
 * Declares an empty class whose instances hold no state or behaviour.
 */
package com.atlassian.mobilekit.renderer.core.render

class IsInsideActionMarker
