/*
 * Iterator over an inclusive progression that stops on reaching last instead of stepping past it.
 * For 1..3 it returns 1, 2 and 3, then hasNext is false. For an empty range such as 1..0 it starts
 * with nothing remaining.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {

   public final int step;
   public final int last;
   public boolean hasRemaining;
   public int next;

   public IntProgressionIterator(int first, int last, int step) {
      super();
      this.step = step;
      this.last = last;
      boolean remaining = true;
      if(step > 0) {
         if(first > last) {
            remaining = false;
         }
      } else if(first < last) {
         remaining = false;
      }

      this.hasRemaining = remaining;
      int start;
      if(!this.hasRemaining) {
         // An empty iterator starts at last, so the first nextValue call hits the last check and
         // throws.
         start = last;
      } else {
         start = first;
      }

      this.next = start;
   }

   public final boolean hasNext() {
      return this.hasRemaining;
   }

   public final Object next() {
      return this.nextValue();
   }

   public final void remove() {
      // throwReadOnly always throws, so removal is never supported.
      this.throwReadOnly();
      throw null;
   }

   public final Object nextValue() {
      int value = this.next;
      // Reaching last clears the flag instead of adding the step, so a last of Integer.MAX_VALUE
      // does not wrap around; a further call then throws NoSuchElementException.
      if(value == this.last) {
         if(!this.hasRemaining) {
            throw new NoSuchElementException();
         }

         this.hasRemaining = false;
      } else {
         this.next = this.step + value;
      }

      return value;
   }

   public final void throwReadOnly() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
