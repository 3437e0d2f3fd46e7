/*
 * Single-method listener that receives a Context together with a UserRole.
 */
package app.calibration.bridge;

import android.content.Context;

import app.calibration.model.UserRole;

public interface DeviceAttachListener {
    void attach(Context  activity, UserRole role);
}
