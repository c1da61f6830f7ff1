/*
 * Builds the About screen: a retained list of action rows shown in a SettingsView, plus a version
 * label. onCreate fills the ItemList once, and onCreateView binds that same list to each newly
 * inflated view, so the rows outlive re-creation of the view. The open-source licenses row is
 * added only when the HUD manager reports the full version. sendEmail is a package-visible helper
 * that builds a send intent and opens it through a chooser.
 */
package mobi.almebex.hud.ui.fragment;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gps.hud.R;

import mobi.almebex.common.util.Logger;
import mobi.almebex.hud.App;
import mobi.almebex.hud.base.settings.ItemList;
import mobi.almebex.hud.base.orientation.ActionSetting;
import mobi.almebex.hud.base.grid.AppInfo;
import mobi.almebex.hud.settings.SettingsView;

public class AboutFragment extends Fragment {
	private ItemList settingsItems;

	private SettingsView settingsView;
	
	private Runnable contactAction = new SupportInfoRunnable(this);
	private Runnable feedbackAction = new NoOpRunnable(this);
	private Runnable openSourceLicensesAction = new OpenSourceLicensesRunnable(this);
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Retained so that settingsItems, built once below, is reused across configuration changes
		// instead of being rebuilt.
		setRetainInstance(true);
		
		final boolean fullVersion = ((App) getActivity().getApplication()).getHudManager()
				.isFullVersion();
		
		settingsItems = new ItemList();
		settingsItems.add(new ActionSetting(R.string.contact, contactAction));
		
		// The contact row is always present; a non-full version shows it alone.
		if (fullVersion) {
			settingsItems.add(new ActionSetting(R.string.open_source_licenses,
					openSourceLicensesAction));
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_about, container, false);
		settingsView = (SettingsView) rootView.findViewById(R.id.about_settingsView);
		settingsView.setSettingsData(settingsItems);
		((TextView) rootView.findViewById(R.id.about_versionName)).setText(getString(R.string.version) + " " + AppInfo.getVersionName(getActivity()));
		return rootView;
	}
	
	
	final void sendEmail(String emailAddress, String subject) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type limits the chooser to apps that handle email messages.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, "");
		
		try {
			// The chooser has no title. If no app can take the intent, the exception is logged and
			// the request ends without any message to the user.
			startActivity(Intent.createChooser(intent, null));
		} catch (ActivityNotFoundException exception) {
			Logger.logException(exception);
			// No mail clients installed.
		}
	}	
}
