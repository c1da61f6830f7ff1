/*
 * Paints two translucent gradient areas split by a slanted edge. updatePaths rebuilds the left and
 * right paths and their shaders from the view size and the level; it runs on size changes and from
 * setLevel, while onDraw only fills both paths. Before the first non-zero size, the shaders stay
 * null and the paths empty.
 */
package mobi.almebex.hud.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import mobi.almebex.common.util.DensityUtil;

public class ReflectionView extends View {

	private Path leftPath;
	private Path rightPath;

	private Shader leftShader;
	private Shader rightShader;

	private Paint paint;

	private float edgeOffset;

	/**
	 * Starting at 1 puts the top of the edge nine edge offsets from the left.
	 */
	private int level = 1;

	public ReflectionView(Context context) {
		super(context);
		initialize();
	}

	public ReflectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public ReflectionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	private void initialize() {
		edgeOffset = DensityUtil.dpToPx(getContext(), 12);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);

		leftPath = new Path();
		rightPath = new Path();
	}

	public void setLevel(int level) {
		this.level = level;
		// Uses the current size, so a call before layout only stores the level, and onSizeChanged
		// builds the paths later.
		updatePaths(getWidth(), getHeight());
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setAlpha(255);

		paint.setShader(leftShader);
		canvas.drawPath(leftPath, paint);

		paint.setShader(rightShader);
		canvas.drawPath(rightPath, paint);
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		updatePaths(width, height);
	}

	private void updatePaths(int width, int height) {
		if (width == 0 || height == 0) {
			return;
		}

		// The slanted edge between both areas moves left as the level grows
		float topPointX = (10 - level) * edgeOffset;
		// The edge leans one edgeOffset to the left over the full height. E.g. with a 12 px offset
		// and level 3, the top is at x 84 and the bottom at x 72.
		float bottomPointX = topPointX - edgeOffset;

		leftPath.reset();
		leftPath.moveTo(0, 0);
		leftPath.lineTo(topPointX, 0);
		leftPath.lineTo(bottomPointX, height);
		leftPath.lineTo(0, height);
		leftPath.close();

		// The gradient runs from the top of the edge down to 80% of the height and is clamped
		// beyond it; the left area goes from a faint white to translucent black.
		leftShader = new LinearGradient(topPointX, 0, bottomPointX, 0.80f * height, 0x08FFFFFF, 0x55000000,
				Shader.TileMode.CLAMP);

		rightPath.reset();
		rightPath.moveTo(width, 0);
		rightPath.lineTo(topPointX, 0);
		rightPath.lineTo(bottomPointX, height);
		rightPath.lineTo(width, height);
		rightPath.close();

		// The right area shares the same gradient line but starts darker.
		rightShader = new LinearGradient(topPointX, 0, bottomPointX, 0.80f * height, 0x66000000, 0x55000000,
				Shader.TileMode.CLAMP);

	}

}
