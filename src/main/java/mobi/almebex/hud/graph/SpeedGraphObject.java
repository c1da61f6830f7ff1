/*
 * Plots up to five minutes of speed samples as a graph. The constructor binds the location
 * service, and LocationConnection then hands over the sample recorder, loads the recent speeds and
 * unbinds. Live GPS speeds are appended through ValueHistory, which shares the same list, trims it
 * and updates the graph's maximum. Switching between overlay and content drawing reloads the
 * history from the recorder. Clearing empties the shared list.
 */
package mobi.almebex.hud.graph;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.LinkedList;
import java.util.List;

import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.LocationService;
import mobi.almebex.hud.base.service.location.MockDataFactory;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.base.service.location.sample.SampleInterval;
import mobi.almebex.hud.base.service.location.sample.SampleListener;
import mobi.almebex.hud.base.service.location.sample.SampleRecorder;
import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.orientation.BooleanSetting;
import mobi.almebex.hud.objects.ObjectResources;
import mobi.almebex.hud.value.GpsObject;

public class SpeedGraphObject extends GpsObject implements SampleListener {

    /**
     * Window length in seconds; it is used as the graph's sample count and as the size of mock and
     * recorded histories.
     */
    private static final int HISTORY_WINDOW = SampleInterval._5_MINUTES.getSeconds();

    private final SpeedGraph graph;

    /**
     * Set by LocationConnection and cleared again as soon as the history is loaded.
     */
    LocationService locationService;

    /**
     * The recorder is kept after unbinding, so history can be reloaded and the listener can be
     * removed on release.
     */
    SampleRecorder locationSource;

    /**
     * True when the last draw went through drawOverlay.
     */
    private boolean overlayActive;

    private ServiceConnection serviceConnection = new LocationConnection(this);

    private ValueHistory history;

    /**
     * Shared by reference with ValueHistory after each setValues; until the first history load,
     * ValueHistory holds no list, so live speeds are dropped.
     */
    private List<Integer> speeds = new LinkedList<Integer>();

    public SpeedGraphObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        graph = new SpeedGraph(context);
        // The history's capacity is fixed to the window length, independent of the view width.
        history = new ValueHistory(graph, HISTORY_WINDOW);
        // bind to service
        Intent intent = new Intent(context, LocationService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // setup
        info.useSecondColor();
        // The frame is shown by default.
        info.addSetting(new BooleanSetting("show_frame", ObjectResources.setting_show_frame, 0), String.valueOf(true));
        info.useSpeedUnit();
        initListeners();
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        // Pushes colors, unit and frame setting into the graph, then requests a redraw.
        graph.setLineColor(info.getColor());
        graph.setFillColor(info.getSecondColor());
        graph.setUnit(info.getSpeedUnit());
        ItemConfig settings = info.getSettings();
        graph.setShowFrame(settings.getBoolean("show_frame"));
        invalidate();
    }

    @Override
    public void release() {
        // Stop listening to the recorder and drop the binding before the parent releases.
        if (locationSource != null) {
            // The listener is removed before the reference is dropped, so no further callbacks
            // target this object.
            locationSource.removeListener(this);
            locationSource = null;
        }
        // Unbinds only if the connection callback has not already released the service.
        releaseLocationService();
        super.release();
    }

    /**
     * Package-visible so LocationConnection can call it right after loading the history.
     */
    final void releaseLocationService() {
        if (locationService != null) {
            getContext().unbindService(serviceConnection);
            locationService = null;
        }
    }

    final void refreshHistory() {
        if (locationSource != null) {
            // The recorder is flushed before its recent speeds are read.
            locationSource.flush();
            setLocationHistory(locationSource);
        }
    }

    private void setLocationHistory(SampleRecorder source) {
        if (isEditMode()) {
            // Edit mode shows generated speeds instead of recorded ones.
            speeds = MockDataFactory.generateSpeeds(HISTORY_WINDOW);
        } else {
            speeds = source.getRecentSpeeds(HISTORY_WINDOW);
        }
        // Hands the new list to the history, which sets the sample count and maximum on the graph.
        history.setValues(speeds);
        invalidate();
    }

    @Override
    protected void onGpsData(LocationState gpsData) {
        // The raw speed is rounded to a whole number before it joins the history.
        int speed = Math.round(gpsData.getSpeed().getSpeed());
        history.addValue(speed);
        invalidate();
    }

    @Override
    protected void drawContent(Canvas canvas, PointF size) {
        // overlayActive records which path drew last. History is reloaded only when drawing
        // switches from overlay to content, or the other way; repeated draws on one path reuse
        // the list.
        if (overlayActive) {
            refreshHistory();
        }
        overlayActive = false;
        graph.draw(canvas, speeds);
    }

    @Override
    protected void drawOverlay(Canvas canvas, PointF size) {
        if (!overlayActive) {
            refreshHistory();
        }
        overlayActive = true;
        graph.draw(canvas, speeds);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // ValueHistory only re-applies its fixed capacity and current maximum; the width is given
        // to the graph in the next line.
        history.onCapacityChanged(w);
        graph.setSize(w, h);
    }

    @Override
    public void onCleared() {
        // Synchronizes on the list itself; because the list is shared with ValueHistory, both see
        // the cleared state.
        synchronized (speeds) {
            speeds.clear();
        }
        invalidate();
    }
}
