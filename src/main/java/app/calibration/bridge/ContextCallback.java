/*
 * Single-method callback that receives a Context through onAttach.
 */
package app.calibration.bridge;

import android.content.Context;

public interface ContextCallback {
    void onAttach(Context  activity);
}
