/*
 * Drives the app from launch through the main menu, signed in as USER, to the documentation
 * screen, and checks what each of its cards sends out of the app. For the four PDF cards, the test
 * reads the newest intent in host.outside as a chooser. It checks the chooser's title, and that
 * the wrapped view intent carries a PDF type, the provider authority and a read grant. It then
 * checks that the file that intent names in filesDir equals the raw resource byte for byte. The
 * video test sets up a phone where only a browser answers http links, and checks that the link
 * that went out is the web address.
 */
package com.zendezo.user_interface.presentation.documentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.calibration.model.UserRole;
import app.navigation.MainNavigator;

@RunWith(RobolectricTestRunner.class)
public class DocumentationTest {

    /**
     * Both tests reach the documentation screen this way. The navigator is attached to the
     * launched activity with role USER, the documentation card is clicked on the menu that
     * follow() gives, and the screen that click opened is returned.
     */
    private static Activity open(Host host) {
        new MainNavigator().attach(host.launch(), UserRole.USER);
        host.follow().findViewById(R.id.cvDocumentation).performClick();
        return host.follow();
    }

    /**
     * Reads the stream to its end into memory and closes it, so two results can be compared as
     * whole contents with assertArrayEquals.
     */
    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return out.toByteArray();
    }

    @Test
    public void eachDocumentCardOffersItsPdfThroughTheFileProvider() throws IOException {
        Host host = new Host();
        Activity documentation = open(host);
        // cards, pdfs and titles are parallel arrays: entry i of each belongs to the same card, so
        // reordering one of them without the others makes the test fail.
        int[] cards = {R.id.cvRe, R.id.cvMk, R.id.cvMkNew, R.id.cvMp};
        int[] pdfs = {R.raw.re_neva_pdf, R.raw.mk_neva_old, R.raw.mk_neva_new, R.raw.mp_neva};
        String[] titles = {"Открыть руководство по эксплуатации", "Открыть старую методику калибровки",
                "Открыть новую методику калибровки", "Открыть методику поверки"};
        for (int i = 0; i < cards.length; i++) {
            documentation.findViewById(cards[i]).performClick();
            // Only the newest entry of host.outside is read, so each pass checks the chooser that
            // its own card's click sent, not one left from an earlier card.
            host.follow();
            Intent chooser = host.outside.get(host.outside.size() - 1);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(titles[i], chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("application/pdf", view.getType());
            assertEquals("com.zendezo.serviceneva.provider", view.getData().getAuthority());
            // Masking with the flag checks that the read grant is set, whatever other flags the
            // intent also carries.
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // the copy in filesDir that the provider's path names
            File copy = new File(documentation.getFilesDir(), view.getData().getLastPathSegment());
            // The URI path must be "/files/" followed by the copy's name. For example, a copy
            // named a.pdf must appear as /files/a.pdf, which ties the provider's path to the root
            // of filesDir.
            assertEquals("/files/" + copy.getName(), view.getData().getPath());
            // The copy must equal the raw resource byte for byte, so a truncated or stale copy
            // fails here.
            assertArrayEquals(read(documentation.getResources().openRawResource(pdfs[i])), read(new FileInputStream(copy)));
        }
    }

    @Test
    public void theVideoOpensInTheBrowserWhenNoAppTakesTheYoutubeLink() {
        Host host = new Host();
        Activity documentation = open(host);
        // a phone with a browser and no YouTube app: an intent nothing takes is refused
        shadowOf(host.app).checkActivities(true);
        // The browser activity registered below answers only ACTION_VIEW with CATEGORY_DEFAULT on
        // the http scheme, so an http view intent is the only kind that resolves.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "browser.Main"));
        shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "browser.Main"), web);
        documentation.findViewById(R.id.cvVid).performClick();
        host.follow();
        // The last outgoing intent must carry the http watch address, which shows that the link
        // was sent to the web once no activity took the other intent.
        assertEquals(Uri.parse("http://www.youtube.com/watch?v=i5B7oYbCfsQ"), host.outside.get(host.outside.size() - 1).getData());
    }
}
