package com.atlassian.mobilekit.module.authentication.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for connectivity changes; each broadcast is passed on to the network manager, which
 * re-reads the connection state.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final NetworkManager networkManager;

    public ConnectivityReceiver(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        networkManager.onConnectionChanged();
    }
}
