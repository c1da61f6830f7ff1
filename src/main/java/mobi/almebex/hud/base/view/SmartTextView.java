/*
 * A custom View that draws a single line of text, growing it on each draw until it fills the
 * view's width or height or reaches maxTextSize. onDraw calls fitTextSize, centres the baseline
 * vertically and sets x by gravity. With a numeric-only font and a mask, it draws the mask faintly
 * and then the text padded to the mask's length. Otherwise it draws an optional eight-way outline
 * in shadowColor and then the text. None of the setters calls invalidate, so their changes show on
 * the next draw.
 */
package mobi.almebex.hud.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import mobi.almebex.common.util.DensityUtil;
import mobi.almebex.hud.base.grid.FontCache;
import mobi.almebex.hud.base.grid.FontType;
import mobi.almebex.hud.base.orientation.Gravity;

public class SmartTextView extends View {

    private FontType fontType;
    private Gravity gravity;
    private String text;
    private String mask;
    private Paint paint;
    /**
     * Float.MAX_VALUE until setMaxTextSize is called, so by default only width and height bound
     * the size.
     */
    private float maxTextSize = Float.MAX_VALUE;
    private int shadowColor;

    public SmartTextView(Context context) {
        super(context);
        init();
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        text = "";
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(6f);
        paint.setColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setFontType(FontType.ROBOTO_LIGHT);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setText(int textId) {
        this.text = getResources().getString(textId);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    /**
     * Sets the Paint's alpha (0 to 255), not the View's alpha; this is an int overload beside
     * View.setAlpha(float).
     */
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setFontType(FontType fontType) {
        this.fontType = fontType;
        paint.setTypeface(FontCache.getTypeface(getContext(), fontType));
    }

    public void setMaxTextSize(float maxTextSize) {
        // The argument is in dp and is stored in pixels, the unit the Paint's text size uses.
        this.maxTextSize = DensityUtil.dpToPx(getContext(), maxTextSize);
    }

    public void setGravity(Gravity gravity) {

        this.gravity = gravity;
        switch (gravity) {
            case CENTER:
                paint.setTextAlign(Paint.Align.CENTER);
                break;
            case LEFT:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
            case RIGHT:
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
            default:
                paint.setTextAlign(Paint.Align.RIGHT);
        }
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        fitTextSize();
        Paint.FontMetrics fm = paint.getFontMetrics();

        float y;
        // Numeric-only fonts centre on the full glyph box (top to bottom), others on ascent to
        // descent; height 100 with ascent -30 and descent 10 gives y = 50 + 10 = 60.
        if (fontType != null && fontType.isNumericOnly()) {
            y = getHeight() / 2 - (fm.bottom + fm.top) / 2;
        } else {
            y = getHeight() / 2 - (fm.descent + fm.ascent) / 2;
        }

        float x = 0;
        // x is the anchor that matches the Paint's alignment: the right edge, the middle, or 0 for
        // left.
        if (gravity == Gravity.RIGHT) x = getWidth();
        else if (gravity == Gravity.CENTER) x = getWidth() / 2f;

        if (isNumericFont(fontType) && hasMask()) {
            drawMask(canvas, y, x);
            // Leading spaces give the text the mask's length, so it lines up with the mask drawn
            // at the same anchor.
            canvas.drawText(getPaddedText(), x, y, paint);
        } else {
            drawShadow(canvas, x, y);
            canvas.drawText(text, x, y, paint);
        }
    }

    // outlines the text by drawing it shifted in eight directions
    private void drawShadow(Canvas canvas, float x, float y) {
        if (shadowColor != 0) {
            int oldTextColor = paint.getColor();
            float textSize = paint.getTextSize();
            // The offset grows with size: text size 40 gives 0.5 px in each of the eight
            // directions.
            float shadowSize = textSize / 80;
            paint.setColor(shadowColor);
            paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
            canvas.drawText(text, x - shadowSize, y - shadowSize, paint);
            canvas.drawText(text, x + shadowSize, y + shadowSize, paint);
            canvas.drawText(text, x - shadowSize, y + shadowSize, paint);
            canvas.drawText(text, x + shadowSize, y - shadowSize, paint);
            canvas.drawText(text, x - shadowSize, y, paint);
            canvas.drawText(text, x + shadowSize, y, paint);
            canvas.drawText(text, x, y - shadowSize, paint);
            canvas.drawText(text, x, y + shadowSize, paint);
            paint.setShadowLayer(0, 0, 0, shadowColor);
            paint.setColor(oldTextColor);
        }
    }

    private String getPaddedText() {

        String result = text;

        int textLength = text.length();
        int maskLength = mask.length();

        // Negative when the text is longer than the mask, and the loop then adds nothing; mask
        // "00:00" with text "1:05" gives one space, " 1:05".
        int paddingSize = maskLength - textLength;

        for (int i = 0; i < paddingSize; i++){
            result = " " + result;
        }

        return result;
    }

    // draws the mask faintly behind the actual text
    private void drawMask(Canvas canvas, float y, float x) {
        int oldAlpha = paint.getAlpha();
        // An alpha of 20 out of 255, drawn at the same anchor as the real text.
        paint.setAlpha(20);
        canvas.drawText(getMaskText(fontType), x, y, paint);
        paint.setAlpha(oldAlpha);
    }

    // grows the text size until the text fills the view or reaches the maximum size
    private void fitTextSize() {

        // With a mask, the size is fitted to the mask string, so it does not change as the text
        // changes.
        String text = hasMask() ? getMaskText(fontType) : this.text;

        // Empty text leaves the Paint at whatever size it last had.
        if (!TextUtils.isEmpty(text)) {

            float newTextSize = 0f;

            // The size starts at 6 and is measured once; if that width already reaches widthLimit,
            // the loop never runs and 6 is kept.
            this.paint.setTextSize(6f);
            float width = this.paint.measureText(text);
            float padding = getPaddingLeft() + getPaddingRight();
            float widthLimit = getWidth() - padding;
            float height = getHeight();

            float textHeight = 0f;

            // Steps up 1 px at a time; the size left on the Paint is the first one at which width,
            // height or the maximum is reached or passed.
            while (width < widthLimit && textHeight < height && newTextSize < maxTextSize) {

                newTextSize += 1;

                this.paint.setTextSize(newTextSize);
                width = this.paint.measureText(text);
                Paint.FontMetrics fm = this.paint.getFontMetrics();

                // Height is measured the same way onDraw centres: the full box for numeric fonts,
                // ascent to descent otherwise.
                if (isNumericFont(fontType)) textHeight = fm.bottom - fm.top;
                else textHeight = fm.descent - fm.ascent;
            }
        }
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    private boolean hasMask() {
        return !TextUtils.isEmpty(mask);
    }

    private String getMaskText(FontType fontType) {

        if (hasMask() && isNumericFont(fontType)) {
            // For numeric fonts, each 0 and - becomes 8, so "00:00" is drawn as "88:88".
            return mask.replace("0", "8").replace("-", "8");
        } else {
            return mask;
        }
    }

    private boolean isNumericFont(FontType fontType) {
        return fontType != null && fontType.isNumericOnly();
    }
}
