/*
 * Draws the edit-mode grid as vertical and horizontal lines one subcell apart across the whole
 * view, with every majorInterval-th line in the major color and the rest in the minor color. The
 * grid size comes from setGridSize and the view and subcell sizes from setSizes. draw does nothing
 * until setSizes has been called.
 */
package mobi.almebex.hud.ui.view.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import gps.hud.R;
import mobi.almebex.common.util.DensityUtil;
import mobi.almebex.hud.base.grid.GridPosition;

/**
 * Paints the grid lines over the available space.
 */
public class GridPainter {
	private PointF viewSize;
	private PointF subCellSize;

	private GridPosition gridSize;
	private int majorInterval;

	private int majorColor;
	private int minorColor;
	
	private Paint paint;
	
	public GridPainter(Context context, int majorInterval, boolean inEditMode) {
		this.majorInterval = majorInterval;
		init(context, inEditMode);
	}

	public void setGridSize(GridPosition gridSize) {
		this.gridSize = gridSize;
	}
	
	public void setSizes(PointF viewSize, PointF subCellSize) {
		this.viewSize = viewSize;
		this.subCellSize = subCellSize;
	}
	
	public void draw(Canvas canvas) {
		if (viewSize == null) return;
		
		// With 6 cells across and a majorInterval of 6 there are 36 steps, so 37 lines are drawn
		// (0 to 36). Steps 0, 6, …, 36 are major lines. These fall on cell edges only when
		// subCellSize.x is the cell width divided by majorInterval.
		int subMinorX = gridSize.cellX * majorInterval;
		for (int step = 0; step <= subMinorX; step++) {
			float x = step * subCellSize.x;
			if (step % majorInterval == 0) {
				paint.setColor(majorColor);
			} else {
				paint.setColor(minorColor);
			}
			
			canvas.drawLine(x, 0, x, viewSize.y, paint);
		}
		
		int subMinorY = gridSize.cellY * majorInterval;
		for (int step = 0; step <= subMinorY; step++) {
			float y = step * subCellSize.y;
			if (step % majorInterval == 0) {
				paint.setColor(majorColor);
			} else {
				paint.setColor(minorColor);
			}

			canvas.drawLine(0, y, viewSize.x, y, paint);
		}
	}

	private void init(Context context, boolean inEditMode) {
		loadColors(context, inEditMode);
		
		// One density-independent pixel, converted so the lines keep the same physical thickness
		// on every screen density.
		float strokeWidth = DensityUtil.dpToPx(context, 1.0f);
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(majorColor);
	}
	
	private void loadColors(Context context, boolean inEditMode) {
		// In a layout-editor preview, fixed ARGB values are used instead of reading the color
		// resources.
		if (inEditMode) {
			majorColor = 0xff00ff00;
			minorColor = 0xff888888;
		} else {
			majorColor = context.getResources().getColor(R.color.grid_light_color);
			minorColor = context.getResources().getColor(R.color.grid_dark_color);	
		}
	}
	
}
