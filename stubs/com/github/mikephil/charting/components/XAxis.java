// Stand-in for MPAndroidChart's XAxis: the x axis; LineChart draws its labels below the lines,
// turned by the rotation angle.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Where the labels go; only below the chart here. */
    public enum XAxisPosition {
        BOTTOM
    }

    private float labelRotationAngle;

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    /** The labels are always drawn below the chart here. */
    public void setPosition(XAxisPosition position) {
    }

    /** The first and last labels are drawn as they fall. */
    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
