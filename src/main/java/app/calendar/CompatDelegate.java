/*
 * Gathers small helpers for fonts, transitions, nested scrolling and view geometry, many of them
 * thin forwards to platform or support calls. Font loading copies data into a temp file, builds a
 * Typeface from its path and then deletes the file, with findBestMatch choosing which candidate to
 * load by weight and slant. suppressLayout swaps a group's LayoutTransition for a shared inert one
 * and later restores the saved one, using a view tag as storage. Transition alpha is kept relative
 * to an alpha saved in another view tag, so saveNonTransitionAlpha must run first for the get and
 * set pair to give relative values.
 */
package app.calendar;

import air.EtCal.R;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewParent;
import android.view.WindowId;

import app.calendar2.CalendarDate;
import app.calendar2.CalendarManager;
import app.calendar2.EthiopianCalendar;

import android.support.v4.view.accessibility.AccessibilityNodeProviderCompat;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.LayoutInflaterFactory2Setter;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.support.v4.graphics.TypefaceCompat;
import android.support.v4.graphics.TypefaceCompatUtil;
import android.support.v4.provider.FontsContractCompat.FontInfo;
import android.support.v4.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import android.support.v4.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import calendar.settings.SettingsHelper;

/**
 * Several methods depend on variant. findBestMatch reads FontInfo fields for variant 0 and
 * FontFileResourceEntry fields otherwise, and getFieldIndex treats variant 3 separately. The
 * transition and reflection fields are static, so every instance shares them.
 */
public class CompatDelegate {
    /**
     * Shared by every instance and created lazily on the first suppressLayout call. All five
     * animators are null, so installing it animates nothing.
     */
    public static LayoutTransition emptyLayoutTransition;
    /**
     * Reflective handle on the group's internal suppression flag. It stays null when the lookup
     * fails.
     */
    public static Field layoutSuppressedField;
    /**
     * Set after the first lookup attempt, whether or not it succeeded, so a failed lookup is not
     * retried on later calls.
     */
    public static boolean layoutSuppressedFetched;
    /**
     * Reflective handle to LayoutTransition's cancel, fetched at most once, like
     * layoutSuppressedField.
     */
    public static Method cancelMethod;
    public static boolean cancelMethodFetched;
    /**
     * Selects behaviour in findBestMatch and getFieldIndex. The no-argument constructor sets 19,
     * which both methods send through their default branch.
     */
    public int variant;

    public CompatDelegate() {
        variant = 19;
    }

    /**
     * Stores the variant unchecked, unlike the two-argument constructor, which clamps it to 0..8.
     */
    public CompatDelegate(int variant) {
        this.variant = variant;
    }

    // Variants outside 1..8 fall back to 0.
    public CompatDelegate(int variant, int ignored) {
        switch (variant) {
            case 1:
                this.variant = 1;
                return;
            case 2:
                this.variant = 2;
                return;
            case 3:
                this.variant = 3;
                return;
            case 4:
                this.variant = 4;
                return;
            case 5:
                this.variant = 5;
                return;
            case 6:
                this.variant = 6;
                return;
            case 7:
                this.variant = 7;
                return;
            case 8:
                this.variant = 8;
                return;
            default:
                this.variant = 0;
                return;
        }
    }

    /**
     * The stream is copied to a temp file and a Typeface is built from the file's path. The file
     * is deleted in finally on every path, success included. The stream is not closed here;
     * createFromFontInfo closes it in its own finally. Null comes back when there is no temp file,
     * when the copy fails, or when creation throws a RuntimeException.
     */
    public static Typeface createTypefaceFromStream(Context context, InputStream stream) {
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) return null;

        Typeface typeface;
        try {
            if (!TypefaceCompatUtil.copyToFile(file, stream)) return null;

            typeface = Typeface.createFromFile(file.getPath());
        } catch (RuntimeException ex) {
            return null;
        } finally {
            file.delete();
        }

        return typeface;
    }

    /**
     * Each candidate scores twice its weight distance from the target, plus one for a slant
     * mismatch, and the lowest score is kept. Any weight difference costs at least 2, so weight
     * always outranks slant. Bit 1 of style asks for 700 instead of 400, and bit 2 asks for
     * italic. For style 3, a 700 upright face scores 1 and a 400 italic face scores 600, so the
     * upright bold wins. Ties keep the earlier candidate because the comparison is strict, and an
     * empty array returns null.
     */
    public static Object findBestMatch(Object[] fontData, int style, CompatDelegate matcher) {
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;

        Object best = null;
        int bestScore = Integer.MAX_VALUE;

        for (Object candidate : fontData) {
            int weight;
            // Each candidate's runtime type must match the variant: FontInfo for 0 and
            // FontFileResourceEntry for any other value, or the cast throws ClassCastException.
            switch (matcher.variant) {
                case 0:
                    weight = ((FontInfo) candidate).getWeight();
                    break;
                default:
                    weight = ((FontFileResourceEntry) candidate).getWeight();
            }

            int distanceToTargetWeight = Math.abs(weight - targetWeight) * 2;

            boolean italic;
            switch (matcher.variant) {
                case 0:
                    italic = ((FontInfo) candidate).isItalic();
                    break;
                default:
                    italic = ((FontFileResourceEntry) candidate).isItalic();
            }

            int slantScore;
            if (italic == targetItalic)
                slantScore = 0;
            else
                slantScore = 1;

            int score = distanceToTargetWeight + slantScore;
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Returns a single straight segment from the start point to the end point.
     */
    public static Path createPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Variant 3 counts days in the provider's calendar, converting dt first unless its
     * converter is already an EthiopianCalendar. Every other variant returns the year minus one,
     * so year 1 gives 0.
     */
    public int getFieldIndex(CalendarDate dt) {
        EthiopianCalendar calendar;
        switch (this.variant) {
            case 3:
                SettingsHelper.checkParameterNotNull(dt, "dt");
                if (dt.converter instanceof EthiopianCalendar) {
                    CalendarManager provider = CalendarManager.instance;
                    SettingsHelper.checkNotNull(provider);
                    calendar = provider.ethiopianCalendar;
                    SettingsHelper.checkNotNull(calendar);
                } else {
                    CalendarManager provider = CalendarManager.instance;
                    SettingsHelper.checkNotNull(provider);
                    calendar = provider.ethiopianCalendar;
                    SettingsHelper.checkNotNull(calendar);
                    dt = dt.convert();
                }
                return EthiopianCalendar.dayCount(calendar, dt);
            default:
                SettingsHelper.checkParameterNotNull(dt, "dt");
                return dt.year - 1;
        }
    }

    /**
     * Every MenuItem setter in this class has an empty body, so tints, shortcuts, descriptions and
     * tooltips passed to them have no effect.
     */
    public void setIconTintList(MenuItem item, ColorStateList tint) {}

    public void setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {}

    /**
     * Always returns null. newAccessibilityDelegateBridge likewise ignores the compat delegate it
     * is given and returns a plain platform delegate.
     */
    public AccessibilityNodeProviderCompat getAccessibilityNodeProviderCompat(View.AccessibilityDelegate delegate, View view) {
        return null;
    }

    /**
     * Sets the four edges one at a time through the platform setters.
     */
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void setAlphabeticShortcut(MenuItem item, char alphaShortcut, int alphaModifiers) {}

    public ViewGroupOverlay getGroupOverlay(ViewGroup group) {
        return group.getOverlay();
    }

    /**
     * Divides the current alpha by the saved non-transition alpha, giving the transition's share.
     * With saved 0.5 and current 0.25 it returns 0.5. Without a saved tag, the raw alpha is
     * returned. A saved 0 gives a float infinity or NaN, not an exception.
     */
    public float getTransitionAlpha(View view) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        float alpha = view.getAlpha();
        return savedAlpha != null ? alpha / savedAlpha : alpha;
    }

    public void setContentDescription(MenuItem item, CharSequence description) {}

    /**
     * Inverse of getTransitionAlpha: the requested alpha is scaled by the saved value. Saved 0.5
     * and alpha 0.5 set the view to 0.25, which getTransitionAlpha reads back as 0.5.
     */
    public void setTransitionAlpha(View view, float alpha) {
        Float savedAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (savedAlpha != null)
            view.setAlpha(savedAlpha * alpha);
        else
            view.setAlpha(alpha);
    }

    public WindowId getWindowIdCompat(View view) {
        return view.getWindowId();
    }

    /**
     * True when the group is tagged as a transition group or has a background. Otherwise it is
     * true only when ViewCompat.getTransitionName returns non-null for the group.
     */
    public boolean isTransitionGroup(ViewGroup group) {
        Boolean explicitGroup = (Boolean) group.getTag(R.id.tag_transition_group);
        boolean result;
        if (explicitGroup != null && explicitGroup) {
            result = true;
        } else if (group.getBackground() != null) {
            result = true;
        } else {
            result = false;
        }

        if (result) return true;
        else if (ViewCompat.getTransitionName(group) != null) return true;
        else return false;
    }

    public View.AccessibilityDelegate newAccessibilityDelegateBridge(AccessibilityDelegateCompat compat) {
        return new View.AccessibilityDelegate();
    }

    /**
     * Each nested-scroll helper forwards only when the parent implements NestedScrollingParent.
     * For any other parent, the boolean helpers return false and the void helpers do nothing.
     */
    public boolean dispatchNestedFling(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
        if (parent instanceof NestedScrollingParent)
            return ((NestedScrollingParent) parent).onNestedFling(target, velocityX, velocityY, consumed);
        else
            return false;
    }

    public boolean dispatchNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
        if (parent instanceof NestedScrollingParent)
            return ((NestedScrollingParent) parent).onNestedPreFling(target, velocityX, velocityY);
        else
            return false;
    }

    public void dispatchNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed) {
        if (parent instanceof NestedScrollingParent)
            ((NestedScrollingParent) parent).onNestedPreScroll(target, dx, dy, consumed);
    }

    public void dispatchNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (parent instanceof NestedScrollingParent)
            ((NestedScrollingParent) parent).onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public void notifyNestedScrollAccepted(ViewParent parent, View child, View target, int axes) {
        if (parent instanceof NestedScrollingParent)
            ((NestedScrollingParent) parent).onNestedScrollAccepted(child, target, axes);
    }

    public boolean startNestedScroll(ViewParent parent, View child, View target, int axes) {
        if (parent instanceof NestedScrollingParent)
            return ((NestedScrollingParent) parent).onStartNestedScroll(child, target, axes);
        else
            return false;
    }

    public void stopNestedScroll(ViewParent parent, View target) {
        if (parent instanceof NestedScrollingParent)
            ((NestedScrollingParent) parent).onStopNestedScroll(target);
    }

    public boolean performAccessibilityAction(View.AccessibilityDelegate delegate, View view, int action, Bundle arguments) {
        return false;
    }

    /**
     * Stores the alpha only when no value is saved yet, so repeated calls keep the first alpha
     * rather than one already scaled by a transition.
     */
    public void saveNonTransitionAlpha(View view) {
        if (view.getTag(R.id.save_non_transition_alpha) == null)
            view.setTag(R.id.save_non_transition_alpha, view.getAlpha());
    }

    public void setNumericShortcut(MenuItem item, char numericShortcut, int numericModifiers) {}

    public void setTooltipText(MenuItem item, CharSequence tooltipText) {}

    /**
     * After the factory is set, whichever Factory2 the inflater then reports goes to
     * forceSetFactory2, falling back to the given factory.
     */
    public void setFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        inflater.setFactory2(factory);
        LayoutInflater.Factory current = inflater.getFactory();
        if (current instanceof LayoutInflater.Factory2) {
            LayoutInflaterFactory2Setter.forceSetFactory2(inflater, (LayoutInflater.Factory2) current);
        } else {
            LayoutInflaterFactory2Setter.forceSetFactory2(inflater, factory);
        }
    }

    /**
     * With suppress true, it cancels a running transition, saves the current one in a tag and
     * installs the inert shared transition. With suppress false, it removes the transition, clears
     * the reflective suppression flag and restores the saved transition, if there is one. Calls
     * should pair true then false, because the restore reads only what the suppress call stored.
     */
    public void suppressLayout(ViewGroup group, boolean suppress) {
        if (emptyLayoutTransition == null) {
            // It always reports a layout change in progress.
            emptyLayoutTransition = new LayoutTransition() {
                @Override
                public boolean isChangingLayout() {
                    return true;
                }
            };
            emptyLayoutTransition.setAnimator(LayoutTransition.APPEARING, null);
            emptyLayoutTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
            emptyLayoutTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);
            emptyLayoutTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
            emptyLayoutTransition.setAnimator(LayoutTransition.CHANGING, null);
        }

        LayoutTransition transition;
        if (suppress) {
            LayoutTransition current = group.getLayoutTransition();
            if (current != null) {
                // Only a running transition is cancelled. A failed cancel lookup or invoke is
                // logged, and the swap still goes ahead.
                if (current.isRunning()) {
                    if (!cancelMethodFetched) {
                        try {
                            cancelMethod = LayoutTransition.class.getDeclaredMethod("cancel");
                            cancelMethod.setAccessible(true);
                        } catch (NoSuchMethodException e) {
                            Log.i("ViewGroupUtilsApi14", "Failed to access cancel method by reflection");
                        }

                        cancelMethodFetched = true;
                    }

                    Method cancel = cancelMethod;
                    if (cancel != null) {
                        try {
                            cancel.invoke(current);
                        } catch (IllegalAccessException e) {
                            Log.i("ViewGroupUtilsApi14", "Failed to access cancel method by reflection");
                        } catch (InvocationTargetException e) {
                            Log.i("ViewGroupUtilsApi14", "Failed to invoke cancel method by reflection");
                        }
                    }
                }

                // The inert transition is never saved, so suppressing twice in a row keeps the
                // real transition in the tag instead of overwriting it.
                if (current != emptyLayoutTransition)
                    group.setTag(R.id.transition_layout_save, current);
            }

            transition = emptyLayoutTransition;
        } else {
            group.setLayoutTransition(null);
            if (!layoutSuppressedFetched) {
                try {
                    layoutSuppressedField = ViewGroup.class.getDeclaredField("mLayoutSuppressed");
                    layoutSuppressedField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("ViewGroupUtilsApi14", "Failed to access mLayoutSuppressed field by reflection");
                }

                layoutSuppressedFetched = true;
            }

            Field suppressedField = layoutSuppressedField;
            boolean wasSuppressed = false;
            if (suppressedField != null) {
                try {
                    wasSuppressed = suppressedField.getBoolean(group);
                    // The flag is cleared only when it was set, and a layout pass is requested
                    // only in that case.
                    if (wasSuppressed)
                        layoutSuppressedField.setBoolean(group, false);
                } catch (IllegalAccessException e) {
                    Log.i("ViewGroupUtilsApi14", "Failed to get mLayoutSuppressed field by reflection");
                }

                if (wasSuppressed)
                    group.requestLayout();
            }

            transition = (LayoutTransition) group.getTag(R.id.transition_layout_save);
            // With nothing saved, the group is left with no transition at all, since it was set to
            // null above.
            if (transition == null)
                return;

            // The tag is cleared so a later restore cannot reapply the same transition.
            group.setTag(R.id.transition_layout_save, null);
        }
        group.setLayoutTransition(transition);
    }

    /**
     * Recurses to the root first, then pre-multiplies each view's offset and its own matrix, so
     * the result maps points in view's coordinates to root coordinates. Example: a child at left
     * 5, inside a parent at left 10 that is scrolled by 3 and whose own parent is not a View, gets
     * a net x translation of 10 - 3 + 5 = 12.
     */
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof View) {
            View parent = (View) viewParent;
            transformMatrixToGlobal(parent, matrix);
            matrix.preTranslate(-parent.getScrollX(), -parent.getScrollY());
        }

        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }

    /**
     * Mirror of transformMatrixToGlobal, using post-multiplication and negated offsets to map root
     * coordinates back into view's. With the same numbers, the net x translation is -12. A view
     * matrix that cannot be inverted is left out.
     */
    public void transformMatrixToLocal(View view, Matrix matrix) {
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof View) {
            View parent = (View) viewParent;
            transformMatrixToLocal(parent, matrix);
            matrix.postTranslate(parent.getScrollX(), parent.getScrollY());
        }

        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            Matrix inverted = new Matrix();
            if (viewMatrix.invert(inverted))
                matrix.postConcat(inverted);
        }
    }

    /**
     * Only a visible view loses its saved alpha. For other views the tag stays, and later
     * transition-alpha calls still scale by it.
     */
    public void clearNonTransitionAlpha(View view) {
        if (view.getVisibility() == View.VISIBLE)
            view.setTag(R.id.save_non_transition_alpha, null);
    }

    /**
     * Matcher variant 1 makes findBestMatch read FontFileResourceEntry fields. A loaded typeface is cached under a
     * key built from the resources, id and style; a null result is not cached.
     */
    public Typeface createFromFontFamilyFiles(Context context, FontFamilyFilesResourceEntry family, Resources res, int style) {
        CompatDelegate matcher = new CompatDelegate(1);
        FontFileResourceEntry entry = (FontFileResourceEntry) findBestMatch(family.getEntries(), style, matcher);
        if (entry == null)
            return null;

        int resourceId = entry.getResourceId();
        String fileName = entry.getFileName();

        // Loading goes to TypefaceCompat with the chosen entry's resource id and file name, and
        // its result, null included, is returned unchanged.
        Typeface typeface = TypefaceCompat.createFromResourcesFontFile(context, res, resourceId, fileName, style);

        return typeface;
    }

    /**
     * The length check runs first, so for a non-empty array findBestMatch always yields a font
     * here. That font's URI is opened through the content resolver. An IOException gives null, and
     * the stream is closed quietly in finally on every path.
     */
    public Typeface createFromFontInfo(Context context, FontInfo[] fontInfo, int style) {
        InputStream stream = null;
        if (fontInfo.length < 1)
            return null;

        FontInfo best = (FontInfo) findBestMatch(fontInfo, style, new CompatDelegate(0));
        try {
            stream = context.getContentResolver().openInputStream(best.getUri());
            return createTypefaceFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            TypefaceCompatUtil.closeQuietly(stream);
        }
    }

    /**
     * Copies the raw resource with the given id into a temp file and closes the resource stream
     * before building the Typeface. The temp file is deleted in finally whatever happens, and a
     * failed copy or a RuntimeException yields null.
     */
    public Typeface createFromResourcesFamilyXml(Context context, Resources resources, int id, String path, int style) {
        File file = TypefaceCompatUtil.getTempFile(context);
        if (file == null) return null;

        try {
            boolean isInputStreamCopiedSuccess;
            InputStream inputStream = null;
            try {
                inputStream = resources.openRawResource(id);
                isInputStreamCopiedSuccess = TypefaceCompatUtil.copyToFile(file, inputStream);
            } finally {
                TypefaceCompatUtil.closeQuietly(inputStream);
            }

            if (!isInputStreamCopiedSuccess) return null;

            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }
}
