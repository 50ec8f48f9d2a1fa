/*
 * Robolectric tests that open the About screen from the main menu and check the intents its
 * buttons start. Each share button must send a plain-text intent whose text ends with a store
 * link. Rating must first try a market URI; when package checks are on and only a fake browser
 * answers, it must open the web page instead.
 */
package air.etcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.EtCal.R;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;

/** The About screen shares the store links and opens the store page to rate the app. */
public class AboutTest extends AppTest {
    /**
     * Stem of the web store link, without a scheme; callers prefix the scheme.
     */
    private static final String PLAY = "play.google.com/store/apps/details?id=air.EtCal";

    @Test
    public void shareButtonsSendStoreLinksAsPlainText() throws Exception {
        Activity about = openAbout();
        about.findViewById(R.id.btn_share_this_app).performClick();
        // Each click's intent is taken off the shadow's queue in order, so assertShared must
        // follow its own click.
        assertShared(about, "http://" + PLAY);
        about.findViewById(R.id.btn_share_ios_app).performClick();
        assertShared(about, "http://itunes.apple.com/us/app/ethiopian-calendar/id412788415");
    }

    @Test
    public void rateOpensMarketOrWebPageWhenNoMarketApp() throws Exception {
        Activity about = openAbout();
        about.findViewById(R.id.btn_rate_app).performClick();
        Intent market = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=air.EtCal"), market.getData());

        // Only a browser answers now: the market intent fails and the web page opens instead.
        shadowOf(about.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + PLAY));
        // A made-up browser, registered for exactly the web intent below.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "test.browser";
        browser.activityInfo.name = "test.browser.Browser";
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(web, browser);
        about.findViewById(R.id.btn_rate_app).performClick();
        Intent opened = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(web.getData(), opened.getData());
    }

    private Activity openAbout() throws Exception {
        Activity main = launch();
        shadowOf(main).clickMenuItem(R.id.mnuItem_about);
        // The menu click only queues the intent; next starts the activity.
        Activity about = next(main);
        assertTrue(about instanceof AboutActivity);
        return about;
    }

    private static void assertShared(Activity about, String link) {
        Intent sent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // endsWith lets the app put text before the link, and the actual text is shown on failure.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
    }
}
