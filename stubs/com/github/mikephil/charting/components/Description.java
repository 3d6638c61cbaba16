// Stand-in for MPAndroidChart's Description: only the on/off switch; this stand-in draws no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
