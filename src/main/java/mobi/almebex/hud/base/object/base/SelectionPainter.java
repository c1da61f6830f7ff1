/*
 * Paints the edit-mode look of an object: a background fill, a one-dp border and, when selected, a
 * filled triangle one small cell wide in the lower-right corner.
 */
package mobi.almebex.hud.base.object.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import mobi.almebex.common.util.DensityUtil;
import mobi.almebex.hud.base.ColorResources;

public class SelectionPainter {

    /**
     * Paint and colours are static, so every painter shares them, and they are set up by whichever
     * constructor first finds them missing.
     */
    private static Paint paint;
    private static int borderColor;
    private static int triangleColor;
    private static int backgroundColor;
    private static int selectedBackgroundColor;
    private boolean selected;

    public SelectionPainter(Context context, boolean editMode) {
        if (paint == null || backgroundColor == 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DensityUtil.dpToPx(context, 1.0f));


            // Colours are read only when the passed flag is false; HudObject passes
            // View.isInEditMode(), not the object's own edit mode.
            if (!editMode) {
                borderColor = context.getResources().getColor(ColorResources.object_edit_border_color);
                triangleColor = context.getResources().getColor(ColorResources.object_edit_triangle_color);
                backgroundColor = context.getResources().getColor(ColorResources.object_edit_background);
                selectedBackgroundColor = context.getResources().getColor(ColorResources.object_edit_selected_background);
            }
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void draw(Canvas canvas, PointF size, PointF smallCellSize) {
        if (selected) {
            // drawColor fills the whole clip, covering anything drawn earlier on this canvas.
            canvas.drawColor(selectedBackgroundColor);
            drawTriangle(canvas, size, smallCellSize);
        } else {
            canvas.drawColor(backgroundColor);
        }

        // drawTriangle leaves the shared paint in fill style with the triangle colour, so both are
        // reset before the border stroke.
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(0, 0, size.x, size.y, paint);
    }

    private void drawTriangle(Canvas canvas, PointF size, PointF smallCell) {
        Path path = new Path();
        path.moveTo(size.x, size.y); // bottom right corner
        path.lineTo(size.x - smallCell.x, size.y); // 1 small cell size left
        path.lineTo(size.x, size.y - smallCell.y); // 1 small cell size up
        path.close();

        paint.setColor(triangleColor);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawPath(path, paint);
    }
}
