/*
 * An ordered list of setting items with unique keys that loads values from a config string and
 * writes them back. applyConfig asks each item whose key is present to read its value, then marks
 * it pending or not; serialize emits only items that are neither dirty nor pending.
 */
package mobi.almebex.hud.base.settings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mobi.almebex.hud.base.orientation.Item;

public class ItemList implements Serializable, Iterable<Item> {
    private List items;

    public ItemList() {
        this.items = new ArrayList();
    }

    public void add(Item item) {
        // A duplicate key is silently ignored, and the item added first keeps its place.
        if (isUniqueKey(item)) {
            items.add(item);
        }
    }

    public void insert(int position, Item item) {
        if (isUniqueKey(item)) {
            items.add(position, item);
        }
    }

    private boolean isUniqueKey(Item item) {
        for (Item i : (List<Item>) items) {
            if (i.getKey().equals(item.getKey())) {
                return false;
            }
        }
        return true;
    }

    public void load(String str) {
        applyConfig(str, false);
    }

    public void applyConfig(String str, boolean pending) {
        ItemConfig config = new ItemConfig(str);
        for (Item i : (List<Item>) items) {
            if (config.containsKey(i.getKey())) {
                i.apply(config);
                // Runs after apply so the flags hold even when apply does not call setValue.
                i.setDirty(false);
                i.setPending(pending);
            }
        }
    }

    public String serialize() {
        String str = "";
        for (Item i : (List<Item>) items) {
            str = (i.isDirty() || i.isPending()) ? str : str + String.format("%s;", i.toPair());
        }
        return str;
    }

    public int size() {
        return items.size();
    }

    public Iterator<Item> iterator() {
        return items.iterator();
    }
}
