/*
 * Runs a java.util.Timer that calls toggle once a second, starting immediately, and each start
 * command calls it once more. toggle flips running, restamps one shared TimerData with the current
 * time and sends it to the local serviceManagerReceiver broadcast tagged as the timer service.
 * onCreate starts the timer and onDestroy cancels it.
 */
package mobi.almebex.hud.base.service.timer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import java.util.Timer;
import java.util.TimerTask;

import mobi.almebex.hud.base.service.event.ServiceType;

public class TimerService extends Service {

    private boolean running;
    private Timer timer;
    private TimerData timerData = new TimerData();
    /**
     * A single task instance used by startTimer; its run executes on the Timer's own background
     * thread, not the main thread.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            toggle();
        }
    };

    public TimerService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        startTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        toggle();
        // START_NOT_STICKY means that if the system kills the service, it is not recreated until
        // started again.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startTimer() {
        // Cancelling any existing timer first keeps at most one Timer thread alive for this
        // service.
        stopTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Flips running, restamps the same TimerData instance and broadcasts it under
     * ServiceType.TIMER. Synchronized, as the timer thread and the main thread both call it.
     */
    final synchronized void toggle() {

        running = !running;
        timerData.setTimestamp(System.currentTimeMillis());
        timerData.setRunning(running);

        Intent i = new Intent("serviceManagerReceiver");
        i.putExtra("serviceManagerPermission", ServiceType.TIMER);
        i.putExtra("timerData", timerData);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }
}
