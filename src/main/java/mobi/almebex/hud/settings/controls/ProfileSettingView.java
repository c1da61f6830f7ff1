/*
 * Row whose description shows the name of the profile whose code is stored in a ProfileSetting.
 * The name is read from a ProfileDatabase opened in the constructor, and refresh writes it into
 * the description.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.ProfileSetting;
import mobi.almebex.hud.registry.database.ProfileDatabase;

public class ProfileSettingView extends SettingView
{
	private ProfileDatabase profileStore;

	private ProfileSetting setting;

	public ProfileSettingView(Context context, ProfileSetting setting)
	{
		super(context, setting, false);
		this.setting = setting;
		profileStore = new ProfileDatabase(context, null);
		refresh();
	}

	@Override
	protected void initContent(ViewGroup container)
	{
		View.inflate(getContext(), R.layout.view_button, container);
	}

	@Override
	public void refresh()
	{
		setDescription(getProfileName());
	}

	private String getProfileName()
	{
		int code = (int) setting.getValue();
		String name = profileStore.getProfile(code, false).getName();
		// names prefixed with "res:" refer to a string resource
		if (name.contains("res:"))
		{
			// For example, "res:title" becomes "title" and is looked up as a string resource in
			// the app's package; a result of 0 leaves the raw name shown. The check matches "res:"
			// anywhere in the name and removes every occurrence.
			String resName = name.replace("res:", "");
			int resId = getResources().getIdentifier(resName, "string", getContext().getPackageName());
			if (resId != 0)
				name = getResources().getString(resId);
		}

		return name;
	}
}
