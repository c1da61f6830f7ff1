/*
 * Holds the speed list the graph draws, capped at a fixed capacity by dropping the oldest entry as
 * new ones arrive. Every change pushes the sample count and the current maximum into SpeedGraph so
 * the scales stay in step. Until setValues supplies a list, every method does nothing.
 */
package mobi.almebex.hud.graph;

import java.util.List;

public class ValueHistory {

    private final SpeedGraph graph;

    private final int capacity;

    private List<Integer> values;

    public ValueHistory(SpeedGraph graph, int capacity) {
        this.graph = graph;
        this.capacity = capacity;
    }

    /**
     * The argument is not stored; this only re-applies the fixed capacity and maximum.
     */
    public void onCapacityChanged(int capacity) {
        refresh();
    }

    public void setValues(List<Integer> values) {
        this.values = values;
        refresh();
    }

    private void refresh() {
        if (values != null) {
            graph.setSampleCount(capacity);
            graph.setMaxValue(maxValue(values));
        }
    }

    public void addValue(int speed) {
        appendValue(speed);
        // At most one entry is removed per add; for example, with capacity 300, a 301st value
        // removes index 0.
        if (values != null && values.size() > capacity) {
            values.remove(0);
        }
    }

    private void appendValue(int speed) {
        if (values != null) {
            values.add(speed);
            graph.setMaxValue(maxValue(values));
        }
    }

    /**
     * Starts at 0, so an empty or all-negative list yields 0, which SpeedGraph ignores when
     * computing its scale.
     */
    private int maxValue(List<Integer> values) {
        int max = 0;
        for (int value : values) {
            max = value > max ? value : max;
        }
        return max;
    }
}
