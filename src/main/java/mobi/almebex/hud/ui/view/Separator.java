/*
 * A one-dp horizontal divider line in the divider color, measured to the stroke's height and drawn
 * across the full width.
 */
package mobi.almebex.hud.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import gps.hud.R;

import mobi.almebex.common.util.DensityUtil;

public class Separator extends View {

	private Paint paint;
	private float strokeWidth;
	private float halfStroke;

	public Separator(Context context) {
		super(context);
		initialize();
	}

	public Separator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	private void initialize() {
		strokeWidth = DensityUtil.dpToPx(getContext(), 1);
		halfStroke = strokeWidth / 2;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(getResources().getColor(R.color.divider));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Drawing at half the stroke keeps the whole line inside the view, because the stroke is
		// centered on its path.
		canvas.drawLine(0, halfStroke, getWidth(), halfStroke, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only the height is replaced; the width keeps what the parent's spec gave. The cast
		// truncates, e.g. a 2.5 px stroke gives a 2 px tall view.
		setMeasuredDimension(getMeasuredWidth(), (int) strokeWidth);
	}

}
