/*
 * Static helpers for byte arrays, fade animations and debug logging. One helper pads a byte array
 * to 20 bytes and another parses hex text into bytes. Two helpers fade a view's alpha toward a
 * target visibility, using an Integer view tag as the visibility when one is present. The log*
 * methods write debug lines under the tag "DeviceDriverResponse". The on* methods taking a
 * CommandCallback forward to those log methods.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import app.device.commands.CommandCallback;
import app.device.periphery.MessageCallback;
import app.transition.TagAlphaListener;
import app.transition.TagVisibilityListener;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import k.q.b.Intrinsics;

public final class UtilsKt {
    // Copies the bytes and pads them with zeros up to 20 bytes
    public static final byte[] toFixedByteArray(byte[] byteArray) {
        Intrinsics.e(byteArray, "byteArray");
        List arrayList = new ArrayList();
        Intrinsics.e(byteArray, "$this$toList");
        // The input is first turned into a list of boxed bytes. Its length picks the branch: an
        // empty list for no bytes, or a full element-by-element copy for two or more.
        int length = byteArray.length;
        List elements;
        if (length != 0) {
            if (length != 1) {
                Intrinsics.e(byteArray, "$this$toMutableList");
                ArrayList mutableList = new ArrayList(byteArray.length);
                elements = mutableList;
                for (byte element : byteArray) {
                    mutableList.add(Byte.valueOf(element));
                }
            } else {
                elements = j.b.a.b.Q(byteArray[0]);
            }
        } else {
            elements = EmptyList.INSTANCE;
        }
        arrayList.addAll(elements);
        // length is reused here as the padding counter, running from 1 up to length2 inclusive, so
        // exactly length2 zeros are appended.
        length = 1;
        // length2 is zero or negative when the input has 20 or more bytes. The loop is then
        // skipped, and the result is a plain copy, longer than 20 if the input is. Example: 5
        // input bytes give length2 = 15, so 15 zeros follow and the result has 20 bytes.
        int length2 = 20 - byteArray.length;
        if (1 <= length2) {
            while (true) {
                arrayList.add(Byte.valueOf((byte) 0));
                if (length == length2) {
                    break;
                }
                length++;
            }
        }
        Intrinsics.e(arrayList, "$this$toByteArray");
        // The boxed list is unboxed into a new array, with length reused once more as the write
        // index.
        byte[] result = new byte[arrayList.size()];
        Iterator it = arrayList.iterator();
        for (length = 0; it.hasNext(); length++) {
            result[length] = ((Number) it.next()).byteValue();
        }
        return result;
    }

    /**
     * Writes a debug line such as "[dev : onConnected]". logConnecting and logDisconnected below
     * differ only in the event word.
     */
    public static final void logConnected(MessageCallback messageCallback, String deviceName) {
        Intrinsics.e(deviceName, "deviceName");
        Intrinsics.e(deviceName, "deviceName");
        String tag = "DeviceDriverResponse";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        stringBuilder.append(deviceName);
        stringBuilder.append(" : ");
        stringBuilder.append("onConnected]");
        Log.d(tag, stringBuilder.toString());
    }

    public static final void logConnecting(MessageCallback messageCallback, String deviceName) {
        Intrinsics.e(deviceName, "deviceName");
        Intrinsics.e(deviceName, "deviceName");
        String tag = "DeviceDriverResponse";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        stringBuilder.append(deviceName);
        stringBuilder.append(" : ");
        stringBuilder.append("onConnecting]");
        Log.d(tag, stringBuilder.toString());
    }

    public static final void logDisconnected(MessageCallback messageCallback, String deviceName) {
        Intrinsics.e(deviceName, "deviceName");
        Intrinsics.e(deviceName, "deviceName");
        String tag = "DeviceDriverResponse";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        stringBuilder.append(deviceName);
        stringBuilder.append(" : ");
        stringBuilder.append("onDisconnected]");
        Log.d(tag, stringBuilder.toString());
    }

    /**
     * Fades the view toward visibility i over 250 ms, whether showing or hiding. The tag must be
     * null or an Integer, and a non-null tag is read in place of getVisibility(). Nothing happens
     * when that value already equals i.
     */
    public static final void animateVisibility(View view, int i) {
        StringBuilder stringBuilder;
        Intrinsics.e(view, "view");
        Integer tag = (Integer) view.getTag();
        int visibility = tag != null ? tag.intValue() : view.getVisibility();
        if (visibility != i) {
            boolean willBeVisible;
            float startAlpha;
            boolean isVisible = visibility == 0;
            if (i == 0) {
                willBeVisible = true;
            } else {
                willBeVisible = false;
            }
            // The view is set to VISIBLE (0) before animating, so the alpha change can be seen
            // even while fading out.
            view.setVisibility(0);
            float endAlpha = 1.0f;
            if (isVisible) {
                startAlpha = 1.0f;
            } else {
                startAlpha = 0.0f;
            }
            // When a tag is present, the fade starts from the alpha the view shows now rather than
            // jumping to 0 or 1.
            if (tag != null) {
                startAlpha = view.getAlpha();
            }
            if (!willBeVisible) {
                endAlpha = 0.0f;
            }
            // Example: a GONE view (8) with no tag and i = 0 gives isVisible false, startAlpha 0
            // and endAlpha 1, so it fades in.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{startAlpha, endAlpha});
            // Auto-cancel stops any running ObjectAnimator on the same view and property, so quick
            // repeated calls do not fight over the alpha.
            animator.setAutoCancel(true);
            Intrinsics.d(animator, "alpha");
            animator.setDuration(250);
            animator.addListener(new TagAlphaListener(view, i));
            animator.start();
            stringBuilder = new StringBuilder();
            stringBuilder.append("isVisible ");
            stringBuilder.append(isVisible);
            stringBuilder.append(" - willBe ");
            stringBuilder.append(willBeVisible);
            stringBuilder.append(" - startAlpha ");
            stringBuilder.append(startAlpha);
            stringBuilder.append(" - endAlpha ");
            stringBuilder.append(endAlpha);
            Log.d("DEBUG", stringBuilder.toString());
        }
    }

    /**
     * Makes the same choice of start and end alpha as animateVisibility, but only showing takes
     * 250 ms. Hiding runs with zero duration, so the alpha drops to 0 at once. It attaches a
     * TagVisibilityListener instead and writes no debug line.
     */
    public static final void fadeVisibility(View view, int i) {
        Intrinsics.e(view, "view");
        Integer tag = (Integer) view.getTag();
        int visibility = tag != null ? tag.intValue() : view.getVisibility();
        if (visibility != i) {
            boolean willBeVisible;
            float startAlpha;
            boolean isVisible = visibility == 0;
            if (i == 0) {
                willBeVisible = true;
            } else {
                willBeVisible = false;
            }
            view.setVisibility(0);
            float endAlpha = 1.0f;
            if (tag != null) {
                startAlpha = view.getAlpha();
            } else if (isVisible) {
                startAlpha = 1.0f;
            } else {
                startAlpha = 0.0f;
            }
            if (!willBeVisible) {
                endAlpha = 0.0f;
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{startAlpha, endAlpha});
            animator.setAutoCancel(true);
            Intrinsics.d(animator, "alpha");
            // Example: i = 8 on a visible view gives willBeVisible false, so the duration is 0.
            animator.setDuration(willBeVisible ? 250 : 0);
            animator.addListener(new TagVisibilityListener(view, i));
            animator.start();
        }
    }

    /**
     * Reads two hex digits per byte, in either letter case. An odd trailing character is ignored
     * because the length is halved with integer division. Example: "0aFF" gives {10, -1}, since
     * 0xFF = 255 wraps to -1 when cast to byte. A pair that does not parse as base 16 makes
     * parseInt throw NumberFormatException.
     */
    public static final byte[] hexToBytes(String s) {
        Intrinsics.e(s, "s");
        int length = s.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int start = i * 2;
            String substring = s.substring(start, start + 2);
            Intrinsics.d(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            bArr[i] = (byte) Integer.parseInt(substring, 16);
        }
        return bArr;
    }

    /**
     * Each on* method from here down forwards its arguments to the matching log* method, so its
     * only effect is a debug log line.
     */
    public static final void onConnected(CommandCallback commandCallback, String deviceName) {
        Intrinsics.e(deviceName, "deviceName");
        logConnected(commandCallback, deviceName);
    }

    public static final void onConnecting(CommandCallback commandCallback, String deviceName) {
        Intrinsics.e(deviceName, "deviceName");
        logConnecting(commandCallback, deviceName);
    }

    public static final void onDataResponse(CommandCallback commandCallback, HashMap<String, String> data) {
        Intrinsics.e(data, "data");
        logDataResponse(data);
    }

    public static final void onDisconnected(CommandCallback commandCallback, String deviceName) {
        Intrinsics.e(deviceName, "deviceName");
        logDisconnected(commandCallback, deviceName);
    }

    public static final void onPowerResponse(CommandCallback commandCallback, String deviceName, int i) {
        Intrinsics.e(deviceName, "deviceName");
        logPowerResponse(deviceName, i);
    }

    public static final void onProgressResponse(CommandCallback commandCallback, String deviceName, double d) {
        Intrinsics.e(deviceName, "deviceName");
        logProgressResponse(deviceName, d);
    }

    public static final void onTemperatureResponse(CommandCallback commandCallback, String deviceName, String value) {
        Intrinsics.e(deviceName, "deviceName");
        Intrinsics.e(value, "value");
        logTemperatureResponse(deviceName, value);
    }

    /**
     * Logs the map's toString() followed by " onDataResponse".
     */
    public static final void logDataResponse(HashMap data) {
        Intrinsics.e(data, "data");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(data);
        stringBuilder.append(" onDataResponse");
        Log.d("DeviceDriverResponse", stringBuilder.toString());
    }

    /**
     * logFileOld, logFileRelevant, logReadyToWriteFile, logWriteFileComplete and logWriteFileError
     * each log the event word exactly as spelled in the string, then a space and the device name.
     */
    public static final void logFileOld(String deviceName) {
        Intrinsics.e(deviceName, "deviceName");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onFileOld ");
        stringBuilder.append(deviceName);
        Log.d("DeviceDriverResponse", stringBuilder.toString());
    }

    public static final void logFileRelevant(String deviceName) {
        Intrinsics.e(deviceName, "deviceName");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onFileRelev ");
        stringBuilder.append(deviceName);
        Log.d("DeviceDriverResponse", stringBuilder.toString());
    }

    /**
     * Example output: "onFileSizeResponse deviceName:[dev] value:[12]". logProshivkaResponse and
     * logScriptResponse use the same bracketed form.
     */
    public static final void logFileSizeResponse(String deviceName, String value) {
        Intrinsics.e(deviceName, "deviceName");
        Intrinsics.e(value, "value");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onFileSizeResponse deviceName:[");
        stringBuilder.append(deviceName);
        stringBuilder.append("] value:[");
        stringBuilder.append(value);
        stringBuilder.append(']');
        Log.d("DeviceDriverResponse", stringBuilder.toString());
    }

    /**
     * Example: device "dev" with value 3 logs "[dev : 3] onPowerResponse".
     */
    public static final void logPowerResponse(String deviceName, int i) {
        Intrinsics.e(deviceName, "deviceName");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        stringBuilder.append(deviceName);
        stringBuilder.append(" : ");
        stringBuilder.append(i);
        stringBuilder.append(']');
        stringBuilder.append(" onPowerResponse");
        Log.d("DeviceDriverResponse", stringBuilder.toString());
    }

    /**
     * The double is printed by StringBuilder.append(double), so 0.5 logs "[dev : 0.5]
     * onProgressResponse".
     */
    public static final void logProgressResponse(String deviceName, double d) {
        Intrinsics.e(deviceName, "deviceName");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        stringBuilder.append(deviceName);
        stringBuilder.append(" : ");
        stringBuilder.append(d);
        stringBuilder.append(']');
        stringBuilder.append(" onProgressResponse");
        Log.d("DeviceDriverResponse", stringBuilder.toString());
    }

    public static final void logProshivkaResponse(String deviceName, String value) {
        Intrinsics.e(deviceName, "deviceName");
        Intrinsics.e(value, "value");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onProshivkaResponse deviceName:[");
        stringBuilder.append(deviceName);
        stringBuilder.append("] value:[");
        stringBuilder.append(value);
        stringBuilder.append(']');
        Log.d("DeviceDriverResponse", stringBuilder.toString());
    }

    public static final void logReadyToWriteFile(String deviceName) {
        Intrinsics.e(deviceName, "deviceName");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onReadyToWriteFile ");
        stringBuilder.append(deviceName);
        Log.d("DeviceDriverResponse", stringBuilder.toString());
    }

    public static final void logScriptResponse(String deviceName, String value) {
        Intrinsics.e(deviceName, "deviceName");
        Intrinsics.e(value, "value");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onScriptResponse deviceName:[");
        stringBuilder.append(deviceName);
        stringBuilder.append("] value:[");
        stringBuilder.append(value);
        stringBuilder.append(']');
        Log.d("DeviceDriverResponse", stringBuilder.toString());
    }

    /**
     * Example: value "36.6" logs "[dev : 36.6] on temperatureResponse".
     */
    public static final void logTemperatureResponse(String deviceName, String value) {
        Intrinsics.e(deviceName, "deviceName");
        Intrinsics.e(value, "value");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        stringBuilder.append(deviceName);
        stringBuilder.append(" : ");
        stringBuilder.append(value);
        stringBuilder.append(']');
        stringBuilder.append(" on temperatureResponse");
        Log.d("DeviceDriverResponse", stringBuilder.toString());
    }

    public static final void logWriteFileComplete(String deviceName) {
        Intrinsics.e(deviceName, "deviceName");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onWriteFileComplite ");
        stringBuilder.append(deviceName);
        Log.d("DeviceDriverResponse", stringBuilder.toString());
    }

    public static final void logWriteFileError(String deviceName) {
        Intrinsics.e(deviceName, "deviceName");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onWriteFileError ");
        stringBuilder.append(deviceName);
        Log.d("DeviceDriverResponse", stringBuilder.toString());
    }

    /**
     * Adds the transition to the set in place. The set returned by addTransition is not used.
     */
    public static final void addTransition(TransitionSet transitionSet, Transition transition) {
        Intrinsics.e(transitionSet, "$this$plusAssign");
        Intrinsics.e(transition, "transition");
        transitionSet.addTransition(transition);
    }
}
