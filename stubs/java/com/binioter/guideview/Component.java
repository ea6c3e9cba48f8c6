// Stand-in for GuideView's com.binioter.guideview.Component: a view placed next to the guide's target.
// Members keep the minified names the callers override.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    int FIT_START = 0x10;
    int FIT_CENTER = 0x20;
    int FIT_END = 0x30;

    View getView(LayoutInflater inflater);

    /** Fit position: how the view lines up along the target's side (FIT_*). */
    int ݠ();

    /** Anchor: which side of the target the view sits on (ANCHOR_*). */
    int ߏ();

    /** X offset in dp. */
    int ଛ();

    /** Y offset in dp. */
    int ᐤ();
}
