/**
 * Stand-in for AnyLayer 2.x (per.goweii:anylayer), not served here: the listener interfaces of a layer.
 */
package per.goweii.anylayer;

import android.view.View;

public final class LayerManager {

    private LayerManager() {
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }

    public interface OnLayerShowListener {
        /** The content is inflated and about to show; its views can be filled in here. */
        void onShowing(AnyLayer anyLayer);

        void onShown(AnyLayer anyLayer);
    }
}
