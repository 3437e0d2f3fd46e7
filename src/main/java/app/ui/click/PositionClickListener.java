/*
 * A click listener that remembers a fixed position and forwards each click, along with the clicked
 * view, to a ClickCallback, letting one callback serve many items.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    public final ClickCallback callback;
    /**
     * Fixed when the listener is built, so if items move, clicks keep reporting this value until a
     * new listener is set.
     */
    public final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
