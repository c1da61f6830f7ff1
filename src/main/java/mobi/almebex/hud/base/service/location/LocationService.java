/*
 * Runs GPS tracking as a started and bindable service. On creation it subscribes to location and
 * GPS status updates, and it folds each fix into a LocationState and a SampleRecorder. It sends
 * state and satellite snapshots as local broadcasts. Each fix restarts a 5-second timer whose
 * TimeoutTask marks the fix unavailable if no newer location arrives first. A start command
 * rebroadcasts both snapshots, resetting the data first when the intent carries resetGpsData.
 * Destruction removes the listeners and timer, then saves the state and pending samples.
 */
package mobi.almebex.hud.base.service.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import java.util.Timer;

import mobi.almebex.hud.base.service.event.ServiceType;
import mobi.almebex.hud.base.service.location.data.FixStatus;
import mobi.almebex.hud.base.service.location.data.GeoPosition;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.base.service.location.data.SatelliteList;
import mobi.almebex.hud.base.service.location.sample.SampleRecorder;

/**
 * GPS service.
 * 
 */
public class LocationService extends Service implements GpsStatus.Listener, LocationListener {

  private final IBinder binder = new LocationBinder(this);

  private LocationManager locationManager;
  /**
   * Package-private so TimeoutTask can mark the fix unavailable.
   */
  LocationState gpsData;
  private SatelliteList satelliteData;
  private SampleRecorder dataStorage;

  private LocationTimer timeout;
  private Timer timeoutTimer;

  @Override
  public void onCreate() {
    super.onCreate();

    Context context = getApplicationContext();

    dataStorage = new SampleRecorder(context);
    gpsData = new LocationState(context);
    satelliteData = new SatelliteList();
    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    // Zero minimum time and distance request every update the provider produces; getBestProvider
    // with false may choose a provider that is currently disabled.
    locationManager.requestLocationUpdates(selectProvider(), 0, 0, this);
    locationManager.addGpsStatusListener(this);

    // Seeds the previous position from a cached fix, which is null when neither provider has one.
    gpsData.setPreviousPosition(buildLastLocation());
  }

  /**
   * Builds a position from the last known GPS or network location.
   * 
   * @return the position, or null if none is known
   */
  private GeoPosition buildLastLocation() {
    // GPS is preferred; the network provider is consulted only when GPS has no cached location.
    Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

    if (location == null) {
      location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    return location != null ? new GeoPosition(location) : null;
  }

  /**
   * @return The provider name
   */
  private String selectProvider() {
    Criteria criteria = new Criteria();
    criteria.setAccuracy(Criteria.ACCURACY_FINE);
    criteria.setSpeedRequired(true);

    return locationManager.getBestProvider(criteria, false);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent or missing extras skips the reset; only the presence of the key matters, not
    // its value.
    if (intent != null && intent.getExtras() != null
        && intent.getExtras().containsKey("resetGpsData")) {
      resetGpsData();
    }

    // Both snapshots go out on every start command, so a caller that starts the service gets
    // current data without waiting for the next fix.
    broadcastGpsData();
    broadcastSatellites();

    // START_NOT_STICKY: the system does not recreate the service after killing it.
    return START_NOT_STICKY;
  }

  /**
   * Resets the internal data of GPS data state and storage.
   */
  private void resetGpsData() {
    gpsData.reset(getApplicationContext());
    dataStorage.reset();
  }

  @Override
  public void onDestroy() {
    // Cancelled before anything else so no TimeoutTask broadcasts from a service being destroyed.
    cancelTimeout();
    locationManager.removeGpsStatusListener(this);
    locationManager.removeUpdates(this);

    if (timeout != null) {
      timeout.cancelTimer();
    }

    gpsData.save(getApplicationContext());
    dataStorage.flushIfPending();

    super.onDestroy();
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
    // not used
  }

  @Override
  public void onProviderEnabled(String provider) {
    // not used
  }

  @Override
  public void onProviderDisabled(String provider) {
    // not used
  }

  @Override
  public void onLocationChanged(Location location) {
    // Any location callback counts as a fix, so the status is set available before the update is
    // stored and broadcast.
    gpsData.setFixStatus(FixStatus.AVAILABLE);
    gpsData.update(location);
    dataStorage.addLocation(location);

    broadcastGpsData();
    // Restarted on every fix, so the timeout fires only after 5 seconds with no new location.
    startTimeout();
  }

  @Override
  public void onGpsStatusChanged(int event) {
    // Rebuilt from scratch on every status event, whatever its kind, so counts never accumulate
    // across events.
    satelliteData.clear();

    int numSatellites = 0;
    int numFixed = 0;
    // With null, the manager returns a new GpsStatus object instead of refilling an existing one.
    GpsStatus status = locationManager.getGpsStatus(null);

    for (GpsSatellite satellite : status.getSatellites()) {
      if (satellite.usedInFix() == true) {
        ++numFixed;
      }

      satelliteData.addSatellite(satellite);
      ++numSatellites;
    }

    satelliteData.setTotalCount(numSatellites);
    satelliteData.setFixCount(numFixed);

    broadcastSatellites();
  }

  /**
   * GPS Fix grace period.
   */
  private void startTimeout() {
    // Cancelling first keeps at most one pending timeout; a cancelled Timer cannot schedule again,
    // so a new one is created each time.
    cancelTimeout();
    timeoutTimer = new Timer();
    timeoutTimer.schedule(new TimeoutTask(this), 5000L);
  }

  /**
   * Kill the timer.
   */
  final void cancelTimeout() {
    // Also called by TimeoutTask on the timer's own thread, so a timer that has fired discards
    // itself.
    if (timeoutTimer != null) {
      timeoutTimer.cancel();
      timeoutTimer = null;
    }
  }

  /**
   * Send data over intent (broadcast).
   */
  final void broadcastGpsData() {
    if (gpsData != null) {
      // Both broadcasts use the same action; receivers tell them apart by the ServiceType under
      // serviceManagerPermission and read gpsData or satellitesData.
      Intent intent = new Intent("serviceManagerReceiver");
      intent.putExtra("serviceManagerPermission", ServiceType.GPS);
      intent.putExtra("gpsData", gpsData);
      LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
  }

  /**
   * Send satellite broadcast.
   */
  private void broadcastSatellites() {
    if (satelliteData != null) {
      Intent intent = new Intent("serviceManagerReceiver");
      intent.putExtra("serviceManagerPermission", ServiceType.SATELLITES);
      intent.putExtra("satellitesData", satelliteData);
      LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  public SampleRecorder getDataStorage() {
    return dataStorage;
  }
}
