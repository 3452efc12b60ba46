/*
 * Coroutine body that writes an image-quality choice into the settings view model as a new
 * GeneralSettingsViewState. invoke copies the lambda with the given continuation and runs j
 * directly, so the state is set during the call.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageQualityUpdater extends ub.i_2 implements Function1 {
    public final GeneralSettingsViewModel viewModel;
    public final Boolean isImageQualityHigh;

    public ImageQualityUpdater(
            GeneralSettingsViewModel viewModel,
            Boolean isImageQualityHigh,
            sb.e_2 continuation)
    {
        super(1, continuation);
        this.viewModel = viewModel;
        this.isImageQualityHigh = isImageQualityHigh;
    }

    @Override
    public final Object invoke(Object continuation)
    {
        ImageQualityUpdater imageQualityUpdater =
                new ImageQualityUpdater(this.viewModel, this.isImageQualityHigh, (sb.e_2) continuation);
        Unit unit = Unit.a;
        imageQualityUpdater.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result)
    {
        app.util4.R2_2.n(result);

        Boolean isImageQualityHigh = this.isImageQualityHigh;
        // A null choice is treated as false, which sets low quality.
        boolean z = isImageQualityHigh != null ? isImageQualityHigh.booleanValue() : false;

        // A new state object is built for each update, so states handed out earlier are never
        // mutated here.
        GeneralSettingsViewState viewState = new GeneralSettingsViewState();
        viewState.isImageQualityHigh = z;
        // set value
        this.viewModel.setState(viewState);
        return Unit.a;
    }
}
