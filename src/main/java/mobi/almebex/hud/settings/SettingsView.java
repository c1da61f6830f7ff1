/*
 * Builds a vertical settings screen from an ItemList, one row per Item. setSettingsData walks the
 * list and addSetting picks an add method by the item's type. Each add method records its view in
 * items and hands it to addItemView, which groups rows. A label row goes straight into this
 * layout, followed by a fresh container that becomes its content, and later rows go into that
 * container with a Separator between them. Some rows get click listener objects built with this
 * SettingsView, and refreshItems later asks every recorded view to refresh.
 */
package mobi.almebex.hud.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.almebex.common.util.Logger;
import mobi.almebex.hud.base.settings.ItemList;
import mobi.almebex.hud.base.settings.ItemType;
import mobi.almebex.hud.base.orientation.BackgroundSetting;
import mobi.almebex.hud.base.orientation.BooleanSetting;
import mobi.almebex.hud.base.orientation.BorderSetting;
import mobi.almebex.hud.base.orientation.BrightnessSetting;
import mobi.almebex.hud.base.orientation.ActionSetting;
import mobi.almebex.hud.base.orientation.ColorSetting;
import mobi.almebex.hud.base.orientation.DashboardStyleSetting;
import mobi.almebex.hud.base.orientation.DescriptionSetting;
import mobi.almebex.hud.base.orientation.DistanceUnitSetting;
import mobi.almebex.hud.base.orientation.DividerSetting;
import mobi.almebex.hud.base.orientation.FontSetting;
import mobi.almebex.hud.base.orientation.GpsFormatSetting;
import mobi.almebex.hud.base.orientation.GravitySetting;
import mobi.almebex.hud.base.orientation.HeaderSetting;
import mobi.almebex.hud.base.orientation.ImageSetting;
import mobi.almebex.hud.base.orientation.Item;
import mobi.almebex.hud.base.orientation.OrientationSetting;
import mobi.almebex.hud.base.orientation.ProfileSetting;
import mobi.almebex.hud.base.orientation.ResetProfileSetting;
import mobi.almebex.hud.base.orientation.Setting;
import mobi.almebex.hud.base.orientation.SpeedUnitSetting;
import mobi.almebex.hud.base.orientation.TextSizeSetting;
import mobi.almebex.hud.settings.controls.BooleanSettingView;
import mobi.almebex.hud.settings.controls.BorderSettingView;
import mobi.almebex.hud.settings.controls.BrightnessSettingView;
import mobi.almebex.hud.settings.controls.ButtonSettingView;
import mobi.almebex.hud.settings.controls.BackgroundSettingView;
import mobi.almebex.hud.settings.controls.ColorSettingView;
import mobi.almebex.hud.settings.controls.DashboardStyleSettingView;
import mobi.almebex.hud.settings.controls.DescriptionSettingView;
import mobi.almebex.hud.settings.controls.DistanceUnitSettingView;
import mobi.almebex.hud.settings.controls.GpsFormatSettingView;
import mobi.almebex.hud.settings.controls.HourFormatView;
import mobi.almebex.hud.settings.controls.ImageSettingView;
import mobi.almebex.hud.settings.controls.LabelSettingView;
import mobi.almebex.hud.settings.controls.OrientationSettingView;
import mobi.almebex.hud.settings.controls.ProfileSettingView;
import mobi.almebex.hud.settings.controls.ResetProfileSettingView;
import mobi.almebex.hud.settings.controls.ResetStatsSettingView;
import mobi.almebex.hud.settings.controls.SettingView;
import mobi.almebex.hud.settings.controls.SpeedUnitSettingView;
import mobi.almebex.hud.settings.controls.TextFontSettingView;
import mobi.almebex.hud.settings.controls.TextGravitySettingView;
import mobi.almebex.hud.settings.controls.TextSizeSettingView;
import mobi.almebex.hud.ui.view.Separator;

public class SettingsView extends LinearLayout {

    /**
     * Every SettingView created, labels included, in creation order; refreshItems walks this list.
     */
    private List<SettingView> items;
    /**
     * Package-private, so classes in this package can read it; it stays null until
     * setOnSettingsViewListener is called.
     */
    SettingActionListener listener;
    /**
     * The group that non-label rows are added to; each label replaces it, and it is created on
     * demand when rows come before any label.
     */
    private LinearLayout container;

    public SettingsView(Context context) {
        super(context);
        init();
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Rows and group containers stack from top to bottom.
        setOrientation(VERTICAL);
        this.items = new ArrayList<SettingView>();
    }

    /**
     * Setting the listener again replaces the previous one.
     */
    public void setOnSettingsViewListener(SettingActionListener listener) {
        this.listener = listener;
    }

    /**
     * Appends rather than replaces: views from earlier calls stay, and leading non-label items
     * join the last group of the previous call.
     */
    public void setSettingsData(ItemList settings) {

        Logger.logInfo("SettingsView - setSettingsData: " + settings.serialize());

        // Items are placed in iteration order, so a label's group holds the items after it, up to
        // the next label.
        for (Item item : settings) {
            addSetting(item);
        }
    }

    /**
     * Each case casts the item to the class its add method expects, so an item whose type and
     * class disagree throws ClassCastException; a type with no case adds no row.
     */
    private void addSetting(Item item) {

        switch (item.getType()) {
            case BOOLEAN:
                addBoolean((BooleanSetting) item);
                break;
            case COLOR:
                addColorItem((ColorSetting) item);
                break;
            case BACKGROUND:
                addBackground((BackgroundSetting) item);
                break;
            case IMAGE:
                addImage((ImageSetting) item);
                break;
            case BORDER:
                addBorder((BorderSetting) item);
                break;
            case SPEED_UNIT:
                addSpeedUnit((SpeedUnitSetting) item);
                break;
            case DISTANCE_UNIT:
                addDistanceUnit((DistanceUnitSetting) item);
                break;
            case DASHBOARD_STYLE:
                addDashboardStyle((DashboardStyleSetting) item);
                break;
            case ORIENTATION:
                addOrientation((OrientationSetting) item);
                break;
            case BRIGHTNESS:
                addBrightness((BrightnessSetting) item);
                break;
            case TEXT:
                addText((DescriptionSetting) item);
                break;
            case TEXT_SIZE:
                addTextSize((TextSizeSetting) item);
                break;
            case TEXT_GRAVITY:
                addTextGravity((GravitySetting) item);
                break;
            case TEXT_FONT:
                addTextFont((FontSetting) item);
                break;
            case LABEL:
                addLabel((HeaderSetting) item);
                break;
            case RESET_STATS_BUTTON:
                addResetStatsButton((DividerSetting) item);
                break;
            case RESET_PROFILE_BUTTON:
                addResetProfileButton((ResetProfileSetting) item);
                break;
            case BUTTON:
                addButton((ActionSetting) item);
                break;
            case GPS_FORMAT:
                addGpsFormat((GpsFormatSetting) item);
                break;
            case HOUR_FORMAT:
                // HOUR_FORMAT is the only case that passes the item as a plain Setting.
                addHourFormat((Setting) item);
                break;
            case PROFILE_LINK:
                addProfileLink((ProfileSetting) item);
                break;
        }
    }

    // a label starts a new group; other items go into the current group's container
    private void addItemView(SettingView item) {

        // The type is read from the view's setting, so a LABEL row must be a LabelSettingView or
        // the cast below fails.
        if (item.getSetting().getType() == ItemType.LABEL) {
            super.addView(item);
            // Rows after this label go into the new container until the next label replaces it.
            container = createContainer();
            final LabelSettingView label = (LabelSettingView) item;
            // Links the label to the container that is added right after it.
            label.setContentView(container);
            // The anonymous listener captures the final local, so each label toggles only its own
            // content.
            label.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    // A new runnable is built on each click and passed to toggleContent().
                    label.toggleContent(createClickAction(label));
                }
            });
            // Added right after the label, so the label's content sits directly below it.
            super.addView(container);
        } else {

            // Rows before the first label get an unlabelled container of their own.
            if (container == null) {
                container = createContainer();
                super.addView(container);
            }
            // A separator goes only between rows, so n rows in a group get n - 1 separators; label
            // A, x, y, label B, z gives A, [x, sep, y], B, [z].
            if (container.getChildCount() > 0) {
                container.addView(new Separator(getContext()));
            }
            container.addView(item);
        }
    }

    /**
     * Wraps this SettingsView and the clicked label in a VisibleSettingRunnable.
     */
    private Runnable createClickAction(LabelSettingView label) {
        return new VisibleSettingRunnable(this, label);
    }

    private LinearLayout createContainer() {

        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(VERTICAL);
        return container;
    }

    /**
     * Label rows get no click listener here; addItemView installs the one that toggles their
     * content.
     */
    private void addLabel(HeaderSetting item) {
        Logger.logInfo("createItem - Label");
        LabelSettingView view = new LabelSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    private void addColorItem(ColorSetting item) {

        // COLOR uses ColorSettingView with ColorSettingClickListener, while BACKGROUND uses
        // BackgroundSettingView with BackgroundSettingClickListener.
        Logger.logInfo("createItem - ColorSetting: " + item.getKey());
        final ColorSettingView view = new ColorSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
        view.setOnClickListener(new ColorSettingClickListener(this, view));
    }

    /**
     * Profile link rows become clickable through ProfileSettingClickListener, built with this
     * SettingsView and the row.
     */
    private void addProfileLink(ProfileSetting item) {

        Logger.logInfo("createItem - ProfileLinkSetting: " + item.getKey());
        final ProfileSettingView view = new ProfileSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
        view.setOnClickListener(new ProfileSettingClickListener(this, view));
    }

    /**
     * Follows the same pattern as colours: record the view, place it, then attach a
     * BackgroundSettingClickListener.
     */
    private void addBackground(BackgroundSetting item) {

        Logger.logInfo("createItem - BackgroundSetting: " + item.getKey());
        final BackgroundSettingView view = new BackgroundSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
        view.setOnClickListener(new BackgroundSettingClickListener(this, view));
    }

    /**
     * Image rows become clickable through ImageSettingClickListener.
     */
    private void addImage(ImageSetting item) {

        Logger.logInfo("createItem - ImageSetting: " + item.getKey());
        final ImageSettingView view = new ImageSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
        view.setOnClickListener(new ImageSettingClickListener(this, view));
    }

    /**
     * Border rows become clickable through BorderSettingClickListener.
     */
    private void addBorder(BorderSetting item) {

        Logger.logInfo("createItem - BorderSetting: " + item.getKey());
        final BorderSettingView view = new BorderSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
        view.setOnClickListener(new BorderSettingClickListener(this, view));
    }

    private void addBoolean(BooleanSetting item) {

        Logger.logInfo("createItem - BooleanSetting: " + item.getKey());
        final BooleanSettingView view = new BooleanSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
        // Unlike the other listeners, this one also receives the BooleanSetting itself, not only
        // the view.
        view.setOnClickListener(new ToggleSettingClickListener(this, item, view));
    }

    /**
     * This class sets no click listener for this row, nor for distance unit, dashboard style,
     * orientation, brightness, text size, gravity, font, GPS or hour format rows; their log lines
     * also record the current value.
     */
    private void addSpeedUnit(final SpeedUnitSetting item) {

        Logger.logInfo("createItem - SpeedUnitSetting: " + item.getKey() + " - " + item.getValue());
        final SpeedUnitSettingView view = new SpeedUnitSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    private void addDistanceUnit(final DistanceUnitSetting item) {

        Logger.logInfo("createItem - DistanceUnitSetting: " + item.getKey() + " - " + item.getValue());
        final DistanceUnitSettingView view = new DistanceUnitSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    private void addDashboardStyle(final DashboardStyleSetting item) {

        Logger.logInfo("createItem - DashboardStyleSetting: " + item.getKey() + " - " + item.getValue());
        final DashboardStyleSettingView view = new DashboardStyleSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    private void addOrientation(OrientationSetting item) {

        Logger.logInfo("createItem - OrientationSetting: " + item.getKey() + " - " + item.getValue());
        final OrientationSettingView view = new OrientationSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    private void addBrightness(final BrightnessSetting item) {

        Logger.logInfo("createItem - BrightnessSetting: " + item.getKey() + " - " + item.getValue());
        final BrightnessSettingView view = new BrightnessSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    private void addText(DescriptionSetting item) {

        // Logs the text resolved through resolve(getContext()) instead of getValue().
        Logger.logInfo("createItem - TextSetting: " + item.getKey() + " - " + item.resolve(getContext()));
        final DescriptionSettingView view = new DescriptionSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
        view.setOnClickListener(new DescriptionSettingClickListener(this, view));
    }

    private void addTextSize(TextSizeSetting item) {

        Logger.logInfo("createItem - TextSizeSetting: " + item.getKey() + " - " + item.getValue());
        final TextSizeSettingView view = new TextSizeSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    private void addTextGravity(final GravitySetting item) {

        Logger.logInfo("createItem - TextGravitySetting: " + item.getKey() + " - " + item.getValue());
        final TextGravitySettingView view = new TextGravitySettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    private void addTextFont(final FontSetting item) {

        Logger.logInfo("createItem - TextFontSetting: " + item.getKey() + " - " + item.getValue());
        final TextFontSettingView view = new TextFontSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    /**
     * Button, reset-stats and reset-profile rows are added without a listener, and their log lines
     * carry no key.
     */
    private void addButton(ActionSetting item) {

        Logger.logInfo("createItem - Button");
        final ButtonSettingView view = new ButtonSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    private void addResetStatsButton(DividerSetting item) {

        Logger.logInfo("createItem - ButtonResetStats");
        final ResetStatsSettingView view = new ResetStatsSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    private void addResetProfileButton(ResetProfileSetting item) {

        Logger.logInfo("createItem - ButtonResetProfile");
        final ResetProfileSettingView view = new ResetProfileSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    private void addGpsFormat(GpsFormatSetting item) {

        Logger.logInfo("createItem - GpsFormatSetting: " + item.getKey() + " - " + item.getValue());
        final GpsFormatSettingView view = new GpsFormatSettingView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    /**
     * Takes a plain Setting, matching the HOUR_FORMAT cast in addSetting.
     */
    private void addHourFormat(Setting item) {

        Logger.logInfo("createItem - HourFormatSetting: " + item.getKey() + " - " + item.getValue());
        final HourFormatView view = new HourFormatView(getContext(), item);
        items.add(view);
        addItemView(view);
    }

    /**
     * Calls refresh on every recorded view, labels included, in the order they were added; no view
     * is rebuilt, removed or reordered.
     */
    public void refreshItems() {
        for (SettingView view : items) {
            view.refresh();
        }
    }
}
