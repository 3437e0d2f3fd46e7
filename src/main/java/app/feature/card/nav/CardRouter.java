/*
 * Card-feature implementation of ConnectionManager with no members of its own.
 */
package app.feature.card.nav;

import app.calibration.bridge.ConnectionManager;

public final class CardRouter implements ConnectionManager {
}
