/*
 * Keeps the IntegrationService it was made for in a final field, so the one observer object stays
 * bound to that service for its whole life.
 */
package app.device.service;

import app.ipc.PeripheryMessageObserver;

/**
 * The observer an IntegrationService registers with the remote service. PeripheryMessageObserver.Stub
 * hands every device message it receives to the integrations of its owner.
 */
public final class ConnectionCallback extends PeripheryMessageObserver.Stub {
    public final IntegrationService owner;

    public ConnectionCallback(IntegrationService owner) {
        this.owner = owner;
    }
}
