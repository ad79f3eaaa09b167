package unnamed;

public abstract class PlaceholderFactory {
   /**
    * Gives each position a non-null fallback id.
    */
   public static final Object create(int position) {
      return new Placeholder(position);
   }
}
