/*
 * Shows several sections as one flat list. Each position is resolved through getSections() to its
 * section, whose start turns it into a local index for the binding's type and key functions. An id
 * falls back to a position-based default key when there is no key function or it returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class SectionedList {
   public abstract Sections getSections();

   public final Object getItem(int position) {
      Sections.Section it = getSections().get(position);
      return ((SectionBinding) it.getBinding()).getType().invoke(position - it.getStart());
   }

   public final int getCount() {
      return getSections().getSize();
   }

   public final Object getItemId(int position) {
      Sections.Section it = getSections().get(position);
      int localIndex = position - it.getStart();
      Function1 keyFunction = ((SectionBinding) it.getBinding()).getKey();
      Object id;
      if (keyFunction != null) {
         id = keyFunction.invoke(localIndex);
         if (id != null) {
            return id;
         }
      }

      id = PlaceholderFactory.create(position);
      return id;
   }

   public interface SectionBinding {
      Function1 getType();

      Function1 getKey();
   }
}
