// Stand-in for BubbleShowCase's BubbleShowCaseBuilder: collects a bubble's text, colour, target
// and listener, and shows it.
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.view.View;

public class BubbleShowCaseBuilder {

    final Activity activity;
    String title;
    String description;
    int backgroundColorResId;
    BubbleShowCase.ArrowPosition arrowPosition;
    View targetView;
    BubbleShowCaseListener listener;

    public BubbleShowCaseBuilder(Activity activity) {
        this.activity = activity;
    }

    public BubbleShowCaseBuilder title(String title) {
        this.title = title;
        return this;
    }

    public BubbleShowCaseBuilder description(String description) {
        this.description = description;
        return this;
    }

    public BubbleShowCaseBuilder backgroundColorResourceId(int colorResId) {
        this.backgroundColorResId = colorResId;
        return this;
    }

    public BubbleShowCaseBuilder arrowPosition(BubbleShowCase.ArrowPosition arrowPosition) {
        this.arrowPosition = arrowPosition;
        return this;
    }

    public BubbleShowCaseBuilder targetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public BubbleShowCaseBuilder listener(BubbleShowCaseListener listener) {
        this.listener = listener;
        return this;
    }

    public BubbleShowCase show() {
        return show(null);
    }

    /** Shows the bubble; onDismissed runs once it is gone, whichever way it was closed. */
    BubbleShowCase show(Runnable onDismissed) {
        BubbleShowCase showCase = new BubbleShowCase(this, onDismissed);
        showCase.show();
        return showCase;
    }
}
