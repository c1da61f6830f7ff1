/*
 * Buffers location fixes as Samples and writes them to SampleDatabase in batches, keeping a count
 * of the samples held for track 1. The constructor trims stored samples beyond the limit.
 * addLocation queues a sample and flushes once a batch is full, and flush writes the queue out.
 * reset empties the database and the queue, then notifies the registered listeners.
 */
package mobi.almebex.hud.base.service.location.sample;

import android.content.Context;
import android.location.Location;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SampleRecorder {
  /**
   * The interval is used as a sample count: 10800 samples, which spans three hours at one fix per
   * second.
   */
  private static final int MAX_TRACK_AGE = SampleInterval._3_HOURS.getSeconds();
  /**
   * Batches hold 60 samples.
   */
  private static final int BATCH_SIZE = SampleInterval._1_MINUTE.getSeconds();

  private final List listeners = new LinkedList();
  private final List pendingSamples = new LinkedList();
  private final SampleDatabase database;
  private long sampleCount;

  public SampleRecorder(Context context) {
    this.database = new SampleDatabase(context);
    // Only track 1 is counted, the one Sample always uses.
    this.sampleCount = database.countSamples(1);
    if (sampleCount > MAX_TRACK_AGE) {
      database.trimSamples(1, MAX_TRACK_AGE);
      sampleCount = MAX_TRACK_AGE;
    }
  }

  public void addListener(SampleListener listener) {
    synchronized (listeners) {
      if (!listeners.contains(listener)) {
        listeners.add(listener);
      }
    }
  }

  public boolean removeListener(SampleListener listener) {
    synchronized (listeners) {
      return listeners.remove(listener);
    }
  }

  public void addLocation(Location location) {
    if (location != null) {
      synchronized (pendingSamples) {
        pendingSamples.add(new Sample(location));
      }
      sampleCount++;
      // The 60th queued sample triggers a write to the database.
      if (pendingSamples.size() >= BATCH_SIZE) {
        flush();
      }
    }
  }

  public List getRecentSpeeds(int count) {
    return database.loadRecentSpeeds(count);
  }

  public void flush() {
    synchronized (pendingSamples) {
      if (pendingSamples.size() > 0) {
        // The write runs while holding the queue lock, so an addLocation on another thread waits
        // until it finishes.
        database.saveSamples(pendingSamples);
        pendingSamples.clear();
      }
    }
  }

  public void flushIfPending() {
    if (pendingSamples.size() > 0) {
      flush();
    }
  }

  public void reset() {
    database.clearSamples();
    synchronized (pendingSamples) {
      pendingSamples.clear();
    }
    // Listeners are called while the listener lock is held, after the database and queue are
    // empty.
    synchronized (listeners) {
      for (Iterator iter = listeners.iterator(); iter.hasNext();) {
        ((SampleListener) iter.next()).onCleared();
      }
    }
  }
}
