/*
 * Contract that the activity's generated component is cast to for member injection.
 */
package app.ui;

import com.pelvidex.lighthouse.ui.bluetooth.BluetoothActivity;

public interface BluetoothInjector {
    void injectActivity(BluetoothActivity activity);
}
