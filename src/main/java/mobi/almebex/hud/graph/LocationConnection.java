/*
 * Connects a SpeedGraphObject to the location service just long enough to get its sample recorder.
 * On connection it stores the service and the recorder, registers the graph object as a sample
 * listener, loads the recent speed history, and then unbinds.
 */
package mobi.almebex.hud.graph;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import mobi.almebex.hud.base.service.location.LocationBinder;

class LocationConnection implements ServiceConnection {
    final SpeedGraphObject graph;

    LocationConnection(SpeedGraphObject speedGraphObject) {
        graph = speedGraphObject;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LocationBinder binder = (LocationBinder) service;
        graph.locationService = binder.getService();
        graph.locationSource = graph.locationService.getDataStorage();
        graph.locationSource.addListener(graph);
        // History must be loaded while the recorder reference is set; the unbind that follows
        // clears only locationService, while locationSource and the listener registration are
        // kept.
        graph.refreshHistory();
        graph.releaseLocationService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

}
