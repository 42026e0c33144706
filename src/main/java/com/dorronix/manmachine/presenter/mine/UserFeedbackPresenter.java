/*
 * Presents the feedback form: it lets the user attach one gallery image and submits type,
 * description, optional image and contact phone as multipart parts. photoEven calls pictureInIt,
 * which gets the temp file from LocalityPictureUtils, before openGallery. That way the file exists
 * when requestCodeGallery copies the picked image into it and passes its path to the view.
 * isSubmit checks the text and the phone, builds the request bodies and calls submitEven, which
 * runs the model call on the io scheduler and reports on the main thread.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorronix.manmachine.contract.mine.UserFeedBackContract;
import com.dorronix.manmachine.model.mine.UserFeedBackModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.util.LocalityPictureUtils;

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

public class UserFeedbackPresenter extends UserFeedBackContract.Presenter {

    public static final int EDIT_INPUT_NUM = 500;
    /**
     * Name prefix and extension handed to LocalityPictureUtils.pictureInIt for the temp image.
     */
    public static final String PICTURE_STORAGE_NAME ="htjy_photo";
    public static final String PICTURE_STORAGE_FORMAT =".jpg";
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    public static final int REQUEST_TAG_QUESTION_USE = 0x1;
    public static final int REQUEST_TAG_FUNCTION_PROBLEM = 0x2;
    private Activity mActivity;
    /**
     * Temp file for the attached image; pictureInIt sets it and requestCodeGallery writes it.
     */
    private File mFileTemp;
    private LocalityPictureUtils localityPictureUtil;

    public UserFeedbackPresenter(Activity context,LocalityPictureUtils localityPictureUtil) {
        this.mActivity = context;
        this.localityPictureUtil = localityPictureUtil;
    }

    public static UserFeedbackPresenter newInstance(Activity context,LocalityPictureUtils localityPictureUtil) {
        return new UserFeedbackPresenter(context,localityPictureUtil);
    }

    @Override
    public UserFeedBackContract.Model getModel() {
        return UserFeedBackModel.newInstance();
    }

    @Override
    public void pictureInIt() {
        mFileTemp = localityPictureUtil.pictureInIt(mActivity,PICTURE_STORAGE_NAME,PICTURE_STORAGE_FORMAT);
    }

    @Override
    public void openGallery() {
        // The pick intent comes from LocalityPictureUtils, and its result comes back with
        // REQUEST_CODE_GALLERY.
        mActivity.startActivityForResult(localityPictureUtil.openGallery(),REQUEST_CODE_GALLERY);
    }

    @Override
    public void requestCodeGallery(@NotNull Intent data) {
        // The streams are closed before the view gets the path, so the file is complete. Any
        // exception ends the method without updating the view.
        try {
            try (InputStream inputStream = mActivity.getContentResolver().openInputStream(data.getData());
                 FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
                copyStream(inputStream, fileOutputStream);
            }
            startCropImage();
        } catch (Exception e) {
        }
    }

    /**
     * The same 1024-byte copy loop; the caller closes both streams.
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
        // Only shows the local path in the view; nothing is uploaded until isSubmit.
        mIView.upDataHeadImg(mFileTemp.getPath());
    }

    @Override
    public void requestCodeCropImage(@NotNull Intent data) {
        // The intent is unused; mFileTemp supplies the path.
        mIView.upDataHeadImg(mFileTemp.getPath());
    }

    @Override
    public void photoEven() {
        // pictureInIt must run first so mFileTemp exists when the gallery result is copied.
        pictureInIt();
        openGallery();
    }

    @Override
    public void submitEven(@NotNull RequestBody type, @NotNull RequestBody questionDesc,@NotNull MultipartBody.Part imgUrl,@NotNull RequestBody contactPhone) {
        // On code "200" it shows a toast and closes the screen through mFinish; on any other code
        // it shows the server message. The loading window closes on every path.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.
                myfeedback(type,questionDesc,imgUrl,contactPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean data) {
                        if ("200".equals(data.code)){
                            mIView.showToast("提交成功");
                            mIView.mFinish();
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

    @Override
    public void isSubmit(int intType, String contentText, @NotNull String images, @NotNull String contactPhone) {
        // Each check stops at the first failure with a toast, so no request is sent.
        if (TextUtils.isEmpty(contentText)){
            mIView.showToast("反馈内容不能为空");
            return;
        }
        // The phone must be non-empty, at least 11 characters long and start with "1". So
        // "13800000000" passes, "1380000" fails on length and "23800000000" fails on the first
        // digit. The length test runs before substring, so substring never sees an empty string.
        if (TextUtils.isEmpty(contactPhone)||contactPhone.length()<11||!"1".equals(contactPhone.substring(0,1))){
            mIView.showToast("手机格式不正确");
            return;
        }
        // Every text field is sent as text/plain; intType 2 becomes "2".
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), intType+"");
        RequestBody questionDesc = RequestBody.create(MediaType.parse("text/plain"), contentText);
        RequestBody contactPhoneRq = RequestBody.create(MediaType.parse("text/plain"), contactPhone);
        // An empty path sends no image part; otherwise the file goes as form part "images" under
        // its own file name.
        if (!TextUtils.isEmpty(images)){
            File imgFile = new File(images);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), imgFile);
            MultipartBody.Part imgUrl =
                    MultipartBody.Part.createFormData("images", imgFile.getName(), requestFile);
            submitEven(type,questionDesc,imgUrl,contactPhoneRq);
        }else{
            submitEven(type,questionDesc,null,contactPhoneRq);
        }
    }

    @Override
    public void onStart() {

    }
}
