// Stand-in for GuideView's com.binioter.guideview.Component: a view placed next to the guide's target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_BOTTOM = 4;
    int FIT_CENTER = 0x20;

    View getView(LayoutInflater inflater);

    /** Fit position: how the view lines up along the target's side (the app uses FIT_CENTER). */
    int getFitPosition();

    /** Anchor: which side of the target the view sits on (the app uses ANCHOR_BOTTOM). */
    int getAnchor();

    /** X offset in dp. */
    int getXOffset();

    /** Y offset in dp. */
    int getYOffset();
}
