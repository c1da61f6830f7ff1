/*
 * Iterable collection of Satellite snapshots with separate counters for satellites used in the fix
 * and in total. The counters are set by callers and are not derived from the list, so clear
 * empties the satellites but leaves both counts unchanged.
 */
package mobi.almebex.hud.base.service.location.data;

import android.location.GpsSatellite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SatelliteList implements Serializable, Iterable<Satellite> {
  private int fixCount;
  private int totalCount;

  private List<Satellite> satellites;

  public SatelliteList() {
    this.satellites = new ArrayList<Satellite>();
  }

  public int getFixCount() {
    return fixCount;
  }

  public void setFixCount(int fixCount) {
    this.fixCount = fixCount;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

  public void addSatellite(final GpsSatellite satellite) {
    // Wraps the platform object in a Satellite copy before storing it.
    this.satellites.add(new Satellite(satellite));
  }

  public void addSatellite(final Satellite satellite) {
    this.satellites.add(satellite);
  }

  public void clear() {
    this.satellites.clear();
  }

  @Override
  public Iterator<Satellite> iterator() {
    // Hands out the backing list's own iterator, so removing through it removes from this list.
    return satellites.iterator();
  }
}
