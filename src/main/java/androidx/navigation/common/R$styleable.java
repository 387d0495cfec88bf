/*
 * Attribute arrays for navigator styleables, filled once in the static initializer, with index
 * constants giving each attribute's position.
 */
package androidx.navigation.common;

public final class R$styleable {
    public static final int[] NavGraphNavigator;
    public static final int NavGraphNavigator_startDestination = 0;
    public static final int[] Navigator;
    /**
     * Indices follow array order: android_label is entry 0 and android_id is entry 1 of Navigator.
     */
    public static final int Navigator_android_id = 1;
    public static final int Navigator_android_label = 0;

    static {
        NavGraphNavigator = new int[]{2130969609};
        Navigator = new int[]{16842753, 16842960};
    }
}
