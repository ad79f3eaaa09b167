/*
 * Single-method lookup from a SerialFormat to a KotlinxSerializationExtension.
 */
package unnamed;

import io.ktor.serialization.kotlinx.KotlinxSerializationExtension;
import kotlinx.serialization.SerialFormat;

public interface Resolver {
    KotlinxSerializationExtension resolve(SerialFormat input);
}
