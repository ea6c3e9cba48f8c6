// Stand-in for GuideView's com.binioter.guideview.GuideBuilder: collects the target, mask and components.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    View targetView;
    int alpha = 255;
    boolean overlayTarget;
    boolean outsideTouchable;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /** Mask opacity, 0..255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** true: the mask also covers the target instead of leaving it clear. */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        overlayTarget = overlay;
        return this;
    }

    /** true: touches on the mask go through to the views below. */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
