/*
 * Tests the check-work screen, reached from the main menu under the SERVICE role. open launches
 * the app, attaches a navigator, opens the check-work activity and taps a card, then lets 300 ms
 * pass for its screen to settle. The tests then check that a search over the advertised devices
 * finishes with a time for every mode, that stopping a search clears its results, and that device
 * reports from the service appear as lines in a list.
 */
package com.zendezo.user_interface.presentation.checkwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.ResponseAdapter;
import app.adapter.ResultAdapter;
import app.calibration.model.UserRole;
import app.firmware.SearchDeviceResult;
import app.navigation.MainNavigator;
import app.ui.binding2.MainBaseBinding;

@RunWith(RobolectricTestRunner.class)
public class CheckWorkTest {

    /** SERVICE menu → Проверка работы → the given card. */
    private static Activity open(Host host, int card) {
        // launch returns the first activity, and the navigator attached to it decides which menu
        // follow opens next.
        new MainNavigator().attach(host.launch(), UserRole.SERVICE);
        host.follow().findViewById(R.id.cvCheckWork).performClick();
        Activity check = host.follow();
        assertTrue(check instanceof CheckWorkActivity);
        check.findViewById(card).performClick();
        // Gives background work 300 ms to bring up the card's screen.
        host.waitFor(300);
        return check;
    }

    @Test
    public void theSearchTestEndsWithATimeForEachDeviceInEachMode() {
        Host host = new Host();
        Activity check = open(host, R.id.bleCard);
        MainBaseBinding binding = DataBindingUtil.findBinding(check.findViewById(R.id.buttonFirst));
        binding.buttonFirst.performClick();
        host.waitFor(100);
        // While the search runs, the second button shows.
        assertEquals(View.VISIBLE, binding.buttonSecond.getVisibility());
        // The first button reappearing marks the end of the search, which may take up to 40 s.
        assertTrue(host.waitUntil(() -> binding.buttonFirst.getVisibility() == View.VISIBLE, 40000));
        RecyclerView list = binding.recyclerView;
        List<String> names = new ArrayList<>();
        for (SearchDeviceResult result : ((ResultAdapter) list.getAdapter()).items) {
            names.add(result.deviceName);
            for (String time : new String[]{result.averageSearchSpeedHighBlePriority,
                    result.averageSearchSpeedMiddleBlePriority, result.averageSearchSpeedLowBlePriority}) {
                // A time beginning with ">" fails; the message names the device and the value.
                assertFalse(result.deviceName + " " + time, time.startsWith(">"));
            }
        }
        // Sorted because the order of results is not fixed; the expected list holds the four
        // advertised names.
        names.sort(null);
        assertEquals(Arrays.asList("NEVA-1 305", "NEVA-1 712", "NEVA-KI 305", "NEVA-KI 712"), names);
    }

    @Test
    public void stoppingTheSearchShowsTheStartButtonAndNoResults() {
        Host host = new Host();
        Activity check = open(host, R.id.bleCard);
        MainBaseBinding binding = DataBindingUtil.findBinding(check.findViewById(R.id.buttonFirst));
        binding.buttonFirst.performClick();
        host.waitFor(100);
        // Stops the search 100 ms after it started.
        binding.buttonSecond.performClick();
        host.waitFor(100);
        assertEquals(View.VISIBLE, binding.buttonFirst.getVisibility());
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void deviceResponsesShowAsLinesOfTheList() {
        Host host = new Host();
        Activity check = open(host, R.id.workCard);
        // Each report is a device name followed by values; these two reports have to show as these
        // two lines, in this order.
        host.service.report("NEVA-1 712", "3002", "2");
        host.service.report("NEVA-1 712", "3005", "87", "3105", "87%");
        host.waitFor(100);
        ResponseAdapter adapter = (ResponseAdapter) ((RecyclerView) check.findViewById(R.id.rvResponse)).getAdapter();
        assertEquals(Arrays.asList("DeviceDriverResponse: NEVA-1 712 onConnected",
                "DeviceDriverResponse: NEVA-1 712 заряд: 87"), adapter.items);
    }
}
