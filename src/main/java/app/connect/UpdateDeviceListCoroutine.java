/*
 * Coroutine body that appends one device card page to the connect screen's pager. It captures the
 * activity and two Bluetooth devices. create copies them into a fresh instance bound to a scope,
 * and invoke runs that instance at once. invokeSuspend builds a DeviceConnectFragment from both
 * devices plus the activity's selection listener, adds it to the adapter's fragment list and tells
 * the adapter its data changed.
 */
package app.connect;

import android.bluetooth.BluetoothDevice;

import com.zendezo.user_interface.presentation.ConnectToDevicesActivity;

import app.connect2.ConnectPagerAdapter;
import app.connect2.DeviceConnectFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zendezo.user_interface.presentation.ConnectToDevicesActivity$updateDeviceList$1", f = "ConnectToDevicesActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateDeviceListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Scope the coroutine was created in; create sets it, and the body never reads it.
    public CoroutineScope p$;
    public final ConnectToDevicesActivity activity;
    public final BluetoothDevice device;
    public final BluetoothDevice deviceSecond;
    public UpdateDeviceListCoroutine(ConnectToDevicesActivity activity, BluetoothDevice device, BluetoothDevice deviceSecond, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.device = device;
        this.deviceSecond = deviceSecond;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateDeviceListCoroutine coroutine = new UpdateDeviceListCoroutine(this.activity, this.device, this.deviceSecond, continuation);
        coroutine.p$ = (CoroutineScope) obj;
        return coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // Builds a new instance per call so each run has its own continuation; the body never
        // suspends, so it finishes in one step and returns Unit.
        return ((UpdateDeviceListCoroutine) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConnectPagerAdapter adapter = this.activity.connectCardAdapter;
        BluetoothDevice device = this.device;
        BluetoothDevice deviceSecond = this.deviceSecond;
        OnChoiceDeviceToConnectListener listener = this.activity.deviceSelectionListener;
        DeviceConnectFragment deviceConnectFragment = new DeviceConnectFragment(device, deviceSecond, listener);
        adapter.fragments.add(deviceConnectFragment);
        // Without this notification the pager would not learn of the added page.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
