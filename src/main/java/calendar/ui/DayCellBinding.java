/*
 * Keeps a 42-cell month grid and three labels in step with a MonthViewModel, and turns taps on the
 * cells back into selections on that model. The constructor takes 46 views from the root, builds
 * one click listener per cell and sets dirty bit 0x2. setViewModel stores the model and sets bit
 * 0x1. Both then request a pass. executeBindings takes and clears those bits under the instance
 * lock. It then rewrites the title, both side labels and every cell from the model's item list and
 * AppState's selected date, and attaches the listeners only on a pass that carries bit 0x2. A tap
 * goes from a cell's listener to onDayClick, which turns the listener id into a list position for
 * the model's selectPosition.
 */
package calendar.ui;

import air.EtCal.R;
import air.etcal.AMLabel;
import air.etcal.DayLabel;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;

import app.calendar2.AppState;
import app.calendar2.CalendarDate;
import app.calendar2.CalendarDayItem;
import app.calendar2.CalendarSettings;
import app.calendar2.MonthViewModel;
import app.widget.WidgetCompatHelper;

import callback.DayClickHandler;
import callback.DayClickListener;

import java.util.ArrayList;

/**
 * Binds a MonthViewModel to a month view made of a title label (amLabel), two more labels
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
   * Receives the month title built in executeBindings: for a model month of 3, the name at
   * monthNames[2], a space and the year. It gets null while no view model is set.
   */
  public final AMLabel amLabel;
  /**
   * Receives the label of a converted date: AppState's selected date when it has the model's month
   * and year, else the converted first day of the shown month.
   */
  public final AMLabel amLabelStart;
  /**
   * Receives the selected item's description, or an empty string when the selected date lies
   * outside the shown month or the model's selectedPosition is not above -1.
   */
  public final AMLabel amLabelEnd;
  /**
   * The suffix is not the grid position. Each cell shows the list item at its mapped views index
   * minus two, so dayCell1 (views[10]) shows item 8 and dayCell11 (views[2]) shows item 0.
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
   * Each cell has one listener here, created once in the constructor with an id one above its
   * cell's grid position and reused for the life of the binding. For example, dayClickListener1
   * has id 9 and serves dayCell1 at position 8.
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
   * Pending-work bits: 0x1 is set by setViewModel and 0x2 by the constructor. executeBindings
   * rebinds content when either bit is set and attaches listeners only for 0x2. After
   * construction, every read and write of this field in this class holds the instance lock.
   */
  public long dirtyFlags;
  
  /**
   * Maps the root's views into an array and hands it to the private constructor, which fills every
   * field.
   */
  public DayCellBinding(View root)
  {
    // 46 is the number of mapped views: the root layout, the three labels and the 42 cells, so the
    // private constructor reads views[0] through views[45].
    this(root, ViewDataBinding.mapBindings(root, 46, null));
  }
  
  /**
   * Fills the view fields, stores the binding on the root and creates the listeners before it
   * marks the first pass pending, so that pass finds every field set.
   */
  private DayCellBinding(View root, Object[] views)
  {
    super(root);
    // All bits are set while the fields are still being filled, so hasPendingBindings reports true
    // in that window. The value becomes exactly 2 once setup is done.
    this.dirtyFlags = -1L;
    ((LinearLayout)views[0]).setTag(null);
    // views[1] is the title label; the other two labels sit at the end of the array, at views[44]
    // and views[45].
    this.amLabel = ((AMLabel)views[1]);
    this.amLabel.setTag(null);
    this.amLabelEnd = ((AMLabel)views[45]);
    this.amLabelEnd.setTag(null);
    this.amLabelStart = ((AMLabel)views[44]);
    this.amLabelStart.setTag(null);
    // Each cell's views index is its grid position plus two: dayCell1 at views[10] is position 8.
    // The same offset ties the cell to its list index in executeBindings and to its listener's id,
    // so moving a cell to another index means changing all three together.
    this.dayCell1 = ((DayLabel)views[10]);
    this.dayCell1.setTag(null);
    this.dayCell2 = ((DayLabel)views[11]);
    this.dayCell2.setTag(null);
    this.dayCell3 = ((DayLabel)views[12]);
    this.dayCell3.setTag(null);
    this.dayCell4 = ((DayLabel)views[13]);
    this.dayCell4.setTag(null);
    this.dayCell5 = ((DayLabel)views[14]);
    this.dayCell5.setTag(null);
    this.dayCell6 = ((DayLabel)views[15]);
    this.dayCell6.setTag(null);
    this.dayCell7 = ((DayLabel)views[16]);
    this.dayCell7.setTag(null);
    this.dayCell8 = ((DayLabel)views[17]);
    this.dayCell8.setTag(null);
    this.dayCell9 = ((DayLabel)views[18]);
    this.dayCell9.setTag(null);
    this.dayCell10 = ((DayLabel)views[19]);
    this.dayCell10.setTag(null);
    // dayCell11 is the first grid cell, position 0. dayCell22, dayCell33 and dayCell38 to
    // dayCell42 follow at views[3] to views[9], positions 1 to 7, before dayCell1 at position 8.
    this.dayCell11 = ((DayLabel)views[2]);
    this.dayCell11.setTag(null);
    this.dayCell12 = ((DayLabel)views[20]);
    this.dayCell12.setTag(null);
    this.dayCell13 = ((DayLabel)views[21]);
    this.dayCell13.setTag(null);
    this.dayCell14 = ((DayLabel)views[22]);
    this.dayCell14.setTag(null);
    this.dayCell15 = ((DayLabel)views[23]);
    this.dayCell15.setTag(null);
    this.dayCell16 = ((DayLabel)views[24]);
    this.dayCell16.setTag(null);
    this.dayCell17 = ((DayLabel)views[25]);
    this.dayCell17.setTag(null);
    this.dayCell18 = ((DayLabel)views[26]);
    this.dayCell18.setTag(null);
    this.dayCell19 = ((DayLabel)views[27]);
    this.dayCell19.setTag(null);
    this.dayCell20 = ((DayLabel)views[28]);
    this.dayCell20.setTag(null);
    this.dayCell21 = ((DayLabel)views[29]);
    this.dayCell21.setTag(null);
    this.dayCell22 = ((DayLabel)views[3]);
    this.dayCell22.setTag(null);
    this.dayCell23 = ((DayLabel)views[30]);
    this.dayCell23.setTag(null);
    this.dayCell24 = ((DayLabel)views[31]);
    this.dayCell24.setTag(null);
    this.dayCell25 = ((DayLabel)views[32]);
    this.dayCell25.setTag(null);
    this.dayCell26 = ((DayLabel)views[33]);
    this.dayCell26.setTag(null);
    this.dayCell27 = ((DayLabel)views[34]);
    this.dayCell27.setTag(null);
    this.dayCell28 = ((DayLabel)views[35]);
    this.dayCell28.setTag(null);
    this.dayCell29 = ((DayLabel)views[36]);
    this.dayCell29.setTag(null);
    this.dayCell30 = ((DayLabel)views[37]);
    this.dayCell30.setTag(null);
    this.dayCell31 = ((DayLabel)views[38]);
    this.dayCell31.setTag(null);
    this.dayCell32 = ((DayLabel)views[39]);
    this.dayCell32.setTag(null);
    this.dayCell33 = ((DayLabel)views[4]);
    this.dayCell33.setTag(null);
    this.dayCell34 = ((DayLabel)views[40]);
    this.dayCell34.setTag(null);
    this.dayCell35 = ((DayLabel)views[41]);
    this.dayCell35.setTag(null);
    this.dayCell36 = ((DayLabel)views[42]);
    this.dayCell36.setTag(null);
    this.dayCell37 = ((DayLabel)views[43]);
    this.dayCell37.setTag(null);
    this.dayCell38 = ((DayLabel)views[5]);
    this.dayCell38.setTag(null);
    this.dayCell39 = ((DayLabel)views[6]);
    this.dayCell39.setTag(null);
    this.dayCell40 = ((DayLabel)views[7]);
    this.dayCell40.setTag(null);
    this.dayCell41 = ((DayLabel)views[8]);
    this.dayCell41.setTag(null);
    this.dayCell42 = ((DayLabel)views[9]);
    this.dayCell42.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so the binding can be fetched
    // back from that view.
    root.setTag(R.id.dataBinding, this);
    // Each listener id is its cell's grid position plus one. dayClickListener17 has id 24;
    // onDayClick turns that into position 23, and dayCell17 at views[25] shows list item 23.
    // Creation order here has no effect, since each listener goes to its own field.
    this.dayClickListener17 = new DayClickListener(this, 24);
    this.dayClickListener30 = new DayClickListener(this, 36);
    this.dayClickListener4 = new DayClickListener(this, 12);
    this.dayClickListener5 = new DayClickListener(this, 13);
    this.dayClickListener18 = new DayClickListener(this, 25);
    // dayClickListener40 has id 6 and belongs to dayCell40 at views[7], which shows list item 5,
    // and a tap on it selects position 5.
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
    // Id 1, the smallest, goes to dayClickListener11, which is attached to dayCell11, the first
    // grid cell.
    this.dayClickListener11 = new DayClickListener(this, 1);
    this.dayClickListener7 = new DayClickListener(this, 15);
    // This uses the same lock as executeBindings, hasPendingBindings and setViewModel. Assigning
    // exactly 2, rather than OR-ing, drops the -1 held during setup and leaves only the bit that
    // makes the first pass attach the listeners.
    synchronized (this)
    {
      this.dirtyFlags = 2L;
    }
    // Requests the first pass. With flags 2, that pass rebinds content and attaches every
    // listener. If no view model is set by then, the title, side labels and cells all get null
    // text and false flags.
    requestRebind();
  }
  
  /**
   * Turns a listener id back into a grid position and passes it to selectPosition on the view model.
   * The view model is read at tap time, so a tap after setViewModel(null) does nothing. A non-null
   * view model gets the position.
   */
  @Override
  public final void onDayClick(int id)
  {
    // Each case reads the view model once into this local, so the null check and the
    // selectPosition call use the same reference even if setViewModel runs between them.
    MonthViewModel vm;
    int position;
    // Listener ids are the grid position plus one.
    switch (id)
    {
    // Every case repeats the same null check and sets position to the id minus one. Id 1 selects
    // position 0, which is the day dayCell11 shows.
    case 1:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 0;
      break;
    // Id 2 comes only from dayClickListener22 and selects position 1, the item dayCell22 shows.
    case 2:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 1;
      break;
    case 3:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 2;
      break;
    case 4:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 3;
      break;
    case 5:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 4;
      break;
    case 6:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 5;
      break;
    case 7:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 6;
      break;
    case 8:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 7;
      break;
    case 9:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 8;
      break;
    // Id 10 comes from dayClickListener2 and selects position 9, the item shown by dayCell2 at
    // views[11].
    case 10:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 9;
      break;
    case 11:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 10;
      break;
    case 12:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 11;
      break;
    case 13:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 12;
      break;
    case 14:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 13;
      break;
    case 15:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 14;
      break;
    case 16:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 15;
      break;
    case 17:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 16;
      break;
    case 18:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 17;
      break;
    case 19:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 18;
      break;
    case 20:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 19;
      break;
    case 21:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 20;
      break;
    case 22:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 21;
      break;
    case 23:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 22;
      break;
    case 24:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 23;
      break;
    case 25:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 24;
      break;
    case 26:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 25;
      break;
    case 27:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 26;
      break;
    case 28:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 27;
      break;
    case 29:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 28;
      break;
    case 30:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 29;
      break;
    case 31:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 30;
      break;
    case 32:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 31;
      break;
    case 33:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 32;
      break;
    case 34:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 33;
      break;
    case 35:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 34;
      break;
    case 36:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 35;
      break;
    case 37:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 36;
      break;
    case 38:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 37;
      break;
    case 39:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 38;
      break;
    case 40:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 39;
      break;
    case 41:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 40;
      break;
    // Id 42, the largest, comes from dayClickListener37 and selects position 41, the last grid
    // cell. With a list shorter than 42, that cell shows no day, yet the position still reaches
    // selectPosition.
    case 42:
      vm = this.viewModel;
      if (vm == null) { return; }
      position = 41;
      break;
    // Ids outside 1 to 42 return without touching the view model; the constructor hands out only
    // ids in that range.
    default:
      return;
    }
    // Nothing in this class marks the binding dirty at this point, so the cells show the new
    // selection only once some later pass runs, for example one requested by setViewModel.
    vm.selectPosition(position);
  }
  
  /**
   * Runs one binding pass. It takes the pending bits, derives the title, both side labels and five
   * values per cell from the view model and AppState, writes them to the views, and attaches
   * listeners when bit 0x2 was pending. With no pending bits, it writes nothing.
   */
  @Override
  public final void executeBindings()
  {
    long flags;
    // The bits are taken and cleared in one locked step. A setViewModel that lands during this
    // pass sets bit 0x1 again and is left for the next pass instead of being lost.
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Read after the lock, so this sees any view model whose setViewModel bit was taken into flags.
    MonthViewModel vm = this.viewModel;
    // Content is rebound when either bit is set. Flags of 1 (new view model), 2 (first pass) or 3
    // all give a nonzero mask. Flags of 0 give 0 and skip both content blocks.
    long contentFlags = 0x3 & flags;
    // These null defaults are what the title and both side labels receive when no view model is
    // set.
    String monthTitle = null;
    String convertedDate = null;
    String selectedDescription = null;
    // Per-cell text and flags default to null and false. A cell keeps these values when there is
    // no view model, no list, or no item at its position.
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
    // Values are derived only when a content bit is set. Otherwise the write block below is
    // skipped as well, and no view is touched.
    if (contentFlags != 0L)
    {
      // Stays null when there is no view model, which leaves every item below null.
      ArrayList days;
      if (vm != null)
      {
        int selectedIndex;
        // The && chain stops early, so selectedPosition is read only when AppState's selected date
        // has the model's month and year. Example: a selected date in month 3 while the model
        // shows month 4 gives an empty description, whatever selectedPosition holds.
        if (AppState.getInstance().selectedDate.month == vm.month && AppState.getInstance().selectedDate.year == vm.year && (selectedIndex = vm.selectedPosition) > -1) {
          // When selectedIndex is above -1, it must be a valid index into days and that entry must
          // be a CalendarDayItem. Otherwise get throws IndexOutOfBoundsException or the cast throws
          // ClassCastException.
          selectedDescription = ((CalendarDayItem) vm.items.get(selectedIndex)).description;
        } else {
          // An empty string, not null, is written when no day of the shown month is selected; null
          // appears only when there is no view model.
          selectedDescription = "";
        }
        // month is 1-based: month 3 reads monthNames[2], followed by a space and the year
        // as given by WidgetCompatHelper.fourDigits. A month of 0 throws
        // ArrayIndexOutOfBoundsException.
        monthTitle = CalendarSettings.monthNames[vm.month - 1] + " " + WidgetCompatHelper.fourDigits(vm.year);
        // days is the same list as vm.items, which also supplies the selected description above. A
        // null list leaves all 42 cells blank through the check below.
        days = vm.items;
        // The selected date when it lies in the shown month, else the first day of the month.
        convertedDate = (AppState.getInstance().selectedDate.month == vm.month && AppState.getInstance().selectedDate.year == vm.year ? AppState.getInstance().selectedDate.convert()
                : new CalendarDate(1, vm.month, vm.year, 0, 8).convert()).label();
      }
      else
      {
        // Without a view model, the title, converted date and description also stay null.
        days = null;
      }
      // All 42 items start null, so each cell gets blank values when the list is absent.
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
        // keep their listeners, so a tap on one still passes its position to selectPosition.
        item1 = (CalendarDayItem) ViewDataBinding.getFromList(days, 8);
        // The index passed for each item must stay equal to its cell's views index minus two and
        // to its listener id minus one. dayCell2 at views[11] reads index 9, and its listener
        // sends id 10.
        item2 = (CalendarDayItem) ViewDataBinding.getFromList(days, 9);
        item3 = (CalendarDayItem) ViewDataBinding.getFromList(days, 10);
        item4 = (CalendarDayItem) ViewDataBinding.getFromList(days, 11);
        item5 = (CalendarDayItem) ViewDataBinding.getFromList(days, 12);
        item6 = (CalendarDayItem) ViewDataBinding.getFromList(days, 13);
        item7 = (CalendarDayItem) ViewDataBinding.getFromList(days, 14);
        item8 = (CalendarDayItem) ViewDataBinding.getFromList(days, 15);
        item9 = (CalendarDayItem) ViewDataBinding.getFromList(days, 16);
        item10 = (CalendarDayItem) ViewDataBinding.getFromList(days, 17);
        // Index 0, the first list entry, goes to dayCell11, the cell whose listener sends id 1.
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
        // Indexes 1 to 7 go to dayCell22, dayCell33 and dayCell38 to dayCell42. Positions 0 to 7
        // are therefore shown by those cells and dayCell11, not by dayCell1 onward.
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
      // Each item must be a CalendarDayItem, or the cast above throws ClassCastException. A null item leaves
      // its text null and its holiday, fast-or-feast, selected and today flags false, and those
      // defaults are what the cell is given.
      if (item1 != null)
      {
        // text is copied as it stands. A non-null item whose text is null shows as empty, the same
        // as a missing item.
        text1 = item1.text;
        holiday1 = item1.isHoliday;
        fastOrFeast1 = item1.isOrthodoxFastOrFeast;
        // The selected flag comes from an isSelected() call made during this pass, while the other
        // three values are plain field reads.
        selected1 = item1.isSelected();
        today1 = item1.isToday;
      }
      if (item2 != null)
      {
        text2 = item2.text;
        holiday2 = item2.isHoliday;
        fastOrFeast2 = item2.isOrthodoxFastOrFeast;
        selected2 = item2.isSelected();
        today2 = item2.isToday;
      }
      if (item3 != null)
      {
        text3 = item3.text;
        holiday3 = item3.isHoliday;
        fastOrFeast3 = item3.isOrthodoxFastOrFeast;
        selected3 = item3.isSelected();
        today3 = item3.isToday;
      }
      if (item4 != null)
      {
        text4 = item4.text;
        holiday4 = item4.isHoliday;
        fastOrFeast4 = item4.isOrthodoxFastOrFeast;
        selected4 = item4.isSelected();
        today4 = item4.isToday;
      }
      if (item5 != null)
      {
        text5 = item5.text;
        holiday5 = item5.isHoliday;
        fastOrFeast5 = item5.isOrthodoxFastOrFeast;
        selected5 = item5.isSelected();
        today5 = item5.isToday;
      }
      if (item6 != null)
      {
        text6 = item6.text;
        holiday6 = item6.isHoliday;
        fastOrFeast6 = item6.isOrthodoxFastOrFeast;
        selected6 = item6.isSelected();
        today6 = item6.isToday;
      }
      if (item7 != null)
      {
        text7 = item7.text;
        holiday7 = item7.isHoliday;
        fastOrFeast7 = item7.isOrthodoxFastOrFeast;
        selected7 = item7.isSelected();
        today7 = item7.isToday;
      }
      if (item8 != null)
      {
        text8 = item8.text;
        holiday8 = item8.isHoliday;
        fastOrFeast8 = item8.isOrthodoxFastOrFeast;
        selected8 = item8.isSelected();
        today8 = item8.isToday;
      }
      if (item9 != null)
      {
        text9 = item9.text;
        holiday9 = item9.isHoliday;
        fastOrFeast9 = item9.isOrthodoxFastOrFeast;
        selected9 = item9.isSelected();
        today9 = item9.isToday;
      }
      if (item10 != null)
      {
        text10 = item10.text;
        holiday10 = item10.isHoliday;
        fastOrFeast10 = item10.isOrthodoxFastOrFeast;
        selected10 = item10.isSelected();
        today10 = item10.isToday;
      }
      // dayCell11's values come from the list's first entry, position 0.
      if (item11 != null)
      {
        text11 = item11.text;
        holiday11 = item11.isHoliday;
        fastOrFeast11 = item11.isOrthodoxFastOrFeast;
        selected11 = item11.isSelected();
        today11 = item11.isToday;
      }
      if (item12 != null)
      {
        text12 = item12.text;
        holiday12 = item12.isHoliday;
        fastOrFeast12 = item12.isOrthodoxFastOrFeast;
        selected12 = item12.isSelected();
        today12 = item12.isToday;
      }
      if (item13 != null)
      {
        text13 = item13.text;
        holiday13 = item13.isHoliday;
        fastOrFeast13 = item13.isOrthodoxFastOrFeast;
        selected13 = item13.isSelected();
        today13 = item13.isToday;
      }
      if (item14 != null)
      {
        text14 = item14.text;
        holiday14 = item14.isHoliday;
        fastOrFeast14 = item14.isOrthodoxFastOrFeast;
        selected14 = item14.isSelected();
        today14 = item14.isToday;
      }
      if (item15 != null)
      {
        text15 = item15.text;
        holiday15 = item15.isHoliday;
        fastOrFeast15 = item15.isOrthodoxFastOrFeast;
        selected15 = item15.isSelected();
        today15 = item15.isToday;
      }
      if (item16 != null)
      {
        text16 = item16.text;
        holiday16 = item16.isHoliday;
        fastOrFeast16 = item16.isOrthodoxFastOrFeast;
        selected16 = item16.isSelected();
        today16 = item16.isToday;
      }
      if (item17 != null)
      {
        text17 = item17.text;
        holiday17 = item17.isHoliday;
        fastOrFeast17 = item17.isOrthodoxFastOrFeast;
        selected17 = item17.isSelected();
        today17 = item17.isToday;
      }
      if (item18 != null)
      {
        text18 = item18.text;
        holiday18 = item18.isHoliday;
        fastOrFeast18 = item18.isOrthodoxFastOrFeast;
        selected18 = item18.isSelected();
        today18 = item18.isToday;
      }
      if (item19 != null)
      {
        text19 = item19.text;
        holiday19 = item19.isHoliday;
        fastOrFeast19 = item19.isOrthodoxFastOrFeast;
        selected19 = item19.isSelected();
        today19 = item19.isToday;
      }
      if (item20 != null)
      {
        text20 = item20.text;
        holiday20 = item20.isHoliday;
        fastOrFeast20 = item20.isOrthodoxFastOrFeast;
        selected20 = item20.isSelected();
        today20 = item20.isToday;
      }
      if (item21 != null)
      {
        text21 = item21.text;
        holiday21 = item21.isHoliday;
        fastOrFeast21 = item21.isOrthodoxFastOrFeast;
        selected21 = item21.isSelected();
        today21 = item21.isToday;
      }
      if (item22 != null)
      {
        text22 = item22.text;
        holiday22 = item22.isHoliday;
        fastOrFeast22 = item22.isOrthodoxFastOrFeast;
        selected22 = item22.isSelected();
        today22 = item22.isToday;
      }
      if (item23 != null)
      {
        text23 = item23.text;
        holiday23 = item23.isHoliday;
        fastOrFeast23 = item23.isOrthodoxFastOrFeast;
        selected23 = item23.isSelected();
        today23 = item23.isToday;
      }
      if (item24 != null)
      {
        text24 = item24.text;
        holiday24 = item24.isHoliday;
        fastOrFeast24 = item24.isOrthodoxFastOrFeast;
        selected24 = item24.isSelected();
        today24 = item24.isToday;
      }
      if (item25 != null)
      {
        text25 = item25.text;
        holiday25 = item25.isHoliday;
        fastOrFeast25 = item25.isOrthodoxFastOrFeast;
        selected25 = item25.isSelected();
        today25 = item25.isToday;
      }
      if (item26 != null)
      {
        text26 = item26.text;
        holiday26 = item26.isHoliday;
        fastOrFeast26 = item26.isOrthodoxFastOrFeast;
        selected26 = item26.isSelected();
        today26 = item26.isToday;
      }
      if (item27 != null)
      {
        text27 = item27.text;
        holiday27 = item27.isHoliday;
        fastOrFeast27 = item27.isOrthodoxFastOrFeast;
        selected27 = item27.isSelected();
        today27 = item27.isToday;
      }
      if (item28 != null)
      {
        text28 = item28.text;
        holiday28 = item28.isHoliday;
        fastOrFeast28 = item28.isOrthodoxFastOrFeast;
        selected28 = item28.isSelected();
        today28 = item28.isToday;
      }
      if (item29 != null)
      {
        text29 = item29.text;
        holiday29 = item29.isHoliday;
        fastOrFeast29 = item29.isOrthodoxFastOrFeast;
        selected29 = item29.isSelected();
        today29 = item29.isToday;
      }
      if (item30 != null)
      {
        text30 = item30.text;
        holiday30 = item30.isHoliday;
        fastOrFeast30 = item30.isOrthodoxFastOrFeast;
        selected30 = item30.isSelected();
        today30 = item30.isToday;
      }
      if (item31 != null)
      {
        text31 = item31.text;
        holiday31 = item31.isHoliday;
        fastOrFeast31 = item31.isOrthodoxFastOrFeast;
        selected31 = item31.isSelected();
        today31 = item31.isToday;
      }
      if (item32 != null)
      {
        text32 = item32.text;
        holiday32 = item32.isHoliday;
        fastOrFeast32 = item32.isOrthodoxFastOrFeast;
        selected32 = item32.isSelected();
        today32 = item32.isToday;
      }
      if (item33 != null)
      {
        text33 = item33.text;
        holiday33 = item33.isHoliday;
        fastOrFeast33 = item33.isOrthodoxFastOrFeast;
        selected33 = item33.isSelected();
        today33 = item33.isToday;
      }
      if (item34 != null)
      {
        text34 = item34.text;
        holiday34 = item34.isHoliday;
        fastOrFeast34 = item34.isOrthodoxFastOrFeast;
        selected34 = item34.isSelected();
        today34 = item34.isToday;
      }
      if (item35 != null)
      {
        text35 = item35.text;
        holiday35 = item35.isHoliday;
        fastOrFeast35 = item35.isOrthodoxFastOrFeast;
        selected35 = item35.isSelected();
        today35 = item35.isToday;
      }
      if (item36 != null)
      {
        text36 = item36.text;
        holiday36 = item36.isHoliday;
        fastOrFeast36 = item36.isOrthodoxFastOrFeast;
        selected36 = item36.isSelected();
        today36 = item36.isToday;
      }
      if (item37 != null)
      {
        text37 = item37.text;
        holiday37 = item37.isHoliday;
        fastOrFeast37 = item37.isOrthodoxFastOrFeast;
        selected37 = item37.isSelected();
        today37 = item37.isToday;
      }
      if (item38 != null)
      {
        text38 = item38.text;
        holiday38 = item38.isHoliday;
        fastOrFeast38 = item38.isOrthodoxFastOrFeast;
        selected38 = item38.isSelected();
        today38 = item38.isToday;
      }
      if (item39 != null)
      {
        text39 = item39.text;
        holiday39 = item39.isHoliday;
        fastOrFeast39 = item39.isOrthodoxFastOrFeast;
        selected39 = item39.isSelected();
        today39 = item39.isToday;
      }
      if (item40 != null)
      {
        text40 = item40.text;
        holiday40 = item40.isHoliday;
        fastOrFeast40 = item40.isOrthodoxFastOrFeast;
        selected40 = item40.isSelected();
        today40 = item40.isToday;
      }
      if (item41 != null)
      {
        text41 = item41.text;
        holiday41 = item41.isHoliday;
        fastOrFeast41 = item41.isOrthodoxFastOrFeast;
        selected41 = item41.isSelected();
        today41 = item41.isToday;
      }
      // item42 holds list index 7, so dayCell42 shows position 7, just before dayCell1 at position
      // 8.
      if (item42 != null)
      {
        text42 = item42.text;
        holiday42 = item42.isHoliday;
        fastOrFeast42 = item42.isOrthodoxFastOrFeast;
        selected42 = item42.isSelected();
        today42 = item42.isToday;
      }
    }
    // Every value goes to its view on each such pass, with no comparison to what is already shown.
    // A cell whose item did not change is still rewritten.
    if (contentFlags != 0L)
    {
      // The title is written first. A null monthTitle, which occurs only with no view model, shows
      // no text.
      TextViewBindingAdapter.setText(this.amLabel, monthTitle);
      // Each cell gets its text, then its holiday, fast-or-feast, selected and today flags. A
      // blank cell receives null and four false values, so a cell that showed a day on an earlier
      // pass is cleared rather than left as it was.
      TextViewBindingAdapter.setText(this.dayCell1, text1);
      this.dayCell1.setIsHoliday(holiday1);
      this.dayCell1.setIsOrthodoxFastOrFeast(fastOrFeast1);
      // Each cell's selected state follows its own item's isSelected() and does not depend on the
      // selectedPosition used for amLabelEnd.
      this.dayCell1.setIsSelected(selected1);
      // The today flag is taken from the item as stored; this pass does not compare anything
      // against the current date.
      this.dayCell1.setIsToday(today1);
      TextViewBindingAdapter.setText(this.dayCell2, text2);
      this.dayCell2.setIsHoliday(holiday2);
      this.dayCell2.setIsOrthodoxFastOrFeast(fastOrFeast2);
      this.dayCell2.setIsSelected(selected2);
      this.dayCell2.setIsToday(today2);
      TextViewBindingAdapter.setText(this.dayCell3, text3);
      this.dayCell3.setIsHoliday(holiday3);
      this.dayCell3.setIsOrthodoxFastOrFeast(fastOrFeast3);
      this.dayCell3.setIsSelected(selected3);
      this.dayCell3.setIsToday(today3);
      TextViewBindingAdapter.setText(this.dayCell4, text4);
      this.dayCell4.setIsHoliday(holiday4);
      this.dayCell4.setIsOrthodoxFastOrFeast(fastOrFeast4);
      this.dayCell4.setIsSelected(selected4);
      this.dayCell4.setIsToday(today4);
      TextViewBindingAdapter.setText(this.dayCell5, text5);
      this.dayCell5.setIsHoliday(holiday5);
      this.dayCell5.setIsOrthodoxFastOrFeast(fastOrFeast5);
      this.dayCell5.setIsSelected(selected5);
      this.dayCell5.setIsToday(today5);
      TextViewBindingAdapter.setText(this.dayCell6, text6);
      this.dayCell6.setIsHoliday(holiday6);
      this.dayCell6.setIsOrthodoxFastOrFeast(fastOrFeast6);
      this.dayCell6.setIsSelected(selected6);
      this.dayCell6.setIsToday(today6);
      TextViewBindingAdapter.setText(this.dayCell7, text7);
      this.dayCell7.setIsHoliday(holiday7);
      this.dayCell7.setIsOrthodoxFastOrFeast(fastOrFeast7);
      this.dayCell7.setIsSelected(selected7);
      this.dayCell7.setIsToday(today7);
      TextViewBindingAdapter.setText(this.dayCell8, text8);
      this.dayCell8.setIsHoliday(holiday8);
      this.dayCell8.setIsOrthodoxFastOrFeast(fastOrFeast8);
      this.dayCell8.setIsSelected(selected8);
      this.dayCell8.setIsToday(today8);
      TextViewBindingAdapter.setText(this.dayCell9, text9);
      this.dayCell9.setIsHoliday(holiday9);
      this.dayCell9.setIsOrthodoxFastOrFeast(fastOrFeast9);
      this.dayCell9.setIsSelected(selected9);
      this.dayCell9.setIsToday(today9);
      TextViewBindingAdapter.setText(this.dayCell10, text10);
      this.dayCell10.setIsHoliday(holiday10);
      this.dayCell10.setIsOrthodoxFastOrFeast(fastOrFeast10);
      this.dayCell10.setIsSelected(selected10);
      this.dayCell10.setIsToday(today10);
      // dayCell11 receives the values of list position 0.
      TextViewBindingAdapter.setText(this.dayCell11, text11);
      this.dayCell11.setIsHoliday(holiday11);
      this.dayCell11.setIsOrthodoxFastOrFeast(fastOrFeast11);
      this.dayCell11.setIsSelected(selected11);
      this.dayCell11.setIsToday(today11);
      TextViewBindingAdapter.setText(this.dayCell12, text12);
      this.dayCell12.setIsHoliday(holiday12);
      this.dayCell12.setIsOrthodoxFastOrFeast(fastOrFeast12);
      this.dayCell12.setIsSelected(selected12);
      this.dayCell12.setIsToday(today12);
      TextViewBindingAdapter.setText(this.dayCell13, text13);
      this.dayCell13.setIsHoliday(holiday13);
      this.dayCell13.setIsOrthodoxFastOrFeast(fastOrFeast13);
      this.dayCell13.setIsSelected(selected13);
      this.dayCell13.setIsToday(today13);
      TextViewBindingAdapter.setText(this.dayCell14, text14);
      this.dayCell14.setIsHoliday(holiday14);
      this.dayCell14.setIsOrthodoxFastOrFeast(fastOrFeast14);
      this.dayCell14.setIsSelected(selected14);
      this.dayCell14.setIsToday(today14);
      TextViewBindingAdapter.setText(this.dayCell15, text15);
      this.dayCell15.setIsHoliday(holiday15);
      this.dayCell15.setIsOrthodoxFastOrFeast(fastOrFeast15);
      this.dayCell15.setIsSelected(selected15);
      this.dayCell15.setIsToday(today15);
      TextViewBindingAdapter.setText(this.dayCell16, text16);
      this.dayCell16.setIsHoliday(holiday16);
      this.dayCell16.setIsOrthodoxFastOrFeast(fastOrFeast16);
      this.dayCell16.setIsSelected(selected16);
      this.dayCell16.setIsToday(today16);
      TextViewBindingAdapter.setText(this.dayCell17, text17);
      this.dayCell17.setIsHoliday(holiday17);
      this.dayCell17.setIsOrthodoxFastOrFeast(fastOrFeast17);
      this.dayCell17.setIsSelected(selected17);
      this.dayCell17.setIsToday(today17);
      TextViewBindingAdapter.setText(this.dayCell18, text18);
      this.dayCell18.setIsHoliday(holiday18);
      this.dayCell18.setIsOrthodoxFastOrFeast(fastOrFeast18);
      this.dayCell18.setIsSelected(selected18);
      this.dayCell18.setIsToday(today18);
      TextViewBindingAdapter.setText(this.dayCell19, text19);
      this.dayCell19.setIsHoliday(holiday19);
      this.dayCell19.setIsOrthodoxFastOrFeast(fastOrFeast19);
      this.dayCell19.setIsSelected(selected19);
      this.dayCell19.setIsToday(today19);
      TextViewBindingAdapter.setText(this.dayCell20, text20);
      this.dayCell20.setIsHoliday(holiday20);
      this.dayCell20.setIsOrthodoxFastOrFeast(fastOrFeast20);
      this.dayCell20.setIsSelected(selected20);
      this.dayCell20.setIsToday(today20);
      TextViewBindingAdapter.setText(this.dayCell21, text21);
      this.dayCell21.setIsHoliday(holiday21);
      this.dayCell21.setIsOrthodoxFastOrFeast(fastOrFeast21);
      this.dayCell21.setIsSelected(selected21);
      this.dayCell21.setIsToday(today21);
      TextViewBindingAdapter.setText(this.dayCell22, text22);
      this.dayCell22.setIsHoliday(holiday22);
      this.dayCell22.setIsOrthodoxFastOrFeast(fastOrFeast22);
      this.dayCell22.setIsSelected(selected22);
      this.dayCell22.setIsToday(today22);
      TextViewBindingAdapter.setText(this.dayCell23, text23);
      this.dayCell23.setIsHoliday(holiday23);
      this.dayCell23.setIsOrthodoxFastOrFeast(fastOrFeast23);
      this.dayCell23.setIsSelected(selected23);
      this.dayCell23.setIsToday(today23);
      TextViewBindingAdapter.setText(this.dayCell24, text24);
      this.dayCell24.setIsHoliday(holiday24);
      this.dayCell24.setIsOrthodoxFastOrFeast(fastOrFeast24);
      this.dayCell24.setIsSelected(selected24);
      this.dayCell24.setIsToday(today24);
      TextViewBindingAdapter.setText(this.dayCell25, text25);
      this.dayCell25.setIsHoliday(holiday25);
      this.dayCell25.setIsOrthodoxFastOrFeast(fastOrFeast25);
      this.dayCell25.setIsSelected(selected25);
      this.dayCell25.setIsToday(today25);
      TextViewBindingAdapter.setText(this.dayCell26, text26);
      this.dayCell26.setIsHoliday(holiday26);
      this.dayCell26.setIsOrthodoxFastOrFeast(fastOrFeast26);
      this.dayCell26.setIsSelected(selected26);
      this.dayCell26.setIsToday(today26);
      TextViewBindingAdapter.setText(this.dayCell27, text27);
      this.dayCell27.setIsHoliday(holiday27);
      this.dayCell27.setIsOrthodoxFastOrFeast(fastOrFeast27);
      this.dayCell27.setIsSelected(selected27);
      this.dayCell27.setIsToday(today27);
      TextViewBindingAdapter.setText(this.dayCell28, text28);
      this.dayCell28.setIsHoliday(holiday28);
      this.dayCell28.setIsOrthodoxFastOrFeast(fastOrFeast28);
      this.dayCell28.setIsSelected(selected28);
      this.dayCell28.setIsToday(today28);
      TextViewBindingAdapter.setText(this.dayCell29, text29);
      this.dayCell29.setIsHoliday(holiday29);
      this.dayCell29.setIsOrthodoxFastOrFeast(fastOrFeast29);
      this.dayCell29.setIsSelected(selected29);
      this.dayCell29.setIsToday(today29);
      TextViewBindingAdapter.setText(this.dayCell30, text30);
      this.dayCell30.setIsHoliday(holiday30);
      this.dayCell30.setIsOrthodoxFastOrFeast(fastOrFeast30);
      this.dayCell30.setIsSelected(selected30);
      this.dayCell30.setIsToday(today30);
      TextViewBindingAdapter.setText(this.dayCell31, text31);
      this.dayCell31.setIsHoliday(holiday31);
      this.dayCell31.setIsOrthodoxFastOrFeast(fastOrFeast31);
      this.dayCell31.setIsSelected(selected31);
      this.dayCell31.setIsToday(today31);
      TextViewBindingAdapter.setText(this.dayCell32, text32);
      this.dayCell32.setIsHoliday(holiday32);
      this.dayCell32.setIsOrthodoxFastOrFeast(fastOrFeast32);
      this.dayCell32.setIsSelected(selected32);
      this.dayCell32.setIsToday(today32);
      TextViewBindingAdapter.setText(this.dayCell33, text33);
      this.dayCell33.setIsHoliday(holiday33);
      this.dayCell33.setIsOrthodoxFastOrFeast(fastOrFeast33);
      this.dayCell33.setIsSelected(selected33);
      this.dayCell33.setIsToday(today33);
      TextViewBindingAdapter.setText(this.dayCell34, text34);
      this.dayCell34.setIsHoliday(holiday34);
      this.dayCell34.setIsOrthodoxFastOrFeast(fastOrFeast34);
      this.dayCell34.setIsSelected(selected34);
      this.dayCell34.setIsToday(today34);
      TextViewBindingAdapter.setText(this.dayCell35, text35);
      this.dayCell35.setIsHoliday(holiday35);
      this.dayCell35.setIsOrthodoxFastOrFeast(fastOrFeast35);
      this.dayCell35.setIsSelected(selected35);
      this.dayCell35.setIsToday(today35);
      TextViewBindingAdapter.setText(this.dayCell36, text36);
      this.dayCell36.setIsHoliday(holiday36);
      this.dayCell36.setIsOrthodoxFastOrFeast(fastOrFeast36);
      this.dayCell36.setIsSelected(selected36);
      this.dayCell36.setIsToday(today36);
      TextViewBindingAdapter.setText(this.dayCell37, text37);
      this.dayCell37.setIsHoliday(holiday37);
      this.dayCell37.setIsOrthodoxFastOrFeast(fastOrFeast37);
      this.dayCell37.setIsSelected(selected37);
      this.dayCell37.setIsToday(today37);
      // The two side labels are written among the cells. Where they sit in this sequence does not
      // change the values, which were all computed above.
      TextViewBindingAdapter.setText(this.amLabelStart, convertedDate);
      // amLabelEnd gets the empty string when nothing in the shown month is selected, and null
      // only when there is no view model.
      TextViewBindingAdapter.setText(this.amLabelEnd, selectedDescription);
      TextViewBindingAdapter.setText(this.dayCell38, text38);
      this.dayCell38.setIsHoliday(holiday38);
      this.dayCell38.setIsOrthodoxFastOrFeast(fastOrFeast38);
      this.dayCell38.setIsSelected(selected38);
      this.dayCell38.setIsToday(today38);
      TextViewBindingAdapter.setText(this.dayCell39, text39);
      this.dayCell39.setIsHoliday(holiday39);
      this.dayCell39.setIsOrthodoxFastOrFeast(fastOrFeast39);
      this.dayCell39.setIsSelected(selected39);
      this.dayCell39.setIsToday(today39);
      TextViewBindingAdapter.setText(this.dayCell40, text40);
      this.dayCell40.setIsHoliday(holiday40);
      this.dayCell40.setIsOrthodoxFastOrFeast(fastOrFeast40);
      this.dayCell40.setIsSelected(selected40);
      this.dayCell40.setIsToday(today40);
      TextViewBindingAdapter.setText(this.dayCell41, text41);
      this.dayCell41.setIsHoliday(holiday41);
      this.dayCell41.setIsOrthodoxFastOrFeast(fastOrFeast41);
      this.dayCell41.setIsSelected(selected41);
      this.dayCell41.setIsToday(today41);
      TextViewBindingAdapter.setText(this.dayCell42, text42);
      this.dayCell42.setIsHoliday(holiday42);
      this.dayCell42.setIsOrthodoxFastOrFeast(fastOrFeast42);
      this.dayCell42.setIsSelected(selected42);
      this.dayCell42.setIsToday(today42);
    }
    // Listeners are attached only when bit 0x2 was pending, and in this class only the constructor
    // sets that bit. The first pass attaches all 42, and later passes carrying only bit 0x1 leave
    // them in place.
    if ((flags & 0x2) != 0L)
    {
      // dayCell1 gets the listener with id 9, which matches list index 8 bound to it above.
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
      // dayCell11 gets the listener with id 1, grid position 0.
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
      // After this block every cell has a listener, including cells whose item is null.
      this.dayCell42.setOnClickListener(this.dayClickListener42);
    }
  }
  
  /**
   * Reports whether a pass is still owed. It is true from construction until the first pass clears
   * bit 0x2, and true again after each setViewModel until its pass runs.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any nonzero value counts as pending, including the -1 held while the constructor fills the
      // fields.
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Always returns false, so no observable field change reported to this binding triggers a
   * rebind. In this class only the constructor and setViewModel mark work pending, so changes to
   * AppState or to the model's items appear only on such a pass.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, BaseObservable sender)
  {
    return false;
  }
  
  /**
   * Stores the model and requests a pass that rebinds the title, both side labels and every cell.
   * A null model blanks them all on that pass, and taps do nothing until a model is set again.
   */
  @Override
  public final void setViewModel(MonthViewModel viewModel)
  {
    // Assigned before the bit is set. onDayClick reads this field at tap time, so taps handled
    // after this assignment use the new model even before the grid is redrawn.
    this.viewModel = viewModel;
    synchronized (this)
    {
      // OR keeps any bit already pending. If the first pass has not run, 2 | 1 gives 3, and that
      // pass both binds this model and attaches the listeners. Two calls before a pass leave bit
      // 0x1 set once, and the pass reads whichever model was stored last.
      this.dirtyFlags = (0x1 | this.dirtyFlags);
    }
    // Notifies observers of property id 11 before the rebind is requested.
    notifyPropertyChanged(11);
    // Only requests the pass; the views change when executeBindings consumes bit 0x1.
    requestRebind();
  }
}
