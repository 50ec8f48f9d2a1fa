/*
 * Provides a digit keypad with up and down keys that edits the date in a ConverterView's active
 * date editor. Its buttons are wired to NumberPadClickListener instances. pressDigit and stepValue
 * pick the dt_et or dt_greg editor by etActive, change that editor's DatePickerViewModel and
 * notify it. They then recompute the conversion when the date is valid.
 */
package air.etcal;

import air.EtCal.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import app.calendar.DatePickerViewModel;
import app.calendar.IndexMath;
import app.calendar.NumberPadClickListener;
import ui.NumberPadListener;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class NumberPadView extends TableLayout {
	public final NumberPadListener getNumPadListener() {
		return numPadListener;
	}

	public final void setNumPadListener(NumberPadListener value) {
		numPadListener = value;
	}

	/**
	 * Hits are cached. A view that is not found is not stored, so it is looked up again next time.
	 */
	public final View findCachedView(int id) {
		View view = viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			if (view != null) viewCache.put(id, view);
		}
		return view;
	}

	/**
	 * Does nothing without a listener. The listener must be a ConverterView, or the cast throws
	 * ClassCastException.
	 */
	public final void pressDigit(int digit) {
		NumberPadListener listener = numPadListener;
		if (listener != null) {
			ConverterView converter = (ConverterView) listener;
			DateEditView dateEdit = (DateEditView)
					converter.findViewCached(converter.etActive ? R.id.dt_et : R.id.dt_greg);
			DatePickerViewModel vm = dateEdit.getVm();
			// Cases 1, 2 and 3 edit the day, month and year text. Any other result leaves the
			// fields unchanged but still notifies.
			switch (IndexMath.decrementIndex(vm.viewMode)) {
				// Month: the first digit starts an entry. The second finishes it, e.g. 0 then 5
				// gives "05", month 5, and selection moves on to the year, setViewMode(4). "00" resets to
				// "0" and editing continues.
				case 2:
					if (vm.editing) {
						vm.inputText = vm.monthText + digit;
						vm.setMonthText(vm.inputText);
						if (vm.monthText.length() == 2) {
							if (Integer.parseInt(vm.inputText) > 0) {
								vm.editing = false;
								vm.setViewMode(4);
							} else {
								vm.inputText = "0";
								vm.setMonthText("0");
							}
						} else if (vm.inputText.length() == 3) {
							vm.inputText = "0";
							vm.setMonthText("0");
						}
					} else {
						vm.inputText = String.valueOf(digit);
						vm.setMonthText(vm.inputText);
						vm.editing = true;
					}
					// The typed value is stored on every digit, but it reaches picker only once
					// the field is finished.
					vm.month = Integer.parseInt(vm.inputText);
					if (!vm.editing)
						vm.picker.month = vm.month;
					break;
				// Day, the first field: entered the same way, and a finished day moves selection on to
				// the month, setViewMode(3). Typing runs day, month, year.
				case 1:
					if (vm.editing) {
						vm.inputText = vm.dayText + digit;
						vm.setDayText(vm.inputText);
						if (vm.dayText.length() == 2) {
							if (Integer.parseInt(vm.inputText) > 0) {
								vm.editing = false;
								vm.setViewMode(3);
							} else {
								vm.inputText = "0";
								vm.setDayText("0");
							}
						} else if (vm.inputText.length() == 3) {
							vm.inputText = "0";
							vm.setDayText("0");
						}
					} else {
						vm.inputText = String.valueOf(digit);
						vm.setDayText(vm.inputText);
						vm.editing = true;
					}
					vm.day = Integer.parseInt(vm.inputText);
					if (!vm.editing)
						vm.picker.day = vm.day;
					break;
				// Year: up to four digits. For example, 2, 0, 1, 6 gives "2016", which ends
				// editing and sets picker.year to 2016, and selection stays on the year. "0000"
				// resets to "0", and a five-character result also resets.
				case 3:
					if (vm.editing) {
						vm.inputText = vm.yearText + digit;
						vm.setYearText(vm.inputText);
						if (vm.yearText.length() == 4) {
							if (Integer.parseInt(vm.inputText) > 0) {
								vm.editing = false;
							} else {
								vm.inputText = "0";
								vm.setYearText("0");
							}
						} else if (vm.inputText.length() == 5) {
							vm.inputText = "0";
							vm.setYearText("0");
						}
					} else {
						vm.inputText = String.valueOf(digit);
						vm.setYearText(vm.inputText);
						vm.editing = true;
					}
					vm.year = Integer.parseInt(vm.inputText);
					if (!vm.editing)
						vm.picker.year = vm.year;
					break;
				default:
					break;
			}
			vm.notifyChange();
			// Conversion is recomputed only when the edited date is valid, so partial entries do
			// not call updateConversion.
			if (dateEdit.getVm().isDateValid()) converter.updateConversion();
		}
	}

	/**
	 * Uses the same lookup and validity check as pressDigit, but moves the value by one step
	 * instead of typing a digit: adjustValue gets +1 for up and -1 for down.
	 */
	public final void stepValue(boolean up) {
		NumberPadListener listener = numPadListener;
		if (listener != null) {
			ConverterView converter = (ConverterView) listener;
			DateEditView dateEdit = (DateEditView)
					converter.findViewCached(converter.etActive ? R.id.dt_et : R.id.dt_greg);
			DatePickerViewModel vm = dateEdit.getVm();
			vm.adjustValue(up ? 1 : -1);
			vm.notifyChange();
			if (dateEdit.getVm().isDateValid()) converter.updateConversion();
		}
	}

	/**
	 * pressDigit and stepValue cast this to ConverterView, so any other listener type fails there.
	 */
	public NumberPadListener numPadListener;

	public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

	/**
	 * Inflates number_pad_view into this TableLayout and wires each of the twelve buttons to a
	 * NumberPadClickListener with its own code. btn_0 gets 0, btn_up 1, btn_down 2, and btn_1 to
	 * btn_9 get 3 to 11.
	 */
	public NumberPadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (getContext() != null) {
			inflate(Objects.requireNonNull(getContext()), R.layout.number_pad_view, this);
			((Button) findCachedView(R.id.btn_0)).setOnClickListener(new NumberPadClickListener(this, 0));
			((Button) findCachedView(R.id.btn_1)).setOnClickListener(new
					NumberPadClickListener(this, 3));
			((Button) findCachedView(R.id.btn_2)).setOnClickListener(new
					NumberPadClickListener(this, 4));
			((Button) findCachedView(R.id.btn_3)).setOnClickListener(new
					NumberPadClickListener(this, 5));
			((Button) findCachedView(R.id.btn_4)).setOnClickListener(new
					NumberPadClickListener(this, 6));
			((Button) findCachedView(R.id.btn_5)).setOnClickListener(new
					NumberPadClickListener(this, 7));
			((Button) findCachedView(R.id.btn_6)).setOnClickListener(new
					NumberPadClickListener(this, 8));
			((Button) findCachedView(R.id.btn_7)).setOnClickListener(new
					NumberPadClickListener(this, 9));
			((Button) findCachedView(R.id.btn_8)).setOnClickListener(new
					NumberPadClickListener(this, 10));
			((Button) findCachedView(R.id.btn_9)).setOnClickListener(new
					NumberPadClickListener(this, 11));
			((Button) findCachedView(R.id.btn_up)).setOnClickListener(new
					NumberPadClickListener(this, 1));
			((Button) findCachedView(R.id.btn_down)).setOnClickListener(new
					NumberPadClickListener(this, 2));
		}
	}
}
