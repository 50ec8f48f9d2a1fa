/*
 * Inclusive integer range with the step fixed at 1; iteration hands its bounds to a new
 * IntProgressionIterator.
 */
package util.range;

import java.util.Iterator;

public abstract class IntProgression implements Iterable {

   public final int first;

   public final int last;

   public final int step;

   public IntProgression(int start, int endInclusive) {
      super();
      this.first = start;
      // With a step of 1 every remainder is 0, so for 2 to 5 diff is 0 and last stays 5. When
      // start is not below endInclusive, last is simply endInclusive.
      if(start < endInclusive) {
         // align the last element to the step of 1
         int endMod = endInclusive % 1;
         int endRem = endMod < 0 ? endMod + 1 : endMod;
         int startMod = start % 1;
         int diff = (endRem - (startMod < 0 ? startMod + 1 : startMod)) % 1;
         endInclusive -= diff < 0 ? diff + 1 : diff;
      }
      this.last = endInclusive;
      this.step = 1;
   }

   public final Iterator iterator() {
      int step = this.step;
      int first = this.first;
      int last = this.last;
      return (Iterator)(new IntProgressionIterator(first, last, step));
   }
}
