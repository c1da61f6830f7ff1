package mobi.almebex.hud.ui.view.grid;

import mobi.almebex.hud.base.object.base.ObjectAction;
import mobi.almebex.hud.base.profile.ObjectInfo;

/**
 * Interface used to export grid events to a listener.
 */
public interface GridListener {
	/**
	 * A profile link object asked for the profile with this id.
	 */
	public void onProfileLinkSelected(int profileId);
	
	/**
	 * An object asked for an action.
	 * 
	 * @param objectAction the object action
	 */
	public void onObjectAction(ObjectAction objectAction);
	
	/**
	 * Settings were requested for one of the HUD objects.
	 */
	public void onObjectSettingsRequested(ObjectInfo objectInfo);
	
	/**
	 * One of the HUD objects has been removed.
	 */
	public void onObjectRemoved();
}
