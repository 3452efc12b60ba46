package app.lock;

import app.ui.binding.PinScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.ui.lock.LockDialogActivity;

public final class LockDialogShowAction extends ub.i_2 implements Function2<Mb.C_2, sb.e_2, Object> {
    public final LockDialogActivity $tmp0;

    public LockDialogShowAction(LockDialogActivity lockDialogActivity, sb.e_2 continuation) {
        super(2, continuation);
        this.$tmp0 = lockDialogActivity;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        return new LockDialogShowAction(this.$tmp0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Mb.C_2 coroutineScope, sb.e_2 continuation) {
        return ((LockDialogShowAction) g(coroutineScope, continuation)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(obj);
        LockDialogActivity lockDialogActivity = this.$tmp0;
        PinScreenBinding pinScreenBinding = lockDialogActivity.binding;
        // binding is read once. When it is null, H5.j_2.x gets the field name and throw null
        // follows, so show is skipped and nothing returns.
        if (pinScreenBinding != null) {
            pinScreenBinding.pinIndicator.show();
            return Unit.INSTANCE;
        }
        H5.j_2.x("binding");
        throw null;
    }
}
