/*
 * Opens the main menu the way the sign-in does, attaching a MainNavigator to the launched activity
 * with a role. The tests check that every card is visible to SERVICE and opens its own screen with
 * a layout set. They check that the command card goes through the device picker and hands the
 * command screen a matched pair of devices. They check that a card hidden from USER only shows a
 * refusal toast.
 */
package ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zendezo.main.MainActivity;
import com.zendezo.serviceneva.R;
import com.zendezo.start.Host;
import com.zendezo.user_interface.presentation.ConnectToDevicesActivity;
import com.zendezo.user_interface.presentation.checkwork.CheckWorkActivity;
import com.zendezo.user_interface.presentation.command.CommandActivity;
import com.zendezo.user_interface.presentation.control.ControlActivity;
import com.zendezo.user_interface.presentation.documentation.DocumentationActivity;
import com.zendezo.user_interface.presentation.info.InformationActivity;
import com.zendezo.user_interface.presentation.metrology.MetrologyActivity;
import com.zendezo.user_interface.presentation.service.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.calibration.model.UserRole;
import app.navigation.MainNavigator;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /** The menu for a role, opened the way the sign-in opens it. */
    private static Activity menu(Host host, UserRole role) {
        Activity launcher = host.launch();
        new MainNavigator().attach(launcher, role);
        // Right after attach, the screen that follow() gives must be MainActivity.
        Activity main = host.follow();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    @Test
    public void eachCardOpensItsScreenWithItsLayout() {
        Host host = new Host();
        Activity main = menu(host, UserRole.SERVICE);
        // cards and screens are parallel arrays. The command card maps to
        // ConnectToDevicesActivity, because it opens the device picker first, which leads on to
        // the command screen (see the next test).
        int[] cards = {R.id.cvInformation, R.id.cvCheckWork, R.id.cvControl, R.id.cvCommand, R.id.cvMetrology,
                R.id.cvService, R.id.cvDocumentation};
        Class<?>[] screens = {InformationActivity.class, CheckWorkActivity.class, ControlActivity.class,
                ConnectToDevicesActivity.class, MetrologyActivity.class, ServiceActivity.class, DocumentationActivity.class};
        for (int i = 0; i < cards.length; i++) {
            View card = main.findViewById(cards[i]);
            // Every card must be visible to SERVICE, unlike USER, for whom the metrology card is
            // GONE.
            assertEquals(View.VISIBLE, card.getVisibility());
            card.performClick();
            Activity screen = host.follow();
            assertEquals(screens[i], screen.getClass());
            // A first child under the content view shows that the screen set a layout.
            assertNotNull(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
            screen.finish();
            // Each screen must close back onto the same menu instance, which the loop then reuses
            // for the next card.
            assertSame(main, host.follow());
        }
    }

    @Test
    public void commandOpensForThePairChosenInThePicker() {
        Host host = new Host();
        // a device in range whose name the phone has not cached is left out
        shadowOf(host.advertise("NEVA-1 999", "00:11:22:33:44:99")).setName(null);
        Activity main = menu(host, UserRole.METROLOGY);
        main.findViewById(R.id.cvCommand).performClick();
        Activity picker = host.follow();
        assertTrue(picker instanceof ConnectToDevicesActivity);
        assertTrue(host.waitUntil(() -> picker.findViewById(R.id.btnConnect) != null, 10000));
        picker.findViewById(R.id.btnConnect).performClick();
        Activity command = host.follow();
        assertTrue(command instanceof CommandActivity);
        BluetoothDevice first = command.getIntent().getParcelableExtra("deviceFirst");
        BluetoothDevice second = command.getIntent().getParcelableExtra("deviceSecond");
        // an IU and a KI whose names end alike
        assertEquals(first.getName().replaceFirst("NEVA-(1|KI)", ""), second.getName().replaceFirst("NEVA-(1|KI)", ""));
        // The full names must still differ, so the pair is made of two devices, not one device
        // passed twice.
        assertNotEquals(first.getName(), second.getName());
    }

    @Test
    public void aRefusedCardSaysSoAndOpensNothing() {
        Host host = new Host();
        Activity main = menu(host, UserRole.USER);
        // For USER the card is GONE, yet performClick still runs its handler, which shows the
        // refusal toast.
        assertEquals(View.GONE, main.findViewById(R.id.cvMetrology).getVisibility());
        main.findViewById(R.id.cvMetrology).performClick();
        assertEquals("Не доступно в режиме Пользователь", ShadowToast.getTextOfLatestToast());
        // The menu stays on top because the refused card started nothing.
        assertSame(main, host.follow());
    }
}
