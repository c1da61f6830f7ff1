/*
 * Builds a HUD object by reflection from the class given by its ObjectInfo, through that class's
 * public constructor taking Context, OnObjectListener and ObjectInfo.
 */
package mobi.almebex.hud.ui.view.grid;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import mobi.almebex.common.util.Logger;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;

public class ObjectFactory {
	
	public HudObject createObject(Context context, OnObjectListener listener, ObjectInfo objectInfo) {
		try {
			Constructor<?> constructor = objectInfo.getObjectClass()
					.getConstructor(new Class[] { Context.class, OnObjectListener.class, ObjectInfo.class });
			
			HudObject hudObject = (HudObject) constructor.newInstance(context, listener, objectInfo);
			// The view id is set to the info's id so that ObjectButtons can align itself to this
			// object through RelativeLayout rules.
			hudObject.setId(objectInfo.getId());
			return hudObject;
		}
		catch (NoSuchMethodException ex) {
			Logger.logException(ex);
		}
		catch (InstantiationException ex) {
			Logger.logException(ex);
		}		
		catch (IllegalAccessException ex) {
			Logger.logException(ex);
		}
		catch (IllegalArgumentException ex) {
			Logger.logException(ex);
		}
		catch (InvocationTargetException ex) {
			Logger.logException(ex);
		}
		catch (ClassCastException ex) {
			Logger.logException(ex);
		}
		catch (NullPointerException ex) {
			Logger.logException(ex);
		}
		// Each caught failure is logged and gives null, and the callers in GridLayout skip a null
		// object.
		return null;
	}
}
