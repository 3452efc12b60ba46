package nz.co.dravonia.app.infrastructure.models.response;

import A5.x_2;

import collections.enums.a_2;

public enum IntegrationType {
    PhotoExport,
    CylaTo;

    private static final a_2 $ENTRIES = x_2.n0(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
