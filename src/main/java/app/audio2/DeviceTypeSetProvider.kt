package app.audio2

import android.os.Build

/**
 * Each call returns a new set; below API 31 it holds only 1 and 2.
 */
internal object DeviceTypeSetProvider : () -> Set<Int> {
    override fun invoke(): Set<Int> {
        // AudioDeviceInfo types: built-in earpiece (1) and speaker (2); from API 31 also
        // Bluetooth SCO (7), Bluetooth A2DP (8), USB headset (22), wired headphones (4) and wired headset (3).
        // Elements keep the order in which they are added.
        val types = mutableSetOf(1, 2)
        if (Build.VERSION.SDK_INT >= 31) {
            types.add(7)
            types.add(8)
            types.add(22)
            types.add(4)
            types.add(3)
        }
        return types
    }
}
