/*
 * Supplies ObjectInfo's two border hooks from the app's BorderStyle enum: one for a newly made
 * object, and one for a border name read back from a database cursor.
 */
package mobi.almebex.hud;

import android.database.Cursor;

import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.style.NamedInt;
import mobi.almebex.hud.ui.style.BorderStyle;

/**
 * The app's object info: borders come from the ui.style enum.
 */
public class HudObjectInfo extends ObjectInfo {

    public HudObjectInfo() {
        super();
    }

    public HudObjectInfo(Cursor cursor) {
        super(cursor);
    }

    @Override
    protected NamedInt defaultBorder() {
        return BorderStyle.DEFAULT.getStyle();
    }

    @Override
    protected NamedInt loadBorder(String name) {
        // Maps a stored border name back to its style through BorderStyle.fromName.
        return BorderStyle.fromName(name).getStyle();
    }
}
