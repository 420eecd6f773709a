/*
 * Holds a growable array of object references with appending, element-wise equality, hashing and a
 * bracketed string form. content may be longer than size: only the first size slots are live, and
 * add, equals, hashCode and toString all stop at size.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectArrayList {
    public Object[] content = new Object[16];
    public int size = 0;

    /**
     * When full, grows to the larger of size + 1 and 1.5 times the current length; for example, 16
     * slots become 24 on the seventeenth add. It then stores obj at index size. Null elements are
     * accepted.
     */
    public final void add(Object obj) {
        int i = size + 1;
        Object[] objArr = content;
        if (objArr.length < i) {
            content = Arrays.copyOf(objArr, Math.max(i, (objArr.length * 3) / 2));
        }
        Object[] objArr2 = content;
        int i2 = size;
        objArr2[i2] = obj;
        size = i2 + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two lists are equal when their sizes match and each pair of live elements is equal by
        // Intrinsics.areEqual, so null matches null. An empty range (first greater than last)
        // returns true at once.
        if (!(obj instanceof ObjectArrayList)) {
            return false;
        }
        ObjectArrayList other = (ObjectArrayList) obj;
        int i = other.size;
        int i2 = size;
        if (i != i2) {
            return false;
        }
        Object[] objArr = content;
        Object[] objArr2 = other.content;
        IntSpan it = MathUtil.until(0, i2);
        int d = it.first;
        int i4 = it.last;
        if (d > i4) {
            return true;
        }
        while (Intrinsics.areEqual(objArr[d], objArr2[d])) {
            if (d == i4) {
                return true;
            }
            d++;
        }
        return false;
    }

   @Override
   public final int hashCode() {
      // Sums each live element's hash times 31, with null counting as 0; elements hashing to 1 and
      // 2 give 31 + 62 = 93.
      Object[] elements = this.content;
      int count = this.size;
      int hash = 0;

      for(int index = 0; index < count; ++index) {
         Object element = elements[index];
         hash += (element != null ? element.hashCode() : 0) * 31;
      }

      return hash;
   }

   @Override
   public final String toString() {
      // Joins live elements with ", " between square brackets, e.g. [a, b], and prints "(this)"
      // for an element that is this list itself, which prevents endless recursion.
      StringBuilder builder = new StringBuilder();
      builder.append("[");

      Object[] arr = this.content;
      int length = this.size;

      int index = 0;


      while(true) {
         if (index >= length) {
            builder.append("]");
            break;
         }

         Object element = arr[index];

         if (index != -1) {
            if (index != 0) {
               builder.append(", ");
            }

            builder.append(element == this ? "(this)" : String.valueOf(element));
            index++;
         } else {
            builder.append("...");
            break;
         }
      }

      return builder.toString();
   }
}
