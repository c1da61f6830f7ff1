/*
 * A text item whose stored string may be a resource reference marked by a "res:" prefix. resolve
 * passes the current value to resolveText, which turns "res:app_version" into the app version name
 * and any other "res:name" into the string resource of that name; plain text is returned
 * unchanged. The static helpers add or strip the prefix.
 */
package mobi.almebex.hud.base.orientation;

import android.content.Context;
import android.content.res.Resources;

import mobi.almebex.common.util.Logger;
import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;
import mobi.almebex.hud.base.grid.AppInfo;

public class DescriptionSetting extends Item {
    public DescriptionSetting(String key, int titleResId, int descriptionResId) {
        super(ItemType.TEXT, key, titleResId, descriptionResId);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getString(getKey()));
    }

    public String resolve(Context context) {
        return resolveText(context, (String) getValue());
    }

    public static String resolveText(Context context, String text) {
        if (isResource(text)) {
            // replace removes every "res:" occurrence, not only the leading one.
            String name = text.replace("res:", "");
            if ("app_version".equals(name)) {
                text = AppInfo.getVersionName(context);
            } else {
                // getIdentifier returns 0 for an unknown name, so getText throws NotFoundException
                // and the text becomes empty.
                int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
                try {
                    text = context.getResources().getText(id).toString();
                } catch (Resources.NotFoundException e) {
                    Logger.logException(e);
                    text = "";
                }
            }
        }
        return text;
    }

    public static boolean isResource(String text) {
        return text.startsWith("res:");
    }

    public static String stripResourcePrefix(String text) {
        if (isResource(text)) {
            text = text.replace("res:", "");
        }
        return text;
    }

    public static String addResourcePrefix(String text) {
        if (!isResource(text)) {
            text = "res:" + text;
        }
        return text;
    }
}
