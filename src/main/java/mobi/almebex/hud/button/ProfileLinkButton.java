/*
 * A HUD button that asks its listener to switch to a chosen profile. The constructor registers the
 * profile setting with a default value, onInfoChanged caches the chosen id from the object's
 * settings, and a tap passes that cached id on. The id read on tap is therefore the one from the
 * most recent info change, not one looked up at tap time.
 */
package mobi.almebex.hud.button;

import android.content.Context;

import gps.hud.R;

import mobi.almebex.hud.App;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.orientation.ProfileSetting;
import mobi.almebex.hud.base.profile.ObjectInfo;

public class ProfileLinkButton extends ButtonObject {

    /**
     * Cached id of the target profile. It is 0 until onInfoChanged first runs.
     */
    private int profileId;

    public ProfileLinkButton(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        // The key "profile" given here must match the key onInfoChanged reads back with getInt.
        ProfileSetting profileSetting = new ProfileSetting("profile", R.string.setting_profile);
        // Defaults to the last used profile id, read when the button is created (the first profile
        // before any was chosen).
        getObjectInfo().addSetting(profileSetting,
                String.valueOf(((App) context.getApplicationContext()).getProfileManager().getLastProfileId()));
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        super.onInfoChanged(info);
        ItemConfig settings = info.getSettings();
        // Re-read on each info change so a tap uses the current choice.
        profileId = settings.getInt("profile");
    }

    @Override
    protected void performAction() {
        // Selects the configured profile by id. Unlike the long-press path, the listener must be
        // non-null here.
        getListener().onProfileRequested(profileId);
    }
}
