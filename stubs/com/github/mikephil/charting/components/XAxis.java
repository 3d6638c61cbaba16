// Stand-in for MPAndroidChart's XAxis: the x axis; LineChart draws its labels below the lines,
// turned by the rotation angle.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Where the labels go; only below the chart here. */
    public enum XAxisPosition {
        BOTTOM
    }

    private float labelRotationAngle;
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private boolean avoidFirstLastClipping;

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        this.avoidFirstLastClipping = enabled;
    }
}
