// Stand-in for BubbleShowCase's BubbleShowCase: a full-screen dimmed dialog with a bubble (title,
// description and a close mark, on the given colour) placed by its target view. Any tap closes it:
// on the target, the bubble, the close mark or the dim, each reported to the listener.
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class BubbleShowCase {

    /** The side of the bubble that points at the target: RIGHT puts the bubble left of it. */
    public enum ArrowPosition {
        /**
         * Only RIGHT exists in this stub, where the library's enum also has LEFT, TOP and BOTTOM;
         * a null position gets the centred above-or-below placement in place().
         */
        RIGHT
    }

    private final BubbleShowCaseBuilder builder;
    private final Dialog dialog;

    BubbleShowCase(BubbleShowCaseBuilder builder, Runnable onDismissed) {
        this.builder = builder;
        Activity activity = builder.activity;
        float dp = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(12 * dp);

        TextView title = new TextView(activity);
        title.setText(builder.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setTextSize(18);
        close.setPadding(pad, 0, 0, 0);
        LinearLayout header = new LinearLayout(activity);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(close);
        TextView description = new TextView(activity);
        description.setText(builder.description);
        description.setTextColor(Color.WHITE);
        description.setTextSize(14);

        LinearLayout bubble = new LinearLayout(activity);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * dp);
        background.setColor(builder.backgroundColorResId != 0
                ? ContextCompat.getColor(activity, builder.backgroundColorResId) : Color.DKGRAY);
        bubble.setBackground(background);
        bubble.addView(header);
        bubble.addView(description);

        FrameLayout root = new FrameLayout(activity);
        // The dim is one flat colour over the whole screen, target included, and no arrow joins
        // the bubble to the target; the library leaves the target visible through the dim and
        // draws an arrow on the bubble's chosen side.
        root.setBackgroundColor(0x99000000);
        int width = Math.min(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5, Math.round(320 * dp));
        root.addView(bubble, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        bubble.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place(root, bubble, dp));

        close.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onCloseActionImageClick(this);
            }
            dismiss();
        });
        bubble.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onBubbleClick(this);
            }
            dismiss();
        });
        root.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                Rect target = targetRect(root);
                if (builder.listener != null) {
                    if (target != null && target.contains((int) event.getX(), (int) event.getY())) {
                        builder.listener.onTargetClick(this);
                    } else {
                        builder.listener.onBackgroundDimClick(this);
                    }
                }
                dismiss();
            }
            return true;
        });

        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (onDismissed != null) {
                onDismissed.run();
            }
        });
    }

    void show() {
        dialog.show();
    }

    void dismiss() {
        dialog.dismiss();
    }

    /** The target's bounds in the root's coordinates, or null when it is not on screen. */
    private Rect targetRect(View root) {
        View target = builder.targetView;
        if (target == null || !target.isAttachedToWindow() || target.getWidth() == 0) {
            return null;
        }
        int[] t = new int[2];
        int[] r = new int[2];
        target.getLocationOnScreen(t);
        root.getLocationOnScreen(r);
        int left = t[0] - r[0];
        int top = t[1] - r[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }

    /** Puts the bubble beside the target (left of it for RIGHT, else below or above), kept on screen. */
    private void place(View root, View bubble, float dp) {
        Rect target = targetRect(root);
        float gap = 8 * dp;
        float x;
        float y;
        if (target == null) {
            x = (root.getWidth() - bubble.getWidth()) / 2f;
            y = (root.getHeight() - bubble.getHeight()) / 2f;
        } else if (builder.arrowPosition == ArrowPosition.RIGHT) {
            x = target.left - bubble.getWidth() - gap;
            y = target.centerY() - bubble.getHeight() / 2f;
        } else {
            x = target.centerX() - bubble.getWidth() / 2f;
            y = target.centerY() < root.getHeight() / 2
                    ? target.bottom + gap : target.top - bubble.getHeight() - gap;
        }
        bubble.setX(Math.max(gap, Math.min(x, root.getWidth() - bubble.getWidth() - gap)));
        bubble.setY(Math.max(gap, Math.min(y, root.getHeight() - bubble.getHeight() - gap)));
    }
}
