package app.device.service;

import app.ipc.PeripheryMessageObserver;

/**
 * The observer an IntegrationService registers with the remote service. PeripheryMessageObserver.Stub
 * hands every device message it receives to the integrations of outer.
 */
public final class ConnectionCallback extends PeripheryMessageObserver.Stub {
    public final IntegrationService outer;

    public ConnectionCallback(IntegrationService outer) {
        this.outer = outer;
    }
}
