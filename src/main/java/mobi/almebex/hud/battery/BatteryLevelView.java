/*
 * Draws a battery outline with a nub on the left and an inner bar anchored at the right edge, plus
 * an optional percentage label. The bar's length follows the charge fraction and its colour
 * follows four percentage bands. onInfoChanged reads the band colours and label visibility, then
 * replays the current state. onSizeChanged derives the outline, nub and label geometry, and
 * onBatteryStateChanged stores live state and recomputes the bar. In edit mode a fixed sample
 * state replaces live data.
 */
package mobi.almebex.hud.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import gps.hud.R;

import mobi.almebex.common.util.ColorUtils;
import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.object.template.BatteryObject;
import mobi.almebex.hud.base.object.template.BatteryState;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.orientation.BooleanSetting;
import mobi.almebex.hud.base.orientation.ColorSetting;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.view.SmartTextView;

public class BatteryLevelView extends BatteryObject {

    /**
     * Last live state; null until the first non-null update outside edit mode.
     */
    private BatteryState batteryStatus;
    // Sample state shown while the object is being edited
    private BatteryState defaultStatus = new BatteryState(this, 50, 0.5f, 27.0f);
    private RectF borderRect;
    private RectF nubRect;
    private RectF fillRect = new RectF();
    private float strokeWidth;
    private Paint paint;
    /**
     * True when drawOverlay drew last, so each switch between the two draw paths refreshes state
     * once.
     */
    private boolean overlayActive;
    private SmartTextView textView;
    private int textColor;
    private int shadowColor;

    private int colorHigh;
    private int colorLow;
    private int colorMid;
    private int colorCritical;

    public BatteryLevelView(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        paint = getPaint();
        textView = new SmartTextView(context);
        addView(textView);

        // Band colour defaults are stored as the decimal string of a colour int, which
        // onInfoChanged reads back with settings.getInt.
        ColorSetting color100 = new ColorSetting("color100", R.string.setting_battery_level_100,
                0);
        getObjectInfo().addSetting(color100, String.valueOf(-14964197));

        ColorSetting color50 = new ColorSetting("color50", R.string.setting_battery_level_50,
                0);
        getObjectInfo().addSetting(color50, String.valueOf(-3213779));

        ColorSetting color25 = new ColorSetting("color25", R.string.setting_battery_level_25,
                0);
        getObjectInfo().addSetting(color25, String.valueOf(-26073));

        ColorSetting color15 = new ColorSetting("color15", R.string.setting_battery_level_15,
                0);
        getObjectInfo().addSetting(color15, String.valueOf(-50399));

        BooleanSetting percentage = new BooleanSetting("percentage", R.string.setting_battery_percentage,
                0);
        getObjectInfo().addSetting(percentage, String.valueOf(false));
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        ItemConfig settings = info.getSettings();
        colorHigh = settings.getInt("color100");
        colorMid = settings.getInt("color50");
        colorLow = settings.getInt("color25");
        colorCritical = settings.getInt("color15");
        textColor = info.getColor();
        shadowColor = ColorUtils.withAlpha(ColorUtils.contrastingColor(textColor), 80);
        boolean showPercentage = settings.getBoolean("percentage");
        textView.setVisibility(showPercentage ? VISIBLE : GONE);

        // Replays the state so the new colours reach the label; before any live state arrives this
        // only invalidates.
        onBatteryStateChanged(getBatteryStatus());
    }

    @Override
    protected void onBatteryStateChanged(BatteryState status) {

        if (status != null) {
            // Edit-mode updates are dropped, and the fill and label below read getBatteryStatus,
            // which returns the sample state while editing.
            if (!isEditMode()) {
                batteryStatus = status;
            }

            updateFillRect();
            if (textView != null) {
                textView.setTextColor(textColor);
                textView.setShadowColor(shadowColor);
                textView.setText(getBatteryStatus().getPercent() + "%");
                textView.invalidate();
            }
        }
        invalidate();
    }

    private BatteryState getBatteryStatus() {
        return isEditMode() ? defaultStatus : batteryStatus;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF r = getProportionSize();

        // The body keeps the middle 40% of the height, since bh trims 30% from the top and 30%
        // from the bottom. For a 100×50 area at the origin: strokeWidth 4, bh 15, lw about 9.09,
        // lh 25.
        float b = .6f;
        float bh = (r.height() * b) / 2;
        strokeWidth = r.width() / 25.0F;
        paint.setStrokeWidth(strokeWidth);

        float lw = r.width() / 11.0f;
        float lh = r.width() / 4.0f;

        // With those numbers the outline spans about 13.09 to 96 across and 15 to 35 down, leaving
        // room for the nub on its left.
        borderRect = new RectF();
        borderRect.left = r.left + lw + strokeWidth;
        borderRect.right = r.right - strokeWidth;
        borderRect.top = r.top + bh;
        borderRect.bottom = r.bottom - bh;

        nubRect = new RectF();
        nubRect.left = r.left + strokeWidth;
        nubRect.right = nubRect.left + lw;
        // The nub is centred on the view height h, not on the proportional area.
        nubRect.top = h / 2.0f - lh / 2.0f;
        nubRect.bottom = nubRect.top + lh;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins are truncated to ints; with the numbers above they are 22 on the left and 13 on
        // the right.
        params.leftMargin = (int) (borderRect.left + lw);
        params.rightMargin = (int) (borderRect.left);
        textView.setLayoutParams(params);
        textView.invalidate();

        updateFillRect();
    }

    private void updateFillRect() {
        // Does nothing before the first layout or before any state exists, leaving fillRect as it
        // was.
        if (borderRect != null && getBatteryStatus() != null) {

            // The bar hangs from the inner right edge and extends left by fraction times the inner
            // width. With the outline above and fraction 0.5, the inner width is about 74.91, so
            // the bar runs from about 54.55 to 92.
            float fw = getBatteryStatus().getFraction()
                    * (borderRect.right - borderRect.left - strokeWidth * 2);
            fillRect.right = borderRect.right - strokeWidth;
            fillRect.left = fillRect.right - fw;
            fillRect.top = borderRect.top + strokeWidth;
            fillRect.bottom = borderRect.bottom - strokeWidth;
        }
    }

    @Override
    protected void drawContent(Canvas canvas, PointF size) {
        // The first normal frame after overlay drawing refreshes the state once; the label is
        // invalidated on every frame.
        if (overlayActive) {
            onBatteryStateChanged(getBatteryStatus());
        }
        overlayActive = false;
        drawBattery(canvas);
        textView.invalidate();
    }

    @Override
    public void drawOverlay(Canvas canvas, PointF size) {
        if (!overlayActive) {
            onBatteryStateChanged(getBatteryStatus());
        }
        overlayActive = true;
        drawBattery(canvas);
    }

    private void drawBattery(Canvas canvas) {
        if (borderRect != null) {
            // The outline is stroked and the nub filled in the text colour before the bar takes
            // its band colour.
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(borderRect, paint);

            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(nubRect, paint);
            paint.setColor(getBatteryLevelColor());
            canvas.drawRect(fillRect, paint);

        }
    }

    /**
     * 50 and above gives colorHigh, 25 to 49 colorMid, 15 to 24 colorLow, and anything lower
     * colorCritical; 20 percent, for example, gives colorLow. Edit mode always uses the 50 band.
     */
    public int getBatteryLevelColor() {
        int percent = getBatteryStatus().getPercent();
        if (isEditMode()) {
            percent = 50;
        }

        return
                percent >= 50 ? colorHigh :
                        (percent >= 25 ? colorMid :
                                (percent >= 15 ? colorLow : colorCritical));
    }

}
