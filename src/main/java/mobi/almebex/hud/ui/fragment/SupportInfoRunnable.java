/*
 * Prepares a support email: the address comes from a string resource, and the subject is the app
 * name followed by the version name in parentheses, "name (version)". The fragment's sendEmail
 * then sends it.
 */
package mobi.almebex.hud.ui.fragment;

import gps.hud.R;

import mobi.almebex.hud.base.grid.AppInfo;

class SupportInfoRunnable implements Runnable {
    final AboutFragment fragment;

    SupportInfoRunnable(final AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String address = fragment.getString(R.string.email_support);
        String appName = fragment.getString(R.string.app_name);
        String versionName = AppInfo.getVersionName(fragment.getActivity());
        String subject = String.format("%s (%s)", appName, versionName);

        fragment.sendEmail(address, subject);
    }
}
