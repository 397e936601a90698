// Stand-in for io.realm.RealmSchema (Realm Java): a realm's column infos, made by its mediator.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike Realm's own RealmSchema, this stub offers no get or create of object schemas, only column
 * infos.
 */
public final class RealmSchema {
    private final Map<Class<? extends RealmModel>, ColumnInfo> infos = new ConcurrentHashMap<>();
    private final RealmConfiguration configuration;

    RealmSchema(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return infos.computeIfAbsent(clazz, c -> configuration.mediator.createColumnInfo(c,
                new OsSchemaInfo(configuration.mediator.getExpectedObjectSchemaInfoMap().values())));
    }
}
