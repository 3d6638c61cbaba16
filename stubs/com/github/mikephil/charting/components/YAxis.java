// Stand-in for MPAndroidChart's YAxis: a value axis (LineChart draws the left one's labels and grid lines).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
