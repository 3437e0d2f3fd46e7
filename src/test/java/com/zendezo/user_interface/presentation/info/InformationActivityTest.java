/*
 * Opens the Information screen from the main menu as USER, waits for its loading indicator to
 * stop, and reads the driver id from the second text of the layout binding's first section. The
 * token set on host.service before the screen opens decides the text: one test sets a token and
 * expects it shown as it is, the other sets null and expects the initialisation error text.
 */
package com.zendezo.user_interface.presentation.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.calibration.model.UserRole;
import app.navigation.MainNavigator;
import app.ui.binding2.LayoutBindingBase;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    /** From the start to the Information screen, and the driver card once loading is done. */
    private static String driverId(Host host) {
        new MainNavigator().attach(host.launch(), UserRole.USER);
        host.follow().findViewById(R.id.cvInformation).performClick();
        Activity information = host.follow();
        assertTrue(information instanceof InformationActivity);
        SwipeRefreshLayout refresh = information.findViewById(R.id.userLayout);
        // The indicator must already be spinning on arrival, so the wait below measures the load
        // itself and cannot pass before the load has started.
        assertTrue(refresh.isRefreshing());
        assertTrue(host.waitUntil(() -> !refresh.isRefreshing(), 10000));
        // The first child of the content view is the inflated layout root; getBinding returns the
        // binding attached to that root.
        LayoutBindingBase binding = DataBindingUtil.getBinding(((ViewGroup) information.findViewById(android.R.id.content)).getChildAt(0));
        return binding.firstSection.secondText.getText().toString();
    }

    @Test
    public void showsTheDriverIdThatTheServiceGives() {
        Host host = new Host();
        // The token is set before driverId opens the screen, so the load that the screen starts
        // already finds it.
        host.service.setToken("driver 7.3.1");
        assertEquals("driver 7.3.1", driverId(host));
    }

    @Test
    public void saysSoWhenTheServiceGivesNoDriverId() {
        Host host = new Host();
        host.service.setToken(null);
        assertEquals("Ошибка инициализации драйвера", driverId(host));
    }
}
