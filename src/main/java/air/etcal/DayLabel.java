/*
 * Draws one day cell of the calendar: a Button whose onDraw paints circles behind its text
 * according to four flags, then draws the text. The four Paint objects are static, so every label
 * shares them, and they are set up once from DayLabelColors in the static block. Each circle's
 * size comes from the view's smaller side times AppState.ratio. Only setIsSelected recolours the
 * text and calls invalidate; the other setters just store their flag, which takes effect on the
 * next draw.
 */
package air.etcal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

import app.calendar2.AppState;
import app.calendar2.DayLabelColors;

public final class DayLabel extends Button {
    /**
     * The colours are copied from DayLabelColors when the class is initialized, so a later change
     * to those colour values does not by itself reach these paints.
     */
    public static final Paint paintFastOrFeast;
    public static final Paint paintSelected;
    public static final Paint paintStroke;
    public static final Paint paintToday;
    public boolean holiday;
    public boolean fastOrFeast;
    public boolean selected;
    public boolean today;

    /**
     * Stored and returned only; onDraw never reads it. Starts as an empty string.
     */
    public String text_et;

    /**
     * Example: a 120 by 80 view gives 80, so a full circle has radius 40 times AppState.ratio.
     */
    private final int getSmallerSide() {
        return getWidth() < getHeight() ? getWidth() : getHeight();
    }

    public boolean getIsHoliday() {
        return this.holiday;
    }

    public boolean getIsOrthodoxFastOrFeast() {
        return this.fastOrFeast;
    }

    public boolean getIsSelected() {
        return this.selected;
    }

    public boolean getIsToday() {
        return this.today;
    }

    public String getText_et() {
        return this.text_et;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A selected cell gets the today ring first and then the filled selected circle at the
        // same centre and radius; the fast or feast dot is skipped. An unselected cell gets the
        // today fill plus its outline, then the dot. Example: 100 by 100 with ratio 0.8 gives
        // circles of radius 40 at (50, 50) and a dot of radius 8 at (50, 87.5).
        if (getIsSelected()) {
            if (getIsSelected()) {
                if (getIsToday()) {
                    float width = ((float) getWidth()) / 2.0f;
                    float height = ((float) getHeight()) / 2.0f;
                    float smallerSide = (float) getSmallerSide();
                    canvas.drawCircle(width, height, ((smallerSide * AppState.ratio) / 2), paintStroke);
                }
                float width2 = ((float) getWidth()) / 2.0f;
                float height2 = ((float) getHeight()) / 2.0f;
                float smallerSide2 = (float) getSmallerSide();
                canvas.drawCircle(width2, height2, ((smallerSide2 * AppState.ratio) / 2), paintSelected);
            }
        } else {
            if (getIsToday()) {
                if (getIsToday()) {
                    float width3 = ((float) getWidth()) / 2.0f;
                    float height3 = ((float) getHeight()) / 2.0f;
                    float smallerSide3 = (float) getSmallerSide();
                    canvas.drawCircle(width3, height3, ((smallerSide3 * AppState.ratio) / 2), paintToday);
                    float width4 = ((float) getWidth()) / 2.0f;
                    float height4 = ((float) getHeight()) / 2.0f;
                    float smallerSide4 = (float) getSmallerSide();
                    canvas.drawCircle(width4, height4, ((smallerSide4 * AppState.ratio) / 2), paintStroke);
                }
            }
            if (getIsOrthodoxFastOrFeast()) {
                if (getIsOrthodoxFastOrFeast()) {
                    float width5 = ((float) getWidth()) / 2.0f;
                    float height5 = (((float) getHeight()) * 7.0f) / 8.0f;
                    float smallerSide5 = (float) getSmallerSide();
                    canvas.drawCircle(width5, height5, ((smallerSide5 * AppState.ratio) / 10.0f), paintFastOrFeast);
                }
            }
        }
        // Called last so the button's text is drawn on top of the circles.
        super.onDraw(canvas);
    }

    public void setIsHoliday(boolean holiday) {
        this.holiday = holiday;
    }

    public void setIsOrthodoxFastOrFeast(boolean fastOrFeast) {
        this.fastOrFeast = fastOrFeast;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
        // Holiday wins: a holiday cell keeps colorHoliday even when selected; otherwise a selected
        // cell uses the background colour on its filled circle, and any other cell uses
        // colorNormal. setIsHoliday does not recolour, so the holiday flag has to be set before
        // this call to count.
        setTextColor(getIsHoliday() ? DayLabelColors.colorHoliday : getIsSelected() ? DayLabelColors.colorBackground : DayLabelColors.colorNormal);
        invalidate();
    }

    public void setIsToday(boolean today) {
        this.today = today;
    }

    public void setText_et(String text) {
        this.text_et = text;
    }

    public DayLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Gives every cell a plain background in DayLabelColors.colorBackground, the same colour
        // that selected text uses.
        setBackgroundColor(DayLabelColors.colorBackground);
        this.text_et = "";
    }

    static {
        // The three fill paints use FILL_AND_STROKE with a 1-pixel stroke and antialiasing;
        // paintStroke uses STROKE only, so it draws just the outline ring in colorNormal.
        paintSelected = new Paint();
        paintFastOrFeast = new Paint();
        paintToday = new Paint();
        paintStroke = new Paint();
        paintSelected.setColor(DayLabelColors.colorSelected);
        paintSelected.setAntiAlias(true);
        paintSelected.setStyle(Paint.Style.FILL_AND_STROKE);
        paintSelected.setStrokeWidth(1.0f);
        paintFastOrFeast.setColor(DayLabelColors.colorFastOrFeast);
        paintFastOrFeast.setAntiAlias(true);
        paintFastOrFeast.setStyle(Paint.Style.FILL_AND_STROKE);
        paintFastOrFeast.setStrokeWidth(1.0f);
        paintToday.setColor(DayLabelColors.colorToday);
        paintToday.setAntiAlias(true);
        paintToday.setStyle(Paint.Style.FILL_AND_STROKE);
        paintToday.setStrokeWidth(1.0f);
        paintStroke.setColor(DayLabelColors.colorNormal);
        paintStroke.setAntiAlias(true);
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setStrokeWidth(1.0f);
    }
}
