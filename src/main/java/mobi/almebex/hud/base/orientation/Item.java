/*
 * Base of the setting items: each has a type, a key, title and description resource ids, an
 * optional preference key and a loosely typed value. Subclasses implement apply to copy their own
 * key's value out of an ItemConfig. setValue clears the dirty and pending flags, and ItemList
 * leaves any item with either flag set out of its serialized string.
 */
package mobi.almebex.hud.base.orientation;

import java.io.Serializable;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;
import mobi.almebex.hud.base.screen.PrefKey;

public abstract class Item implements Serializable {
    private ItemType type;
    private String key;
    private PrefKey preference;
    private int titleResId;
    private int descriptionResId;
    private Object value;
    private boolean dirty;
    private boolean pending;

    public Item(ItemType type, String key, int titleResId, int descriptionResId) {
        this.type = type;
        this.key = key;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    public ItemType getType() {
        return type;
    }

    public String toPair() {
        // A null value prints as "null", e.g. key "a" gives "a=null".
        return String.format("%s=%s", key, value);
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public String getKey() {
        return key;
    }

    public PrefKey getPreference() {
        return preference;
    }

    public void setPreference(PrefKey preference) {
        this.preference = preference;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Both flags are reset here, so callers mark an item dirty or pending only after this call.
     */
    public void setValue(Object value) {
        setDirty(false);
        setPending(false);
        this.value = value;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public abstract void apply(ItemConfig config);
}
