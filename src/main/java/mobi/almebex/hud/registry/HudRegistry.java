/*
 * Base registry whose constructor makes an empty ItemMap for the subclass to fill through
 * registerItems. Items are then looked up by name, and getProfiles reloads the predefined profiles
 * on every call.
 */
package mobi.almebex.hud.registry;

import android.content.Context;

import java.util.List;
import java.util.Map;

import mobi.almebex.hud.profile.ProfileLoader;

public abstract class HudRegistry {

	private Context context;
	protected abstract void registerItems(ItemMap items);
	private ItemMap items;

	public HudRegistry(Context context) {
		this.context = context;
		items = new ItemMap(this);
		// This runs before any subclass field initializers, so registerItems cannot rely on those
		// fields.
		registerItems(items);
	}
	
	public HudItem getItem(String name) {
		return (HudItem)items.items.get(name);
	}

	public Map getItems() {
		return items.items;
	}
	
	public List getProfiles() {
		return new ProfileLoader(context).loadProfiles();
	}

}
