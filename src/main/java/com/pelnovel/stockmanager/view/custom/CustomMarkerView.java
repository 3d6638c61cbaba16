/*
 * A chart marker that shows the x label of the highlighted point and one or two y values under it.
 * With more than one graph map, both values are looked up by that label in the first two maps and
 * the entry's own y value is ignored; with one map, the entry's y value is shown and the second
 * line is hidden. Each value gets the unit appended when its type is "unit" and otherwise the
 * currency prefixed. The offset is computed once and reused.
 */
package com.pelnovel.stockmanager.view.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.helpers.FormatHelper;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;

public class CustomMarkerView extends MarkerView {

    private TextView tvContentXAxis;
    private TextView tvContentYAxis1;
    private TextView tvContentYAxis2;
    private List<String> mXLabels;
    private String unit;
    private String curr;
    private MPPointF mOffset;
    /**
     * Each map is keyed by x label; only the first two are read.
     */
    private List<LinkedHashMap<String, BigDecimal>> graphMaps;
    /**
     * Parallel to graphMaps: entry i decides the suffix or prefix for value i.
     */
    private List<String> types;

    public CustomMarkerView(Context context, int layoutResource, List<String> mXLabels, List<LinkedHashMap<String, BigDecimal>> graphMaps, List<String> types, String unit, String curr) {
        super(context, layoutResource);
        this.mXLabels = mXLabels;
        this.graphMaps = graphMaps;
        this.types = types;
        this.unit = unit;
        this.curr = curr;

        tvContentXAxis = findViewById(R.id.tvContentXaxis);
        tvContentYAxis1 = findViewById(R.id.tvContentYaxis1);
        tvContentYAxis2 = findViewById(R.id.tvContentYaxis2);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x value, cast to int, indexes the label list, so x values must be whole
        // positions within mXLabels.
        String key = mXLabels.get((int) e.getX());
        tvContentXAxis.setText(key);
        if (graphMaps.size() > 1) {
            String value = FormatHelper.getFormattedString(graphMaps.get(0).get(key));
            String value2 = FormatHelper.getFormattedString(graphMaps.get(1).get(key));
            value = (types.get(0).equals("unit")) ? value + unit : curr + value;
            value2 = (types.get(1).equals("unit")) ? value2 + unit : curr + value2;
            tvContentYAxis1.setText(value);
            tvContentYAxis2.setText(value2);
            tvContentYAxis2.setVisibility(View.VISIBLE);
        } else {
            String value = FormatHelper.getFormattedString(e.getY());
            value = (types.get(0).equals("unit")) ? value + unit : curr + value;
            tvContentYAxis1.setText(value);
            tvContentYAxis2.setVisibility(View.GONE);
        }
        // Called after the text is set so the base class sizes the marker from the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Cached on first use, so later size changes are not reflected; width 200 and height 80
        // give (-120, -80), the extra 40 shifting the marker 20 further left.
        if (mOffset == null) {
            // center the marker horizontally and place it above the point
            mOffset = new MPPointF(-((getWidth() + 40f) / 2f), -getHeight());
        }

        return mOffset;
    }
}
