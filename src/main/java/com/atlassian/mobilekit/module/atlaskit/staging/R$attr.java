/*
 * Holds integer identifiers for theme attributes that style mentions in core, no-access and user
 * variants, each with background and text entries, plus a border for no-access.
 */
package com.atlassian.mobilekit.module.atlaskit.staging;

public final class R$attr {

    public static final int mentionsCoreBackground;

    public static final int mentionsCoreText;

    public static final int mentionsNoAccessBackground;

    public static final int mentionsNoAccessBorder;

    public static final int mentionsNoAccessText;

    public static final int mentionsUserBackground;

    public static final int mentionsUserText;

    public R$attr() {
    }

    static {
        // Each blank final field must be assigned exactly once here, or compilation fails.
        mentionsCoreBackground = 2130969346;
        mentionsCoreText = 2130969347;
        mentionsNoAccessBackground = 2130969348;
        mentionsNoAccessBorder = 2130969349;
        mentionsNoAccessText = 2130969350;
        mentionsUserBackground = 2130969351;
        mentionsUserText = 2130969352;
    }
}
