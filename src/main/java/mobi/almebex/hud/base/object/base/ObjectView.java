/*
 * Places and sizes a grid-based object inside its container, and lets the user move or resize it
 * by touch while edit mode is on. setGeometry converts the stored cell position and size into
 * pixels, and updateMargins and commitSize clamp those pixels and apply them as layout margins and
 * dimensions. A drag picks SIZE or POSITION on touch down and updates the pixels on each move. On
 * release it snaps to the small-cell grid and writes the cells back into the ObjectInfo. cellSize
 * stays null until setGeometry runs, so touch handling needs that call first.
 */
package mobi.almebex.hud.base.object.base;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import mobi.almebex.hud.base.grid.GridPosition;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.screen.ScreenMode;

public abstract class ObjectView extends RelativeLayout {

    private static final int INVALID_POINTER_ID = -1;
    private LayoutParams layoutParams;
    private ObjectInfo info;
    private PointF position;
    private PointF touchStart;
    private PointF containerSize;
    private int pointerId = INVALID_POINTER_ID;
    private OnObjectListener listener;
    private PointF size;
    private DragMode dragMode;
    private PointF cellSize;
    private boolean editMode;
    private ScreenMode screenMode = ScreenMode.NORMAL;
    private RectF proportionRect;
    private PointF proportion;

    public ObjectView(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context);

        this.listener = listener;
        this.info = info;

        touchStart = new PointF();
        position = new PointF();
        containerSize = new PointF();
        size = new PointF();
        proportionRect = new RectF();

        setWillNotDraw(false);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // Runs with a zero container and size, so it only applies the params; real placement comes
        // from setGeometry.
        updateMargins();
    }

    public void setGeometry(PointF containerSize, PointF proportion, PointF smallCellSize) {
        this.containerSize = containerSize;
        this.proportion = proportion;
        this.cellSize = smallCellSize;

        Context context = getContext();
        // Pixel size is cells times proportion plus extra small cells: cellX 2, proportion 100,
        // offsetX 1 and a 25 px small cell give 225.
        size.x = info.getSizeForOrientation(context).cellX * proportion.x + info.getSizeForOrientation(context).offsetX * smallCellSize.x;
        size.y = info.getSizeForOrientation(context).cellY * proportion.y + info.getSizeForOrientation(context).offsetY * smallCellSize.y;

        layoutParams.width = (int) (size.x);
        layoutParams.height = (int) (size.y);

        position.x = info.getPositionForOrientation(context).cellX * proportion.x + info.getPositionForOrientation(context).offsetX * smallCellSize.x;
        position.y = info.getPositionForOrientation(context).cellY * proportion.y + info.getPositionForOrientation(context).offsetY * smallCellSize.y;

        updateMargins();
    }

    public void refresh() {
        updateMargins();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEditMode()) {
            return super.onTouchEvent(event);
        }

        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                pointerId = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                pointerId = INVALID_POINTER_ID;
                break;
        }
        return true;
    }

    protected void onTouchDown(MotionEvent event) {
        if (isSmall()) { // bring to front only small objects
            bringToFront();
            info.setZOrder(System.currentTimeMillis());
        }
        listener.onObjectSelected(info);
        int pointerIndex = MotionEventCompat.getActionIndex(event);
        float x = MotionEventCompat.getX(event, pointerIndex);
        float y = MotionEventCompat.getY(event, pointerIndex);

        // Touches within two small cells of both the right and bottom edges start a resize: in a
        // 300 by 200 view with 25 px cells, that needs x of at least 250 and y of at least 150.
        if (size.x - x <= 2 * cellSize.x && size.y - y <= 2 * cellSize.y) {
            dragMode = DragMode.SIZE;
        } else {
            dragMode = DragMode.POSITION;
        }

        // Starting from the applied margins rather than from position keeps the drag in step with
        // where the view actually sits.
        position.x = layoutParams.leftMargin;
        position.y = layoutParams.topMargin;
        touchStart.x = x;
        touchStart.y = y;

        // ACTION_DOWN carries only one pointer, so index 0 is the finger that started the drag.
        pointerId = MotionEventCompat.getPointerId(event, 0);
    }

    protected void onTouchMove(MotionEvent event) {
        int pointerIndex = MotionEventCompat.findPointerIndex(event, pointerId);
        float x = MotionEventCompat.getX(event, pointerIndex);
        float y = MotionEventCompat.getY(event, pointerIndex);

        // Touch coordinates are relative to the view. While moving, the view shifts once each new
        // margin is laid out, so the offset from touchStart is the motion not yet applied. While
        // resizing, the origin stays put, so touchStart is advanced to the latest point instead.
        float dx = x - touchStart.x;
        float dy = y - touchStart.y;

        if (dragMode == DragMode.SIZE) {
            size.x += dx;
            size.y += dy;
            commitSize();

            touchStart.x = x;
            touchStart.y = y;
        } else {
            position.x += dx;
            position.y += dy;
            updateMargins();
        }
    }

    protected void onTouchUp(MotionEvent event) {
        if (dragMode == DragMode.POSITION) {
            snapToGrid();
            updateMargins();
            info.setPositionForOrientation(getContext(), getGridPosition());
        } else {
            snapToGrid();
            info.setSizeForOrientation(getContext(), getGridObjectSize());
            commitSize();
        }
        dragMode = DragMode.UNKNOWN;
    }

    private GridPosition getGridObjectSize() {
        // Rounds to whole small cells: 230 px over 25 px cells is 9.2, stored as 9.
        int width = Math.round(size.x / cellSize.x);
        int height = Math.round(size.y / cellSize.y);
        GridPosition gridPosition = new GridPosition();
        gridPosition.setCells(width, height);
        return gridPosition;
    }

    private void onPointerUp(MotionEvent event) {
        final int pointerIndex = MotionEventCompat.getActionIndex(event);
        final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
        if (pointerId == this.pointerId) {
            // Only two pointers are considered. When the tracked finger lifts, tracking moves to
            // the other of indices 0 and 1, and touchStart is reset to that finger so the next
            // move does not jump.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            touchStart.x = MotionEventCompat.getX(event, newPointerIndex);
            touchStart.y = MotionEventCompat.getY(event, newPointerIndex);
            this.pointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
        }
    }

    public boolean isSmall() {
        PointF middle = new PointF();
        middle.x = containerSize.x / 2f;
        middle.y = containerSize.y / 2f;
        // An object counts as large only when both its width and its height exceed half the
        // container; 600 by 100 in a 1000 by 800 container is still small.
        return !(size.x > middle.x && size.y > middle.y);
    }

    private void updateMargins() {
        clampToBounds();
        layoutParams.leftMargin = (int) position.x;
        // Outside editing in HUD screen mode, the vertical position is mirrored within the
        // container to match HudObject's flipped drawing: container 800, y 100 and height 200 give
        // a top margin of 500.
        if (isEditMode() || getScreenMode() != ScreenMode.HUD) {
            layoutParams.topMargin = (int) position.y;
        } else {
            layoutParams.topMargin = (int) (containerSize.y - position.y
                    - size.y);
        }
        setLayoutParams(layoutParams);
    }

    private void commitSize() {
        // The minimum size is enforced after the bounds clamp, so when the container is smaller
        // than three by two cells the minimum wins.
        clampToBounds();
        clampMinSize();
        layoutParams.width = (int) size.x;
        layoutParams.height = (int) size.y;
        setLayoutParams(layoutParams);
        invalidate();
        listener.onSizeChanged(size.x, size.y);
    }

    private void clampMinSize() {
        if (size.x < 3 * cellSize.x)
            size.x = 3 * cellSize.x;
        if (size.y < 2 * cellSize.y)
            size.y = 2 * cellSize.y;
    }

    private void snapToGrid() {
        if (cellSize != null) {
            // Snaps the applied layout values to the nearest small cell: a left margin of 237 with
            // 25 px cells becomes 225.
            position.x = Math.round(layoutParams.leftMargin / cellSize.x)
                    * cellSize.x;
            position.y = Math.round(layoutParams.topMargin / cellSize.y)
                    * cellSize.y;
            size.x = Math.round(layoutParams.width / cellSize.x) * cellSize.x;
            size.y = Math.round(layoutParams.height / cellSize.y) * cellSize.y;
        }
    }

    private void clampToBounds() {
        // Only one edge per axis is corrected. A negative coordinate goes to 0; otherwise,
        // overflow past the far edge shrinks the size while resizing and shifts the position in
        // any other drag mode.
        if (position.x < 0) {
            position.x = 0;
        } else if (position.x + size.x > containerSize.x) {
            if (dragMode == DragMode.SIZE) {
                size.x = containerSize.x - position.x;
            } else {
                position.x = containerSize.x - size.x;
            }
        }
        if (position.y < 0) {
            position.y = 0;
        } else if (position.y + size.y > containerSize.y) {
            if (dragMode == DragMode.SIZE) {
                size.y = containerSize.y - position.y;
            } else {
                position.y = containerSize.y - size.y;
            }
        }
    }
    protected PointF getObjectSize() {
        return size;
    }

    protected PointF getObjectPosition() {
        return position;
    }

    protected RectF getProportionSize() {
        return proportionRect;
    }

    protected PointF getSmallCellSize() {
        return cellSize;
    }

    protected GridPosition getGridPosition() {
        GridPosition gridPosition = new GridPosition();
        // Counted in whole small cells, as the size is, then split into large cells and the rest:
        // x 230 with 25 px small cells gives 9, so cellX 1 and offsetX 3.
        gridPosition.setCells(Math.round(position.x / cellSize.x), Math.round(position.y / cellSize.y));

        return gridPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is always the stored pixel size, whatever the parent asks for.
        setMeasuredDimension((int) size.x, (int) size.y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Computes the largest centred square: a 300 by 200 view gives left 50, right 250, top 0
        // and bottom 200.
        if (w > h) {
            proportionRect.top = 0;
            proportionRect.bottom = h;

            proportionRect.left = (w - h) / 2;
            proportionRect.right = proportionRect.left + h;
        } else {
            proportionRect.left = 0;
            proportionRect.right = w;

            proportionRect.top = (h - w) / 2;
            proportionRect.bottom = proportionRect.top + w;
        }
    }

    public ObjectInfo getObjectInfo() {
        return info;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Changing the flag alone neither moves nor redraws the view; refresh reapplies margins, which
     * depend on this flag, and invalidates.
     */
    public void setInHudEditMode(boolean editable) {
        this.editMode = editable;
    }

    public void setScreenMode(ScreenMode screenMode) {
        // Only redraws; margins, which also depend on screen mode, follow at the next refresh,
        // geometry update or drag.
        this.screenMode = screenMode;
        invalidate();
    }

    protected ScreenMode getScreenMode() {
        return screenMode;
    }
}
