// Stand-in for com.radaee.pdf.Global (Radaee PDF SDK, proprietary, not served): the SDK's global settings.
// Only the members the app calls: start-up, the folder for temporary cache files and its clean-up.
package com.radaee.pdf;

import android.app.Activity;

import java.io.File;

public class Global {
    /** Folder where documents keep their temporary cache files (set by the host, may stay null). */
    public static String tmp_path;

    /** Start-up before documents are opened: keeps temporary cache files in the activity's cache folder. */
    public static void Init(Activity activity) {
        tmp_path = activity.getCacheDir().getAbsolutePath();
    }

    /** Deletes the temporary cache files (temp*.dat) under tmp_path. */
    public static void RemoveTmp() {
        if (tmp_path == null) {
            return;
        }
        File[] files = new File(tmp_path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith("temp") && file.getName().endsWith(".dat")) {
                file.delete();
            }
        }
    }
}
