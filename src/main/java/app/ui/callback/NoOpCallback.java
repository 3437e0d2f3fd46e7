/*
 * Implements ResultMarker and declares no members of its own.
 */
package app.ui.callback;

import app.calibration.bridge.ResultMarker;

public final class NoOpCallback implements ResultMarker{
}
