/*
 * Contract for displaying one text message; ToastNotifier shows it as a toast.
 */
package app.contract;

public interface Notifier {
    void showMessage(String msg);
}
