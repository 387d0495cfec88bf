/*
 * Uses the BridgeFactory interface's members as they stand, overriding nothing.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

internal class DefaultBridgeFactory : FullEditorView.BridgeFactory
