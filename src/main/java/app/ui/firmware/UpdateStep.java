/*
 * Firmware update steps in declaration order, from not needed through sending files to turn-on,
 * plus a failure state.
 */
package app.ui.firmware;

public enum UpdateStep {
    UPDATE_STEP_0_NOT_NEED(0),
    UPDATE_STEP_1_NEED(1),
    UPDATE_STEP_2_SEND_START_ATTR(2),
    UPDATE_STEP_3_WAIT_START_ATTR_RESPONSE(3),
    UPDATE_STEP_4_SEND_FILE(4),
    UPDATE_STEP_5_FILE_SENDED(5),
    UPDATE_STEP_6_NEED_TURN_ON(6),
    UPDATE_STEP_7_TURN_ON(7),

    UPDATE_FAILED(8); // Ошибка при обновлении

    UpdateStep(int step) {}
}
