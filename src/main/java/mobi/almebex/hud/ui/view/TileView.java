/*
 * Compound tile that inflates view_tile into itself and shows a MenuImage and a text label in a
 * row or a column. initViews must run first so the child views exist. Constructors given
 * attributes then read image, name and orientation from the ImageNameView styleable, falling back
 * to the settings icon and text in a horizontal layout. setImageResId and setTextResId can change
 * both afterwards.
 */
package mobi.almebex.hud.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import gps.hud.R;

import mobi.almebex.hud.base.grid.FontCache;
import mobi.almebex.hud.base.grid.FontType;

public class TileView extends LinearLayout {

	private TextView nameText;
	private MenuImage roundedImage;
	private LinearLayout rootLayout;

	/**
	 * Without attributes, only the layout is inflated; image, text and orientation stay as the
	 * layout defines them.
	 */
	public TileView(Context context) {
		super(context);
		initViews();
	}

	public TileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		applyAttributes(attrs, 0);
	}

	public TileView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
		applyAttributes(attrs, defStyle);
	}

	private void initViews() {
		inflate(getContext(), R.layout.view_tile, this);
		rootLayout = (LinearLayout) findViewById(R.id.tile_rootLayout);
		roundedImage = (MenuImage) findViewById(R.id.tile_roundedImage);
		nameText = (TextView) findViewById(R.id.tile_name);
		nameText.setTypeface(FontCache.getTypeface(getContext(), FontType.ROBOTO_REGURAL));
		nameText.setTextColor(getResources().getColor(R.color.text_color));
	}

	private void applyAttributes(AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ImageNameView, defStyle, 0);

		// Attribute indices: 0 - image, 1 - text, 2 - orientation
		int imageResId = a.getResourceId(R.styleable.ImageNameView_image, R.drawable.ic_menu_settings);
		int textResId = a.getResourceId(R.styleable.ImageNameView_name, R.string.settings);
		int orientationIndex = a.getInt(R.styleable.ImageNameView_orientation, 0);

		// All values are read before recycle, because the TypedArray must not be used after it is
		// returned.
		a.recycle();

		setImageResId(imageResId);
		setTextResId(textResId);

		// Only value 1 selects a vertical layout; any other value, including the default 0, is
		// horizontal.
		if (orientationIndex == 1) {
			rootLayout.setOrientation(LinearLayout.VERTICAL);
		} else {
			rootLayout.setOrientation(LinearLayout.HORIZONTAL);
		}
	}

	public void setImageResId(int imageResId) {
		roundedImage.setImageResource(imageResId);
	}

	public void setTextResId(int textResId) {
		nameText.setText(textResId);
	}

}
