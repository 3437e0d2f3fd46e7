/*
 * Supplies a status source for the card feature: each getStatusSource call checks that the module
 * is non-null and returns a new CardRouter, while the data provider passed in is ignored.
 */
package app.feature.card.module;

import app.calibration.bridge.ConnectionManager;
import app.calibration.provider.DataProvider;
import app.calibration.provider.StatusProvider;
import app.feature.card.nav.CardRouter;

import java.util.Objects;

public final class CardComponentFactory implements StatusProvider {
    public final CardModule cardModule;

    public CardComponentFactory(CardModule cardModule, DataProvider dataProvider) {
        this.cardModule = cardModule;
    }

    @Override
    public ConnectionManager getStatusSource() {
        // With a null module, construction still succeeds and each later call throws
        // NullPointerException here.
        Objects.requireNonNull(this.cardModule);
        return new CardRouter();
    }
}
