// Stand-in for com.google.android.instantapps.InstantApps (instantapps library), which no registry serves: the app
// always runs as an installed app here, never as an instant app.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {

    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
