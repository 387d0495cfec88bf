/*
 * Declares that NativeRendererView reads exactly one attribute, android:maxHeight, from a styled
 * attribute set; the index constant is its position, 0, in that single-entry array.
 */
package com.atlassian.mobilekit.renderer.nativerenderer;

public final class R$styleable {
    public static final int NativeRendererView_android_maxHeight = 0;
    public static final int[] NativeRendererView = new int[]{android.R.attr.maxHeight};
}
