// Stand-in for BubbleShowCase's BubbleShowCaseSequence: shows its bubbles one after another, each
// when the one before is closed.
package com.elconfidencial.bubbleshowcase;

import java.util.ArrayList;
import java.util.List;

public class BubbleShowCaseSequence {

    private final List<BubbleShowCaseBuilder> builders = new ArrayList<>();

    public BubbleShowCaseSequence addShowCase(BubbleShowCaseBuilder builder) {
        builders.add(builder);
        return this;
    }

    public void show() {
        showFrom(0);
    }

    private void showFrom(int index) {
        if (index < builders.size()) {
            builders.get(index).show(() -> showFrom(index + 1));
        }
    }
}
