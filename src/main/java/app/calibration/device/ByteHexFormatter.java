/*
 * Formats one byte as two lowercase hex digits; the shared INSTANCE serves as a Kotlin
 * one-argument function.
 */
package app.calibration.device;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ByteHexFormatter extends Lambda<CharSequence> implements Function1<Byte, CharSequence> {
    public static final ByteHexFormatter INSTANCE = new ByteHexFormatter();

    public ByteHexFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(Byte value) {
        // Negative bytes print unsigned: -1 gives "ff", 10 gives "0a".
        String format = String.format("%02x", Byte.valueOf(value.byteValue()));
        return format;
    }
}
