package mobi.almebex.hud.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import gps.hud.R;

import mobi.almebex.hud.ui.adapter.TileAdapter;

public class HudGridView extends GridView {

    private int actionBarHeight;
    private int numColumns;
    private TileAdapter adapter;

    public HudGridView(Context context) {
        super(context);
    }

    public HudGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TileAdapter adapter) {
        configureAdapter(adapter);
        // Configured first, so the adapter already has its row height when the grid binds it.
        super.setAdapter(adapter);
    }

    private void configureAdapter(TileAdapter adapter) {

        this.adapter = adapter;

        TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});

        // Falls back to 0 if the theme defines no action bar size.
        actionBarHeight = (int) styledAttributes.getDimension(0, 0);

        styledAttributes.recycle();

        numColumns = getResources().getInteger(R.integer.grid_num_columns);

        adapter.setRowHeight(actionBarHeight);
    }

    public void setMatchItems(boolean match) {

        if (match) {
            // Posted so it runs after layout, when getHeight() is known. Passing false leaves the
            // heights unchanged.
            post(new HudGridUpdater(this));
        }
    }

    // Stretches the rows so they fill the grid's height
    final void updateItemHeights() {

        // A partial last row counts as a row, and there is at least one. For example, a 600px
        // height with 10 tiles in 3 columns gives 4 rows of 150px.
        int rowHeight = getHeight() / Math.max(1, (adapter.getCount() + numColumns - 1) / numColumns);

        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getTile(i) != null) {
                adapter.getTile(i).setHeight(rowHeight);
            }
        }

        adapter.notifyDataSetChanged();
    }

}
