/*
 * Static helpers that build text by appending values and strings to a StringBuilder or
 * StringBuffer or by plain concatenation. The class also holds one numeric rescale, a clock read
 * and two logging calls. No state is shared, and each method works only on its arguments.
 */
package app.util;

import android.util.Log;

import androidx.fragment.app.Fragment;

import java.net.URI;
import java.util.Date;

import org.apache.poi.util.BitField;
import org.apache.poi.util.HexDump;
import org.apache.poi.util.POILogger;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    public static void appendFlag(BitField flags, int flag, StringBuffer buffer, String prefix, String suffix) {
        // Writes true or false, depending on whether the field's mask and flag share a bit, and
        // not the number itself.
        buffer.append(flags.isSet(flag));
        // The argument named prefix is written after the boolean, then suffix: with a mask of 4
        // and a flag of 6, the buffer gains "true", then prefix, then suffix.
        buffer.append(prefix);
        buffer.append(suffix);
    }

    public static float scaleValue(float value, float min, float scale, float offset) {
        // Maps value linearly from an origin at min: value 5, min 1, scale 2 and offset 3 give (5
        // - 1) * 2 + 3 = 11.
        return (value - min) * scale + offset;
    }

    public static long currentTimeMillis() {
        // Gives the same millisecond count as System.currentTimeMillis, read through a new Date.
        return new Date().getTime();
    }

    public static String appendBoth(StringBuilder builder, String prefix, String suffix) {
        builder.append(prefix);
        builder.append(suffix);
        // Returns the builder's whole content, including anything it held before this call.
        return builder.toString();
    }

    public static String appendUriPath(URI uri, StringBuilder builder) {
        // URI.getPath gives the decoded path, or null for an opaque URI, in which case the text
        // null is appended.
        builder.append(uri.getPath());
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuffer concatToBuffer(String prefix, String suffix) {
        return new StringBuffer().append(prefix).append(suffix);
    }

    public static StringBuilder newBuilderWith(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static StringBuilder concatWithNumber(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static StringBuilder concatPair(String left, String right) {
        return new StringBuilder().append(left).append(right);
    }

    public static StringBuilder concatTriple(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static void appendHex(int value, StringBuffer buffer, String prefix, String suffix) {
        // Appends lowercase hex without padding, followed by prefix and suffix: 255 with "a" and
        // "b" appends "ffab".
        buffer.append(Integer.toHexString(value));
        buffer.append(prefix);
        buffer.append(suffix);
    }

    public static void appendDecodedValue(int value, StringBuffer buffer, String prefix, String suffix) {
        buffer.append(HexDump.toHex(value));
        buffer.append(prefix);
        buffer.append(suffix);
    }

    public static void setPairValue(String prefix, int value, POILogger pairSetter, int index) {
        // index is passed as the logger's level, and the message is prefix followed by the decimal
        // value.
        pairSetter.log(index, prefix + value);
    }

    public static void appendInt(StringBuffer buffer, int value, String prefix, String suffix) {
        // As in appendHex, the number comes first and prefix follows it.
        buffer.append(value);
        buffer.append(prefix);
        buffer.append(suffix);
    }

    public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        // The fragment's toString is appended after the existing content, and the whole builder is
        // logged at debug level under tag.
        Log.d(tag, builder.toString());
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntBetween(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatStrings(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatStringTriple(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String appendIntWith(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }
}
