/*
 * Shows the profile's settings in a scroll view and passes each setting click to the activity,
 * which must implement SettingChangeListener, so it can open the matching picker. A click stores
 * the clicked setting in activeSetting. When the picker returns, the activity calls the matching
 * update method, which writes the value into that stored setting and refreshes the view.
 * activeSetting goes through the instance-state bundle, so a pending edit survives recreation. The
 * settings list is set once through setSettingsData and can be serialized back to a string.
 */
package mobi.almebex.hud.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import gps.hud.R;

import mobi.almebex.hud.base.settings.ItemList;
import mobi.almebex.hud.base.orientation.BackgroundSetting;
import mobi.almebex.hud.base.orientation.BooleanSetting;
import mobi.almebex.hud.base.orientation.BorderSetting;
import mobi.almebex.hud.base.orientation.ColorSetting;
import mobi.almebex.hud.base.orientation.DescriptionSetting;
import mobi.almebex.hud.base.orientation.ImageSetting;
import mobi.almebex.hud.base.orientation.Item;
import mobi.almebex.hud.base.orientation.ProfileSetting;
import mobi.almebex.hud.settings.SettingActionListener;
import mobi.almebex.hud.settings.SettingsView;

public class ProfileSettingsFragment extends Fragment implements SettingActionListener {
	/**
	 * Package-visible so ScrollToViewRunnable can scroll it.
	 */
	ScrollView scrollView;
	private SettingsView settingsView;
    private ItemList settingsData;
    private SettingChangeListener listener;
	/**
	 * The setting whose picker is currently open; it stays null until the first picker-opening
	 * click.
	 */
	private Item activeSetting;


    private int objectId;
    private int offset;

    /**
     * Only the first call takes effect; later calls are ignored. The first call also pushes the
     * data into settingsView, so the view must already have been created.
     */
    public void setSettingsData(ItemList settingsData) {
        if (this.settingsData == null) {
            this.settingsData = settingsData;
            settingsView.setSettingsData(settingsData);
        }
	}

    /**
     * Delegates to ItemList.serialize, so settingsData must have been set first.
     */
    public String serializeSettings() {
        return settingsData.serialize();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setRetainInstance(true);

	    // Brings back the setting that was being edited when the fragment is created from a saved
	    // state.
	    if (savedInstanceState != null) {
	        if (savedInstanceState.containsKey("activeSetting")) {
	            activeSetting = (Item) savedInstanceState.getSerializable("activeSetting");
	        }
        }
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored even when null; the restore side reads it back only when the key is present.
        outState.putSerializable("activeSetting", activeSetting);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_profile, container, false);
        scrollView = (ScrollView) view.findViewById(R.id.gridSettings_scrollView);
        scrollView.setSmoothScrollingEnabled(true);

        settingsView = (SettingsView) view.findViewById(R.id.gridSettings_settingsView);
        settingsView.setOnSettingsViewListener(this);

        // When the view is recreated, for example after rotation, the retained data is pushed into
        // the new view.
        if (settingsData != null) {
            settingsView.setSettingsData(settingsData);
        }

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement SettingChangeListener.
        listener = (SettingChangeListener) activity;
    }

    @Override
	public void onViewClick(View view) {
        // Posting runs the scroll later on the UI thread instead of inside the click callback.
        if (scrollView != null && view != null) {
            scrollView.post(new ScrollToViewRunnable(this, view));
        }
	}

    @Override
    public void onColorSettingClick(ColorSetting colorSetting) {
        activeSetting = colorSetting;
        int colorValue = (int) colorSetting.getValue();
        listener.openColorPicker(colorValue);
    }

    @Override
    public void onBackgroundSettingClick(BackgroundSetting backgroundSetting) {
	    activeSetting = backgroundSetting;
        String background = (String) backgroundSetting.getValue();
        listener.openBackgroundPicker(background);
    }

    @Override
    public void onImageSettingClick(ImageSetting imageSetting) {
        activeSetting = imageSetting;
        String image = (String) imageSetting.getValue();
        listener.openImagePicker(image);
    }

    @Override
    public void onBorderSettingClick(BorderSetting borderSetting) {
        activeSetting = borderSetting;
        String border = (String) borderSetting.getValue();
        listener.openBorderPicker(border);
    }

    @Override
    public void onProfileSettingClick(ProfileSetting profileSetting) {
        activeSetting = profileSetting;
        int profileId = (int) profileSetting.getValue();
        listener.openProfilePicker(profileId);
    }

    @Override
    public void onDescriptionSettingClick(DescriptionSetting descriptionSetting) {
        activeSetting = descriptionSetting;
        // The picker gets the text resolved against the activity rather than the raw stored value.
        String text = descriptionSetting.resolve(getActivity());
        listener.openTextPicker(text);
    }

    @Override
    public void onToggleSettingClick(BooleanSetting booleanSetting) {
        // Only the "fullscreen" toggle is acted on, and at once; toggles do not set activeSetting
        // because they open no picker.
        if ("fullscreen".equals(booleanSetting.getKey())) {
            listener.setFullscreen((Boolean) booleanSetting.getValue());
        }
    }

    // methods called for actually changing setting values

	public void updateColorSetting(int color)	{
		((ColorSetting) activeSetting).setValue(color);
		// Refreshing makes the list show the value just written.
		settingsView.refreshItems();
	}

	/**
	 * Each update method casts activeSetting to the type its click handler stored, for example
	 * updateBackgroundSetting after onBackgroundSettingClick. A mismatched pair throws ClassCastException.
	 */
	public void updateBackgroundSetting(String background) {
		((BackgroundSetting) activeSetting).setValue(background);
		settingsView.refreshItems();
	}
	
	public void updateImageSetting(String image) {
		((ImageSetting) activeSetting).setValue(image);
		settingsView.refreshItems();
	}

    public void updateBorderSetting(String border) {
		((BorderSetting) activeSetting).setValue(border);
        settingsView.refreshItems();
    }

	/**
	 * Pairs with onProfileSettingClick.
	 */
	public void updateProfileSetting(int profileId) {
		((ProfileSetting) activeSetting).setValue(profileId);
		settingsView.refreshItems();
	}

	public void updateDescriptionSetting(String text) {
		((DescriptionSetting) activeSetting).setValue(text);
		settingsView.refreshItems();
	}

    /**
     * The object id and offset are only stored and returned here, and this class never reads them.
     */
    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
