/*
 * Shows the about screen: onCreate inflates the layout, makes the toolbar the action bar with an
 * up button, gives both share buttons one share icon and attaches AboutLinkListener objects with
 * codes 0, 1 and 2 to the two share buttons and the rate button. The buttons are found through
 * findViewCached, which keeps each found view in viewCache by its id. shareText sends plain text
 * through a send intent.
 */
package air.etcal;

import air.EtCal.R;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.calendar.AboutLinkListener;

import android.support.v7.app.AppCompatActivity;

import calendar.settings.SettingsHelper;

import android.support.v4.content.ContextCompat;

import java.util.LinkedHashMap;
import android.support.v4.app.AppLaunchChecker;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;

public final class AboutActivity extends AppCompatActivity {

    public final void shareText(String text) {
        // Any exception, for example when no app accepts the send intent, is caught and ignored,
        // so the call then does nothing.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.setType("text/plain");
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppLaunchChecker.onActivityCreate(this);
        setContentView(R.layout.activity_about);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        try {
            // Enabled before getDrawable so the vector icon can be loaded from resources; if this
            // try fails the buttons just lack the icon, because the listeners are attached after
            // it.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_share_24dp);
            ((AMEventTextView) findViewCached(R.id.btn_share_this_app)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            ((AMEventTextView) findViewCached(R.id.btn_share_ios_app)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } catch (Exception e) {
        }
        ((AMEventTextView) findViewCached(R.id.btn_share_this_app)).setOnClickListener(new AboutLinkListener(this, 0));
        ((AMEventTextView) findViewCached(R.id.btn_share_ios_app)).setOnClickListener(new AboutLinkListener(this, 1));
        ((AMEventTextView) findViewCached(R.id.btn_rate_app)).setOnClickListener(new AboutLinkListener(this, 2));
    }

    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Returns the stored view for the id, else the result of findViewById; a null result is not
     * stored, so a later call searches again.
     */
    public final View findViewCached(int id) {
        LinkedHashMap cache = this.viewCache;
        Object obj = cache.get(id);
        if (obj != null) {
            return (View) obj;
        }
        View view = findViewById(id);
        if (view == null) {
            return null;
        }
        cache.put(id, view);
        return view;
    }

    public AboutActivity() {
        super();
    }
}
