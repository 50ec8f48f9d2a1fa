/*
 * Turns an inflated layout's root view into its generated binding object. The static block maps
 * each known layout resource id to a small number, and getDataBinder uses that number to choose a
 * case, checks the root view's tag against the one expected string for that layout and builds the
 * matching binding class. Layouts it does not know are answered with null, and collectDependencies
 * adds the base adapters mapper from the data binding library.
 */
package air.etcal;

import air.EtCal.R;

import android.databinding.DataBinderMapper;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import binding.HolidayDetailBindingImpl;
import calendar.ui.DateEditViewBinding;
import app.databinding.DayChildViewBindingImpl;
import calendar.ui.DayCellBinding;
import calendar.ui.DayParentViewBindingImpl;
import app.databinding.HolidayViewBindingImpl;
import calendar.ui.HolidayParentViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an id that was never put, so any layout outside the seven
     * registered ones reaches the check below and gets null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);

    @Override
    public final List collectDependencies() {
        // A list of one: the base adapters mapper from the data binding library.
        List result = new ArrayList(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // Example: R.layout.date_edit_view maps to 2, so case 2 runs; a root tag of
        // "layout/date_edit_view_0" yields a new DateEditViewBinding, while any other tag throws.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is checked only for registered layouts, so a known layout whose root has no tag
        // throws a RuntimeException instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag string; a mismatch throws IllegalArgumentException
        // naming the layout and the tag that arrived.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_holiday_detail_0".equals(tag)) {
                    return new HolidayDetailBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_holiday_detail is invalid. Received: " + tag);
            case 2:
                if ("layout/date_edit_view_0".equals(tag)) {
                    return new DateEditViewBinding(view);
                }
                throw new IllegalArgumentException("The tag for date_edit_view is invalid. Received: " + tag);
            case 3:
                if ("layout/day_child_view_0".equals(tag)) {
                    return new DayChildViewBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for day_child_view is invalid. Received: " + tag);
            case 4:
                if ("layout/day_parent_view_0".equals(tag)) {
                    return new DayParentViewBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for day_parent_view is invalid. Received: " + tag);
            case 5:
                if ("layout/holiday_child_view_0".equals(tag)) {
                    return new HolidayViewBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for holiday_child_view is invalid. Received: " + tag);
            case 6:
                if ("layout/holiday_parent_view_0".equals(tag)) {
                    return new HolidayParentViewBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for holiday_parent_view is invalid. Received: " + tag);
            case 7:
                if ("layout/month_view_0".equals(tag)) {
                    return new DayCellBinding(view);
                }
                throw new IllegalArgumentException("The tag for month_view is invalid. Received: " + tag);
            // Only a stored number outside 1 to 7 would land here.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views) {
        // Never returns a binding. Because the static block registers activity_holiday_detail, the
        // check comes down to whether the first view has a tag; an untagged first view throws, and
        // an empty array or a tagged first view gives null.
        if (views.length != 0) {
            if (layoutIds.get(R.layout.activity_holiday_detail) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public DataBinderMapperImpl() {
    }

    static {
        // The values 1–7 are the case numbers in getDataBinder(). Changing one here needs the matching case
        // changed too.
        layoutIds.put(R.layout.activity_holiday_detail, 1);
        layoutIds.put(R.layout.date_edit_view, 2);
        layoutIds.put(R.layout.day_child_view, 3);
        layoutIds.put(R.layout.day_parent_view, 4);
        layoutIds.put(R.layout.holiday_child_view, 5);
        layoutIds.put(R.layout.holiday_parent_view, 6);
        layoutIds.put(R.layout.month_view, 7);
    }
}
