/*
 * Stand-in for the separate Bluetooth LE service app (package com.zendezo.bluetoothlowenergyservice),
 * which this project can't have. The app binds its service for every device exchange; this stand-in
 * answers the same binder transactions (descriptor com.zendezo.integrationservicenew.IntegrationService,
 * codes 1..8 of app.ipc.IntegrationService.Stub.Proxy) for a few stand-in NEVA devices in range, and
 * reports what the devices say to the registered observer (PeripheryMessageObserver, transaction 1) as
 * device-message trees: a root (3001, device name) whose children carry the attributes.
 *
 * What the devices do (worked out from the app's callers):
 * - authenticate(name, address) connects a device in range: 3002 "1" (connecting), 3002 "2" (connected),
 *   then the code it runs: 4002 (module firmware version) with 4003 (script version) in one message.
 *   A device that is switched off answers 3002 "0"; an unknown one is not answered (false).
 * - disconnect(name) drops the connection: 3002 "0".
 * - pushCommandQueue(name, hex): a command frame is a 20-byte header (BBBBBBBB, type, data length,
 *   padded length, CRC32 of the data) answered by 4005 "4006" (ready), then the padded data, answered
 *   by 4005 "4007" (complete) when length and CRC32 match the header, else 4005 "4008" (error).
 * - sendData(name, bytes): DDCCBBAA... switches the device off (3002 "0"); FFFFFFFF... resets a
 *   transfer in progress; any other 20 bytes are the header of a file (firmware or script), answered by
 *   4005 "4006", or by 4005 "4110" (file relevant) when that file is already on the device; the next
 *   frame is the file's body, answered by progress (3007) up to 100, 4005 "4007", and then the device
 *   restarts switched off (3002 "0") until it is switched on again. A device told to refuse writes
 *   answers a body with 4005 "4008" and keeps the file it had.
 * - getPairedDevices lists the connected devices; getToken gives the driver's id.
 * Reports are posted to the main looper, in order, as a separate process's calls would arrive later.
 * Hooks for tests: getDevices, addDevice, setToken, turnOn, report, reportBatch, and a device's
 * writtenFile, firmwareVersion, scriptVersion and refusals.
 */
package com.zendezo.integrationservicenew;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

public class IntegrationServiceImpl extends Service {
    public static final String DESCRIPTOR = "com.zendezo.integrationservicenew.IntegrationService";
    public static final String OBSERVER_DESCRIPTOR = "com.zendezo.integrationservicenew.PeripheryMessageObserver";

    private static final String TAG = "IntegrationServiceImpl";
    private static final String NAME = "3001";
    private static final String STATE = "3002";
    private static final String PROGRESS = "3007";
    private static final String FIRMWARE_VERSION = "4002";
    private static final String SCRIPT_VERSION = "4003";
    private static final String STATUS = "4005";
    private static final String READY_TO_WRITE = "4006";
    private static final String WRITE_COMPLETE = "4007";
    private static final String WRITE_ERROR = "4008";
    private static final String FILE_RELEVANT = "4110";
    private static final String DISCONNECTED = "0";
    private static final String CONNECTING = "1";
    private static final String CONNECTED = "2";

    /** A stand-in device in range of the phone. */
    public static final class Device {
        public final String name;
        public final String address;
        boolean poweredOn = true;
        boolean connected;
        /** The app asked for it, so the service connects it whenever it is switched on. */
        boolean wanted;
        byte[] commandHeader;
        byte[] fileHeader;
        /** The header of the file the device holds (the last one written to it). */
        public volatile byte[] writtenFile;
        /** The module firmware and script versions the device runs. */
        public volatile String firmwareVersion = "3.0";
        public volatile String scriptVersion = "3.0";
        /** How many file writes the device still refuses (its memory busy), each answered 4008. */
        public volatile int refusals;

        Device(String name, String address) {
            this.name = name;
            this.address = address;
        }

        @Override
        public String toString() {
            return name + " (" + address + ")";
        }
    }

    /** A node of a device message: the parcel form of device.message.DeviceMessage. */
    private static final class Node {
        final String attribute;
        final String value;
        final List<Node> children = new ArrayList<>();

        Node(String attribute, String value) {
            this.attribute = attribute;
            this.value = value;
        }

        void writeTo(Parcel parcel) {
            parcel.writeString(attribute);
            parcel.writeString(value);
            parcel.writeInt(children.size());
            for (Node child : children) {
                parcel.writeInt(1);
                child.writeTo(parcel);
            }
        }
    }

    private final List<Device> devices = new ArrayList<>();
    private final List<IBinder> observers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile String token = "NEVA BLE integration service (stand-in) 1.0";
    private String login;
    private String password;

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < 1 || code > 8) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case 1:
                    pushCommandQueue(data.readString(), data.readString());
                    return true;
                case 2:
                    reply.writeNoException();
                    reply.writeString(token);
                    return true;
                case 3: {
                    boolean connecting = authenticate(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(connecting ? 1 : 0);
                    return true;
                }
                case 4:
                    disconnect(data.readString());
                    return true;
                case 5:
                    reply.writeNoException();
                    reply.writeTypedList(pairedDevices());
                    return true;
                case 6:
                    storeCredentials(data.readString(), data.readString());
                    return true;
                case 7:
                    sendData(data.readString(), data.createByteArray());
                    return true;
                default:
                    registerObserver(data.readStrongBinder());
                    return true;
            }
        }
    };

    /** Two IU/KI pairs; the same suffix after "NEVA-1" and "NEVA-KI" makes a pair. */
    public IntegrationServiceImpl() {
        addDevice("NEVA-1 712", "00:1A:7D:DA:07:12");
        addDevice("NEVA-KI 712", "00:1A:7D:DB:07:12");
        addDevice("NEVA-1 305", "00:1A:7D:DA:03:05");
        addDevice("NEVA-KI 305", "00:1A:7D:DB:03:05");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    // --- hooks for tests ---

    /** The stand-in devices in range (a copy). */
    public synchronized List<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    /** Puts one more device in range, switched on. */
    public synchronized Device addDevice(String name, String address) {
        Device device = new Device(name, address);
        devices.add(device);
        return device;
    }

    /** The user switches the device on; the service connects it again if the app asked for it. */
    public synchronized void turnOn(String nameOrAddress) {
        Device device = find(nameOrAddress);
        if (device != null && !device.poweredOn) {
            device.poweredOn = true;
            if (device.wanted) {
                connect(device);
            }
        }
    }

    /** The driver's id getToken gives; null gives none. */
    public void setToken(String token) {
        this.token = token;
    }

    /** The device says something: attribute/value pairs, e.g. "3005", "87", "3105", "87%". */
    public void report(String nameOrAddress, String... attributeValuePairs) {
        Device device = find(nameOrAddress);
        send(message(device != null ? device.name : nameOrAddress, attributeValuePairs));
    }

    /** The device sends a data batch: one module node whose children are code/value pairs. */
    public void reportBatch(String nameOrAddress, String module, String... codeValuePairs) {
        Device device = find(nameOrAddress);
        Node root = new Node(NAME, device != null ? device.name : nameOrAddress);
        Node moduleNode = new Node(module, null);
        for (int i = 0; i + 1 < codeValuePairs.length; i += 2) {
            moduleNode.children.add(new Node(codeValuePairs[i], codeValuePairs[i + 1]));
        }
        root.children.add(moduleNode);
        send(root);
    }

    // --- transactions ---

    private synchronized boolean authenticate(String name, String address) {
        Device device = find(address);
        if (device == null) {
            device = find(name);
        }
        if (device == null) {
            return false;
        }
        device.wanted = true;
        if (!device.poweredOn) {
            send(message(device.name, STATE, DISCONNECTED));
            return false;
        }
        connect(device);
        return true;
    }

    private synchronized void disconnect(String nameOrAddress) {
        Device device = find(nameOrAddress);
        if (device == null) {
            return;
        }
        device.wanted = false;
        if (device.connected) {
            device.connected = false;
            device.commandHeader = null;
            device.fileHeader = null;
            send(message(device.name, STATE, DISCONNECTED));
        }
    }

    private synchronized List<BluetoothDevice> pairedDevices() {
        List<BluetoothDevice> paired = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            for (Device device : devices) {
                if (device.connected) {
                    paired.add(adapter.getRemoteDevice(device.address));
                }
            }
        }
        return paired;
    }

    private synchronized void storeCredentials(String login, String password) {
        this.login = login;
        this.password = password;
    }

    private synchronized void registerObserver(IBinder observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    private synchronized void pushCommandQueue(String nameOrAddress, String hexString) {
        Device device = find(nameOrAddress);
        if (device == null || !device.connected) {
            return;
        }
        byte[] frame = hexToBytes(hexString);
        if (frame != null && frame.length == 20 && startsWith(frame, 0xBB, 0xBB, 0xBB, 0xBB)) {
            device.commandHeader = frame;
            send(message(device.name, STATUS, READY_TO_WRITE));
            return;
        }
        byte[] header = device.commandHeader;
        device.commandHeader = null;
        boolean complete = false;
        if (frame != null && header != null) {
            long length = readInt(header, 8);
            long padded = readInt(header, 12);
            long crc = readInt(header, 16);
            if (frame.length == padded && length <= frame.length) {
                CRC32 check = new CRC32();
                check.update(frame, 0, (int) length);
                complete = check.getValue() == crc;
            }
        }
        send(message(device.name, STATUS, complete ? WRITE_COMPLETE : WRITE_ERROR));
    }

    private synchronized void sendData(String nameOrAddress, byte[] frame) {
        Device device = find(nameOrAddress);
        if (device == null || !device.connected || frame == null) {
            return;
        }
        if (startsWith(frame, 0xDD, 0xCC, 0xBB, 0xAA)) {
            switchOff(device);
        } else if (startsWith(frame, 0xFF, 0xFF, 0xFF, 0xFF)) {
            device.commandHeader = null;
            device.fileHeader = null;
        } else if (device.fileHeader == null) {
            if (frame.length != 20) {
                send(message(device.name, STATUS, WRITE_ERROR));
            } else if (Arrays.equals(frame, device.writtenFile)) {
                send(message(device.name, STATUS, FILE_RELEVANT));
            } else {
                device.fileHeader = frame;
                send(message(device.name, STATUS, READY_TO_WRITE));
            }
        } else if (frame.length == 0 || device.refusals > 0) {
            if (frame.length > 0) {
                device.refusals--;
            }
            device.fileHeader = null;
            send(message(device.name, STATUS, WRITE_ERROR));
        } else {
            for (int percent = 10; percent <= 100; percent += 10) {
                send(message(device.name, PROGRESS, String.valueOf(percent)));
            }
            device.writtenFile = device.fileHeader;
            device.fileHeader = null;
            send(message(device.name, STATUS, WRITE_COMPLETE));
            // The device restarts to take the new file, and stays off until it is switched on.
            switchOff(device);
        }
    }

    // --- the devices ---

    private void connect(Device device) {
        if (!device.connected) {
            send(message(device.name, STATE, CONNECTING));
            device.connected = true;
        }
        send(message(device.name, STATE, CONNECTED));
        send(message(device.name, FIRMWARE_VERSION, device.firmwareVersion, SCRIPT_VERSION, device.scriptVersion));
    }

    private void switchOff(Device device) {
        device.poweredOn = false;
        device.commandHeader = null;
        device.fileHeader = null;
        if (device.connected) {
            device.connected = false;
            send(message(device.name, STATE, DISCONNECTED));
        }
    }

    private synchronized Device find(String nameOrAddress) {
        if (nameOrAddress == null) {
            return null;
        }
        for (Device device : devices) {
            if (device.name.equals(nameOrAddress) || device.address.equalsIgnoreCase(nameOrAddress)) {
                return device;
            }
        }
        return null;
    }

    // --- messages ---

    private static Node message(String deviceName, String... attributeValuePairs) {
        Node root = new Node(NAME, deviceName);
        for (int i = 0; i + 1 < attributeValuePairs.length; i += 2) {
            root.children.add(new Node(attributeValuePairs[i], attributeValuePairs[i + 1]));
        }
        return root;
    }

    /** Hands the message to every observer on the main looper, after the messages posted before. */
    private void send(Node message) {
        handler.post(() -> {
            List<IBinder> targets;
            synchronized (IntegrationServiceImpl.this) {
                targets = new ArrayList<>(observers);
            }
            for (IBinder observer : targets) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(OBSERVER_DESCRIPTOR);
                    data.writeInt(1);
                    message.writeTo(data);
                    observer.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } catch (RemoteException e) {
                    synchronized (IntegrationServiceImpl.this) {
                        observers.remove(observer);
                    }
                } catch (RuntimeException e) {
                    // A one-way call into another process does not carry the receiver's failure back.
                    Log.w(TAG, "observer failed on " + message.value, e);
                } finally {
                    data.recycle();
                }
            }
        });
    }

    // --- bytes ---

    private static boolean startsWith(byte[] frame, int... prefix) {
        if (frame.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if ((frame[i] & 0xFF) != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    private static long readInt(byte[] bytes, int offset) {
        long value = 0;
        for (int i = offset; i < offset + 4; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** The bytes a hex string stands for, or null when it is not hex of whole bytes. */
    private static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }
}
