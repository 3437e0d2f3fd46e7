/*
 * Fills the metrology identification form one field at a time through MetrologyActivityTest.fill,
 * checking that the hint moves on from name to surname. Once the four values are in, the form must
 * have closed back to the Metrology screen. The test then queries IdentificationData directly
 * through the repository's database. There must be exactly one row, holding all four values, with
 * an id equal to the timestamp kept in device info.
 */
package com.zendezo.work.presentation.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.database.Cursor;
import android.widget.EditText;

import com.zendezo.injector.ServiceNevaApp;
import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;
import com.zendezo.user_interface.presentation.metrology.MetrologyActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.calibration.provider.CalibrationComponent;
import app.db.provider.RepoImpl;

@RunWith(RobolectricTestRunner.class)
public class FillFormFragmentTest {

    @Test
    public void eachFieldInTurnSavesOneRowAndKeepsItsId() {
        Host host = new Host();
        Activity metrology = MetrologyActivityTest.metrology(host);
        metrology.findViewById(R.id.cvIdentification).performClick();
        Activity form = host.follow();
        EditText field = form.findViewById(R.id.etTextFillForm);
        assertEquals("Введите имя", field.getHint().toString());
        // "Next" on nothing: the code takes the empty text as the name and asks for the next field
        MetrologyActivityTest.fill(host, form, "");
        // The hint has moved on, so the empty first value was accepted and the form asked for the
        // next field.
        assertEquals("Введите фамилию", field.getHint().toString());
        // The form is still on top, because fill's wait loop ends at once while the form is not
        // finishing.
        assertSame(form, host.top());
        // The remaining three values complete the four fields, after which the form closes.
        MetrologyActivityTest.fill(host, form, "Иванов", "Иванович", "НЕВА");
        assertSame(metrology, host.top());

        CalibrationComponent app = ((ServiceNevaApp) host.app).getDependencies();
        RepoImpl repo = (RepoImpl) app.getMeasurementSource();
        // The query goes straight to the database's open helper, bypassing the repository's own
        // methods, and try-with-resources closes the cursor.
        try (Cursor rows = repo.database.getOpenHelper().getReadableDatabase()
                .query("SELECT id, name, surName, secondName, organization FROM IdentificationData")) {
            // Exactly one row means the four Next presses filled one record rather than inserting
            // a row per field.
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            // The row id must equal the timestamp in device info, the same value that fill waits
            // on to turn non-zero.
            assertEquals(app.getDeviceInfo().getTimestamp(), rows.getLong(0));
            // The empty name is stored as an empty string, not as null.
            assertEquals("", rows.getString(1));
            assertEquals("Иванов", rows.getString(2));
            assertEquals("Иванович", rows.getString(3));
            assertEquals("НЕВА", rows.getString(4));
        }
    }
}
