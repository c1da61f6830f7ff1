/*
 * Reads the bundled profiles XML resource into Profile objects, each holding its ObjectInfo
 * entries. loadProfiles opens the raw resource with a pull parser, hands it to parseProfiles and
 * closes the stream in finally. On a parse or I/O error it logs the error and returns null.
 * parseProfiles walks the events in order: a profile tag starts a new HudProfile, and each later
 * object tag attaches to the most recent profile, so objects must follow their profile in the
 * file. The list comes back in reverse file order.
 */
package mobi.almebex.hud.profile;

import android.content.Context;

import gps.hud.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import mobi.almebex.common.util.Logger;
import mobi.almebex.hud.HudObjectInfo;
import mobi.almebex.hud.HudProfile;
import mobi.almebex.hud.base.grid.GridPosition;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.profile.Profile;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ProfileLoader {

    private Context context;

    public ProfileLoader(Context context) {
        this.context = context;
    }

    public List<Profile> loadProfiles() {
        InputStream is = null;
        // Stays null unless parsing completes, so callers get null after a logged
        // XmlPullParserException or IOException.
        List<Profile> result = null;
        try {
            is = context.getResources().openRawResource(R.raw.profiles);

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // With namespace processing off, getAttributeValue(null, name) matches plain attribute
            // names.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the input.
            parser.setInput(is, null);
            result = parseProfiles(parser);

        } catch (XmlPullParserException | IOException e) {
            Logger.logException(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.logException(e);
                }
            }
        }
        return result;
    }

    private List<Profile> parseProfiles(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        List<Profile> profiles = null;
        Profile profile = null;
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    profiles = new LinkedList<>();
                    break;
                case XmlPullParser.START_TAG:

                    String name = parser.getName();
                    // Tag names are compared case-insensitively; other tags, text and end tags are
                    // ignored.
                    if (name.equalsIgnoreCase("profile")) {
                        profile = new HudProfile(context);
                        profiles.add(profile);
                        // A missing uid or version becomes 0 through readIntAttribute; the other
                        // attributes go to GridPosition.parse and the setters as read, possibly
                        // null.
                        profile.setUid(readIntAttribute(parser, "uid"));
                        profile.setName(parser.getAttributeValue(null, "name"));
                        profile.setVersion(readIntAttribute(parser, "version"));
                        profile.setSizeLandscape(GridPosition.parse(parser.getAttributeValue(null, "size_landscape")));
                        profile.setSizePortrait(GridPosition.parse(parser.getAttributeValue(null, "size_portrait")));
                        profile.setSettingsString(parser.getAttributeValue(null, "settings"));
                    }
                    // Object tags before the first profile are skipped; after that each one joins
                    // the latest profile regardless of nesting.
                    if (name.equalsIgnoreCase("object") && profile != null) {
                        ObjectInfo objectInfo = new HudObjectInfo();
                        profile.addObject(objectInfo);
                        objectInfo.setName(parser.getAttributeValue(null, "name"));
                        objectInfo.setSizeLandscape(GridPosition.parse(parser.getAttributeValue(null, "size_landscape")));
                        objectInfo.setSizePortrait(GridPosition.parse(parser.getAttributeValue(null, "size_portrait")));
                        objectInfo.setPositionLandscape(GridPosition.parse(parser.getAttributeValue(null, "position_landscape")));
                        objectInfo.setPositionPortrait(GridPosition.parse(parser.getAttributeValue(null, "position_portrait")));
                        // z_order is parsed directly, so a missing value throws
                        // NumberFormatException, which loadProfiles does not catch.
                        objectInfo.setZOrder(Integer.parseInt(parser.getAttributeValue(null, "z_order")));
                        objectInfo.setUserSettings(parser.getAttributeValue(null, "settings"));
                    }
                    break;
            }
            eventType = parser.next();
        }
        // For profiles A, B, C in the file, the result is C, B, A.
        Collections.reverse(profiles);
        return profiles;
    }

    private int readIntAttribute(XmlPullParser parser, String name) {
        String attribute = parser.getAttributeValue(null, name);
        // An absent attribute gives 0; a present but non-numeric value throws
        // NumberFormatException.
        return attribute == null ? 0 : Integer.parseInt(attribute);
    }

}
