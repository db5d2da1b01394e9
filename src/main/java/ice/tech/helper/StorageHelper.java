package ice.tech.helper;

import android.os.Environment;

public class StorageHelper {

    /**
     * True when external storage is mounted for reading and writing.
     */
    public boolean isExternalStorageAvailableAndWriteable() {
        // Mounted read-only counts as unavailable, because only MEDIA_MOUNTED passes.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
