/*
 * Shows a short toast when a received broadcast marks the device as having no connectivity; the
 * isRegistered flag is only stored and returned through its getter and setter.
 */
package com.dalravex.ff2021wallpapers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

public class MyReceiver extends BroadcastReceiver {

    boolean isRegistered = true;

    public boolean getRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without this extra counts as connected, so no toast is shown.
        if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
