/*
 * Inclusive int range with value equality.
 */
package util.range;

public final class IntRange extends IntProgression {

   static {
      new IntRange(1, 0);
   }

   public IntRange(int start, int endInclusive) {
      super(start, endInclusive);
   }

   /**
    * Any two empty ranges (first > last) are equal whatever their bounds, so 5..1 equals 3..0.
    * Otherwise both first and last must match.
    */
   public final boolean equals(Object other) {
      boolean result;
      if(other instanceof IntRange) {
         int start = this.first;
         int end = this.last;
         if(start > end) {
            start = ((IntRange)other).first;
            end = ((IntRange)other).last;
            if(start > end) {
               result = true;
               return result;
            }
         }

         int thisStart = this.first;
         if(thisStart == ((IntRange)other).first) {
            end = this.last;
            if(end == ((IntRange)other).last) {
               result = true;
               return result;
            }
         }

         result = false;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Every empty range hashes to -1, which matches equals. Otherwise the hash is 31 * first +
    * last, so 2..5 gives 67.
    */
   public final int hashCode() {
      int start = this.first;
      int hash = this.last;
      if(start > hash) {
         hash = -1;
      } else {
         int first = this.first;
         int scaled = first * 31;
         start = this.last;
         hash = scaled + start;
      }

      return hash;
   }

   /**
    * Renders first..last, such as "2..5"; an empty range still shows its bounds, such as "1..0".
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      int value = this.first;
      StringBuilder withFirst = builder.append(value).append("..");
      value = this.last;
      return withFirst.append(value).toString();
   }
}
