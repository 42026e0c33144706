package com.dorronix.manmachine.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

/**
 * 本地图片: the temporary picture file and the gallery picker, as PersonalInformationPresenter
 * does them inline.
 */
public class LocalityPictureUtils {

    /**
     * The file goes under CommonUtils.cache_path when external storage is mounted, else under
     * the app's private files dir; its name is prefix + CommonUtils.getTime() + suffix.
     */
    public File pictureInIt(Activity activity, String prefix, String suffix) {
        CommonUtils.createFile();
        String name = prefix + CommonUtils.getTime() + suffix;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return new File(CommonUtils.cache_path, name);
        }
        return new File(activity.getFilesDir(), name);
    }

    public Intent openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }
}
