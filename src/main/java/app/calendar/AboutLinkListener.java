/*
 * Handles clicks on the about screen's links, with the index fixed at construction choosing the
 * action. Index 0 and index 1 each pass their own fixed promotional message to the activity's
 * shareText. Any other index opens the app's store listing through a view intent.
 */
package app.calendar;

import air.etcal.AboutActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import calendar.settings.SettingsHelper;

public final class AboutLinkListener implements View.OnClickListener {
    public final int index;

    public final AboutActivity activity;

    public AboutLinkListener(AboutActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            // Indexes are matched exactly and only 0 and 1 share text, so a listener built with 5
            // or -1 takes the store branch below.
            case 0:
                SettingsHelper.checkParameterNotNull(activity, "this$0");
                activity.shareText("Ethiopian Calendar for Android: http://play.google.com/store/apps/details?id=air.EtCal");
                return;
            case 1:
                SettingsHelper.checkParameterNotNull(activity, "this$0");
                activity.shareText("Ethiopian Calendar for iOS: http://itunes.apple.com/us/app/ethiopian-calendar/id412788415");
                return;
            default:
                SettingsHelper.checkParameterNotNull(activity, "this$0");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The market scheme is tried first. If startActivity throws, the catch repeats
                    // the view intent with the web address, and an exception from that second call
                    // is not caught here.
                    intent.setData(Uri.parse("market://details?id=air.EtCal"));
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // No market app available: fall back to the web store page
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=air.EtCal"));
                    activity.startActivity(intent);
                    return;
                }
        }
    }
}
