package nz.co.dravonia.app.infrastructure.models.response;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum IntegrationType {
    PhotoExport,
    CylaTo;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
