/*
 * Performs the one-time member injection of its owner, which must really be a BluetoothActivity
 * whose generated component implements BluetoothInjector; otherwise the casts throw
 * ClassCastException.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.bluetooth.BluetoothActivity;

public class BluetoothContextListener implements OnContextAvailableListener {
    public final BluetoothActivityBase owner;

    public BluetoothContextListener(BluetoothActivityBase owner) {
        this.owner = owner;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public void onContextAvailable(Context context) {
        BluetoothActivityBase activity = owner;
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection even if the
            // first attempt threw.
            activity.injected = true;
            ((BluetoothInjector) activity.generatedComponent()).injectActivity((BluetoothActivity) activity);
        }
    }
}
