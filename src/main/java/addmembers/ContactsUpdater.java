/*
 * Coroutine step that TeamLoader attaches with onEach. It writes each member list emitted by the
 * team flow into the view model's members state. create makes a fresh instance holding the emitted
 * value, invoke runs it straight away, and invokeSuspend does the single write without suspending.
 */
package addmembers;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted element; it is set only by create, before invokeSuspend reads it.
     */
    public Object value;
    public final AddMembersViewModel viewModel;

    public ContactsUpdater(AddMembersViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object newValue, Continuation continuation) {
        ContactsUpdater contactsUpdater = new ContactsUpdater(this.viewModel, continuation);
        contactsUpdater.value = newValue;
        return contactsUpdater;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        // The element is cast to List here, so a value of any other type fails with
        // ClassCastException before members is touched.
        ContactsUpdater contactsUpdater = (ContactsUpdater) create((List) list, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        contactsUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure. invoke resumes with Unit, which passes.
        ResultKt.throwOnFailure(result);
        List list = (List) this.value;
        // Replaces the whole list rather than merging, so the state always matches the latest
        // emission.
        this.viewModel.members.setValue(list);
        return Unit.INSTANCE;
    }
}
