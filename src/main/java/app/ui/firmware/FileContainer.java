/*
 * Splits a byte array into a 20-byte header and the remaining body, tagged with a WorkType; for a
 * 100-byte input the header holds bytes 0 to 19 and the body the other 80.
 */
package app.ui.firmware;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileContainer {

    public final WorkType type;
    public final byte[] header;
    public final byte[] body;

    public FileContainer(WorkType workType, byte[] byteArray) {
        Intrinsics.checkParameterIsNotNull(workType, "workType");
        Intrinsics.checkParameterIsNotNull(byteArray, "byteArray");
        this.type = workType;
        this.header = ArraysKt.copyOfRange(byteArray, 0, 20);
        this.body = ArraysKt.copyOfRange(byteArray, 20, byteArray.length);
    }
}
