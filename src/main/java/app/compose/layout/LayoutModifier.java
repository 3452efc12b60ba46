/*
 * Contract for a modifier element that measures the content it wraps. measure takes the scope, the
 * child measurable and the constraints as a long, and the four intrinsic methods answer min or max
 * width or height.
 */
package app.compose.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public interface LayoutModifier extends Modifier.Element {
    /**
     * size is the extent available in the other dimension, such as the height when a width is
     * asked for.
     */
    int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size);

    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);

    int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size);

    int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size);

    int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size);
}
