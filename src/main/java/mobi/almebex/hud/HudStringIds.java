/*
 * Returns a new list of string resource ids in a fixed order: app name and version, the two speed
 * units, GPS and coordinate labels, current, maximum and average speed labels, short max and avg
 * labels, then GPS status, satellite, altitude, accuracy, course and distance labels.
 */
package mobi.almebex.hud;

import gps.hud.R;

import java.util.ArrayList;
import java.util.List;

public class HudStringIds {

	public static List getStringIds() {
		
		List stringIds = new ArrayList();
		stringIds.add(R.string.app_name);

		stringIds.add(R.string.version);

		stringIds.add(R.string.kph);
		stringIds.add(R.string.mph);  
		
		stringIds.add(R.string.gps);
		stringIds.add(R.string.obj_coordinates);
		stringIds.add(R.string.obj_latitude);
		stringIds.add(R.string.obj_longitude);

		stringIds.add(R.string.obj_speed);
		stringIds.add(R.string.obj_speed_max);
		stringIds.add(R.string.obj_speed_avg);

		stringIds.add(R.string.max);
		stringIds.add(R.string.avg);

		stringIds.add(R.string.obj_gps_status);
		stringIds.add(R.string.obj_number_of_satellites);		
		stringIds.add(R.string.obj_fix_sat); 
		stringIds.add(R.string.obj_gps_altitude);
		stringIds.add(R.string.obj_gps_accuracy);
		stringIds.add(R.string.obj_gps_course);
		stringIds.add(R.string.obj_distance);

		return stringIds;
	}
	
}
