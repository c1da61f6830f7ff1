package mobi.almebex.hud.ui.view.grid;

import mobi.almebex.hud.base.object.base.ObjectAction;
import mobi.almebex.hud.base.profile.ObjectInfo;

/**
 * Interface used to export grid events to a listener.
 */
public interface GridListener {
	/**
	 * An object type was selected.
	 */
	public void onObjectTypeSelected(int type);
	
	/**
	 * User moved or resized an object.
	 * 
	 * @param objectAction the object action
	 */
	public void onGridObjectChanged(ObjectAction objectAction);
	
	/**
	 * Settings were requested for one of the HUD objects.
	 */
	public void onObjectInfoChanged(ObjectInfo objectInfo);
	
	/**
	 * One of the HUD objects has been removed.
	 */
	public void onObjectRemoved();
}
