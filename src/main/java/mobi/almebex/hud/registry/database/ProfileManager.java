/*
 * Keeps one current profile in memory, loaded through ProfileDatabase. It is chosen by the
 * LAST_PROFILE_ID preference, an explicit id, or else the first stored profile. Every loaded
 * profile passes through bindObjects, which attaches each object's view class from the registry by
 * name. Switching profiles and saving a new profile update that preference, and profile lists come
 * back with the last used profile first.
 */
package mobi.almebex.hud.registry.database;

import android.content.Context;

import java.util.List;

import mobi.almebex.hud.base.screen.PrefKey;
import mobi.almebex.hud.base.screen.PrefsHelper;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.registry.HudItem;
import mobi.almebex.hud.registry.HudRegistry;

public class ProfileManager {

	private final Context context;
	private final HudRegistry registry;
	private final ProfileDatabase database;
	private Profile currentProfile;

	public ProfileManager(Context context, HudRegistry registry) {
		this.context = context;
		this.registry = registry;
		this.database = new ProfileDatabase(context, registry);
	}

	public Profile getCurrentProfile() {
		return loadProfile(0);
	}

	public Profile loadProfile(int profileId) {

		// Once a profile is cached, it is returned whatever id is passed; clearCurrentProfile
		// forces a reload.
		if (currentProfile != null) {
			return currentProfile;
		}

		int lastProfileId = PrefsHelper.getInt(context, PrefKey.LAST_PROFILE_ID);
		// A stored preference wins over the argument. Preference 5 with argument 3 loads profile
		// 5, and when both are zero the profile with the lowest _id is loaded.
		if (lastProfileId != 0) {
			currentProfile = bindObjects(database.getProfile(lastProfileId, false));
		} else if (profileId != 0) {
			currentProfile = bindObjects(database.getProfile(profileId, false));
		} else {
			currentProfile = bindObjects(database.getFirstProfile());
		}

		return currentProfile;
	}

	public int getLastProfileId() {
		int lastProfileId = PrefsHelper.getInt(context, PrefKey.LAST_PROFILE_ID);
		// A zero preference is reported as id 1.
		return lastProfileId == 0 ? 1 : lastProfileId;
	}

	public Profile peekCurrentProfile() {
		return currentProfile;
	}

	public void clearCurrentProfile() {
		this.currentProfile = null;
	}

	public boolean hasUnsavedChanges() {
		return currentProfile != null ? !currentProfile.isSaved() : false;
	}

	public boolean isCurrentProfileEmpty() {
		return currentProfile != null ? currentProfile.getObjects().size() == 0
				: true;
	}

	public Profile switchProfile(int profileId, boolean incrementRank) {
		// The preference is written before loading, so the next loadProfile after a clear picks
		// this id.
		PrefsHelper.setInt(context, PrefKey.LAST_PROFILE_ID, profileId);
		currentProfile = bindObjects(database.getProfile(profileId,
				incrementRank));
		return currentProfile;
	}

	public List getProfiles(boolean includeItems) {
		List profiles = database.getAllProfiles(includeItems);
		return sortLastFirst(profiles);
	}

	private List sortLastFirst(List profiles) {
		int lastProfileId = getLastProfileId();
		// Removing an element inside the for-each is followed straight by break, so the iterator
		// never advances after the change. For example, ids [2, 5, 1] with last id 5 become [5, 2,
		// 1].
		for (Profile profile : (List<Profile>) profiles) {
			if (profile.getId() == lastProfileId) {
				profiles.remove(profile);
				profiles.add(0, profile);
				break;
			}
		}
		return profiles;
	}

	public void saveCurrentProfile() {
		if (currentProfile != null) {
			// A stored profile is updated in place, while a new one is inserted and its new id
			// becomes the last profile id.
			if (currentProfile.isSaved()) {
				database.updateProfile(currentProfile);
			} else {
				int profileId = database.saveProfile(currentProfile);
				PrefsHelper.setInt(context, PrefKey.LAST_PROFILE_ID, profileId);
			}
		}
	}

	public void removeProfile(int profileId) {
		database.removeProfile(profileId);
	}

	public void setCurrentProfile(Profile profile) {
		this.currentProfile = profile;
	}

	// Replaces the current profile with its predefined counterpart, keeping the stored id.
	public void reloadCurrentProfile() {
		if (currentProfile != null) {			
			for (Profile predefinedProfile : (List<Profile>) registry.getProfiles()) {
				if (currentProfile.getUid() == predefinedProfile.getUid()) {
					// Copying the stored id keeps later saves pointed at the same database row.
					predefinedProfile.setId(currentProfile.getId());
					currentProfile = predefinedProfile;
					break;
				}
			}
		}
	}
	
	private Profile bindObjects(Profile profile) {
		for(ObjectInfo objectInfo : profile) {
			HudItem item = registry.getItem(objectInfo.getName());
			// Objects whose name has no registry item keep their existing class.
			if (item != null) {
				objectInfo.setObjectClass(item.getViewClass());
			}
		}
		return profile;
	}

}
