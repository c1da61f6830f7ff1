/*
 * Passes a click on the remove button to the listener along with the object the buttons belong to.
 * Nothing happens if either is unset.
 */
package mobi.almebex.hud.ui.view.grid;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {
	final ObjectButtons owner;

	RemoveClickListener(ObjectButtons owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if ((owner.listener != null) && (owner.masterObject != null)) {
			owner.listener.onRemoveRequested(owner.masterObject);
		}
	}
}
