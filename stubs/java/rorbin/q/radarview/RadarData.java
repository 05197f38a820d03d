package rorbin.q.radarview;

import java.util.List;

/**
 * Stand-in for the RadarView library's data set (no registry serves the library): one polygon of
 * values, one per vertex, with its label and fill colour.
 */
public class RadarData {
    public final String label;
    public final List<Float> value;
    public final int color;

    public RadarData(String label, List<Float> value, int color) {
        this.label = label;
        this.value = value;
        this.color = color;
    }
}
