/*
 * Single-method contract taking a View and a float array, returning nothing.
 */
package unnamed;

import android.view.View;

public interface MatrixTransformer {
    void transformMatrix(View view, float[] matrix);
}
