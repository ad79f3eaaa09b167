/*
 * Asks each resolver from Registry.getAll to resolve the given supplier and gathers the non-null
 * formatters into a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 将格式交给所有已注册的解析器，收集非空结果
 */
public abstract class ExporterFormatsKt {
   public static final List collectFormatters(ValueSupplier supplier) {
      // A null supplier throws here; the message names the parameter "format".
      Intrinsics.checkNotNullParameter(supplier, "format");
      Iterable resolvers = (Iterable)Registry.getAll();
      Collection result = (Collection)(new ArrayList());
      Iterator iterator = resolvers.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         // Results keep the order of the registry's iteration. A resolver that returns null adds
         // nothing, and an empty registry gives an empty list.
         Formatter formatter = ((Resolver)item).resolve(supplier);
         if (formatter != null) {
            result.add(formatter);
         }
      }

      return (List)result;
   }
}
