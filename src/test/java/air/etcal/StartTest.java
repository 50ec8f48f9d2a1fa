/*
 * Starts the app as the launcher does and checks that the month tab shows the current Ethiopian
 * month with exactly one cell marked today and selected. Along the way it prints the screen's
 * texts and writes a PNG of the decor view. A second test destroys the first activity and checks
 * that a new one builds every tab's lists with its own context. Native graphics mode lets Canvas
 * drawing produce real pixels for the picture.
 */
package air.etcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import air.EtCal.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.calendar2.AppState;
import app.calendar2.CalendarDate;
import app.calendar2.CalendarSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher intent starts the app and the month tab shows the current Ethiopian month.
 * Run alone (README) it is the start command: it prints the screen's texts and writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherShowsCurrentEthiopianMonth() throws Exception {
        Activity activity = launch();
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen texts: " + texts(decor));
        // createBitmap needs a width and height above zero, so the decor view must already be laid
        // out when this runs.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: " + png.getAbsolutePath());

        assertTrue(activity instanceof MainActivity);
        assertNotNull(activity.findViewById(R.id.toolbar));
        // The bottom navigation starts on the month item.
        assertEquals(R.id.mnu_item_month, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getSelectedItemId());
        CalendarDate today = AppState.getInstance().today;
        // The title is the month name followed by the year, with the one-based month read from the
        // zero-based monthNames.
        String title = CalendarSettings.monthNames[today.month - 1] + " " + today.year;
        assertTrue(texts(decor).toString(), texts(decor).contains(title));
        List<DayLabel> marked = new ArrayList<>();
        for (DayLabel cell : find(decor, DayLabel.class)) {
            if (cell.getIsToday()) marked.add(cell);
        }
        // Exactly one cell may be marked today; a duplicate today mark on a neighbouring page
        // would make this size 2.
        assertEquals(1, marked.size());
        assertTrue(marked.get(0).getIsSelected());
        assertEquals(String.valueOf(today.day), marked.get(0).getText().toString());
    }

    /** After the first screen closes, a new one shows every tab in views of its own. */
    @Test
    public void newActivityInflatesItsOwnTabViews() throws Exception {
        int[] tabs = {R.id.mnu_item_day, R.id.mnu_item_list, R.id.mnu_item_month};
        Activity first = launch();
        for (int tab : tabs) {
            // Every tab is opened on the first activity so that each one builds its lists before
            // that activity is destroyed.
            first.findViewById(tab).performClick();
            settle();
        }
        controller(first).pause().stop().destroy();
        Activity second = launch();
        for (int tab : tabs) {
            second.findViewById(tab).performClick();
            settle();
            for (RecyclerView list : find(second.getWindow().getDecorView(), RecyclerView.class)) {
                // A list that still carries the destroyed first activity as its context fails
                // assertSame.
                assertSame(second, list.getContext());
            }
        }
    }
}
