package callback;

import android.view.View;

/**
 * View.OnClickListener that hands the click, with the source id it was made for, to the binding
 * that owns it.
 */
public final class ClickListenerHandler implements View.OnClickListener {
    private final ClickListener listener;
    private final int sourceId;

    public ClickListenerHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface ClickListener {
        void onClick(int sourceId, View view);
    }
}
