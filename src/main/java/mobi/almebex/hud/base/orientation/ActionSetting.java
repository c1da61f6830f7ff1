/*
 * A button item holding a Runnable to invoke; it stores no value, so apply does nothing.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class ActionSetting extends Item {
    private Runnable action;

    public ActionSetting(int resId, Runnable action) {
        // Key is "BUTTON" plus resId, e.g. 42 gives "BUTTON42".
        super(ItemType.BUTTON, "BUTTON" + resId, resId, 0);
        this.action = action;
    }

    public boolean hasAction() {
        return action != null;
    }

    public Runnable getAction() {
        return action;
    }

    @Override
    public void apply(ItemConfig config) {
    }
}
