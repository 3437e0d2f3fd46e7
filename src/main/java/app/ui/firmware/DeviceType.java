/*
 * Two device kinds, each holding a fixed label string in its public label field.
 */
package app.ui.firmware;

public enum DeviceType {

    MEASURING_NODE("ИУ(измерительный узел)"),
    MEASURING_CARD("КИ(каретка измерительная)");

    public final String label;

    DeviceType(String label) {
        this.label = label;
    }
}
