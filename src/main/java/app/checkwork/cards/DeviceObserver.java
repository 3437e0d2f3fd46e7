/*
 * Connects device messages to one DeviceCardFragment's card. Each connection callback first
 * forwards to CallbackDefaults, then checks the reported name against the fragment's device name
 * (Intrinsics.areEqual in onConnecting, g_2.a in the other two). When the check passes, it hands a
 * small update object to j.b.a.b.N with the fragment's scope. That object switches which of the
 * disconnected, connecting and connected views is visible and, for connect and disconnect, also
 * sets the information text and card colour. Response callbacks are forwarded to CallbackDefaults
 * without touching the fragment.
 */
package app.checkwork.cards;

import android.widget.TextView;

import com.zendezo.serviceneva.R;

import app.calibration.CallbackDefaults;
import app.device.periphery.MessageCallback;

import coroutines.core.x;

import java.util.HashMap;

import k.l_2;
import k.o.d;
import k.o.j.a.e_2;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceObserver implements MessageCallback {
    public final DeviceCardFragment fragment;

    public DeviceObserver(DeviceCardFragment deviceCardFragment) {
        this.fragment = deviceCardFragment;
    }

    @Override
    public void onConnecting(String deviceName) {
        // Guarded like the disconnect and connect handlers: only this card's device connecting
        // shows its connecting view.
        g_2.e(deviceName, "deviceName");
        // Default handling runs before the name check, so it happens for every device, not only
        // for this card's device.
        CallbackDefaults.onConnecting(this, deviceName);
        if (!Intrinsics.areEqual(this.fragment.device.getName(), deviceName)) {
            return;
        }
        // Only the visibility of the three state views changes here; the information text and card
        // colour keep whatever the last connect or disconnect update set.
        @e_2(c = "com.zendezo.user_interface.presentation.checkwork.viewpagercards.CardFragment$observer$1$onConnecting$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
        final class ConnectingUpdate extends h_2 implements p<x, d<? super l_2>, Object> {
            public x scope;

            // c and f below apply the same three visibility changes, so any change to the update
            // must be made in both. 4 is View.INVISIBLE, which keeps the hidden views' layout
            // space, and 0 is View.VISIBLE.
            @Override
            public final Object c(Object obj, Object obj2) {
                d continuation = (d) obj2;
                g_2.e(continuation, "completion");
                DeviceObserver observer = DeviceObserver.this;
                continuation.d();
                Unit unit = Unit.INSTANCE;
                j.b.a.b.p0(unit);
                DeviceCardFragment.getDisconnectedView(observer.fragment).setVisibility(4);
                DeviceCardFragment.getConnectedView(observer.fragment).setVisibility(4);
                DeviceCardFragment.getConnectingView(observer.fragment).setVisibility(0);
                return unit;
            }

            public ConnectingUpdate(d continuation) {
                super(2, continuation);
            }

            // Builds a fresh instance bound to the given continuation and stores the passed object
            // as its scope; the receiving instance stays unchanged.
            @Override
            public final d<l_2> a(Object obj, d<?> continuation) {
                g_2.e(continuation, "completion");
                ConnectingUpdate update = new ConnectingUpdate(continuation);
                update.scope = (x) obj;
                return (d<l_2>) (d) update;
            }

            @Override
            public final Object f(Object obj) {
                j.b.a.b.p0(obj);
                DeviceCardFragment.getDisconnectedView(DeviceObserver.this.fragment).setVisibility(4);
                DeviceCardFragment.getConnectedView(DeviceObserver.this.fragment).setVisibility(4);
                DeviceCardFragment.getConnectingView(DeviceObserver.this.fragment).setVisibility(0);
                return l_2.a;
            }
        }
        // The update is built with a null continuation; the views change when its c or f runs, not
        // in this callback itself.
        j.b.a.b.N(this.fragment.scope, null, null, new ConnectingUpdate(null), 3, null);
    }

    @Override
    public void onDisconnected(String deviceName) {
        g_2.e(deviceName, "deviceName");
        CallbackDefaults.onDisconnected(this, deviceName);
        // Continues only when g_2.a accepts the fragment's device name together with the reported
        // name; otherwise only the default handling above has run.
        if (g_2.a(this.fragment.device.getName(), deviceName)) {
            @e_2(c = "com.zendezo.user_interface.presentation.checkwork.viewpagercards.CardFragment$observer$1$onDisconnected$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
            final class DisconnectedUpdate extends h_2 implements p<x, d<? super l_2>, Object> {
                public x scope;

                @Override
                public final Object c(Object obj, Object obj2) {
                    d continuation = (d) obj2;
                    g_2.e(continuation, "completion");
                    DeviceObserver observer = DeviceObserver.this;
                    continuation.d();
                    Unit unit = Unit.INSTANCE;
                    j.b.a.b.p0(unit);
                    // The text view is checked before any view is touched, so when it is missing
                    // the update ends in throw null with visibility and colour unchanged.
                    TextView informationView = observer.fragment.informationView;
                    if (informationView == null) {
                        g_2.j("tvInformation");
                        throw null;
                    }
                    // Marks the card as available: the disconnected view is shown, the other two
                    // are hidden, and colour 0 goes to setCardColor where a connect passes
                    // secondaryLightColor.
                    informationView.setText("\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u043e \u0434\u043b\u044f \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f");
                    DeviceCardFragment.getDisconnectedView(observer.fragment).setVisibility(0);
                    DeviceCardFragment.getConnectedView(observer.fragment).setVisibility(4);
                    DeviceCardFragment.getConnectingView(observer.fragment).setVisibility(4);
                    observer.fragment.setCardColor(0);
                    return unit;
                }

                // Repeats c step for step; the two must stay identical.
                @Override
                public final Object f(Object obj) {
                    j.b.a.b.p0(obj);
                    TextView informationView = DeviceObserver.this.fragment.informationView;
                    if (informationView == null) {
                        g_2.j("tvInformation");
                        throw null;
                    }
                    informationView.setText("\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u043e \u0434\u043b\u044f \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f");
                    DeviceCardFragment.getDisconnectedView(DeviceObserver.this.fragment).setVisibility(0);
                    DeviceCardFragment.getConnectedView(DeviceObserver.this.fragment).setVisibility(4);
                    DeviceCardFragment.getConnectingView(DeviceObserver.this.fragment).setVisibility(4);
                    DeviceObserver.this.fragment.setCardColor(0);
                    return l_2.a;
                }

                public DisconnectedUpdate(d continuation) {
                    super(2, continuation);
                }

                @Override
                public final d<l_2> a(Object obj, d<?> continuation) {
                    g_2.e(continuation, "completion");
                    DisconnectedUpdate update = new DisconnectedUpdate(continuation);
                    update.scope = (x) obj;
                    return (d<l_2>) (d) update;
                }
            }
            j.b.a.b.N(this.fragment.scope, null, null, new DisconnectedUpdate(null), 3, null);
        }
    }

    @Override
    public void onConnected(String deviceName) {
        g_2.e(deviceName, "deviceName");
        CallbackDefaults.onConnected(this, deviceName);
        if (g_2.a(this.fragment.device.getName(), deviceName)) {
            @e_2(c = "com.zendezo.user_interface.presentation.checkwork.viewpagercards.CardFragment$observer$1$onConnected$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
            final class ConnectedUpdate extends h_2 implements p<x, d<? super l_2>, Object> {
                public x scope;

                @Override
                public final Object c(Object obj, Object obj2) {
                    d continuation = (d) obj2;
                    g_2.e(continuation, "completion");
                    DeviceObserver observer = DeviceObserver.this;
                    continuation.d();
                    Unit unit = Unit.INSTANCE;
                    j.b.a.b.p0(unit);
                    TextView informationView = observer.fragment.informationView;
                    if (informationView == null) {
                        g_2.j("tvInformation");
                        throw null;
                    }
                    // The card colour is set before the connecting view is hidden, whereas the
                    // disconnect update sets the colour last.
                    informationView.setText("\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043e");
                    DeviceCardFragment.getDisconnectedView(observer.fragment).setVisibility(4);
                    DeviceCardFragment.getConnectedView(observer.fragment).setVisibility(0);
                    observer.fragment.setCardColor(R.color.secondaryLightColor);
                    DeviceCardFragment.getConnectingView(observer.fragment).setVisibility(4);
                    return unit;
                }

                // Mirror of c; keep both in step when changing the connected state.
                @Override
                public final Object f(Object obj) {
                    j.b.a.b.p0(obj);
                    TextView informationView = DeviceObserver.this.fragment.informationView;
                    if (informationView == null) {
                        g_2.j("tvInformation");
                        throw null;
                    }
                    informationView.setText("\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043e");
                    DeviceCardFragment.getDisconnectedView(DeviceObserver.this.fragment).setVisibility(4);
                    DeviceCardFragment.getConnectedView(DeviceObserver.this.fragment).setVisibility(0);
                    DeviceObserver.this.fragment.setCardColor(R.color.secondaryLightColor);
                    DeviceCardFragment.getConnectingView(DeviceObserver.this.fragment).setVisibility(4);
                    return l_2.a;
                }

                public ConnectedUpdate(d continuation) {
                    super(2, continuation);
                }

                @Override
                public final d<l_2> a(Object obj, d<?> continuation) {
                    g_2.e(continuation, "completion");
                    ConnectedUpdate update = new ConnectedUpdate(continuation);
                    update.scope = (x) obj;
                    return (d<l_2>) (d) update;
                }
            }
            j.b.a.b.N(this.fragment.scope, null, null, new ConnectedUpdate(null), 3, null);
        }
    }

    /**
     * Passes only the name and value on, to onTestResponse, with no device check and no change to
     * this card.
     */
    @Override
    public void onTemperatureResponse(String deviceName, String value) {
        g_2.e(deviceName, "deviceName");
        g_2.e(value, "value");
        CallbackDefaults.onTestResponse(deviceName, value);
    }

    /**
     * The progress value d reaches onCheckResponse unchanged.
     */
    @Override
    public void onProgressResponse(String deviceName, double d) {
        g_2.e(deviceName, "deviceName");
        CallbackDefaults.onCheckResponse(deviceName, d);
    }

    /**
     * The whole map is forwarded; the fragment is not touched.
     */
    @Override
    public void onDataResponse(HashMap<String, String> hashMap) {
        g_2.e(hashMap, "data");
        CallbackDefaults.onDataResponse(hashMap);
    }

    /**
     * The power value i is forwarded as is, without a device check.
     */
    @Override
    public void onPowerResponse(String deviceName, int i) {
        g_2.e(deviceName, "deviceName");
        CallbackDefaults.onPowerResponse(deviceName, i);
    }
}
