/*
 * Lists user roles, each with a numeric code and a display label; the codes run 0 to 3 in
 * declaration order, so each code equals the constant's ordinal().
 */
package app.calibration.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum UserRole {
    USER(0, "Пользователь"),
    METROLOGY(1, "Метролог"),
    SERVICE(2, "Сервис"),
    METROLOGY_SPB(3, "ЦМ СПб");

    public static final Companion Companion = new Companion(null);
    public final int code;
    public final String label;

    private UserRole(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Companion has no members; its only constructor takes a marker argument, and the one instance
     * above passes null for it.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
