package calendar.ui;

import air.etcal.AMLabel;
import air.etcal.DayLabel;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import app.calendar2.AppState;
import app.calendar2.CalendarDate;
import app.calendar2.CalendarDayItem;
import app.calendar2.CalendarSettings;
import app.calendar2.DayListAdapter;
import app.widget.WidgetCompatHelper;

import callback.DayClickHandler;
import callback.DayClickListener;

import java.util.ArrayList;

/**
 * Binds a CalendarViewModel to a month view made of a title label (amLabel), two more labels
 * (amLabelStart, amLabelEnd) and 42 day cells. The class is its own DayClickHandler: every cell's
 * DayClickListener calls onDayClick with a fixed id, and that id alone decides which day is
 * selected. Cell and listener field suffixes are not grid positions; the constructor ties the two
 * together.
 */
public final class DayCellBinding
  extends ViewBindingBase
  implements DayClickHandler
{
  /**
   * amLabel receives the month title, amLabelStart the converted date label and amLabelEnd the
   * selected day's description. All three are rewritten on every pass with bit 0x1 or 0x2 set.
   */
  public final AMLabel amLabel;
  public final AMLabel amLabelStart;
  public final AMLabel amLabelEnd;
  /**
   * dayCellN shows days[p], where p is its view-array index minus 2. So dayCell1 shows days[8] and
   * dayCell11 shows days[0]. The suffix is not the grid position, and renaming or renumbering a
   * field without moving its index breaks that link.
   */
  public final DayLabel dayCell1;
  public final DayLabel dayCell2;
  public final DayLabel dayCell3;
  public final DayLabel dayCell4;
  public final DayLabel dayCell5;
  public final DayLabel dayCell6;
  public final DayLabel dayCell7;
  public final DayLabel dayCell8;
  public final DayLabel dayCell9;
  public final DayLabel dayCell10;
  public final DayLabel dayCell11;
  public final DayLabel dayCell12;
  public final DayLabel dayCell13;
  public final DayLabel dayCell14;
  public final DayLabel dayCell15;
  public final DayLabel dayCell16;
  public final DayLabel dayCell17;
  public final DayLabel dayCell18;
  public final DayLabel dayCell19;
  public final DayLabel dayCell20;
  public final DayLabel dayCell21;
  public final DayLabel dayCell22;
  public final DayLabel dayCell23;
  public final DayLabel dayCell24;
  public final DayLabel dayCell25;
  public final DayLabel dayCell26;
  public final DayLabel dayCell27;
  public final DayLabel dayCell28;
  public final DayLabel dayCell29;
  public final DayLabel dayCell30;
  public final DayLabel dayCell31;
  public final DayLabel dayCell32;
  public final DayLabel dayCell33;
  public final DayLabel dayCell34;
  public final DayLabel dayCell35;
  public final DayLabel dayCell36;
  public final DayLabel dayCell37;
  public final DayLabel dayCell38;
  public final DayLabel dayCell39;
  public final DayLabel dayCell40;
  public final DayLabel dayCell41;
  public final DayLabel dayCell42;
  /**
   * dayClickListenerN is attached to dayCellN and carries that cell's grid position plus one as
   * its id. So dayClickListener1 carries 9 and dayClickListener11 carries 1. The listeners read
   * this.viewModel only when tapped, so they need no rebuilding when the view model changes.
   */
  public final DayClickListener dayClickListener1;
  public final DayClickListener dayClickListener10;
  public final DayClickListener dayClickListener11;
  public final DayClickListener dayClickListener12;
  public final DayClickListener dayClickListener13;
  public final DayClickListener dayClickListener14;
  public final DayClickListener dayClickListener15;
  public final DayClickListener dayClickListener16;
  public final DayClickListener dayClickListener17;
  public final DayClickListener dayClickListener18;
  public final DayClickListener dayClickListener19;
  public final DayClickListener dayClickListener2;
  public final DayClickListener dayClickListener20;
  public final DayClickListener dayClickListener21;
  public final DayClickListener dayClickListener22;
  public final DayClickListener dayClickListener23;
  public final DayClickListener dayClickListener24;
  public final DayClickListener dayClickListener25;
  public final DayClickListener dayClickListener26;
  public final DayClickListener dayClickListener27;
  public final DayClickListener dayClickListener28;
  public final DayClickListener dayClickListener29;
  public final DayClickListener dayClickListener3;
  public final DayClickListener dayClickListener30;
  public final DayClickListener dayClickListener31;
  public final DayClickListener dayClickListener32;
  public final DayClickListener dayClickListener33;
  public final DayClickListener dayClickListener34;
  public final DayClickListener dayClickListener35;
  public final DayClickListener dayClickListener36;
  public final DayClickListener dayClickListener37;
  public final DayClickListener dayClickListener38;
  public final DayClickListener dayClickListener39;
  public final DayClickListener dayClickListener4;
  public final DayClickListener dayClickListener40;
  public final DayClickListener dayClickListener41;
  public final DayClickListener dayClickListener42;
  public final DayClickListener dayClickListener5;
  public final DayClickListener dayClickListener6;
  public final DayClickListener dayClickListener7;
  public final DayClickListener dayClickListener8;
  public final DayClickListener dayClickListener9;
  /**
   * These are pending-work bits, always read and written under synchronized(this). Bit 0x1 is
   * raised by setViewModel and bit 0x2 by the constructor; 0 means nothing is pending.
   * executeBindings rewrites the labels and cells when either bit is set, and attaches the click
   * listeners only when 0x2 is set.
   */
  public long mDirtyFlags;
  
  /**
   * The array handed to the private constructor must hold at least 46 entries. That constructor
   * reads indices 0 to 45, and anything shorter throws ArrayIndexOutOfBoundsException.
   */
  public DayCellBinding(View paramView)
  {
    this(paramView, ViewDataBinding.i(paramView, 46, null));
  }
  
  /**
   * Each view-array entry is cast to its expected type, so a layout with a view of a different
   * type at some index fails here with ClassCastException. Index 0 is the root LinearLayout, 1 the
   * title label, 2 to 43 the day cells, 44 amLabelStart and 45 amLabelEnd.
   */
  private DayCellBinding(View paramView, Object[] arrayOfObject)
  {
    super(paramView);
    // While the flags stay -1, every bit reads as set and hasPendingBindings returns true. The
    // synchronized block at the end narrows them to 0x2 once all views and listeners exist.
    this.mDirtyFlags = -1L;
    ((LinearLayout)arrayOfObject[0]).setTag(null);
    this.amLabel = ((AMLabel)arrayOfObject[1]);
    this.amLabel.setTag(null);
    this.amLabelEnd = ((AMLabel)arrayOfObject[45]);
    this.amLabelEnd.setTag(null);
    this.amLabelStart = ((AMLabel)arrayOfObject[44]);
    this.amLabelStart.setTag(null);
    // The day cells are not read in index order. Index 2 is dayCell11, 3 is dayCell22, 4 is
    // dayCell33, 5 to 9 are dayCell38 to dayCell42, 10 to 19 are dayCell1 to dayCell10, 20 to 29
    // are dayCell12 to dayCell21, 30 to 39 are dayCell23 to dayCell32, and 40 to 43 are dayCell34
    // to dayCell37. For every cell, the grid position is the index minus 2. That position is the
    // days index executeBindings reads and the listener id minus one that onDayClick selects. So
    // dayCell1 is index 10, position 8: it shows days[8] and has id 9.
    this.dayCell1 = ((DayLabel)arrayOfObject[10]);
    this.dayCell1.setTag(null);
    this.dayCell2 = ((DayLabel)arrayOfObject[11]);
    this.dayCell2.setTag(null);
    this.dayCell3 = ((DayLabel)arrayOfObject[12]);
    this.dayCell3.setTag(null);
    this.dayCell4 = ((DayLabel)arrayOfObject[13]);
    this.dayCell4.setTag(null);
    this.dayCell5 = ((DayLabel)arrayOfObject[14]);
    this.dayCell5.setTag(null);
    this.dayCell6 = ((DayLabel)arrayOfObject[15]);
    this.dayCell6.setTag(null);
    this.dayCell7 = ((DayLabel)arrayOfObject[16]);
    this.dayCell7.setTag(null);
    this.dayCell8 = ((DayLabel)arrayOfObject[17]);
    this.dayCell8.setTag(null);
    this.dayCell9 = ((DayLabel)arrayOfObject[18]);
    this.dayCell9.setTag(null);
    this.dayCell10 = ((DayLabel)arrayOfObject[19]);
    this.dayCell10.setTag(null);
    this.dayCell11 = ((DayLabel)arrayOfObject[2]);
    this.dayCell11.setTag(null);
    this.dayCell12 = ((DayLabel)arrayOfObject[20]);
    this.dayCell12.setTag(null);
    this.dayCell13 = ((DayLabel)arrayOfObject[21]);
    this.dayCell13.setTag(null);
    this.dayCell14 = ((DayLabel)arrayOfObject[22]);
    this.dayCell14.setTag(null);
    this.dayCell15 = ((DayLabel)arrayOfObject[23]);
    this.dayCell15.setTag(null);
    this.dayCell16 = ((DayLabel)arrayOfObject[24]);
    this.dayCell16.setTag(null);
    this.dayCell17 = ((DayLabel)arrayOfObject[25]);
    this.dayCell17.setTag(null);
    this.dayCell18 = ((DayLabel)arrayOfObject[26]);
    this.dayCell18.setTag(null);
    this.dayCell19 = ((DayLabel)arrayOfObject[27]);
    this.dayCell19.setTag(null);
    this.dayCell20 = ((DayLabel)arrayOfObject[28]);
    this.dayCell20.setTag(null);
    this.dayCell21 = ((DayLabel)arrayOfObject[29]);
    this.dayCell21.setTag(null);
    this.dayCell22 = ((DayLabel)arrayOfObject[3]);
    this.dayCell22.setTag(null);
    this.dayCell23 = ((DayLabel)arrayOfObject[30]);
    this.dayCell23.setTag(null);
    this.dayCell24 = ((DayLabel)arrayOfObject[31]);
    this.dayCell24.setTag(null);
    this.dayCell25 = ((DayLabel)arrayOfObject[32]);
    this.dayCell25.setTag(null);
    this.dayCell26 = ((DayLabel)arrayOfObject[33]);
    this.dayCell26.setTag(null);
    this.dayCell27 = ((DayLabel)arrayOfObject[34]);
    this.dayCell27.setTag(null);
    this.dayCell28 = ((DayLabel)arrayOfObject[35]);
    this.dayCell28.setTag(null);
    this.dayCell29 = ((DayLabel)arrayOfObject[36]);
    this.dayCell29.setTag(null);
    this.dayCell30 = ((DayLabel)arrayOfObject[37]);
    this.dayCell30.setTag(null);
    this.dayCell31 = ((DayLabel)arrayOfObject[38]);
    this.dayCell31.setTag(null);
    this.dayCell32 = ((DayLabel)arrayOfObject[39]);
    this.dayCell32.setTag(null);
    this.dayCell33 = ((DayLabel)arrayOfObject[4]);
    this.dayCell33.setTag(null);
    this.dayCell34 = ((DayLabel)arrayOfObject[40]);
    this.dayCell34.setTag(null);
    this.dayCell35 = ((DayLabel)arrayOfObject[41]);
    this.dayCell35.setTag(null);
    this.dayCell36 = ((DayLabel)arrayOfObject[42]);
    this.dayCell36.setTag(null);
    this.dayCell37 = ((DayLabel)arrayOfObject[43]);
    this.dayCell37.setTag(null);
    this.dayCell38 = ((DayLabel)arrayOfObject[5]);
    this.dayCell38.setTag(null);
    this.dayCell39 = ((DayLabel)arrayOfObject[6]);
    this.dayCell39.setTag(null);
    this.dayCell40 = ((DayLabel)arrayOfObject[7]);
    this.dayCell40.setTag(null);
    this.dayCell41 = ((DayLabel)arrayOfObject[8]);
    this.dayCell41.setTag(null);
    this.dayCell42 = ((DayLabel)arrayOfObject[9]);
    this.dayCell42.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, the tag the data binding
    // library uses to find a view's binding. The setTag(null) calls above clear the plain tag of
    // each bound view.
    paramView.setTag(air.EtCal.R.id.dataBinding, this);
    // The order in which listeners are created is free, but each id must equal its cell's grid
    // position plus one. dayClickListener17 gets 24 because dayCell17 is view index 25, position
    // 23, and onDayClick turns 24 back into 23. Ids 1 to 42 are each used once. A repeated or
    // skipped id would make two cells select the same day and leave one day unreachable by tap.
    this.dayClickListener17 = new DayClickListener(this, 24);
    this.dayClickListener30 = new DayClickListener(this, 36);
    this.dayClickListener4 = new DayClickListener(this, 12);
    this.dayClickListener5 = new DayClickListener(this, 13);
    this.dayClickListener18 = new DayClickListener(this, 25);
    this.dayClickListener40 = new DayClickListener(this, 6);
    this.dayClickListener15 = new DayClickListener(this, 22);
    this.dayClickListener28 = new DayClickListener(this, 34);
    this.dayClickListener2 = new DayClickListener(this, 10);
    this.dayClickListener39 = new DayClickListener(this, 5);
    this.dayClickListener29 = new DayClickListener(this, 35);
    this.dayClickListener3 = new DayClickListener(this, 11);
    this.dayClickListener16 = new DayClickListener(this, 23);
    this.dayClickListener38 = new DayClickListener(this, 4);
    this.dayClickListener13 = new DayClickListener(this, 20);
    this.dayClickListener26 = new DayClickListener(this, 32);
    this.dayClickListener42 = new DayClickListener(this, 8);
    this.dayClickListener27 = new DayClickListener(this, 33);
    this.dayClickListener1 = new DayClickListener(this, 9);
    this.dayClickListener14 = new DayClickListener(this, 21);
    this.dayClickListener37 = new DayClickListener(this, 42);
    this.dayClickListener10 = new DayClickListener(this, 18);
    this.dayClickListener24 = new DayClickListener(this, 30);
    this.dayClickListener9 = new DayClickListener(this, 17);
    this.dayClickListener25 = new DayClickListener(this, 31);
    this.dayClickListener41 = new DayClickListener(this, 7);
    this.dayClickListener12 = new DayClickListener(this, 19);
    this.dayClickListener35 = new DayClickListener(this, 40);
    this.dayClickListener20 = new DayClickListener(this, 27);
    this.dayClickListener34 = new DayClickListener(this, 39);
    this.dayClickListener23 = new DayClickListener(this, 29);
    this.dayClickListener36 = new DayClickListener(this, 41);
    this.dayClickListener21 = new DayClickListener(this, 28);
    this.dayClickListener31 = new DayClickListener(this, 37);
    this.dayClickListener32 = new DayClickListener(this, 38);
    this.dayClickListener8 = new DayClickListener(this, 16);
    this.dayClickListener33 = new DayClickListener(this, 3);
    this.dayClickListener22 = new DayClickListener(this, 2);
    this.dayClickListener6 = new DayClickListener(this, 14);
    this.dayClickListener19 = new DayClickListener(this, 26);
    this.dayClickListener11 = new DayClickListener(this, 1);
    this.dayClickListener7 = new DayClickListener(this, 15);
    // Replaces the -1 with bit 0x2 alone, under the lock. The first pass then both fills every
    // label and cell (0x2 is inside the 0x3 mask) and attaches the click listeners.
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    // Called only after bit 0x2 is set, so the pass it asks for is the one that wires the click
    // listeners.
    requestRebind();
  }
  
  /**
   * Turns a listener id back into a grid position and passes it to selectPosition on the view model.
   * The view model is read at tap time, so a tap after setViewModel(null) does nothing. A non-null
   * view model gets the position.
   */
  @Override
  public final void onDayClick(int paramInt)
  {
    DayListAdapter localCalendarViewModel;
    int dayIndex;
    // Listener ids are the grid position plus one.
    switch (paramInt)
    {
    // Every case repeats the same null check and sets dayIndex to the id minus one. Id 1 selects
    // position 0, which is the day dayCell11 shows.
    case 1:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 0;
      break;
    case 2:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 1;
      break;
    case 3:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 2;
      break;
    case 4:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 3;
      break;
    case 5:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 4;
      break;
    case 6:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 5;
      break;
    case 7:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 6;
      break;
    case 8:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 7;
      break;
    case 9:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 8;
      break;
    case 10:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 9;
      break;
    case 11:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 10;
      break;
    case 12:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 11;
      break;
    case 13:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 12;
      break;
    case 14:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 13;
      break;
    case 15:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 14;
      break;
    case 16:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 15;
      break;
    case 17:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 16;
      break;
    case 18:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 17;
      break;
    case 19:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 18;
      break;
    case 20:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 19;
      break;
    case 21:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 20;
      break;
    case 22:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 21;
      break;
    case 23:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 22;
      break;
    case 24:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 23;
      break;
    case 25:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 24;
      break;
    case 26:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 25;
      break;
    case 27:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 26;
      break;
    case 28:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 27;
      break;
    case 29:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 28;
      break;
    case 30:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 29;
      break;
    case 31:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 30;
      break;
    case 32:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 31;
      break;
    case 33:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 32;
      break;
    case 34:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 33;
      break;
    case 35:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 34;
      break;
    case 36:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 35;
      break;
    case 37:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 36;
      break;
    case 38:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 37;
      break;
    case 39:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 38;
      break;
    case 40:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 39;
      break;
    case 41:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 40;
      break;
    case 42:
      localCalendarViewModel = this.viewModel;
      if (localCalendarViewModel == null) { return; }
      dayIndex = 41;
      break;
    // Ids outside 1 to 42 select nothing. The constructor hands out no such id.
    default:
      return;
    }
    localCalendarViewModel.selectPosition(dayIndex);
  }
  
  /**
   * Pushes the view model's state into the views. With bit 0x1 or 0x2 set, it rewrites the three
   * labels and all 42 cells; with bit 0x2 set, it also attaches the click listeners.
   */
  @Override
  public final void executeBindings()
  {
    long l1;
    // The flags are taken and cleared in one locked step. A setViewModel that arrives during the
    // rest of this pass ORs a fresh bit into the cleared flags and calls requestRebind, so its
    // change is picked up by another pass rather than wiped out by this one.
    synchronized (this)
    {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read after the lock, so this sees any view model whose setViewModel bit was taken into l1.
    DayListAdapter localCalendarViewModel = this.viewModel;
    // Nonzero when the view model changed (0x1), when this is the constructor's pass (0x2), or
    // both.
    long l2 = 0x3 & l1;
    String monthTitle = null;
    String convertedDate = null;
    String selectedDescription = null;
    String text1 = null; boolean holiday1 = false, fastOrFeast1 = false, selected1 = false, today1 = false;
    String text2 = null; boolean holiday2 = false, fastOrFeast2 = false, selected2 = false, today2 = false;
    String text3 = null; boolean holiday3 = false, fastOrFeast3 = false, selected3 = false, today3 = false;
    String text4 = null; boolean holiday4 = false, fastOrFeast4 = false, selected4 = false, today4 = false;
    String text5 = null; boolean holiday5 = false, fastOrFeast5 = false, selected5 = false, today5 = false;
    String text6 = null; boolean holiday6 = false, fastOrFeast6 = false, selected6 = false, today6 = false;
    String text7 = null; boolean holiday7 = false, fastOrFeast7 = false, selected7 = false, today7 = false;
    String text8 = null; boolean holiday8 = false, fastOrFeast8 = false, selected8 = false, today8 = false;
    String text9 = null; boolean holiday9 = false, fastOrFeast9 = false, selected9 = false, today9 = false;
    String text10 = null; boolean holiday10 = false, fastOrFeast10 = false, selected10 = false, today10 = false;
    String text11 = null; boolean holiday11 = false, fastOrFeast11 = false, selected11 = false, today11 = false;
    String text12 = null; boolean holiday12 = false, fastOrFeast12 = false, selected12 = false, today12 = false;
    String text13 = null; boolean holiday13 = false, fastOrFeast13 = false, selected13 = false, today13 = false;
    String text14 = null; boolean holiday14 = false, fastOrFeast14 = false, selected14 = false, today14 = false;
    String text15 = null; boolean holiday15 = false, fastOrFeast15 = false, selected15 = false, today15 = false;
    String text16 = null; boolean holiday16 = false, fastOrFeast16 = false, selected16 = false, today16 = false;
    String text17 = null; boolean holiday17 = false, fastOrFeast17 = false, selected17 = false, today17 = false;
    String text18 = null; boolean holiday18 = false, fastOrFeast18 = false, selected18 = false, today18 = false;
    String text19 = null; boolean holiday19 = false, fastOrFeast19 = false, selected19 = false, today19 = false;
    String text20 = null; boolean holiday20 = false, fastOrFeast20 = false, selected20 = false, today20 = false;
    String text21 = null; boolean holiday21 = false, fastOrFeast21 = false, selected21 = false, today21 = false;
    String text22 = null; boolean holiday22 = false, fastOrFeast22 = false, selected22 = false, today22 = false;
    String text23 = null; boolean holiday23 = false, fastOrFeast23 = false, selected23 = false, today23 = false;
    String text24 = null; boolean holiday24 = false, fastOrFeast24 = false, selected24 = false, today24 = false;
    String text25 = null; boolean holiday25 = false, fastOrFeast25 = false, selected25 = false, today25 = false;
    String text26 = null; boolean holiday26 = false, fastOrFeast26 = false, selected26 = false, today26 = false;
    String text27 = null; boolean holiday27 = false, fastOrFeast27 = false, selected27 = false, today27 = false;
    String text28 = null; boolean holiday28 = false, fastOrFeast28 = false, selected28 = false, today28 = false;
    String text29 = null; boolean holiday29 = false, fastOrFeast29 = false, selected29 = false, today29 = false;
    String text30 = null; boolean holiday30 = false, fastOrFeast30 = false, selected30 = false, today30 = false;
    String text31 = null; boolean holiday31 = false, fastOrFeast31 = false, selected31 = false, today31 = false;
    String text32 = null; boolean holiday32 = false, fastOrFeast32 = false, selected32 = false, today32 = false;
    String text33 = null; boolean holiday33 = false, fastOrFeast33 = false, selected33 = false, today33 = false;
    String text34 = null; boolean holiday34 = false, fastOrFeast34 = false, selected34 = false, today34 = false;
    String text35 = null; boolean holiday35 = false, fastOrFeast35 = false, selected35 = false, today35 = false;
    String text36 = null; boolean holiday36 = false, fastOrFeast36 = false, selected36 = false, today36 = false;
    String text37 = null; boolean holiday37 = false, fastOrFeast37 = false, selected37 = false, today37 = false;
    String text38 = null; boolean holiday38 = false, fastOrFeast38 = false, selected38 = false, today38 = false;
    String text39 = null; boolean holiday39 = false, fastOrFeast39 = false, selected39 = false, today39 = false;
    String text40 = null; boolean holiday40 = false, fastOrFeast40 = false, selected40 = false, today40 = false;
    String text41 = null; boolean holiday41 = false, fastOrFeast41 = false, selected41 = false, today41 = false;
    String text42 = null; boolean holiday42 = false, fastOrFeast42 = false, selected42 = false, today42 = false;
    if (l2 != 0L)
    {
      ArrayList days;
      if (localCalendarViewModel != null)
      {
        DayListAdapter localCalendarState = localCalendarViewModel;
        int selectedIndex;
        // selectedIndex counts only when the app's selected date lies in the month and year shown
        // here and the index is above -1, so -1 stands for no selection. Otherwise amLabelEnd gets
        // an empty string rather than null.
        if (AppState.getInstance().selectedDate.month == localCalendarState.month && AppState.getInstance().selectedDate.year == localCalendarState.year && (selectedIndex = localCalendarState.selectedPosition) > -1) {
          // When selectedIndex is above -1, it must be a valid index into days and that entry must
          // be a DayCell. Otherwise get throws IndexOutOfBoundsException or the cast throws
          // ClassCastException.
          selectedDescription = ((CalendarDayItem) localCalendarState.items.get(selectedIndex)).description;
        } else {
          selectedDescription = "";
        }
        // month is 1-based: month 3 reads monthAbbreviations[2], followed by a space and the year
        // as given by ListWidgetRowFactory.fourDigits. A month of 0 throws
        // ArrayIndexOutOfBoundsException.
        monthTitle = CalendarSettings.monthNames[localCalendarState.month - 1] + " " + WidgetCompatHelper.fourDigits(localCalendarState.year);
        days = localCalendarState.items;
        // The selected date when it lies in the shown month, else the first day of the month.
        convertedDate = (AppState.getInstance().selectedDate.month == localCalendarState.month && AppState.getInstance().selectedDate.year == localCalendarState.year ? AppState.getInstance().selectedDate.convert()
                : new CalendarDate(1, localCalendarState.month, localCalendarState.year, 0, 8).convert()).label();
      }
      else
      {
        // With no view model, days stays null and so does every item. The three labels and all 42
        // cells are then given null text and false flags, which blanks the month instead of
        // leaving the previous one showing.
        days = null;
      }
      CalendarDayItem item1 = null;
      CalendarDayItem item2 = null;
      CalendarDayItem item3 = null;
      CalendarDayItem item4 = null;
      CalendarDayItem item5 = null;
      CalendarDayItem item6 = null;
      CalendarDayItem item7 = null;
      CalendarDayItem item8 = null;
      CalendarDayItem item9 = null;
      CalendarDayItem item10 = null;
      CalendarDayItem item11 = null;
      CalendarDayItem item12 = null;
      CalendarDayItem item13 = null;
      CalendarDayItem item14 = null;
      CalendarDayItem item15 = null;
      CalendarDayItem item16 = null;
      CalendarDayItem item17 = null;
      CalendarDayItem item18 = null;
      CalendarDayItem item19 = null;
      CalendarDayItem item20 = null;
      CalendarDayItem item21 = null;
      CalendarDayItem item22 = null;
      CalendarDayItem item23 = null;
      CalendarDayItem item24 = null;
      CalendarDayItem item25 = null;
      CalendarDayItem item26 = null;
      CalendarDayItem item27 = null;
      CalendarDayItem item28 = null;
      CalendarDayItem item29 = null;
      CalendarDayItem item30 = null;
      CalendarDayItem item31 = null;
      CalendarDayItem item32 = null;
      CalendarDayItem item33 = null;
      CalendarDayItem item34 = null;
      CalendarDayItem item35 = null;
      CalendarDayItem item36 = null;
      CalendarDayItem item37 = null;
      CalendarDayItem item38 = null;
      CalendarDayItem item39 = null;
      CalendarDayItem item40 = null;
      CalendarDayItem item41 = null;
      CalendarDayItem item42 = null;
      // Each day cell shows the item at its grid position in the month's list.
      if (days != null)
      {
        // getFromList returns null for an index outside the list, so a list shorter than 42 leaves
        // the tail of the grid blank. With 35 entries, positions 35 to 41 (dayCell30, dayCell31,
        // dayCell32 and dayCell34 to dayCell37) get null text and every flag false. Blank cells
        // keep their listeners, so a tap on one still passes its position to selectDay.
        item1 = (CalendarDayItem) ViewDataBinding.getFromList(days, 8);
        item2 = (CalendarDayItem) ViewDataBinding.getFromList(days, 9);
        item3 = (CalendarDayItem) ViewDataBinding.getFromList(days, 10);
        item4 = (CalendarDayItem) ViewDataBinding.getFromList(days, 11);
        item5 = (CalendarDayItem) ViewDataBinding.getFromList(days, 12);
        item6 = (CalendarDayItem) ViewDataBinding.getFromList(days, 13);
        item7 = (CalendarDayItem) ViewDataBinding.getFromList(days, 14);
        item8 = (CalendarDayItem) ViewDataBinding.getFromList(days, 15);
        item9 = (CalendarDayItem) ViewDataBinding.getFromList(days, 16);
        item10 = (CalendarDayItem) ViewDataBinding.getFromList(days, 17);
        item11 = (CalendarDayItem) ViewDataBinding.getFromList(days, 0);
        item12 = (CalendarDayItem) ViewDataBinding.getFromList(days, 18);
        item13 = (CalendarDayItem) ViewDataBinding.getFromList(days, 19);
        item14 = (CalendarDayItem) ViewDataBinding.getFromList(days, 20);
        item15 = (CalendarDayItem) ViewDataBinding.getFromList(days, 21);
        item16 = (CalendarDayItem) ViewDataBinding.getFromList(days, 22);
        item17 = (CalendarDayItem) ViewDataBinding.getFromList(days, 23);
        item18 = (CalendarDayItem) ViewDataBinding.getFromList(days, 24);
        item19 = (CalendarDayItem) ViewDataBinding.getFromList(days, 25);
        item20 = (CalendarDayItem) ViewDataBinding.getFromList(days, 26);
        item21 = (CalendarDayItem) ViewDataBinding.getFromList(days, 27);
        item22 = (CalendarDayItem) ViewDataBinding.getFromList(days, 1);
        item23 = (CalendarDayItem) ViewDataBinding.getFromList(days, 28);
        item24 = (CalendarDayItem) ViewDataBinding.getFromList(days, 29);
        item25 = (CalendarDayItem) ViewDataBinding.getFromList(days, 30);
        item26 = (CalendarDayItem) ViewDataBinding.getFromList(days, 31);
        item27 = (CalendarDayItem) ViewDataBinding.getFromList(days, 32);
        item28 = (CalendarDayItem) ViewDataBinding.getFromList(days, 33);
        item29 = (CalendarDayItem) ViewDataBinding.getFromList(days, 34);
        item30 = (CalendarDayItem) ViewDataBinding.getFromList(days, 35);
        item31 = (CalendarDayItem) ViewDataBinding.getFromList(days, 36);
        item32 = (CalendarDayItem) ViewDataBinding.getFromList(days, 37);
        item33 = (CalendarDayItem) ViewDataBinding.getFromList(days, 2);
        item34 = (CalendarDayItem) ViewDataBinding.getFromList(days, 38);
        item35 = (CalendarDayItem) ViewDataBinding.getFromList(days, 39);
        item36 = (CalendarDayItem) ViewDataBinding.getFromList(days, 40);
        item37 = (CalendarDayItem) ViewDataBinding.getFromList(days, 41);
        item38 = (CalendarDayItem) ViewDataBinding.getFromList(days, 3);
        item39 = (CalendarDayItem) ViewDataBinding.getFromList(days, 4);
        item40 = (CalendarDayItem) ViewDataBinding.getFromList(days, 5);
        item41 = (CalendarDayItem) ViewDataBinding.getFromList(days, 6);
        item42 = (CalendarDayItem) ViewDataBinding.getFromList(days, 7);
      }
      // Each item must be a DayCell, or this cast throws ClassCastException. A null item leaves
      // its text null and its holiday, fast-or-feast, selected and today flags false, and those
      // defaults are what the cell is given.
      if (item1 != null)
      {
        CalendarDayItem localDayCell = item1;
        text1 = localDayCell.text;
        holiday1 = localDayCell.isHoliday;
        fastOrFeast1 = localDayCell.isOrthodoxFastOrFeast;
        selected1 = localDayCell.isSelected();
        today1 = localDayCell.isToday;
      }
      if (item2 != null)
      {
        CalendarDayItem localDayCell = item2;
        text2 = localDayCell.text;
        holiday2 = localDayCell.isHoliday;
        fastOrFeast2 = localDayCell.isOrthodoxFastOrFeast;
        selected2 = localDayCell.isSelected();
        today2 = localDayCell.isToday;
      }
      if (item3 != null)
      {
        CalendarDayItem localDayCell = item3;
        text3 = localDayCell.text;
        holiday3 = localDayCell.isHoliday;
        fastOrFeast3 = localDayCell.isOrthodoxFastOrFeast;
        selected3 = localDayCell.isSelected();
        today3 = localDayCell.isToday;
      }
      if (item4 != null)
      {
        CalendarDayItem localDayCell = item4;
        text4 = localDayCell.text;
        holiday4 = localDayCell.isHoliday;
        fastOrFeast4 = localDayCell.isOrthodoxFastOrFeast;
        selected4 = localDayCell.isSelected();
        today4 = localDayCell.isToday;
      }
      if (item5 != null)
      {
        CalendarDayItem localDayCell = item5;
        text5 = localDayCell.text;
        holiday5 = localDayCell.isHoliday;
        fastOrFeast5 = localDayCell.isOrthodoxFastOrFeast;
        selected5 = localDayCell.isSelected();
        today5 = localDayCell.isToday;
      }
      if (item6 != null)
      {
        CalendarDayItem localDayCell = item6;
        text6 = localDayCell.text;
        holiday6 = localDayCell.isHoliday;
        fastOrFeast6 = localDayCell.isOrthodoxFastOrFeast;
        selected6 = localDayCell.isSelected();
        today6 = localDayCell.isToday;
      }
      if (item7 != null)
      {
        CalendarDayItem localDayCell = item7;
        text7 = localDayCell.text;
        holiday7 = localDayCell.isHoliday;
        fastOrFeast7 = localDayCell.isOrthodoxFastOrFeast;
        selected7 = localDayCell.isSelected();
        today7 = localDayCell.isToday;
      }
      if (item8 != null)
      {
        CalendarDayItem localDayCell = item8;
        text8 = localDayCell.text;
        holiday8 = localDayCell.isHoliday;
        fastOrFeast8 = localDayCell.isOrthodoxFastOrFeast;
        selected8 = localDayCell.isSelected();
        today8 = localDayCell.isToday;
      }
      if (item9 != null)
      {
        CalendarDayItem localDayCell = item9;
        text9 = localDayCell.text;
        holiday9 = localDayCell.isHoliday;
        fastOrFeast9 = localDayCell.isOrthodoxFastOrFeast;
        selected9 = localDayCell.isSelected();
        today9 = localDayCell.isToday;
      }
      if (item10 != null)
      {
        CalendarDayItem localDayCell = item10;
        text10 = localDayCell.text;
        holiday10 = localDayCell.isHoliday;
        fastOrFeast10 = localDayCell.isOrthodoxFastOrFeast;
        selected10 = localDayCell.isSelected();
        today10 = localDayCell.isToday;
      }
      if (item11 != null)
      {
        CalendarDayItem localDayCell = item11;
        text11 = localDayCell.text;
        holiday11 = localDayCell.isHoliday;
        fastOrFeast11 = localDayCell.isOrthodoxFastOrFeast;
        selected11 = localDayCell.isSelected();
        today11 = localDayCell.isToday;
      }
      if (item12 != null)
      {
        CalendarDayItem localDayCell = item12;
        text12 = localDayCell.text;
        holiday12 = localDayCell.isHoliday;
        fastOrFeast12 = localDayCell.isOrthodoxFastOrFeast;
        selected12 = localDayCell.isSelected();
        today12 = localDayCell.isToday;
      }
      if (item13 != null)
      {
        CalendarDayItem localDayCell = item13;
        text13 = localDayCell.text;
        holiday13 = localDayCell.isHoliday;
        fastOrFeast13 = localDayCell.isOrthodoxFastOrFeast;
        selected13 = localDayCell.isSelected();
        today13 = localDayCell.isToday;
      }
      if (item14 != null)
      {
        CalendarDayItem localDayCell = item14;
        text14 = localDayCell.text;
        holiday14 = localDayCell.isHoliday;
        fastOrFeast14 = localDayCell.isOrthodoxFastOrFeast;
        selected14 = localDayCell.isSelected();
        today14 = localDayCell.isToday;
      }
      if (item15 != null)
      {
        CalendarDayItem localDayCell = item15;
        text15 = localDayCell.text;
        holiday15 = localDayCell.isHoliday;
        fastOrFeast15 = localDayCell.isOrthodoxFastOrFeast;
        selected15 = localDayCell.isSelected();
        today15 = localDayCell.isToday;
      }
      if (item16 != null)
      {
        CalendarDayItem localDayCell = item16;
        text16 = localDayCell.text;
        holiday16 = localDayCell.isHoliday;
        fastOrFeast16 = localDayCell.isOrthodoxFastOrFeast;
        selected16 = localDayCell.isSelected();
        today16 = localDayCell.isToday;
      }
      if (item17 != null)
      {
        CalendarDayItem localDayCell = item17;
        text17 = localDayCell.text;
        holiday17 = localDayCell.isHoliday;
        fastOrFeast17 = localDayCell.isOrthodoxFastOrFeast;
        selected17 = localDayCell.isSelected();
        today17 = localDayCell.isToday;
      }
      if (item18 != null)
      {
        CalendarDayItem localDayCell = item18;
        text18 = localDayCell.text;
        holiday18 = localDayCell.isHoliday;
        fastOrFeast18 = localDayCell.isOrthodoxFastOrFeast;
        selected18 = localDayCell.isSelected();
        today18 = localDayCell.isToday;
      }
      if (item19 != null)
      {
        CalendarDayItem localDayCell = item19;
        text19 = localDayCell.text;
        holiday19 = localDayCell.isHoliday;
        fastOrFeast19 = localDayCell.isOrthodoxFastOrFeast;
        selected19 = localDayCell.isSelected();
        today19 = localDayCell.isToday;
      }
      if (item20 != null)
      {
        CalendarDayItem localDayCell = item20;
        text20 = localDayCell.text;
        holiday20 = localDayCell.isHoliday;
        fastOrFeast20 = localDayCell.isOrthodoxFastOrFeast;
        selected20 = localDayCell.isSelected();
        today20 = localDayCell.isToday;
      }
      if (item21 != null)
      {
        CalendarDayItem localDayCell = item21;
        text21 = localDayCell.text;
        holiday21 = localDayCell.isHoliday;
        fastOrFeast21 = localDayCell.isOrthodoxFastOrFeast;
        selected21 = localDayCell.isSelected();
        today21 = localDayCell.isToday;
      }
      if (item22 != null)
      {
        CalendarDayItem localDayCell = item22;
        text22 = localDayCell.text;
        holiday22 = localDayCell.isHoliday;
        fastOrFeast22 = localDayCell.isOrthodoxFastOrFeast;
        selected22 = localDayCell.isSelected();
        today22 = localDayCell.isToday;
      }
      if (item23 != null)
      {
        CalendarDayItem localDayCell = item23;
        text23 = localDayCell.text;
        holiday23 = localDayCell.isHoliday;
        fastOrFeast23 = localDayCell.isOrthodoxFastOrFeast;
        selected23 = localDayCell.isSelected();
        today23 = localDayCell.isToday;
      }
      if (item24 != null)
      {
        CalendarDayItem localDayCell = item24;
        text24 = localDayCell.text;
        holiday24 = localDayCell.isHoliday;
        fastOrFeast24 = localDayCell.isOrthodoxFastOrFeast;
        selected24 = localDayCell.isSelected();
        today24 = localDayCell.isToday;
      }
      if (item25 != null)
      {
        CalendarDayItem localDayCell = item25;
        text25 = localDayCell.text;
        holiday25 = localDayCell.isHoliday;
        fastOrFeast25 = localDayCell.isOrthodoxFastOrFeast;
        selected25 = localDayCell.isSelected();
        today25 = localDayCell.isToday;
      }
      if (item26 != null)
      {
        CalendarDayItem localDayCell = item26;
        text26 = localDayCell.text;
        holiday26 = localDayCell.isHoliday;
        fastOrFeast26 = localDayCell.isOrthodoxFastOrFeast;
        selected26 = localDayCell.isSelected();
        today26 = localDayCell.isToday;
      }
      if (item27 != null)
      {
        CalendarDayItem localDayCell = item27;
        text27 = localDayCell.text;
        holiday27 = localDayCell.isHoliday;
        fastOrFeast27 = localDayCell.isOrthodoxFastOrFeast;
        selected27 = localDayCell.isSelected();
        today27 = localDayCell.isToday;
      }
      if (item28 != null)
      {
        CalendarDayItem localDayCell = item28;
        text28 = localDayCell.text;
        holiday28 = localDayCell.isHoliday;
        fastOrFeast28 = localDayCell.isOrthodoxFastOrFeast;
        selected28 = localDayCell.isSelected();
        today28 = localDayCell.isToday;
      }
      if (item29 != null)
      {
        CalendarDayItem localDayCell = item29;
        text29 = localDayCell.text;
        holiday29 = localDayCell.isHoliday;
        fastOrFeast29 = localDayCell.isOrthodoxFastOrFeast;
        selected29 = localDayCell.isSelected();
        today29 = localDayCell.isToday;
      }
      if (item30 != null)
      {
        CalendarDayItem localDayCell = item30;
        text30 = localDayCell.text;
        holiday30 = localDayCell.isHoliday;
        fastOrFeast30 = localDayCell.isOrthodoxFastOrFeast;
        selected30 = localDayCell.isSelected();
        today30 = localDayCell.isToday;
      }
      if (item31 != null)
      {
        CalendarDayItem localDayCell = item31;
        text31 = localDayCell.text;
        holiday31 = localDayCell.isHoliday;
        fastOrFeast31 = localDayCell.isOrthodoxFastOrFeast;
        selected31 = localDayCell.isSelected();
        today31 = localDayCell.isToday;
      }
      if (item32 != null)
      {
        CalendarDayItem localDayCell = item32;
        text32 = localDayCell.text;
        holiday32 = localDayCell.isHoliday;
        fastOrFeast32 = localDayCell.isOrthodoxFastOrFeast;
        selected32 = localDayCell.isSelected();
        today32 = localDayCell.isToday;
      }
      if (item33 != null)
      {
        CalendarDayItem localDayCell = item33;
        text33 = localDayCell.text;
        holiday33 = localDayCell.isHoliday;
        fastOrFeast33 = localDayCell.isOrthodoxFastOrFeast;
        selected33 = localDayCell.isSelected();
        today33 = localDayCell.isToday;
      }
      if (item34 != null)
      {
        CalendarDayItem localDayCell = item34;
        text34 = localDayCell.text;
        holiday34 = localDayCell.isHoliday;
        fastOrFeast34 = localDayCell.isOrthodoxFastOrFeast;
        selected34 = localDayCell.isSelected();
        today34 = localDayCell.isToday;
      }
      if (item35 != null)
      {
        CalendarDayItem localDayCell = item35;
        text35 = localDayCell.text;
        holiday35 = localDayCell.isHoliday;
        fastOrFeast35 = localDayCell.isOrthodoxFastOrFeast;
        selected35 = localDayCell.isSelected();
        today35 = localDayCell.isToday;
      }
      if (item36 != null)
      {
        CalendarDayItem localDayCell = item36;
        text36 = localDayCell.text;
        holiday36 = localDayCell.isHoliday;
        fastOrFeast36 = localDayCell.isOrthodoxFastOrFeast;
        selected36 = localDayCell.isSelected();
        today36 = localDayCell.isToday;
      }
      if (item37 != null)
      {
        CalendarDayItem localDayCell = item37;
        text37 = localDayCell.text;
        holiday37 = localDayCell.isHoliday;
        fastOrFeast37 = localDayCell.isOrthodoxFastOrFeast;
        selected37 = localDayCell.isSelected();
        today37 = localDayCell.isToday;
      }
      if (item38 != null)
      {
        CalendarDayItem localDayCell = item38;
        text38 = localDayCell.text;
        holiday38 = localDayCell.isHoliday;
        fastOrFeast38 = localDayCell.isOrthodoxFastOrFeast;
        selected38 = localDayCell.isSelected();
        today38 = localDayCell.isToday;
      }
      if (item39 != null)
      {
        CalendarDayItem localDayCell = item39;
        text39 = localDayCell.text;
        holiday39 = localDayCell.isHoliday;
        fastOrFeast39 = localDayCell.isOrthodoxFastOrFeast;
        selected39 = localDayCell.isSelected();
        today39 = localDayCell.isToday;
      }
      if (item40 != null)
      {
        CalendarDayItem localDayCell = item40;
        text40 = localDayCell.text;
        holiday40 = localDayCell.isHoliday;
        fastOrFeast40 = localDayCell.isOrthodoxFastOrFeast;
        selected40 = localDayCell.isSelected();
        today40 = localDayCell.isToday;
      }
      if (item41 != null)
      {
        CalendarDayItem localDayCell = item41;
        text41 = localDayCell.text;
        holiday41 = localDayCell.isHoliday;
        fastOrFeast41 = localDayCell.isOrthodoxFastOrFeast;
        selected41 = localDayCell.isSelected();
        today41 = localDayCell.isToday;
      }
      if (item42 != null)
      {
        CalendarDayItem localDayCell = item42;
        text42 = localDayCell.text;
        holiday42 = localDayCell.isHoliday;
        fastOrFeast42 = localDayCell.isOrthodoxFastOrFeast;
        selected42 = localDayCell.isSelected();
        today42 = localDayCell.isToday;
      }
    }
    // Every value goes to its view on each such pass, with no comparison to what is already shown.
    // A cell whose DayCell did not change is still rewritten.
    if (l2 != 0L)
    {
      android.support.v4.media.a_2.s0(this.amLabel, monthTitle);
      android.support.v4.media.a_2.s0(this.dayCell1, text1);
      this.dayCell1.setIsHoliday(holiday1);
      this.dayCell1.setIsOrthodoxFastOrFeast(fastOrFeast1);
      this.dayCell1.setIsSelected(selected1);
      this.dayCell1.setIsToday(today1);
      android.support.v4.media.a_2.s0(this.dayCell2, text2);
      this.dayCell2.setIsHoliday(holiday2);
      this.dayCell2.setIsOrthodoxFastOrFeast(fastOrFeast2);
      this.dayCell2.setIsSelected(selected2);
      this.dayCell2.setIsToday(today2);
      android.support.v4.media.a_2.s0(this.dayCell3, text3);
      this.dayCell3.setIsHoliday(holiday3);
      this.dayCell3.setIsOrthodoxFastOrFeast(fastOrFeast3);
      this.dayCell3.setIsSelected(selected3);
      this.dayCell3.setIsToday(today3);
      android.support.v4.media.a_2.s0(this.dayCell4, text4);
      this.dayCell4.setIsHoliday(holiday4);
      this.dayCell4.setIsOrthodoxFastOrFeast(fastOrFeast4);
      this.dayCell4.setIsSelected(selected4);
      this.dayCell4.setIsToday(today4);
      android.support.v4.media.a_2.s0(this.dayCell5, text5);
      this.dayCell5.setIsHoliday(holiday5);
      this.dayCell5.setIsOrthodoxFastOrFeast(fastOrFeast5);
      this.dayCell5.setIsSelected(selected5);
      this.dayCell5.setIsToday(today5);
      android.support.v4.media.a_2.s0(this.dayCell6, text6);
      this.dayCell6.setIsHoliday(holiday6);
      this.dayCell6.setIsOrthodoxFastOrFeast(fastOrFeast6);
      this.dayCell6.setIsSelected(selected6);
      this.dayCell6.setIsToday(today6);
      android.support.v4.media.a_2.s0(this.dayCell7, text7);
      this.dayCell7.setIsHoliday(holiday7);
      this.dayCell7.setIsOrthodoxFastOrFeast(fastOrFeast7);
      this.dayCell7.setIsSelected(selected7);
      this.dayCell7.setIsToday(today7);
      android.support.v4.media.a_2.s0(this.dayCell8, text8);
      this.dayCell8.setIsHoliday(holiday8);
      this.dayCell8.setIsOrthodoxFastOrFeast(fastOrFeast8);
      this.dayCell8.setIsSelected(selected8);
      this.dayCell8.setIsToday(today8);
      android.support.v4.media.a_2.s0(this.dayCell9, text9);
      this.dayCell9.setIsHoliday(holiday9);
      this.dayCell9.setIsOrthodoxFastOrFeast(fastOrFeast9);
      this.dayCell9.setIsSelected(selected9);
      this.dayCell9.setIsToday(today9);
      android.support.v4.media.a_2.s0(this.dayCell10, text10);
      this.dayCell10.setIsHoliday(holiday10);
      this.dayCell10.setIsOrthodoxFastOrFeast(fastOrFeast10);
      this.dayCell10.setIsSelected(selected10);
      this.dayCell10.setIsToday(today10);
      android.support.v4.media.a_2.s0(this.dayCell11, text11);
      this.dayCell11.setIsHoliday(holiday11);
      this.dayCell11.setIsOrthodoxFastOrFeast(fastOrFeast11);
      this.dayCell11.setIsSelected(selected11);
      this.dayCell11.setIsToday(today11);
      android.support.v4.media.a_2.s0(this.dayCell12, text12);
      this.dayCell12.setIsHoliday(holiday12);
      this.dayCell12.setIsOrthodoxFastOrFeast(fastOrFeast12);
      this.dayCell12.setIsSelected(selected12);
      this.dayCell12.setIsToday(today12);
      android.support.v4.media.a_2.s0(this.dayCell13, text13);
      this.dayCell13.setIsHoliday(holiday13);
      this.dayCell13.setIsOrthodoxFastOrFeast(fastOrFeast13);
      this.dayCell13.setIsSelected(selected13);
      this.dayCell13.setIsToday(today13);
      android.support.v4.media.a_2.s0(this.dayCell14, text14);
      this.dayCell14.setIsHoliday(holiday14);
      this.dayCell14.setIsOrthodoxFastOrFeast(fastOrFeast14);
      this.dayCell14.setIsSelected(selected14);
      this.dayCell14.setIsToday(today14);
      android.support.v4.media.a_2.s0(this.dayCell15, text15);
      this.dayCell15.setIsHoliday(holiday15);
      this.dayCell15.setIsOrthodoxFastOrFeast(fastOrFeast15);
      this.dayCell15.setIsSelected(selected15);
      this.dayCell15.setIsToday(today15);
      android.support.v4.media.a_2.s0(this.dayCell16, text16);
      this.dayCell16.setIsHoliday(holiday16);
      this.dayCell16.setIsOrthodoxFastOrFeast(fastOrFeast16);
      this.dayCell16.setIsSelected(selected16);
      this.dayCell16.setIsToday(today16);
      android.support.v4.media.a_2.s0(this.dayCell17, text17);
      this.dayCell17.setIsHoliday(holiday17);
      this.dayCell17.setIsOrthodoxFastOrFeast(fastOrFeast17);
      this.dayCell17.setIsSelected(selected17);
      this.dayCell17.setIsToday(today17);
      android.support.v4.media.a_2.s0(this.dayCell18, text18);
      this.dayCell18.setIsHoliday(holiday18);
      this.dayCell18.setIsOrthodoxFastOrFeast(fastOrFeast18);
      this.dayCell18.setIsSelected(selected18);
      this.dayCell18.setIsToday(today18);
      android.support.v4.media.a_2.s0(this.dayCell19, text19);
      this.dayCell19.setIsHoliday(holiday19);
      this.dayCell19.setIsOrthodoxFastOrFeast(fastOrFeast19);
      this.dayCell19.setIsSelected(selected19);
      this.dayCell19.setIsToday(today19);
      android.support.v4.media.a_2.s0(this.dayCell20, text20);
      this.dayCell20.setIsHoliday(holiday20);
      this.dayCell20.setIsOrthodoxFastOrFeast(fastOrFeast20);
      this.dayCell20.setIsSelected(selected20);
      this.dayCell20.setIsToday(today20);
      android.support.v4.media.a_2.s0(this.dayCell21, text21);
      this.dayCell21.setIsHoliday(holiday21);
      this.dayCell21.setIsOrthodoxFastOrFeast(fastOrFeast21);
      this.dayCell21.setIsSelected(selected21);
      this.dayCell21.setIsToday(today21);
      android.support.v4.media.a_2.s0(this.dayCell22, text22);
      this.dayCell22.setIsHoliday(holiday22);
      this.dayCell22.setIsOrthodoxFastOrFeast(fastOrFeast22);
      this.dayCell22.setIsSelected(selected22);
      this.dayCell22.setIsToday(today22);
      android.support.v4.media.a_2.s0(this.dayCell23, text23);
      this.dayCell23.setIsHoliday(holiday23);
      this.dayCell23.setIsOrthodoxFastOrFeast(fastOrFeast23);
      this.dayCell23.setIsSelected(selected23);
      this.dayCell23.setIsToday(today23);
      android.support.v4.media.a_2.s0(this.dayCell24, text24);
      this.dayCell24.setIsHoliday(holiday24);
      this.dayCell24.setIsOrthodoxFastOrFeast(fastOrFeast24);
      this.dayCell24.setIsSelected(selected24);
      this.dayCell24.setIsToday(today24);
      android.support.v4.media.a_2.s0(this.dayCell25, text25);
      this.dayCell25.setIsHoliday(holiday25);
      this.dayCell25.setIsOrthodoxFastOrFeast(fastOrFeast25);
      this.dayCell25.setIsSelected(selected25);
      this.dayCell25.setIsToday(today25);
      android.support.v4.media.a_2.s0(this.dayCell26, text26);
      this.dayCell26.setIsHoliday(holiday26);
      this.dayCell26.setIsOrthodoxFastOrFeast(fastOrFeast26);
      this.dayCell26.setIsSelected(selected26);
      this.dayCell26.setIsToday(today26);
      android.support.v4.media.a_2.s0(this.dayCell27, text27);
      this.dayCell27.setIsHoliday(holiday27);
      this.dayCell27.setIsOrthodoxFastOrFeast(fastOrFeast27);
      this.dayCell27.setIsSelected(selected27);
      this.dayCell27.setIsToday(today27);
      android.support.v4.media.a_2.s0(this.dayCell28, text28);
      this.dayCell28.setIsHoliday(holiday28);
      this.dayCell28.setIsOrthodoxFastOrFeast(fastOrFeast28);
      this.dayCell28.setIsSelected(selected28);
      this.dayCell28.setIsToday(today28);
      android.support.v4.media.a_2.s0(this.dayCell29, text29);
      this.dayCell29.setIsHoliday(holiday29);
      this.dayCell29.setIsOrthodoxFastOrFeast(fastOrFeast29);
      this.dayCell29.setIsSelected(selected29);
      this.dayCell29.setIsToday(today29);
      android.support.v4.media.a_2.s0(this.dayCell30, text30);
      this.dayCell30.setIsHoliday(holiday30);
      this.dayCell30.setIsOrthodoxFastOrFeast(fastOrFeast30);
      this.dayCell30.setIsSelected(selected30);
      this.dayCell30.setIsToday(today30);
      android.support.v4.media.a_2.s0(this.dayCell31, text31);
      this.dayCell31.setIsHoliday(holiday31);
      this.dayCell31.setIsOrthodoxFastOrFeast(fastOrFeast31);
      this.dayCell31.setIsSelected(selected31);
      this.dayCell31.setIsToday(today31);
      android.support.v4.media.a_2.s0(this.dayCell32, text32);
      this.dayCell32.setIsHoliday(holiday32);
      this.dayCell32.setIsOrthodoxFastOrFeast(fastOrFeast32);
      this.dayCell32.setIsSelected(selected32);
      this.dayCell32.setIsToday(today32);
      android.support.v4.media.a_2.s0(this.dayCell33, text33);
      this.dayCell33.setIsHoliday(holiday33);
      this.dayCell33.setIsOrthodoxFastOrFeast(fastOrFeast33);
      this.dayCell33.setIsSelected(selected33);
      this.dayCell33.setIsToday(today33);
      android.support.v4.media.a_2.s0(this.dayCell34, text34);
      this.dayCell34.setIsHoliday(holiday34);
      this.dayCell34.setIsOrthodoxFastOrFeast(fastOrFeast34);
      this.dayCell34.setIsSelected(selected34);
      this.dayCell34.setIsToday(today34);
      android.support.v4.media.a_2.s0(this.dayCell35, text35);
      this.dayCell35.setIsHoliday(holiday35);
      this.dayCell35.setIsOrthodoxFastOrFeast(fastOrFeast35);
      this.dayCell35.setIsSelected(selected35);
      this.dayCell35.setIsToday(today35);
      android.support.v4.media.a_2.s0(this.dayCell36, text36);
      this.dayCell36.setIsHoliday(holiday36);
      this.dayCell36.setIsOrthodoxFastOrFeast(fastOrFeast36);
      this.dayCell36.setIsSelected(selected36);
      this.dayCell36.setIsToday(today36);
      android.support.v4.media.a_2.s0(this.dayCell37, text37);
      this.dayCell37.setIsHoliday(holiday37);
      this.dayCell37.setIsOrthodoxFastOrFeast(fastOrFeast37);
      this.dayCell37.setIsSelected(selected37);
      this.dayCell37.setIsToday(today37);
      android.support.v4.media.a_2.s0(this.amLabelStart, convertedDate);
      android.support.v4.media.a_2.s0(this.amLabelEnd, selectedDescription);
      android.support.v4.media.a_2.s0(this.dayCell38, text38);
      this.dayCell38.setIsHoliday(holiday38);
      this.dayCell38.setIsOrthodoxFastOrFeast(fastOrFeast38);
      this.dayCell38.setIsSelected(selected38);
      this.dayCell38.setIsToday(today38);
      android.support.v4.media.a_2.s0(this.dayCell39, text39);
      this.dayCell39.setIsHoliday(holiday39);
      this.dayCell39.setIsOrthodoxFastOrFeast(fastOrFeast39);
      this.dayCell39.setIsSelected(selected39);
      this.dayCell39.setIsToday(today39);
      android.support.v4.media.a_2.s0(this.dayCell40, text40);
      this.dayCell40.setIsHoliday(holiday40);
      this.dayCell40.setIsOrthodoxFastOrFeast(fastOrFeast40);
      this.dayCell40.setIsSelected(selected40);
      this.dayCell40.setIsToday(today40);
      android.support.v4.media.a_2.s0(this.dayCell41, text41);
      this.dayCell41.setIsHoliday(holiday41);
      this.dayCell41.setIsOrthodoxFastOrFeast(fastOrFeast41);
      this.dayCell41.setIsSelected(selected41);
      this.dayCell41.setIsToday(today41);
      android.support.v4.media.a_2.s0(this.dayCell42, text42);
      this.dayCell42.setIsHoliday(holiday42);
      this.dayCell42.setIsOrthodoxFastOrFeast(fastOrFeast42);
      this.dayCell42.setIsSelected(selected42);
      this.dayCell42.setIsToday(today42);
    }
    // This tests bit 0x2 alone, not the 0x3 mask. Listeners are attached on the pass the
    // constructor requests, and a pass caused only by setViewModel leaves them as they are.
    if ((l1 & 0x2) != 0L)
    {
      this.dayCell1.setOnClickListener(this.dayClickListener1);
      this.dayCell2.setOnClickListener(this.dayClickListener2);
      this.dayCell3.setOnClickListener(this.dayClickListener3);
      this.dayCell4.setOnClickListener(this.dayClickListener4);
      this.dayCell5.setOnClickListener(this.dayClickListener5);
      this.dayCell6.setOnClickListener(this.dayClickListener6);
      this.dayCell7.setOnClickListener(this.dayClickListener7);
      this.dayCell8.setOnClickListener(this.dayClickListener8);
      this.dayCell9.setOnClickListener(this.dayClickListener9);
      this.dayCell10.setOnClickListener(this.dayClickListener10);
      this.dayCell11.setOnClickListener(this.dayClickListener11);
      this.dayCell12.setOnClickListener(this.dayClickListener12);
      this.dayCell13.setOnClickListener(this.dayClickListener13);
      this.dayCell14.setOnClickListener(this.dayClickListener14);
      this.dayCell15.setOnClickListener(this.dayClickListener15);
      this.dayCell16.setOnClickListener(this.dayClickListener16);
      this.dayCell17.setOnClickListener(this.dayClickListener17);
      this.dayCell18.setOnClickListener(this.dayClickListener18);
      this.dayCell19.setOnClickListener(this.dayClickListener19);
      this.dayCell20.setOnClickListener(this.dayClickListener20);
      this.dayCell21.setOnClickListener(this.dayClickListener21);
      this.dayCell22.setOnClickListener(this.dayClickListener22);
      this.dayCell23.setOnClickListener(this.dayClickListener23);
      this.dayCell24.setOnClickListener(this.dayClickListener24);
      this.dayCell25.setOnClickListener(this.dayClickListener25);
      this.dayCell26.setOnClickListener(this.dayClickListener26);
      this.dayCell27.setOnClickListener(this.dayClickListener27);
      this.dayCell28.setOnClickListener(this.dayClickListener28);
      this.dayCell29.setOnClickListener(this.dayClickListener29);
      this.dayCell30.setOnClickListener(this.dayClickListener30);
      this.dayCell31.setOnClickListener(this.dayClickListener31);
      this.dayCell32.setOnClickListener(this.dayClickListener32);
      this.dayCell33.setOnClickListener(this.dayClickListener33);
      this.dayCell34.setOnClickListener(this.dayClickListener34);
      this.dayCell35.setOnClickListener(this.dayClickListener35);
      this.dayCell36.setOnClickListener(this.dayClickListener36);
      this.dayCell37.setOnClickListener(this.dayClickListener37);
      this.dayCell38.setOnClickListener(this.dayClickListener38);
      this.dayCell39.setOnClickListener(this.dayClickListener39);
      this.dayCell40.setOnClickListener(this.dayClickListener40);
      this.dayCell41.setOnClickListener(this.dayClickListener41);
      this.dayCell42.setOnClickListener(this.dayClickListener42);
    }
  }
  
  /**
   * The read is locked so it sees flags written by the constructor, setViewModel and
   * executeBindings on any thread.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final boolean j(int paramInt1, int paramInt2, android.databinding.a_2 paramFieldObservable)
  {
    return false;
  }
  
  /**
   * Order matters here. The field is written before the bit is raised under the lock, and
   * executeBindings reads the field after taking that lock. So the pass that sees bit 0x1 reads
   * this view model or a newer one. Only bit 0x1 is added, so listeners attached earlier stay in
   * place and reach the new model at tap time.
   */
  @Override
  public final void setViewModel(DayListAdapter paramCalendarViewModel)
  {
    this.viewModel = paramCalendarViewModel;
    synchronized (this)
    {
      this.mDirtyFlags = (0x1 | this.mDirtyFlags);
    }
    notifyPropertyChanged(11);
    requestRebind();
  }
}
