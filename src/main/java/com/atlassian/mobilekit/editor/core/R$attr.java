/*
 * Named attribute constant for the editor module.
 */
package com.atlassian.mobilekit.editor.core;

public final class R$attr {
    public static final int editorCoreToolbarButton = 2130968997;
}
