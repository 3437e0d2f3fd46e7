/*
 * Drives an app under Robolectric the way the Android system would. launch and start open one
 * activity, then follow repeatedly idles the main looper, closes activities that have finished and
 * opens the next one the app asked for. Bookkeeping shared by those steps records which controller
 * belongs to each live activity, the intent and caller of each activity, request codes, and the
 * screens covered by another. closeFinished reads that bookkeeping to deliver results and resume
 * the screen below, so every activity has to enter through open. Tests call refuse or
 * refuseForGood before launching, and call waitFor or waitUntil while the app works on background
 * threads.
 */
package com.zendezo.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zendezo.integrationservicenew.IntegrationServiceImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a phone, under Robolectric: registers the stand-ins for the programs outside
 * the app (the Bluetooth LE service app, devices seen by a scan), answers the app's permission
 * requests as its user would (grants all unless told otherwise), starts each activity the app asks for (the
 * screen below pauses and stops, and resumes when the one above closes), and draws each screen to a PNG under
 * target/screens/. What happens on a screen is the app's own code.
 */
public final class Host {
    /**
     * Robolectric's application for the current test, and every shadow set up here lives on it, so
     * one Host serves one test.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * The service's binder is what the app gets when it binds, and the service's device list seeds
     * the scan results.
     */
    public final IntegrationServiceImpl service = new IntegrationServiceImpl();
    /**
     * Every activity opened, in order, including ones that finished and were destroyed; top()
     * skips finishing entries instead of removing them.
     */
    public final List<Activity> screens = new ArrayList<>();
    /** Intents the app started that no activity of the app handles (another app's screen). */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * Holds one controller per activity that is still open; closeFinished removes it, so
     * controllerOf returns null for closed activities.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * The intent each activity was opened with, used to look up its request code and to return it
     * with the result.
     */
    private final Map<Activity, Intent> startedWith = new HashMap<>();
    /**
     * The activity that was on top when each one opened, which is the one that receives its
     * result; it is null for the first activity.
     */
    private final Map<Activity, Activity> startedBy = new HashMap<>();
    /**
     * Keyed by FilterComparison, so an equal intent object found later matches. A code below zero
     * marks a start that wants no result, and Android's plain startActivity passes -1.
     */
    private final Map<Intent.FilterComparison, Integer> requestCodes = new HashMap<>();
    /** Screens stopped under another one, resumed when they are on top again. */
    private final Set<Activity> stopped = new HashSet<>();
    /** Set by the start: each screen reached is drawn to a PNG under target/screens/. */
    public boolean drawScreens;
    /**
     * Refused but still askable, so the rationale flag is set true; if a permission is in both
     * sets, this set decides the flag.
     */
    private final Set<String> refused = new HashSet<>();
    private final Set<String> refusedForGood = new HashSet<>();

    /**
     * Registers the stand-in service app for the component the app binds; its devices are in range
     * of the phone, so a scan sees them.
     */
    public Host() {
        // Runs first so that FileProvider builds its roots from this test's files dir.
        forgetFileProviderRoots();
        ShadowApplication shadowApp = shadowOf(app);
        // Only binding to this exact component is answered, with the service's binder, so the app
        // talks to the service object in the same process.
        shadowApp.setComponentNameAndServiceForBindService(
                new ComponentName("com.zendezo.bluetoothlowenergyservice",
                        "com.zendezo.integrationservicenew.IntegrationServiceImpl"),
                service.onBind(new Intent()));
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Switched on before any activity starts, so the app finds Bluetooth enabled.
        shadowOf(adapter).setEnabled(true);
        // Each known device is queued once; tests can call advertise for more before a scan.
        for (IntegrationServiceImpl.Device device : service.getDevices()) {
            advertise(device.name, device.address);
        }
    }

    /**
     * Each test's app has its own files dir, as a new process would; FileProvider keeps the roots it
     * found in a static cache, which would outlive the app before.
     */
    private static void forgetFileProviderRoots() {
        try {
            // Reads the private static cache by reflection; a missing or inaccessible field makes
            // construction fail with IllegalStateException.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user will refuse these when asked (and may be asked again). */
    public Host refuse(String... permissions) {
        for (String permission : permissions) {
            // Sets ignore duplicates, and the returned this allows new Host().refuse(p).launch().
            refused.add(permission);
        }
        return this;
    }

    /** The user will refuse these and tick "don't ask again". */
    public Host refuseForGood(String... permissions) {
        for (String permission : permissions) {
            refusedForGood.add(permission);
        }
        return this;
    }

    /** Answers the activity's pending permission request as the user would. */
    private void answerPermissions(Activity activity) {
        // Robolectric keeps only the last request, so an earlier request made during the same open
        // goes unanswered. This method is called only from open, so requests made later get no
        // answer here.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        String[] permissions = request.requestedPermissions;
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // Granted unless the permission is listed in either set.
            boolean granted = !refused.contains(permission) && !refusedForGood.contains(permission);
            if (granted) {
                // Updating the app's permission state makes later permission checks agree with the
                // answer given here.
                shadowOf(app).grantPermissions(permission);
            } else {
                shadowOf(app).denyPermissions(permission);
            }
            // Set true only for permissions in refused, so the app may ask again. Granted
            // permissions and those in refusedForGood read false, which is how Android reports
            // "don't ask again".
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, refused.contains(permission));
            results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Delivered directly with the request's own code and arrays, then posted work runs before
        // open continues.
        activity.onRequestPermissionsResult(request.requestCode, permissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A device in range: the next scan reports it under this name. */
    public BluetoothDevice advertise(String name, String address) {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        // Builds one advertising structure: a length byte that counts the type byte plus the name,
        // the complete-local-name type, then the name bytes in the default charset. For "AB" this
        // gives {3, DATA_TYPE_LOCAL_NAME_COMPLETE, 'A', 'B'}. Because the length is a single byte,
        // names can be at most 254 bytes.
        byte[] nameBytes = name.getBytes();
        byte[] record = new byte[nameBytes.length + 2];
        record[0] = (byte) (nameBytes.length + 1);
        record[1] = ScanRecord.DATA_TYPE_LOCAL_NAME_COMPLETE;
        System.arraycopy(nameBytes, 0, record, 2, nameBytes.length);
        // Every advertised device reports signal strength -50. The result is queued on the shadow
        // scanner, which is where a scan takes its reports from.
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, System.nanoTime());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(result);
        return device;
    }

    /** Starts the manifest's launcher activity, then every activity the app starts after it. */
    public Activity launch() {
        // Requires the manifest to declare a launcher activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    /** Starts one activity the way the system would, then follows the activities it starts. */
    public Activity start(Intent intent) {
        open(intent);
        return follow();
    }

    /**
     * Runs the main looper, closes the activities that finished (handing a result to the activity
     * that started them), then opens each activity the app has asked for since; returns the top one.
     */
    public Activity follow() {
        // Runs at most 20 rounds, and each round opens at most one started activity; anything
        // still queued after that waits for the next follow.
        for (int i = 0; i < 20; i++) {
            // Running posted work first makes finish() and startActivity calls from that work
            // visible to the steps below.
            shadowOf(Looper.getMainLooper()).idle();
            // Closing before opening keeps top() on the real top activity, because the request
            // codes and the next caller depend on it.
            closeFinished();
            if (top() != null) {
                // Drains the top activity's starts-for-result only to remember their codes; the
                // intents themselves are opened from the application's queue.
                for (ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
                        started != null; started = shadowOf(top()).getNextStartedActivityForResult()) {
                    requestCodes.put(new Intent.FilterComparison(started.intent), started.requestCode);
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                break;
            }
            open(next);
        }
        return top();
    }

    /** Lets real time pass (for work on background threads), following the app as it goes. */
    public Activity waitFor(long millis) {
        // Each step advances real time and the looper clock by 20 ms, so background threads
        // progress and delayed messages come due. For example, waitFor(100) makes about five
        // steps, each ending in follow. A value of zero or less makes no step.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
        }
        return top();
    }

    /** Lets real time pass, as waitFor does, until the condition holds (at most the given time). */
    public boolean waitUntil(BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        // The condition is checked before every 50 ms wait, so the wait can run past maxMillis by
        // up to one step.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            waitFor(50);
        }
        // Checked once more, so a condition that became true during the last step still counts.
        return condition.getAsBoolean();
    }

    /** The activity on top: the last one opened that is not finishing. */
    public Activity top() {
        // Searches from the newest entry, and returns null if nothing is open or every screen is
        // finishing.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) {
                return screens.get(i);
            }
        }
        return null;
    }

    /** Re-creates the activity on top as the system does on a rotation, then follows the app; returns the new top. */
    public Activity recreate() {
        // Requires an open activity on top with a live controller.
        Activity activity = top();
        ActivityController<?> controller = controllerOf(activity);
        controller.recreate();
        Activity again = controller.get();
        // Swapped in at the same index so numbering and top() stay the same. The copied
        // bookkeeping lets the new instance still return its result to the original caller; the
        // old instance's entries stay in the maps.
        screens.set(screens.indexOf(activity), again);
        startedWith.put(again, startedWith.get(activity));
        startedBy.put(again, startedBy.get(activity));
        return follow();
    }

    private void closeFinished() {
        // Iterates over a copy because the loop removes entries from controllers.
        for (ActivityController<?> controller : new ArrayList<>(controllers)) {
            Activity activity = controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            controllers.remove(controller);
            // A finishing activity that was under another one was already paused and stopped, so
            // only destroy remains for it.
            boolean wasStopped = stopped.remove(activity);
            if (!wasStopped) {
                controller.pause();
            }
            // top() skips the finishing activity and so gives the screen it uncovers; removing
            // that screen from stopped shows whether it needs restarting. A null here removes
            // nothing.
            Activity below = top();
            ActivityController<?> belowController = stopped.remove(below) ? controllerOf(below) : null;
            if (belowController != null) {
                // Follows Android's order: the closing screen pauses, the screen below restarts,
                // receives the result and resumes, and only then does the closing screen stop and
                // get destroyed.
                belowController.restart();
            }
            Activity caller = startedBy.get(activity);
            // A missing code or one below zero means no result was asked for, and a caller that is
            // finishing gets nothing.
            Integer requestCode = requestCodes.get(new Intent.FilterComparison(startedWith.get(activity)));
            if (caller != null && !caller.isFinishing() && requestCode != null && requestCode >= 0) {
                // Hands over the code and data the closing activity set with setResult, matched to
                // the request by the intent it was opened with.
                shadowOf(caller).receiveResult(startedWith.get(activity), shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            if (belowController != null) {
                belowController.resume();
            }
            if (!wasStopped) {
                controller.stop();
            }
            controller.destroy();
            // Runs work posted by these lifecycle calls before the next controller is checked.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Activity open(Intent intent) {
        // An intent with no component is not opened; open returns null for it.
        if (intent.getComponent() == null) {
            // the system's permission dialog is answered by answerPermissions
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                outside.add(intent);
            }
            return null;
        }
        // The current top becomes the caller. It is paused before the new activity comes up and
        // stopped after, so the new screen resumes before the old one stops.
        Activity caller = top();
        ActivityController<?> callerController = controllerOf(caller);
        try {
            // A class that is not an Activity fails in asSubclass, and a missing class becomes an
            // IllegalStateException below.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (callerController != null) {
                callerController.pause();
            }
            // setup() takes the activity through create, start and resume and makes it visible,
            // with the intent available as its getIntent().
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            if (callerController != null) {
                callerController.stop();
                stopped.add(caller);
            }
            // Runs what the new activity posted, so its permission request and first state exist
            // before they are answered and drawn.
            shadowOf(Looper.getMainLooper()).idle();
            Activity activity = controller.get();
            startedWith.put(activity, intent);
            startedBy.put(activity, caller);
            answerPermissions(activity);
            screens.add(activity);
            // Activities that finished during setup are not drawn, but they still enter screens
            // and are closed by the next closeFinished.
            if (drawScreens && !activity.isFinishing()) {
                draw(activity);
            }
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /**
     * Matches by identity, and returns null for null, for closed activities and for activities not
     * opened here.
     */
    private ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        return null;
    }

    /** Draws the activity's window to target/screens/<nn>-<activity>.png. */
    public File draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Always 480 x 800 pixels in ARGB_8888; the decor view is measured exactly to that size
        // and laid out at the origin before it is drawn.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Numbered by the current count of screens, so the fifth screen drawn from open becomes
        // "05-…". Drawing again at the same count overwrites that file, and the path is relative
        // to the working directory.
        File file = new File(dir, String.format("%02d-%s.png", screens.size(), activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
