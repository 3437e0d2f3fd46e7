/*
 * Two operating modes, each pairing a display name and a key string with the FirmwareSource that
 * handles it.
 */
package app.firmware;

import org.jetbrains.annotations.NotNull;

public enum ModeType {
    /**
     * Each constant builds its handler once when the enum initializes, so every use of a mode
     * shares that one loader instance.
     */
    Diagnostic("Диагностика", "диагностики", new FirmwareLoader()),
    Initialize("Инициализация", "инициализации", new ScriptFirmwareLoader());

    @NotNull
    public final String displayName;
    @NotNull
    public final String key;
    @NotNull
    public final FirmwareSource handler;

    private ModeType(String displayName, String key, FirmwareSource handler) {
        this.displayName = displayName;
        this.key = key;
        this.handler = handler;
    }
}
