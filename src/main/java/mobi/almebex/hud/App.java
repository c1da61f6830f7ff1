/*
 * Builds the shared objects once per process in onCreate and hands them out through getters.
 * Screens reach them by casting the application context to App. The order matters: the registry is
 * attached to the HUD state before ProfileManager is built, because ProfileManager is given that
 * registry.
 */
package mobi.almebex.hud;

import android.app.Application;

import mobi.almebex.hud.base.service.ServiceManager;
import mobi.almebex.hud.registry.HudState;
import mobi.almebex.hud.registry.database.ProfileManager;

/**
 * Holds the app-wide objects the screens share: the HUD state with the object registry, the
 * profile store and the service control.
 */
public class App extends Application {

    private HudState hudManager;
    private ProfileManager profileManager;
    private ServiceManager serviceManager;

    @Override
    public void onCreate() {
        super.onCreate();
        hudManager = new HudState();
        hudManager.setRegistry(new ObjectRegistry(this));
        // The HUD starts enabled on every launch of the process.
        hudManager.setHudEnabled(true);
        profileManager = new ProfileManager(this, hudManager.getRegistry());
        serviceManager = new ServiceManager(this);
    }

    public HudState getHudManager() {
        return hudManager;
    }

    public ProfileManager getProfileManager() {
        return profileManager;
    }

    public ServiceManager getServiceManager() {
        return serviceManager;
    }
}
