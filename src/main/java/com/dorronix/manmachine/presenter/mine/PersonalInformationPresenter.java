/*
 * Drives the profile screen: it gets an avatar image from the camera or the gallery into one temp
 * file, uploads it as multipart form data, and sends nickname, birthday and sex edits. isPhotoEven
 * is the entry point for images. It checks runtime permissions, then calls pictureInIt to choose
 * mFileTemp before it launches the camera or the gallery, so mFileTemp is set before any result
 * comes back. Results come back through requestCodeGallery or requestCodeCropImage, and both end
 * in uploadHeadImg on mFileTemp. Network calls run on the io scheduler and deliver on the main
 * thread; on code "200" they update both the view and AccountManage.
 */
package com.dorronix.manmachine.presenter.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.dorronix.manmachine.contract.mine.PersonalInformationContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.UploadHeadImgBean;
import com.dorronix.manmachine.model.mine.PersonalInformationModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.ui.mine.code.InternalStorageContentProvider;
import com.dorronix.manmachine.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class PersonalInformationPresenter extends PersonalInformationContract.Presenter {

    /**
     * REQUEST_CODE_GALLERY and REQUEST_CODE_TAKE_PICTURE are the result codes that openGallery and
     * takePicture launch with.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    public static final int REQUEST_TAG_PICTURE = 0x1;
    public static final int REQUEST_TAG_CROP_IMAGE = 0x2;
    private Activity mActivity;
    /**
     * The single temp image shared by camera capture, gallery copy and upload; it is null until
     * pictureInIt runs and is replaced each time it does.
     */
    private File mFileTemp;
    /**
     * Camera capture needs CAMERA plus storage access, while gallery picking (the array below)
     * needs storage only.
     */
    private String[] PERMISSIONS_CAMERA_AND_STORAGE1 = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] PERMISSIONS_CAMERA_AND_STORAGE2 = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static PersonalInformationPresenter newInstance(Activity context) {
        return new PersonalInformationPresenter(context);
    }

    public PersonalInformationPresenter(Activity context) {
        this.mActivity = context;
    }

    @Override
    public PersonalInformationContract.Model getModel() {
        return new PersonalInformationModel();
    }

    @Override
    public void pictureInIt() {
        CommonUtils.createFile();
        // On mounted external storage the name gets a time suffix, so each attempt creates a new
        // file under CommonUtils.cache_path.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(CommonUtils.cache_path, getLinPhotokName());
        } else {
            // Without external storage the camera writes through InternalStorageContentProvider, so
            // the temp file is the one that provider serves.
            mFileTemp = new File(mActivity.getFilesDir(), InternalStorageContentProvider.TEMP_PHOTO_FILE_NAME);
        }
    }

    /**
     * Gives a name such as htjy_photo<time>.jpg; the format of the time part comes from
     * CommonUtils.getTime.
     */
    private String getLinPhotokName() {
        return "htjy_photo" + CommonUtils.getTime() + ".jpg";
    }

    @Override
    public void takePicture() {
        // Determine Uri of camera image to  save.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles the capture intent, ActivityNotFoundException is caught and nothing is
        // launched.
        try {
            Uri uri = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                    (Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(mActivity, "com.dorronix.manmachine.fileprovider", mFileTemp) : Uri.fromFile(mFileTemp))
                    : InternalStorageContentProvider.CONTENT_URI;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("return-data", true);
            mActivity.startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void isPhotoEven(int type) {
        // Type 1 picks from the gallery and type 2 takes a photo; any other value does nothing.
        // Each permission request code equals its type. If a permission is missing, the request is
        // shown and nothing launches on this call.
        switch (type) {
            case 1:
                if (isCameraPermission(mActivity, 0x1, PERMISSIONS_CAMERA_AND_STORAGE2)) {
                    pictureInIt();
                    openGallery();
                }
                break;
            case 2:
                if (isCameraPermission(mActivity, 0x2, PERMISSIONS_CAMERA_AND_STORAGE1)) {
                    pictureInIt();
                    takePicture();
                }
                break;
        }
    }

    @Override
    public void requestCodeGallery(@NotNull Intent data) {
        try {
            // The try-with-resources closes and flushes both streams before the upload reads
            // mFileTemp. Any exception ends the method before the upload.
            try (InputStream inputStream = mActivity.getContentResolver().openInputStream(data.getData());
                 FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
                copyStream(inputStream, fileOutputStream);
            }
            startCropImage();
        } catch (Exception e) {
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; neither stream is closed here, so the
     * caller owns them.
     */
    public void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    public void startCropImage() {
        // Sends mFileTemp straight to uploadHeadImg.
        uploadHeadImg(mFileTemp.getPath());
    }

    @Override
    public void requestCodeCropImage(@NotNull Intent data) {
        // The intent is not read; the image path is taken from mFileTemp.
        uploadHeadImg(mFileTemp.getPath());
    }

    public void uploadHeadImg(String path){
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.
                uploadHeadImg(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<UploadHeadImgBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<UploadHeadImgBean> data) {
                        // Only code "200" counts as success. The returned image address is shown
                        // and saved, and the other AccountManage fields are passed as null.
                        if ("200".equals(data.code)){
                            UploadHeadImgBean bean = data.data;
                            mIView.upDataHeadImg(bean.img);
                            AccountManage.saveUserData(bean.img,null,null,null,null,null);
                        }else{
                            mIView.showToast(data.message);
                        }
                        mIView.hiddenLoadingWindow();
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                }))
        );

    }

    /**
     * 修改个人信息
     */
    @Override
    public void modifyPersonContent(String nikeName, String birthday,String sex) {
        // Follows the same request pattern as uploadHeadImg. On success the view gets sex and
        // birthday, and only those two values are passed to saveUserData.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.
                modifyPersonContent(nikeName,birthday,sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean data) {
                        if ("200".equals(data.code)){
                            mIView.showToast("修改成功");
                            mIView.upDataUi(sex,birthday);
                            AccountManage.saveUserData(null,null,birthday,sex,null,null);
                        }else{
                            mIView.showToast(data.message);
                        }
                        mIView.hiddenLoadingWindow();
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                }))
        );
    }

    /**
     * Checks every permission in the permissions argument. If any is missing it requests that
     * argument's permissions and returns false. Below API 23
     * permissions are granted at install, so it returns true.
     */
    public boolean isCameraPermission(Activity context, int requestCode, String[] permissions) {
        // Stops at the first missing permission but requests the whole array. For example, if only
        // WRITE_EXTERNAL_STORAGE is missing for the gallery, both storage permissions are
        // requested.
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            context,
                            permissions,
                            requestCode
                    );
                    return false;
                }
            }
        }
        return true;
    }
}
