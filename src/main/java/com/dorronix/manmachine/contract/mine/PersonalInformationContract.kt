/*
 * Declares the MVP contract for an activity that edits personal data and a head image. The
 * presenter covers opening the gallery, taking a picture, cropping, and handling gallery and crop
 * result Intents. The model uploads the image as an OkHttp multipart part and sends the name,
 * birthday and sex strings, and the view shows the new sex, birthday and image path.
 */
package com.dorronix.manmachine.contract.mine

import android.content.Intent
import com.dorronix.manmachine.model.bean.DataBean
import com.dorronix.manmachine.model.bean.UploadHeadImgBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable
import okhttp3.MultipartBody

interface PersonalInformationContract {
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun openGallery()
        abstract fun takePicture()
        abstract fun modifyPersonContent(name: String, birthday: String, sex: String)
        abstract fun pictureInIt()
        abstract fun startCropImage()
        /**
         * Receives an Int code, which lets the presenter branch between the photo sources offered
         * by openGallery and takePicture.
         */
        abstract fun isPhotoEven(code: Int)
        abstract fun requestCodeGallery(intent: Intent)
        abstract fun requestCodeCropImage(intent: Intent)
    }

    interface Model : IBaseModel {
        /**
         * The image must already be wrapped as a MultipartBody.Part, so building the file part is
         * left to the caller.
         */
        fun uploadHeadImg(pathFile: MultipartBody.Part): Observable<BaseBean<UploadHeadImgBean>>
        fun modifyPersonContent(name: String, brithday: String, sex: String): Observable<BaseBean<DataBean>>
    }

    interface View : IBaseActivity {
        fun getUserBean()
        /**
         * Takes sex and birthday but not the name passed to modifyPersonContent.
         */
        fun upDataUi(sex: String, birthday: String)
        fun upDataHeadImg(path: String)
    }
}
