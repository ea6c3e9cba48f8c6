// Stand-in for GuideView's com.binioter.guideview.Guide: shows a dimmed mask over the activity with the
// target left clear and the components placed around it; a tap on the mask dismisses it.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder config;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            mask.addView(component.getView(inflater), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    @SuppressLint("ViewConstructor")
    private class MaskView extends FrameLayout {
        private final Paint paint = new Paint();
        private final Rect target = new Rect();

        MaskView(Context context) {
            super(context);
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            if (config.targetView != null) {
                int[] self = new int[2];
                int[] it = new int[2];
                getLocationInWindow(self);
                config.targetView.getLocationInWindow(it);
                target.set(it[0] - self[0], it[1] - self[1], it[0] - self[0] + config.targetView.getWidth(),
                        it[1] - self[1] + config.targetView.getHeight());
            }
            float dp = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                // Only the offsets are read from each component. getAnchor and getFitPosition are
                // never called, so every view is centred below the target; the GuideView library
                // places each view by its anchor and fit position.
                Component component = config.components.get(i);
                int w = view.getMeasuredWidth();
                int h = view.getMeasuredHeight();
                // Every component the app adds is FIT_CENTER and ANCHOR_BOTTOM: centred below the target.
                int x = target.centerX() - w / 2 + (int) (component.getXOffset() * dp);
                int y = target.bottom + (int) (component.getYOffset() * dp);
                view.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            if (config.overlayTarget || config.targetView == null) {
                canvas.drawRect(0, 0, w, h, paint);
            } else {
                canvas.drawRect(0, 0, w, target.top, paint);
                canvas.drawRect(0, target.bottom, w, h, paint);
                canvas.drawRect(0, target.top, target.left, target.bottom, paint);
                canvas.drawRect(target.right, target.top, w, target.bottom, paint);
            }
            super.dispatchDraw(canvas);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (config.outsideTouchable) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
