/*
 * Loads each FontType's typeface from the app assets on its first request. It keeps it in a static
 * map shared by all callers and returns that same instance afterwards.
 */
package mobi.almebex.hud.base.grid;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache {
    private static Map cache = new HashMap();

    public static Typeface getTypeface(Context context, FontType fontType) {
        if (cache.containsKey(fontType)) {
            return (Typeface)cache.get(fontType);
        } else {
            // The context is used only on this first load; later calls for the same font ignore
            // it.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontType.getPath());
            cache.put(fontType, typeface);
            return typeface;
        }
    }
}
