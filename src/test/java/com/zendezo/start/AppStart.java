/*
 * Launches the app through Host with drawing switched on, then prints the class name of each
 * activity opened, in the order Host opened it.
 */
package com.zendezo.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric: the launcher activity opens as on a phone whose user grants
 * the permissions the app asks for, and each screen reached is drawn to target/screens/.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() {
        Host host = new Host();
        // Must be set before launch, because each screen is drawn as it opens; the third screen
        // opened is written to a file starting "03-".
        host.drawScreens = true;
        host.launch();
        for (Activity screen : host.screens) {
            System.out.println("screen: " + screen.getClass().getName());
        }
    }
}
