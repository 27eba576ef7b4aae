package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Folders the app saves files to.
 */
public class PathConstants {

    /** The pictures folder on the external storage. */
    public static final String PICTURE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + Environment.DIRECTORY_PICTURES;
}
