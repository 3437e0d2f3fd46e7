/*
 * Kinds of content a FileContainer can carry, stored in its type field.
 */
package app.ui.firmware;

public enum WorkType {
    PROSHIVKA,
    SCRIPT,
    
    JUSTIROVKA_INFO;
}
