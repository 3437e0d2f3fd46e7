/*
 * Checks that an identification row saved through the app's repository survives closing the
 * database and is read back by a new RepoImpl.
 */
package app.db.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zendezo.injector.ServiceNevaApp;
import com.zendezo.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.calibration.model.IdentificationData;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RepoImplTest {

    @Test
    public void identificationRowIsFoundAgainAfterTheDatabaseIsReopened() {
        Host host = new Host();
        host.launch();
        ServiceNevaApp app = (ServiceNevaApp) host.app;
        RepoImpl repo = (RepoImpl) app.getDependencies().getMeasurementSource();
        IdentificationData saved = new IdentificationData(null, "metrolog", "Иван", "Иванов", "Иванович", "НЕВА");
        // One-element arrays let the callbacks hand results out; 0 and null mean no answer yet.
        long[] id = {0};
        repo.saveDetails(saved, newId -> { id[0] = newId; return Unit.INSTANCE; });
        assertTrue(host.waitUntil(() -> id[0] != 0, 5000));
        // Closing forces the second repository to read from storage rather than through this
        // connection.
        repo.database.close();

        IdentificationData[] found = {null};
        RepoImpl reopened = new RepoImpl(app);
        reopened.loadDetails(id[0], row -> { found[0] = row; return Unit.INSTANCE; });
        assertTrue(host.waitUntil(() -> found[0] != null, 5000));
        reopened.database.close();
        // The saved object had a null id; filling it in makes equals compare every field.
        saved.id = id[0];
        assertEquals(saved, found[0]);
    }
}
