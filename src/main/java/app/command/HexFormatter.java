/*
 * Kotlin one-argument function object that turns a byte into two lowercase hex digits. It is
 * shared through INSTANCE.
 */
package app.command;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HexFormatter extends Lambda<CharSequence> implements Function1<Byte, CharSequence> {
	public static final HexFormatter INSTANCE = new HexFormatter();

	// Formats a byte as two lowercase hex digits.
	@Override
	public CharSequence invoke(Byte value) {
		// For negative bytes %02x prints the unsigned value, so -1 gives "ff" and 10 gives "0a".
		String hex = String.format("%02x", Byte.valueOf(((Number) value).byteValue()));
		Intrinsics.checkExpressionValueIsNotNull(hex, "java.lang.String.format(\"%02x\", it)");
		return hex;
	}

	public HexFormatter() {
		// 1 is the arity passed to Lambda.
		super(1);
	}
}
