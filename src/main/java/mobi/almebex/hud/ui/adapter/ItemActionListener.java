/*
 * Receives row taps and remove taps from list adapters, keyed by a view id.
 */
package mobi.almebex.hud.ui.adapter;

public interface ItemActionListener {
	public void onItemClick(int itemId);
	public void onRemoveClick(int itemId);
}
