/*
 * Checked-screen implementation of ServiceMarker with no members of its own.
 */
package app.feature.checked.nav;

import app.calibration.bridge.ServiceMarker;

public final class ScreenRouter implements ServiceMarker {
}
