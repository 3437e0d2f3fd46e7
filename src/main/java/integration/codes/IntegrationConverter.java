/*
 * Normalizes a single entry of a batch into a map with one key.
 */
package integration.codes;

import java.util.Collections;
import java.util.Map;

/**
 * Turns one entry of a device's data batch into the code/value pairs the app reads.
 */
public final class IntegrationConverter {

    /**
     * The entry's attribute is the code and its value a decimal number; module names the module
     * that sent the entry and does not change the key. A value that is not a number throws
     * NumberFormatException, which drops the whole batch in MessageDispatcher.
     */
    public Map<String, String> convert(String module, String attribute, String value) {
        // Trimming lets padded numbers parse, and printing the double back normalizes them, so
        // "1520" becomes "1520.0". The returned map is immutable.
        return Collections.singletonMap(attribute, String.valueOf(Double.parseDouble(value.trim())));
    }
}
