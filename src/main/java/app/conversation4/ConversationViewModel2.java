/*
 * A ViewModel that only holds three dependencies given at construction: a coroutine scope, a
 * coroutine dispatcher kept in the field named repository, and a FlagHolder kept in the field
 * named analytics. It defines no behaviour of its own.
 */
package app.conversation4;

import androidx.lifecycle.ViewModel;

import app.ui.conversation.ConversationScreensKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public final class ConversationViewModel2 extends ViewModel {
    public final FlagHolder analytics;
    public final CoroutineScope defaultScope;
    public final CoroutineDispatcher repository;

    public ConversationViewModel2(CoroutineScope defaultScope, CoroutineDispatcher repository,
                                  FlagHolder analytics) {
        // The dispatcher is not checked, so repository may be null while the other two may not.
        ConversationScreensKt.checkParameterNotNull(defaultScope, "defaultScope");
        ConversationScreensKt.checkParameterNotNull(analytics, "analytics");
        this.defaultScope = defaultScope;
        this.repository = repository;
        this.analytics = analytics;
    }
}
