/*
 * Callback that receives the color value chosen in a ColorsView, as ColorClickListener delivers
 * it.
 */
package mobi.almebex.hud.ui.view;

public interface ColorSelectionListener {

	public void onColorSelected(int color);

}
