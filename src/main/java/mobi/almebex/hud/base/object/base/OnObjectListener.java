/*
 * Callbacks from objects to their host: size changes, actions, profile requests and selection.
 */
package mobi.almebex.hud.base.object.base;

import mobi.almebex.hud.base.profile.ObjectInfo;

public interface OnObjectListener {
	void onSizeChanged(float width, float height);

	void onAction(ObjectAction action);

	void onProfileRequested(int profileId);

	void onObjectSelected(ObjectInfo info);
}
