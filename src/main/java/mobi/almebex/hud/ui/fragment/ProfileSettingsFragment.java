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

/**
 * Each click handler stores the clicked setting as activeSetting and passes its value to the
 * activity. The matching update method later writes the chosen value back into that same setting.
 */
public class ProfileSettingsFragment extends Fragment implements SettingActionListener {
	ScrollView scrollView;
	private SettingsView settingsView;
    private ItemList settingsData;
    private SettingChangeListener listener;
	private Item activeSetting;


    private int settingIndex;
    private int offset;

    /**
     * Only the first call has any effect, and later data is ignored. It must run after
     * onCreateView, because it writes to settingsView.
     */
    public void setSettingsData(ItemList settingsData) {
        if (this.settingsData == null) {
            this.settingsData = settingsData;
            settingsView.setSettingsData(settingsData);
        }
	}

    public String getTitle() {
        return settingsData.serialize();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setRetainInstance(true);

	    // The restored activeSetting lets an update method called after recreation still reach the
	    // setting that was chosen before.
	    if (savedInstanceState != null) {
	        if (savedInstanceState.containsKey("activeSetting")) {
	            activeSetting = (Item) savedInstanceState.getSerializable("activeSetting");
	        }
        }
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("activeSetting", activeSetting);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_profile, container, false);
        scrollView = (ScrollView) view.findViewById(R.id.gridSettings_scrollView);
        scrollView.setSmoothScrollingEnabled(true);

        settingsView = (SettingsView) view.findViewById(R.id.gridSettings_settingsView);
        settingsView.setOnSettingsViewListener(this);

        if (settingsData != null) {
            settingsView.setSettingsData(settingsData);
        }

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (SettingChangeListener) activity;
    }

    @Override
	public void onViewClick(View view) {
        if (scrollView != null && view != null) {
            // The scroll is posted so it runs after the current event has been handled, rather
            // than during the click.
            scrollView.post(new ScrollToViewRunnable(this, view));
        }
	}

    @Override
    public void onColorSettingClick(ColorSetting colorSetting) {
        activeSetting = colorSetting;
        int colorValue = (int) colorSetting.getValue();
        listener.setPageIndex(colorValue);
    }

    @Override
    public void onBackgroundSettingClick(BackgroundSetting backgroundSetting) {
	    activeSetting = backgroundSetting;
        String profileTitle = (String) backgroundSetting.getValue();
        listener.setTitle(profileTitle);
    }

    @Override
    public void onImageSettingClick(ImageSetting imageSetting) {
        activeSetting = imageSetting;
        String fontName = (String) imageSetting.getValue();
        listener.setFontName(fontName);
    }

    @Override
    public void onBorderSettingClick(BorderSetting borderSetting) {
        activeSetting = borderSetting;
        String backgroundImage = (String) borderSetting.getValue();
        listener.setBackgroundImage(backgroundImage);
    }

    @Override
    public void onProfileSettingClick(ProfileSetting profileSetting) {
        activeSetting = profileSetting;
        int colorIndex = (int) profileSetting.getValue();
        listener.setColorIndex(colorIndex);
    }

    @Override
    public void onDescriptionSettingClick(DescriptionSetting descriptionSetting) {
        activeSetting = descriptionSetting;
        String label = descriptionSetting.resolve(getActivity());
        listener.setLabel(label);
    }

    @Override
    public void onToggleSettingClick(BooleanSetting booleanSetting) {
        // Only the fullscreen key is forwarded, and a toggle never changes activeSetting.
        if ("fullscreen".equals(booleanSetting.getKey())) {
            listener.setFullscreen((Boolean) booleanSetting.getValue());
        }
    }

    // methods called for actually changing setting values

	public void updateIntSetting(int selectedIndex)	{
		((ColorSetting) activeSetting).setValue(selectedIndex);
		// The items are refreshed so the list shows the value that was just written.
		settingsView.refreshItems();
	}

	/**
	 * Each update method casts activeSetting to the type its click handler stored, for example
	 * updateStringSetting after onBackgroundSettingClick. A mismatched pair throws ClassCastException.
	 */
	public void updateStringSetting(String label) {
		((BackgroundSetting) activeSetting).setValue(label);
		settingsView.refreshItems();
	}
	
	public void updateOptionSetting(String label) {
		((ImageSetting) activeSetting).setValue(label);
		settingsView.refreshItems();
	}

    public void updateAlternateSetting(String value) {
		((BorderSetting) activeSetting).setValue(value);
        settingsView.refreshItems();
    }

	public void updateSelectSetting(int selectedItem) {
		((ProfileSetting) activeSetting).setValue(selectedItem);
		settingsView.refreshItems();
	}

	public void updateDescriptionSetting(String label) {
		((DescriptionSetting) activeSetting).setValue((Object) label);
		settingsView.refreshItems();
	}

    /**
     * The position and offset are only stored and returned here, and this class never reads them.
     */
    public int getPosition() {
        return settingIndex;
    }

    public void setPosition(int position) {
        settingIndex = position;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
