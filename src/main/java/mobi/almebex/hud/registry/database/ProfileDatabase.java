/*
 * Stores HUD profiles in SQLite as a profiles table plus an objects table whose rows point back
 * through profile_id. Creating or upgrading the database seeds and refreshes the registry's
 * predefined profiles, matched by uid. Reads build HudProfile and HudObjectInfo from cursors and
 * can attach a profile's objects. Writes rewrite a profile row and replace all of its objects,
 * with multi-step changes wrapped in one transaction. Most public methods open their own handle
 * and log SQLException rather than throwing it.
 */
package mobi.almebex.hud.registry.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

import mobi.almebex.common.util.Logger;
import mobi.almebex.hud.HudObjectInfo;
import mobi.almebex.hud.HudProfile;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.registry.HudRegistry;

public class ProfileDatabase extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "db_hud";
	/**
	 * Raising this number makes the helper call onUpgrade on existing databases, where the version
	 * 9 cutoff decides between rebuilding and syncing.
	 */
	private static final int DATABASE_VERSION = 10;

	private final Context context;
	private final HudRegistry registry;
	
	public ProfileDatabase(Context context, HudRegistry registry) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		this.registry = registry;
	}

	/**
	 * Also seeds the new tables with the predefined profiles. An SQLException is logged and
	 * rethrown.
	 */
	public void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL(
					"CREATE TABLE profiles(" +
					"_id integer primary key autoincrement, " +
					"uid integer, " +
					"name text, " +
					"version integer, " +					
					"size_landscape text, " +
					"size_portrait text, " +
					"settings text, " +
					"rank integer " +
					") ");
			
			db.execSQL(
					"CREATE TABLE objects(" +
					"_id integer primary key autoincrement, " +
					"profile_id integer, " +
					"name text, " +
					"size_landscape text, " +
					"size_portrait text, " +
					"position_landscape text, " +
					"position_portrait text, " +
					"z_order integer, " +
					"settings text " +
					") ");
			
			syncProfiles(db);
			
		} catch (SQLException e) {
			Logger.logException(e);
			// Rethrown, so the database is not counted as created and the next open tries again.
			throw e;
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// Databases older than version 9 are rebuilt from scratch, which loses every stored
			// profile. From 9 on, only the predefined profiles are synced and user rows survive.
			// For example, oldVersion 8 drops both tables, while oldVersion 9 just syncs.
			if (oldVersion < 9) {
				db.execSQL("DROP TABLE IF EXISTS profiles");
				db.execSQL("DROP TABLE IF EXISTS objects");
				onCreate(db);
			} else {
				syncProfiles(db);
			}			
		} catch (SQLException e) {
			// A rethrow from onCreate lands here too, so an upgrade failure is only logged and is
			// not passed to the caller.
			Logger.logException(e);
		}
	}
	
	// Inserts missing predefined profiles and refreshes the objects of outdated ones.
	private void syncProfiles(SQLiteDatabase db) {
          
		// One transaction covers every predefined profile, so an exception part way through leaves
		// endTransaction to roll back all the inserts and updates made so far.
		db.beginTransaction();
		try {
			for(Profile predefinedProfile : (List<Profile>)registry.getProfiles()) {
				int uid = predefinedProfile.getUid();
				// Matching uses uid, not _id, because a stored row's _id is assigned only when it
				// is inserted.
				Profile existingProfile = findProfileByUid(db, uid);
				if (existingProfile == null) {
					insertProfile(db, predefinedProfile);
				}
				else if (existingProfile.getVersion() < predefinedProfile.getVersion()) {
					int id = existingProfile.getId();
					updateProfileVersion(db, id, predefinedProfile.getVersion());
					replaceObjects(db, id, predefinedProfile);
				}
			}
			db.setTransactionSuccessful();
		}
		finally {
			db.endTransaction();
		}
	}
	
	private Profile findProfileByUid(SQLiteDatabase db, int uid)  {
		Cursor c = db.rawQuery("SELECT * FROM profiles WHERE uid = " +  uid, null);
		
		Profile profile = null;
		// When no row matches, the result is null, which syncProfiles treats as a missing profile.
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			profile = new HudProfile(context, c);
		}
		c.close();
		return profile;
	 }
	
	private void updateProfileVersion(SQLiteDatabase db, int id, int version) {
		String[] whereArgs = new String[1];
		whereArgs[0] = String.valueOf(id);
		ContentValues values = new ContentValues();
		values.put("version",  version);
		db.update("profiles", values, "_id = ?", whereArgs);
	}
	
	public int saveProfile(Profile profile) {
		
		// Stays -1 if opening the database or inserting throws SQLException.
		int id = -1;		
		
		try {
			SQLiteDatabase db = getWritableDatabase();
			id = insertProfile(db, profile);
			db.close();
		}
		catch (SQLException e) {
			Logger.logException(e);
		}		
		return id;
	}	
	
	private int insertProfile(SQLiteDatabase db, Profile profile) {
	
		// SQLiteDatabase.insert returns the new row id as a long. It is narrowed to int and
		// written back into the profile, so the objects below and later updates use it.
		int id = (int)db.insert("profiles", null, profile.toContentValues());
		profile.setId(id);
		
		// Each object is tagged with the new profile id before it is inserted, which links it to
		// this profile in the objects table.
		for(ObjectInfo object : profile) {
			object.setProfileId(id);
			insertObject(db, object);
		}
		
		return id;
	}
	
	private void insertObject(SQLiteDatabase db, ObjectInfo object) {
		db.insert("objects", null, object.toContentValues());
	}
	
	public Profile getFirstProfile() {
		String query = "SELECT * FROM profiles ORDER BY _id ASC LIMIT 1";
		return queryProfile(query, false, true);
	}

	public Profile getProfile(int id, boolean incrementRank) {
		 return getProfile(id, incrementRank, true);
	}
		
	public Profile getProfile(int id, boolean incrementRank, boolean includeItems) {
		String query = "SELECT * FROM profiles WHERE _id = " + id;
		return queryProfile(query, incrementRank, includeItems);
	}

	public List getAllProfiles(boolean includeItems) {
		
		List profiles = new LinkedList();
		
		try {
			SQLiteDatabase db = getReadableDatabase();

			// Highest rank comes first; ProfileManager.getProfiles later moves the last used
			// profile to the front.
			String query = "SELECT * FROM profiles ORDER BY rank DESC";			
			Cursor c = db.rawQuery(query, null);
			
	        if (c.moveToFirst()) {
	            do { 	        	
	            	Profile profile = new HudProfile(context, c);
	            	profiles.add(profile);	         
	            	
	            	if (includeItems) {
	            		profile.setObjects(getObjects(db, profile.getId()));
	            	}

	            } while (c.moveToNext());
	        }
	        
	        c.close();	        
			db.close();	
		}
		catch (SQLException e) {
			// A failure part way through returns the profiles read before it, possibly none.
			Logger.logException(e);
		}		
	
		return profiles;
	}
	
	private Profile queryProfile(String query, boolean incrementRank, boolean includeItems) {
			
		Profile profile = null;
		
		try {
			// A writable handle is needed because incrementRank may update the row that is read
			// here.
			SQLiteDatabase db = getWritableDatabase();			
			Cursor c = db.rawQuery(query, null);
			 
			// If no row matches, profile stays null; only an SQLException yields an empty new
			// HudProfile instead.
			if (c != null && c.getCount() > 0) {
				
				c.moveToFirst();
				profile = new HudProfile(context, c);
				
				if (includeItems) {
					profile.setObjects(getObjects(db, profile.getId()));
				}
				
				if (incrementRank) {
					updateProfileRow(db, profile);
				}				
			}	
			c.close();
			db.close();	
		}
		catch (SQLException e) {
			Logger.logException(e);
			profile = new HudProfile(context);
		}
		
		return profile;
	}
	
	private void updateProfileRow(SQLiteDatabase db, Profile profile) {
		String[] whereArgs = new String[1];
		whereArgs[0] = String.valueOf(profile.getId());
		// The in-memory rank is changed first, so the row rewritten from toContentValues carries
		// the new rank.
		profile.incrementRank();
		db.update("profiles", profile.toContentValues(), "_id = ?", whereArgs);
	}
		
	private List getObjects(SQLiteDatabase db, int profileId)  {
		
		List objects = new LinkedList();
		
		// Ordering by _id returns the objects in insertion order, which follows the profile's own
		// iteration order in insertObjects.
		Cursor c = db.rawQuery("SELECT * FROM objects WHERE profile_id = " + profileId + " ORDER BY _id ASC", null);		
		
        if (c.moveToFirst()) {
            do { 	        	
            	objects.add(new HudObjectInfo(c));	         
            } while (c.moveToNext());
        }
        
        c.close();	 
		
		return objects;
	}

	public void updateProfile(Profile profile) {
		
		SQLiteDatabase db = getWritableDatabase();		
		
		try {
			// If either step throws, the exception is logged and setTransactionSuccessful is
			// skipped. endTransaction then rolls back both the row update and the object
			// replacement.
			db.beginTransaction();
			updateProfileFields(db, profile.getId(), profile);
			replaceObjects(db, profile.getId(), profile);
			db.setTransactionSuccessful();				
		}
		catch (SQLException e) {
			Logger.logException(e);
		}
		finally {
			db.endTransaction();	
		}
	}
	
	public void removeProfile(int profileId) {
		
		SQLiteDatabase db = getWritableDatabase();
		
		try {
			db.beginTransaction();		
			
			// Objects are deleted first, inside the same transaction, so a failed profile delete
			// also restores them.
			deleteObjects(db, profileId); 
			
			int deleted = db.delete("profiles", "_id = ?", new String[]{String.valueOf(profileId)});		
			Logger.logDebug("removeProfile - deleted: " + deleted);	
			
			db.setTransactionSuccessful();		
		}
		catch (SQLException e) {
			Logger.logException(e);
		}
		finally {
			db.endTransaction();		
		}
	}
	
	private void updateProfileFields(SQLiteDatabase db, int profileId, Profile profile) {
		
		String[] whereArgs = new String[1];
		whereArgs[0] = String.valueOf(profileId);
		
		int updated = db.update("profiles", profile.toContentValues(), "_id = ?", whereArgs);	
		Logger.logInfo("Database - profile id: " + profileId);
		Logger.logWarning("Database - profile updated: " + updated);	
	}
	
	private void replaceObjects(SQLiteDatabase db, int profileId, Profile profile) {
		
		// Objects are not updated row by row. All rows for the profile are deleted and its current
		// objects reinserted, so their _id values change on every save.
		deleteObjects(db, profileId);
		insertObjects(db, profileId, profile);
	}
	
	private void deleteObjects(SQLiteDatabase db, int profileId) {
		
		int deleted = db.delete("objects", "profile_id = ?", new String[]{String.valueOf(profileId)});
		Logger.logDebug("Database - deleted: " + deleted);	
	}
	
	private void insertObjects(SQLiteDatabase db, int profileId, Profile profile) {
		
		for (ObjectInfo object : profile) {
			Logger.logWarning("Database - addObject: " + object.getName());
			object.setProfileId(profileId);
			insertObject(db, object);
		}
	}
	
}
