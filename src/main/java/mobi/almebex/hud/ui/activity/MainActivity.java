/*
 * Routes every screen change through one FragmentManager. show adds a fragment over the content
 * area and onto the back stack, top returns the topmost fragment, and closeScreen pops it.
 * Fragment callbacks arrive here and either open another screen, close the top one and hand a
 * value to the screen now below it, or act on the HUD in mainFragment. Answers from the separately
 * started activities (save dialog, text entry, reset) are matched by request code. The action bar,
 * with its Up arrow, is shown only while a screen is on the back stack.
 */
package mobi.almebex.hud.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import mobi.almebex.hud.App;
import mobi.almebex.hud.HudObjectInfo;
import mobi.almebex.hud.base.grid.GridPosition;
import mobi.almebex.hud.registry.HudItem;
import mobi.almebex.hud.base.orientation.BrightnessLevel;
import mobi.almebex.hud.base.orientation.Orientation;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.base.screen.PrefKey;
import mobi.almebex.hud.base.screen.PrefsHelper;
import mobi.almebex.hud.base.settings.ItemList;
import mobi.almebex.hud.ui.fragment.AboutFragment;
import mobi.almebex.hud.ui.fragment.BackgroundPickerFragment;
import mobi.almebex.hud.ui.fragment.BorderPickerFragment;
import mobi.almebex.hud.ui.fragment.ColorPickerFragment;
import mobi.almebex.hud.ui.fragment.FragmentHostListener;
import mobi.almebex.hud.ui.fragment.ImagePickerFragment;
import mobi.almebex.hud.ui.fragment.IndexListener;
import mobi.almebex.hud.ui.fragment.MainCallbacks;
import mobi.almebex.hud.ui.fragment.MainFragment;
import mobi.almebex.hud.ui.fragment.MenuFragment;
import mobi.almebex.hud.ui.fragment.ObjectSelectionListener;
import mobi.almebex.hud.ui.fragment.ObjectsFragment;
import mobi.almebex.hud.ui.fragment.OptionListener;
import mobi.almebex.hud.ui.fragment.ProfileSelectionListener;
import mobi.almebex.hud.ui.fragment.ProfileSettingsFragment;
import mobi.almebex.hud.ui.fragment.ProfilesFragment;
import mobi.almebex.hud.ui.fragment.SettingChangeListener;
import mobi.almebex.hud.ui.fragment.StringCallback;
import mobi.almebex.hud.ui.fragment.StringSink;

/**
 * The launcher. MainFragment always holds the HUD; menu, lists, settings and pickers are shown
 * over it on the back stack, and Back or Up closes the top one. A closing settings screen hands
 * its settings string back to MainFragment.
 */
public class MainActivity extends BaseActivity implements MainCallbacks, FragmentHostListener,
        ObjectSelectionListener, ProfileSelectionListener, SettingChangeListener, IndexListener,
        StringCallback, StringSink, OptionListener {

    /**
     * Request codes that tell onActivityResult which started activity is answering.
     */
    static final int REQUEST_SAVE = 1;
    static final int REQUEST_TEXT = 2;
    static final int REQUEST_RESET = 3;

    /**
     * The HUD fragment, which stays under every other screen for the activity's whole life.
     */
    private MainFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager manager = getFragmentManager();
        // After recreation the FragmentManager restores the fragment itself, so it is looked up by
        // tag first and a second one is never added.
        mainFragment = (MainFragment) manager.findFragmentByTag("main");
        if (mainFragment == null) {
            mainFragment = new MainFragment();
            // Added without addToBackStack, so it is the base screen and never counts as a
            // back-stack entry.
            manager.beginTransaction().add(android.R.id.content, mainFragment, "main").commit();
        }
        // Every push or pop reruns updateActionBar, so the bar follows the stack whatever changed
        // it.
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateActionBar();
            }
        });
        // Sets the bar for the initial, possibly restored, stack, because the listener fires only
        // on later changes.
        updateActionBar();
    }

    private void updateActionBar() {
        // Any back-stack entry means a screen lies over the HUD. With none, the HUD is shown alone
        // and the bar is hidden.
        boolean screenOpen = getFragmentManager().getBackStackEntryCount() > 0;
        getSupportActionBar().setDisplayHomeAsUpEnabled(screenOpen);
        if (screenOpen) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    private <T extends Fragment> T show(T fragment) {
        // Each shown screen gets its own back-stack entry, so a single popBackStackImmediate
        // removes exactly that screen.
        getFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .addToBackStack(null).commit();
        // Runs the commit at once, so the fragment is in place when the caller sets data on it and
        // top() already returns it.
        getFragmentManager().executePendingTransactions();
        return fragment;
    }

    private Fragment top() {
        // Returns the fragment added last to the content container, which is the screen on top.
        // With nothing stacked, this is mainFragment.
        return getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The settings screen, when it is the top one. */
    private ProfileSettingsFragment settings() {
        // The cast throws ClassCastException when another screen is on top, so callers pop their
        // picker before calling this.
        return (ProfileSettingsFragment) top();
    }

    /**
     * Closes the top screen; a settings screen hands its result to the HUD, for the object whose
     * id it holds as its position, or for the profile with -1.
     */
    private void closeScreen() {
        // The fragment is taken before the pop, because afterwards top() returns the screen below
        // it.
        Fragment closed = top();
        // The pop is immediate, so the screen below is already on top when the rest of this method
        // and the caller run.
        getFragmentManager().popBackStackImmediate();
        if (closed instanceof ProfileSettingsFragment) {
            ProfileSettingsFragment settings = (ProfileSettingsFragment) closed;
            // For example, closing the settings of object 7 calls applyObjectSettings(7, …), while
            // closing profile settings, whose id is -1, calls applyProfileSettings.
            if (settings.getObjectId() < 0) {
                mainFragment.applyProfileSettings(settings.serializeSettings());
            } else {
                mainFragment.applyObjectSettings(settings.getObjectId(), settings.serializeSettings());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open screen takes Back first. Only when the HUD is alone does mainFragment decide,
        // and a true answer lets the activity handle Back as usual.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            closeScreen();
        } else if (mainFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled only while a screen is open; otherwise the normal menu handling goes on.
        if (item.getItemId() == android.R.id.home && getFragmentManager().getBackStackEntryCount() > 0) {
            closeScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On OK the current profile gets the name typed in the dialog. On cancel the stored
        // profile is loaded again. Other result codes do nothing.
        if (requestCode == REQUEST_SAVE) {
            if (resultCode == RESULT_OK) {
                mainFragment.renameProfile(SaveDialogActivity.getProfileName(data));
            } else if (resultCode == RESULT_CANCELED) {
                mainFragment.reloadProfile();
            }
        } else if (requestCode == REQUEST_TEXT && resultCode == RESULT_OK) {
            // The text editor was started from a settings screen and pushes no fragment, so that
            // screen is still on top and takes the new text.
            settings().updateDescriptionSetting(data.getStringExtra("text"));
        } else if (requestCode == REQUEST_RESET && resultCode == RESULT_OK) {
            // The profile was reset and stored: its settings screen closes without handing back
            // the old values, and the HUD reloads the stored profile.
            getFragmentManager().popBackStackImmediate();
            mainFragment.reloadProfile();
        }
    }

    // MainCallbacks

    @Override
    public void setBrightness(BrightnessLevel brightnessLevel) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The level's value goes straight into the window's screenBrightness, and the attributes
        // must be set back on the window for the change to apply.
        params.screenBrightness = brightnessLevel.getLevel();
        getWindow().setAttributes(params);
    }

    @Override
    public void setScreenOrientation(Orientation orientation) {
        // The orientation value supplies the constant setRequestedOrientation expects.
        setRequestedOrientation(orientation.getScreenOrientation());
    }

    @Override
    public void showObject(ObjectInfo object) {
        // An object's settings screen carries that object's id, which closeScreen later uses to
        // route the result back to it.
        showSettings(object.buildSettings(), object.getId());
    }

    @Override
    public void showProfile(Profile profile) {
        // -1 marks profile settings. Ids made by onObjectChosen are always at least 1, so they
        // never collide with it.
        showSettings(profile.buildSettings(), -1);
    }

    private void showSettings(ItemList settings, int objectId) {
        // show has already run its transaction, so the fragment is in place when it receives its
        // id and its settings.
        ProfileSettingsFragment fragment = show(new ProfileSettingsFragment());
        fragment.setObjectId(objectId);
        fragment.setSettingsData(settings);
    }

    @Override
    public void setFullscreenPreference(boolean enabled) {
        // Stored, so that BaseActivity's onResume applies it again.
        PrefsHelper.setBoolean(this, PrefKey.FULLSCREEN, enabled);
        setFullscreen(enabled);
    }

    @Override
    public void openMenu() {
        // The menu opens showing the HUD mode currently set on mainFragment.
        show(new MenuFragment()).setHudMode(mainFragment.isHudMode());
    }

    @Override
    public void openSaveDialog() {
        // The save dialog is a separate activity, and its answer comes back to onActivityResult
        // under REQUEST_SAVE.
        startActivityForResult(new Intent(this, SaveDialogActivity.class), REQUEST_SAVE);
    }

    @Override
    public void openObjects() {
        show(new ObjectsFragment());
    }

    @Override
    public void openProfiles() {
        show(new ProfilesFragment());
    }

    @Override
    public void closeApp() {
        finish();
    }

    // FragmentHostListener (the menu)

    @Override
    public void handleRequest(ActivityRequest request) {
        // HUD flips the mode and leaves the menu open, updating its display to the new mode. Every
        // other request closes the menu first.
        if (request == ActivityRequest.HUD) {
            mainFragment.setHudMode(!mainFragment.isHudMode());
            ((MenuFragment) top()).setHudMode(mainFragment.isHudMode());
            return;
        }
        // The menu is popped before any follow-up screen opens, so it never stays underneath it on
        // the stack.
        closeScreen();
        if (request == ActivityRequest.EDIT_MODE) {
            mainFragment.enterEditMode();
        } else if (request == ActivityRequest.NEW_PROFILE) {
            mainFragment.createProfile();
        } else if (request == ActivityRequest.LOAD_PROFILE || request == ActivityRequest.REMOVE_PROFILE) {
            // Loading and removing both go through the profile list; its callbacks below decide
            // whether a tap loads or removes.
            openProfiles();
        } else if (request == ActivityRequest.SETTINGS) {
            // SETTINGS opens the about screen.
            show(new AboutFragment());
        }
    }

    /** A profile button of the menu: load that profile. */
    @Override
    public void selectProfile(int profileId) {
        // The menu closes before the profile loads, so the HUD is on top again.
        closeScreen();
        mainFragment.loadProfileAt(profileId);
    }

    /** The remove icon of a profile button of the menu. */
    @Override
    public void removeProfile(int profileId) {
        ((App) getApplication()).getProfileManager().removeProfile(profileId);
        ((MenuFragment) top()).refreshMenu();
    }

    // ObjectSelectionListener

    @Override
    public void onObjectChosen(String key) {
        // Looks the chosen key up in the registry shared through App.
        HudItem item = ((App) getApplication()).getHudManager().getRegistry().getItem(key);
        // Unknown keys and items that report an id are ignored, and the object list stays open.
        if (item == null || item.hasId()) {
            return;
        }
        // Objects are found by their id, so a new one takes the next free one.
        int id = 0;
        // For example, objects with ids 1, 4 and 2 give 4, so the new object gets 5; an empty
        // profile gives id 1.
        for (ObjectInfo object : mainFragment.getProfile()) {
            id = Math.max(id, object.getId());
        }
        HudObjectInfo info = new HudObjectInfo();
        info.setId(id + 1);
        info.setName(key);
        info.setObjectClass(item.getViewClass());
        // Both orientations start at the item's default cell size.
        info.setSizeLandscape(item.getDefaultSize());
        info.setSizePortrait(item.getDefaultSize());
        // Both orientations start in the grid's top-left cell, 0,0.
        info.setPositionLandscape(new GridPosition(0, 0));
        info.setPositionPortrait(new GridPosition(0, 0));
        // The object list closes before the object is added to the HUD.
        closeScreen();
        mainFragment.addObject(info);
    }

    // ProfileSelectionListener

    @Override
    public void onProfileSelected(Profile profile) {
        closeScreen();
        // Under a list opened from a profile-link setting lies its settings screen.
        if (top() instanceof ProfileSettingsFragment) {
            // For example, when a list opened from a profile-link setting picks profile 3, the
            // list closes and the settings screen on top stores 3.
            settings().updateProfileSetting(profile.getId());
        } else {
            // Otherwise no settings screen lies below, so the chosen profile is loaded into the
            // HUD.
            mainFragment.loadProfileAt(profile.getId());
        }
    }

    /**
     * Removal leaves the list open and reloads it, so the removed profile's row disappears.
     */
    @Override
    public void onProfileRemoveClick(Profile profile) {
        ((App) getApplication()).getProfileManager().removeProfile(profile.getId());
        ((ProfilesFragment) top()).loadProfiles();
    }

    // SettingChangeListener and the pickers

    @Override
    public void openColorPicker(int color) {
        // Pickers are pushed over the settings screen. Each confirm callback below pops its picker
        // and hands the value to the settings screen under it.
        show(new ColorPickerFragment()).setColor(color);
    }

    @Override
    public void onColorConfirmed(int color) {
        // The picker must be popped first, because settings() casts top(), which is still the
        // picker until it is gone.
        closeScreen();
        settings().updateColorSetting(color);
    }

    @Override
    public void openBackgroundPicker(String background) {
        show(new BackgroundPickerFragment());
    }

    @Override
    public void accept(String background) {
        // Same order as for colours: pop the picker, then store the background name on the
        // settings screen beneath it.
        closeScreen();
        settings().updateBackgroundSetting(background);
    }

    @Override
    public void openImagePicker(String image) {
        show(new ImagePickerFragment());
    }

    @Override
    public void onOptionChosen(String image) {
        // Pops the image picker first, so settings() finds the settings screen on top.
        closeScreen();
        settings().updateImageSetting(image);
    }

    @Override
    public void openBorderPicker(String border) {
        show(new BorderPickerFragment());
    }

    @Override
    public void receive(String border) {
        // Pops the border picker, then stores the chosen border on the settings screen under it.
        closeScreen();
        settings().updateBorderSetting(border);
    }

    @Override
    public void openProfilePicker(int profileId) {
        // Reuses the profile list. onProfileSelected finds the settings screen below it and stores
        // the choice there instead of loading the profile.
        show(new ProfilesFragment());
    }

    @Override
    public void openTextPicker(String text) {
        // The current text goes to the editor under the extra "text", and onActivityResult reads
        // the answer back under the same key for REQUEST_TEXT.
        startActivityForResult(new Intent(this, TextProviderActivity.class).putExtra("text", text),
                REQUEST_TEXT);
    }
}
