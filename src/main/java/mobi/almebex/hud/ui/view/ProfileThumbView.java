/*
 * Draws a tilted miniature of a profile layout: a background fill, then each ThumbItem from a
 * ProfileThumbInfo scaled into a box two-thirds the view width. onSizeChanged sets the box size
 * and vertical offset, projectPoint maps grid cells to pixels inside the box, and drawThumb fits
 * each drawable into its projected rectangle. Until a thumb info is set and the view has a size,
 * only the background is drawn.
 */
package mobi.almebex.hud.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import gps.hud.R;

import mobi.almebex.common.util.DensityUtil;
import mobi.almebex.hud.base.grid.GridPosition;

public class ProfileThumbView extends View {

	private ProfileThumbInfo thumbInfo;

	private float offsetX;
	private float offsetY;

	private float thumbWidth;
	private float thumbHeight;

	private int backgroundColor;

	public ProfileThumbView(Context context) {
		super(context);
		initView();
	}

	public ProfileThumbView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// Fixed left margin of the thumbnail box; the vertical offset is set later in
		// onSizeChanged.
		offsetX = DensityUtil.dpToPx(getContext(), 20);
		backgroundColor = getResources().getColor(R.color.profiles_button);
	}

	public void setProfileThumbInfo(ProfileThumbInfo thumbInfo) {
		this.thumbInfo = thumbInfo;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawColor(backgroundColor);
		if (null == thumbInfo || thumbWidth == 0.0f || thumbHeight == 0.0f) {
			return;
		}
		drawThumbs(canvas);
	}

	private void drawThumbs(Canvas canvas) {
		// Tilts all thumbs 25 degrees counterclockwise around a point at half the box width and
		// half the view height.
		canvas.rotate(-25, thumbWidth / 2, getHeight() / 2.0f);
		for (ThumbItem item : thumbInfo) {
			drawThumb(canvas, item);
		}
	}

	private void drawThumb(Canvas canvas, ThumbItem item) {
		GridPosition fromPos = item.getFrom();
		PointF from = projectPoint(fromPos);
		PointF size = projectPoint(item.getSize());

		// The drawable is loaded again for every item on every draw.
		Drawable drawable = getContext().getResources().getDrawable(item.getDrawableRes());

		from.x += offsetX;
		from.y += offsetY;

		// Coordinates are truncated to ints, so the bounds can be up to a pixel smaller than
		// projected.
		int llx = (int) from.x;
		int lly = (int) from.y;
		int urx = (int) (from.x + size.x);
		int ury = (int) (from.y + size.y);

		float boundsWidth = urx - llx;
		float boundsHeight = ury - lly;

		float bitmapWidth = drawable.getIntrinsicWidth();
		float bitmapHeight = drawable.getIntrinsicHeight();

		// Fit the drawable into the bounds keeping its aspect ratio, centered
		if (boundsWidth / bitmapWidth > boundsHeight / bitmapHeight) {
			// E.g. bounds of 100x50 and a 20x20 drawable: 5 > 2.5, so the width shrinks to 50 and
			// 25 px is trimmed from each side.
			float scaledWidth = boundsHeight / bitmapHeight * bitmapWidth;
			llx += boundsWidth / 2.0f - scaledWidth / 2;
			urx -= boundsWidth / 2.0f - scaledWidth / 2;
		} else {
			float scaledHeight = boundsWidth / bitmapWidth * bitmapHeight;
			lly += boundsHeight / 2.0f - scaledHeight / 2;
			ury -= boundsHeight / 2.0f - scaledHeight / 2;
		}

		drawable.setBounds(llx, lly, urx, ury);
		drawable.draw(canvas);
	}

	/**
	 * Each cell is split into sixths by the position's offsets. E.g. a 4x2 grid on a 300x198 box
	 * gives 75x99 cells, so cell 1 with offsetX 3 maps to x = 75 + 37.5 = 112.5.
	 */
	private PointF projectPoint(GridPosition pos) {
		GridPosition gridSize = thumbInfo.getGridSize();
		float cellWidth = thumbWidth / gridSize.cellX;
		float cellHeight = thumbHeight / gridSize.cellY;

		float px = cellWidth * pos.cellX + (pos.offsetX) * (cellWidth / 6.f);
		float py = cellHeight * pos.cellY + (pos.offsetY) * (cellHeight / 6.f);

		return new PointF(px, py);
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		// The box keeps a 0.66 height-to-width ratio, and offsetY centres it vertically. E.g. a
		// 300x200 view gives a 198 x 130.68 box and offsetY 34.66.
		thumbWidth = getWidth() * 0.66f;
		thumbHeight = 0.66f * thumbWidth;
		offsetY = getHeight() / 2.0f - thumbHeight / 2;
	}
}
