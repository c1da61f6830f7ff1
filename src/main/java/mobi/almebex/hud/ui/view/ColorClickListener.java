/*
 * Forwards a click on a ColorView to the listener held by the given ColorsView, passing that
 * view's color; clicks are ignored while no listener is set.
 */
package mobi.almebex.hud.ui.view;

import android.view.View;

class ColorClickListener implements View.OnClickListener {

	final ColorsView colorsView;

	ColorClickListener(ColorsView colorsView) {
		this.colorsView = colorsView;
	}

	@Override
	public void onClick(View view) {
		if (colorsView.listener != null) {
			ColorView colorView = (ColorView) view;
			colorsView.listener.onColorSelected(colorView.getColor());
		}
	}

}
