/*
 * Holds a registry's items by name in a LinkedHashMap, so iteration keeps insertion order and a
 * repeated key replaces the earlier item.
 */
package mobi.almebex.hud.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class ItemMap {
	
	final HudRegistry owner;
	Map items;
	
	public ItemMap(HudRegistry hudRegistry) {
		owner = hudRegistry;		
		items = new LinkedHashMap();		
	}

	public void addItem(String key, HudItem item) {
		items.put(key, item);		
	}
}
