package app.database;

import M2.I_2;
import j.e_2;

public final class DeviceSpecsUpdateQuery extends e_2 {
    public final int variant;

    public DeviceSpecsUpdateQuery(I_2 roomDatabase, int n) {
        super(roomDatabase);
        this.variant = n;
    }

    @Override
    public final String e() {
        // Neither update has a WHERE clause. Variant 0 sets pin and variant 1 sets userId on every
        // row; any other variant deletes all rows.
        switch (this.variant) {
            default: {
                return "DELETE FROM DeviceSpecsEntity";
            }
            case 1: {
                return "UPDATE DeviceSpecsEntity set userId = ?";
            }
            case 0: 
        }
        return "UPDATE DeviceSpecsEntity set pin = ?";
    }
}
