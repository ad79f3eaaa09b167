/*
 * Maps a class to a Firebase ValueEncoder; returning the registry lets registrations be chained.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public interface EncoderRegistry {
   EncoderRegistry registerEncoder(Class clazz, ValueEncoder encoder);
}
