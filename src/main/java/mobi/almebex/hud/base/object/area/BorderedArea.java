/*
 * Builds a two-line text panel inside a HudObject and keeps it in step with that object's stored
 * settings. The constructor inflates the layout into the container, finds the title and value
 * views, and copies the container's padding onto both. applyDefaultSettings registers the panel's
 * settings and their default values on an ObjectInfo. applySettings later reads those same keys
 * back, along with the merged colors and border, and pushes them into the views through the public
 * setters.
 */
package mobi.almebex.hud.base.object.area;

import android.view.View;

import mobi.almebex.hud.base.LayoutResources;
import mobi.almebex.hud.base.IdResources;
import mobi.almebex.hud.base.StringResources;
import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.grid.FontType;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.orientation.BooleanSetting;
import mobi.almebex.hud.base.orientation.FontFamily;
import mobi.almebex.hud.base.orientation.FontSetting;
import mobi.almebex.hud.base.orientation.Gravity;
import mobi.almebex.hud.base.orientation.GravitySetting;
import mobi.almebex.hud.base.orientation.TextSizeSetting;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.style.NamedInt;
import mobi.almebex.hud.base.view.SmartTextView;

public class BorderedArea {
    private HudObject container;
    private SmartTextView titleView;
    private SmartTextView valueView;

    /**
     * Resource value of the border last applied by setBorder, used to skip repeat work. It starts
     * at 0, so a border whose value is 0 is treated as already applied.
     */
    private int backgroundRes;

    public BorderedArea(HudObject container) {
        this.container = container;
        // View.inflate with a root attaches the inflated layout to the container, which is why the
        // two findViewById calls on the container below can find the views.
        View.inflate(container.getContext(), LayoutResources.view_bordered_area, container);
        titleView = (SmartTextView) container.findViewById(IdResources.area_titleView);
        valueView = (SmartTextView) container.findViewById(IdResources.area_valueView);

        titleView.setFontType(FontType.ROBOTO_LIGHT);
        // Caps the title at 14, so only the value view grows with the space available.
        titleView.setMaxTextSize(14);
        // The padding is copied once, at construction. Later changes to the container's padding do
        // not reach the text views.
        applyPadding();
    }

    private void applyPadding() {
        int left = container.getPaddingLeft();
        int top = container.getPaddingTop();
        int right = container.getPaddingRight();
        int bottom = container.getPaddingBottom();

        titleView.setPadding(left, top, right, bottom);
        valueView.setPadding(left, top, right, bottom);
    }

    /**
     * Compares by resource value, so passing the same border again changes nothing. The container
     * padding is zeroed before the new background is set, while the text views keep the padding
     * copied in the constructor.
     */
    public void setBorder(NamedInt border) {
        if (backgroundRes != border.getValue()) {
            container.setPadding(0, 0, 0, 0);
            container.setBackgroundResource(border.getValue());
            backgroundRes = border.getValue();
        }
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setValueText(String value) {
        valueView.setText(value);
    }

    public void setValueMask(String mask) {
        valueView.setMask(mask);
    }

    public void setValueAlpha(int alpha) {
        valueView.setAlpha(alpha);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setValueColor(int color) {
        valueView.setTextColor(color);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden title takes no layout space and the value view can
     * use it.
     */
    public void setTitleVisible(boolean visibility) {
        titleView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setTitleGravity(Gravity gravity) {
        titleView.setGravity(gravity);
    }

    public void setValueGravity(Gravity gravity) {
        valueView.setGravity(gravity);
    }

    /**
     * Only the value view changes font; the title keeps the ROBOTO_LIGHT set in the constructor.
     */
    public void setFontType(FontType typeface) {
        valueView.setFontType(typeface);
    }

    /**
     * Each addSetting writes its default into the object's user config only when the key is
     * absent, so values already loaded from storage survive. Defaults are stored as strings:
     * "true", "true", "16", the CENTER gravity code and the ROBOTO_LIGHT font code.
     */
    public void applyDefaultSettings(ObjectInfo info) {
        info.useSecondColor();
        info.addBorderSetting();

        info.addSetting(new BooleanSetting("show_title", StringResources.setting_show_title, 0),
                String.valueOf(true));
        info.addSetting(new BooleanSetting("auto_text_size", StringResources.setting_auto_text_size, 0),
                String.valueOf(true));
        info.addSetting(new TextSizeSetting("text_size"),
                String.valueOf(16));
        info.addSetting(new GravitySetting("gravity"),
                String.valueOf(Gravity.CENTER.getCode()));
        info.addSetting(new FontSetting("font"),
                String.valueOf(FontFamily.ROBOTO_LIGHT.getCode()));
    }

    /**
     * The boolean and int options come from the user layer returned by getSettings. Colors and
     * border come from the merged style and user layers.
     */
    public void applySettings(ObjectInfo info) {
        ItemConfig settings = info.getSettings();
        NamedInt border = info.getBorder();

        boolean showName = settings.getBoolean("show_title");
        boolean autoTextSize = settings.getBoolean("auto_text_size");
        Gravity gravity = Gravity.fromCode(settings.getInt("gravity"));
        FontFamily font = FontFamily.fromCode(settings.getInt("font"));

        int primaryColor = info.getColor();
        int secondaryColor = info.getSecondColor();

        // When auto size is on, the cap is Float.MAX_VALUE, so the stored text_size is ignored.
        // Otherwise text_size, default 16, becomes the value view's maximum text size.
        if (autoTextSize) {
            valueView.setMaxTextSize(Float.MAX_VALUE);
        } else {
            valueView.setMaxTextSize(settings.getInt("text_size"));
        }

        // Apply
        setValueColor(primaryColor);
        setTitleColor(secondaryColor);
        setTitleVisible(showName);
        setTitleGravity(gravity);
        // One gravity setting drives both the title and the value view.
        setValueGravity(gravity);
        setBorder(border);
        setFontType(font.getTypeface());
        // Both views are invalidated so they redraw with the new colors, gravity and font.
        titleView.invalidate();
        valueView.invalidate();
    }

    /**
     * Redraws only the value view; the title is left untouched.
     */
    public void refresh() {
        valueView.invalidate();
    }
}
