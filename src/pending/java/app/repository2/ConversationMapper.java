package app.repository2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.LoggedInUser;
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt;
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel;

public final class ConversationMapper extends ub.i_2 implements Function2 {
    public final ConversationRepositoryImpl repository;
    public Object list;

    public ConversationMapper(ConversationRepositoryImpl repository, sb.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        // Each call gets a new instance, which keeps each list apart from other calls, while the
        // repository is shared.
        ConversationMapper conversationMapper = new ConversationMapper(this.repository, continuation);
        conversationMapper.list = obj;
        return conversationMapper;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConversationMapper) g((List) p1, (sb.e_2) p2)).j(Unit.a);
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(obj);
        // The output keeps the input's order and size, and an empty list gives an empty result.
        // Any element that is not a ConversationResponseModel makes the cast in the loop throw.
        Iterable iterable = (Iterable) ((List) this.list);
        Collection arrayList = new ArrayList(pb.q_2.F1(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            ConversationResponseModel conversationResponseModel = (ConversationResponseModel) iterator.next();
            ConversationRepositoryImpl conversationRepositoryImpl = this.repository;
            // userInfoRepo must be a UserInfoRepositoryImpl or this cast throws
            // ClassCastException. The user id is read again for every element.
            UserInfoRepositoryImpl userInfoRepositoryImpl = (UserInfoRepositoryImpl) conversationRepositoryImpl.userInfoRepo;
            String userId = userInfoRepositoryImpl.getUserId();
            if (userId == null) {
                userId = LoggedInUser.INSTANCE.getUserId();
            }
            arrayList.add(ConversationDomainMapperKt.toDomainModel(conversationResponseModel, userId));
        }
        return arrayList;
    }
}
