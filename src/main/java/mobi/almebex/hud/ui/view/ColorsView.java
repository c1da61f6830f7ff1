/*
 * Row of five ColorView swatches. addColor writes the next slot and wraps to the first after all
 * five are used, getColors reads the five current values in order, and setColors restarts from the
 * first slot. All five swatches share one click listener, which reports through the
 * package-visible listener field.
 */
package mobi.almebex.hud.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import gps.hud.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ColorsView extends LinearLayout {

    private List colorViews;
    /**
     * Slot the next addColor writes to; after the fifth add it equals the list size and is wrapped
     * on the next call.
     */
    private int nextIndex;
    ColorSelectionListener listener;
    private OnClickListener colorClickListener = new ColorClickListener(this);

    public ColorsView(Context context) {
        super(context);
        initViews(context);
    }

    public ColorsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setOnColorsViewListener(ColorSelectionListener listener) {
        this.listener = listener;
    }

    private void initViews(Context context) {

        inflate(context, R.layout.view_colors, this);

        colorViews = new ArrayList();

        colorViews.add((ColorView) findViewById(R.id.color_1));
        colorViews.add((ColorView) findViewById(R.id.color_2));
        colorViews.add((ColorView) findViewById(R.id.color_3));
        colorViews.add((ColorView) findViewById(R.id.color_4));
        colorViews.add((ColorView) findViewById(R.id.color_5));

        ((ColorView) colorViews.get(0)).setOnClickListener(colorClickListener);
        ((ColorView) colorViews.get(1)).setOnClickListener(colorClickListener);
        ((ColorView) colorViews.get(2)).setOnClickListener(colorClickListener);
        ((ColorView) colorViews.get(3)).setOnClickListener(colorClickListener);
        ((ColorView) colorViews.get(4)).setOnClickListener(colorClickListener);
    }

    public void addColor(int color) {

        // Wrapping before the write means six adds fill slots 0 to 4 and then overwrite slot 0.
        if (nextIndex >= colorViews.size()) {
            nextIndex = 0;
        }

        ((ColorView) colorViews.get(nextIndex)).setColor(color);
        nextIndex++;
    }

    public List getColors() {

        List colors = new ArrayList();

        // Unset swatches report 0, so the result always has exactly five entries.
        colors.add(((ColorView) colorViews.get(0)).getColor());
        colors.add(((ColorView) colorViews.get(1)).getColor());
        colors.add(((ColorView) colorViews.get(2)).getColor());
        colors.add(((ColorView) colorViews.get(3)).getColor());
        colors.add(((ColorView) colorViews.get(4)).getColor());

        return colors;
    }

    public void setColors(List colors) {

        // Trims the caller's list in place to its first five entries, so the list must be mutable;
        // for example, seven colors lose the last two.
        if (colors.size() > 5) {
            for (int i = colors.size(); i > 5; i--) {
                colors.remove(i - 1);
            }
        }

        // Restarting at slot 0 means that with fewer than five colors, the remaining swatches keep
        // their previous values.
        nextIndex = 0;
        Iterator iterator = colors.iterator();
        while (iterator.hasNext()) {
            addColor(((Integer) iterator.next()).intValue());
        }
    }
}
