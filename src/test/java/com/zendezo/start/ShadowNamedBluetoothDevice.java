/*
 * A Robolectric shadow for BluetoothDevice whose getName falls back to a name recorded by address,
 * so a device object that was never given a name still reports the name set for its address.
 */
package com.zendezo.start;

import android.bluetooth.BluetoothDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone's Bluetooth stack knows a device's name by its address, whichever BluetoothDevice
 * object asks (one that came through a Parcel from the service app too); Robolectric's shadow keeps
 * it per object. This shadow keeps the names the host gives by address.
 */
@Implements(BluetoothDevice.class)
public class ShadowNamedBluetoothDevice extends ShadowBluetoothDevice {
    /**
     * Static and keyed by address, and nothing here clears it, so names persist for later lookups
     * in the same process.
     */
    private static final Map<String, String> NAMES = new HashMap<>();

    @RealObject
    private BluetoothDevice device;

    @Override
    public void setName(String name) {
        super.setName(name);
        NAMES.put(device.getAddress(), name);
    }

    @Implementation
    @Override
    protected String getName() {
        String name = super.getName();
        // The object's own name takes precedence, and the address lookup is used only when that
        // name is null.
        return name != null ? name : NAMES.get(device.getAddress());
    }
}
