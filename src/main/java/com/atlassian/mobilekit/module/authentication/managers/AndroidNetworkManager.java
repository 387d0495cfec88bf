/*
 * Answers connectivity questions on Android. isNetworkAvailable reads the active network, and a
 * reachability check adds a HEAD request to the staging login host. waitForConnectivity and
 * onConnectionChanged share a lock-guarded BehaviorSubject: each push carries the current state,
 * and each waiter ends at the first true. getNetworkRestrictions reports standby, inactivity,
 * screen and idle state according to the API level.
 */
package com.atlassian.mobilekit.module.authentication.managers;

import android.annotation.TargetApi;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;

import com.atlassian.mobilekit.module.authentication.tokens.AtlassianConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Network implementation for Android.
 */
public class AndroidNetworkManager implements NetworkManager {

    public static final String TAG = "AndroidNetworkManager";

    private final Context context;
    /**
     * Holds the latest connectivity value and replays it to each new subscriber; it stays empty
     * until onConnectionChanged first runs.
     */
    private BehaviorSubject<Boolean> connectivityStatus = BehaviorSubject.create();
    private final Object connectionStatusLock = new Object();

    private AndroidNetworkManager(Context context) {
        this.context = context;
    }

    public static AndroidNetworkManager newInstance(Context context) {
        return new AndroidNetworkManager(context);
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline rather than throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public boolean isInAtlassianNetwork() {
        boolean isAvailable = isNetworkAvailable();
        if (!isAvailable) return false;

        // check whether the staging login host answers
        String url = "https://" + AtlassianConfig.STG.getIdHost() + AtlassianConfig.STG.getLoginSuffix().split("\\?")[0];

        // The URL is the staging host plus the login suffix cut at its first '?', so a suffix like
        // /login?x=1 becomes /login. Without a '?', the whole suffix is kept.
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.cache(null);
            // Reads give up after 3 seconds and the cache is off, so every check goes to the host;
            // a timeout lands in the catch and yields false.
            clientBuilder.readTimeout(3000, TimeUnit.MILLISECONDS);
            OkHttpClient client = clientBuilder.build();

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.head();

            try (Response execute = client.newCall(requestBuilder.build()).execute()) {
                // Only an exact 200 counts, so a 204 or a 404 gives false. try-with-resources
                // closes the response to free the connection.
                return 200 == execute.code();
            }
        } catch (Exception ignore) {
            // Any failure, such as a DNS error, a timeout or Android's main-thread network
            // exception, is reported as not reachable.
            return false;
        }
    }

    @Override
    public Observable<Boolean> checkForAtlassianNetwork() {
        return Observable.fromCallable(this::isInAtlassianNetwork);
    }

    @Override
    public Observable<Boolean> waitForConnectivity() {
        // Pushes the current state first so the subject has a value; if the device is already
        // connected, a later subscriber gets true at once.
        onConnectionChanged(); // for initialization

        return Observable.defer(() -> {
            synchronized (connectionStatusLock) {
                // serialize keeps emissions from different threads in order. filter drops false
                // and take(1) completes after the first true, so the stream never emits false.
                return connectivityStatus.serialize().filter(isConnected -> isConnected).take(1);
            }
        });
    }

    @Override
    public void onConnectionChanged() {
        synchronized (connectionStatusLock) {
            connectivityStatus.onNext(isNetworkAvailable());
        }
    }

    @Override
    public NetworkRestrictions getNetworkRestrictions() {
        // API 28 and up reads the standby bucket, while API 23 to 27 reports bucket 0. Older
        // versions also report not inactive and not idle, since those checks need API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getNetworkRestrictionsForP();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getNetworkRestrictionsForM();
        }
        return getNetworkRestrictionsForL();
    }

    @TargetApi(Build.VERSION_CODES.P)
    private NetworkRestrictions getNetworkRestrictionsForP() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        return getNetworkRestrictions(usageStatsManager.getAppStandbyBucket());
    }

    @TargetApi(Build.VERSION_CODES.M)
    private NetworkRestrictions getNetworkRestrictionsForM() {
        return getNetworkRestrictions(0);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private NetworkRestrictions getNetworkRestrictions(int standByBucket) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return new NetworkRestrictions(standByBucket, isAppInactive(usageStatsManager), powerManager.isInteractive(), powerManager.isDeviceIdleMode());
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Boolean isAppInactive(UsageStatsManager usageStatsManager) {
        try {
            // may throw on some devices; treated as active
            return usageStatsManager.isAppInactive(context.getPackageName());
        } catch (Throwable t) {
            return false;
        }
    }

    private NetworkRestrictions getNetworkRestrictionsForL() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return new NetworkRestrictions(0, false, powerManager.isInteractive(), false);
    }
}
