/*
 * Function1 that hands a RelationMap to one relation-loading method on a DAO, picked by the
 * variant, and always returns Unit.
 */
package app.database;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.collection.RelationMap;
import app.dao.BaseDao;

public final class ResultDispatcher implements Function1 {
    // selects which DAO relation loader receives the map
    public final int variant;
    public final BaseDao target;

    public ResultDispatcher(BaseDao target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        BaseDao target = this.target;
        // The target must be the DAO type the variant expects (0 RelationsDao, 1
        // StatusRelationsDao, 2 MessageStatusDao, any other CallRelationsDao) and obj must be a
        // RelationMap, or the cast throws ClassCastException.
        switch (variant) {
            case 0:
                ((RelationsDao) target).populateRelations((RelationMap) obj);
                return unit;
            case 1:
                ((StatusRelationsDao) target).populateStatusRelations((RelationMap) obj);
                return unit;
            case 2:
                ((MessageStatusDao) target).loadStatusesForMessages((RelationMap) obj);
                return unit;
            default:
                ((CallRelationsDao) target).loadCallsByIds((RelationMap) obj);
                return unit;
        }
    }
}
