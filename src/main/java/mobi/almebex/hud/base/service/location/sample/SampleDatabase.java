/*
 * SQLite store for location samples in one "sample" table, where the autoincrement _id gives
 * insertion order. saveSamples writes batches, while reads return recent speeds oldest first or a
 * per-track row count; trimSamples and clearSamples remove old or all rows. Each public method
 * opens the database, does its work and closes it, logging any SQLException instead of throwing.
 * On failure, callers get an empty list, zero or no change.
 */
package mobi.almebex.hud.base.service.location.sample;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import mobi.almebex.common.util.Logger;

public class SampleDatabase extends SQLiteOpenHelper {

  private static final String TABLE = "sample";
  private static final String NAME = "db_samples";
  /**
   * Raising this version runs onUpgrade, which drops the table and all stored samples before
   * recreating it.
   */
  private static final int K_DB_VERSION = 2;

  public SampleDatabase(Context context) {
    super(context, NAME, null, K_DB_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    try {
      db.execSQL("CREATE TABLE sample(_id integer primary key autoincrement, track_id integer, time text, "
          + "latitude real, longitude real, altitude real, speed integer, "
          + "course integer ) ");
    } catch (SQLException e) {
      Logger.logException(e);
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    try {
      db.execSQL("DROP TABLE IF EXISTS " + TABLE);
      onCreate(db);
    } catch (SQLException e) {
      Logger.logException(e);
    }
  }

  /**
   * Elements must be Sample objects; any other type fails the cast with a ClassCastException,
   * which is not caught here.
   */
  public void saveSamples(List samples) {
    try {
      SQLiteDatabase db = getWritableDatabase();
      // Rows are inserted one by one in list order, so their _id values follow that order.
      for (Iterator iter = samples.iterator(); iter.hasNext();) {
        insertSample(db, (Sample) iter.next());
      }
      db.close();
    } catch (SQLException e) {
      Logger.logException(e);
    }
  }

  private void insertSample(SQLiteDatabase db, Sample sample) {
    db.insert(TABLE, null, sample.toContentValues());
  }

  /**
   * Rows are read newest first by descending _id and capped at sampleCount; with speeds 3, 5, 7
   * stored in that order and sampleCount 2 the query yields 7, 5, and the reverse below returns 5,
   * 7.
   */
  public List loadRecentSpeeds(long sampleCount) {
    List result = new LinkedList();
    try {
      SQLiteDatabase db = getReadableDatabase();
      Cursor cursor = db.rawQuery("SELECT speed FROM " + TABLE
          + " ORDER BY _id DESC LIMIT " + sampleCount, null);
      if (cursor != null && cursor.moveToFirst()) {
        do {
          int speedColumn = cursor.getColumnIndex("speed");
          result.add(Integer.valueOf(cursor.getInt(speedColumn)));
        } while (cursor.moveToNext());
      }
      if (cursor != null) {
        cursor.close();
      }
      db.close();
    } catch (SQLException e) {
      Logger.logException(e);
    }
    Collections.reverse(result); // speeds loaded backwards
    return result;
  }

  /**
   * Returns 0 when the query fails or yields no row.
   */
  public long countSamples(int trackId) {
    long result = 0;
    try {
      SQLiteDatabase db = getReadableDatabase();
      Cursor c = db.rawQuery("SELECT count(*) FROM " + TABLE
          + " WHERE track_id = " + trackId, null);
      c.moveToFirst();
      if (c.getCount() > 0 && c.getColumnCount() > 0) {
        result = c.getLong(0); // first column
      }
      c.close();
      db.close();
    } catch (SQLException e) {
      Logger.logException(e);
    }
    return result;
  }

  public void trimSamples(int trackId, long limit) {
    try {
      SQLiteDatabase db = getWritableDatabase();
      // delete all samples where trackId matches given and that are not in the
      // last given number of samples when ordered by id
      String usedIds = "SELECT _id FROM " + TABLE + " ORDER BY _id DESC LIMIT "
          + limit;
      // The subquery picks the newest limit ids of the whole table; with ids 1 to 10 all in the
      // track and limit 3, rows 1 to 7 are deleted.
      String deleteQuery = "DELETE FROM " + TABLE
          + " WHERE track_id = " + trackId + " AND _id NOT IN (" + usedIds
          + ") ";
      db.execSQL(deleteQuery);
      db.close();
    } catch (SQLException e) {
      Logger.logException(e);
    }
  }

  public void clearSamples() {
    try {
      SQLiteDatabase db = getWritableDatabase();
      // Removes the rows of every track at once.
      db.execSQL("DELETE FROM " + TABLE);
      db.close();
    } catch (SQLException e) {
      Logger.logException(e);
    }
  }
}
