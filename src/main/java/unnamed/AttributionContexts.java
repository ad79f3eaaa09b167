/*
 * Derives application or base contexts that keep a caller's attribution tag, and climbs wrapper
 * chains with them. On API 30 and later a non-null tag is reapplied through the nested Api30
 * helpers; otherwise the plain target context is returned.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public abstract class AttributionContexts {

   public static final Context getAttributionContext(Context context) {
      Context applicationContext = context.getApplicationContext();
      String tag;
      Context result;
      // The SDK check comes first so getAttributionTag is never called below API 30; the tag is
      // read from the given context, not from its application context.
      if(Build.VERSION.SDK_INT >= 30 && (tag = Api30.getAttributionTag(context)) != null) {
         result = Api30.createAttributionContext(applicationContext, tag);
      } else {
         result = applicationContext;
      }

      return result;
   }

   public static final Application findApplication(Context context) {
      // Each step moves to the wrapper's base context; the search returns null once it reaches a
      // context that is not a ContextWrapper.
      for(context = context.getApplicationContext(); context instanceof ContextWrapper; context = getBaseAttributionContext((ContextWrapper)context)) {
         if(context instanceof Application) {
            return (Application)context;
         }
      }

      return null;
   }

   public static final Context getBaseAttributionContext(ContextWrapper contextWrapper) {
      Context baseContext = contextWrapper.getBaseContext();
      String tag;
      Context result;
      if(Build.VERSION.SDK_INT >= 30 && (tag = Api30.getAttributionTag((Context)contextWrapper)) != null) {
         result = Api30.createAttributionContext(baseContext, tag);
      } else {
         result = baseContext;
      }

      return result;
   }

   // Calls available from API level 30 on.
   public abstract static class Api30 {
      public static Context createAttributionContext(Context context, String attributionTag) {
         return context.createAttributionContext(attributionTag);
      }

      public static String getAttributionTag(Context context) {
         return context.getAttributionTag();
      }
   }
}
