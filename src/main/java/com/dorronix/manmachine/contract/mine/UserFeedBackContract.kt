/*
 * Declares the MVP contract for an activity that submits feedback with a picture. The presenter
 * handles gallery, cropping and result Intents, and then validates plain values in isSubmit.
 * submitEven and the model's myfeedback take OkHttp RequestBody and MultipartBody.Part values,
 * which are the pieces of one multipart request. The view supplies the phone and text and can
 * close itself.
 */
package com.dorronix.manmachine.contract.mine

import android.content.Intent
import com.dorronix.manmachine.model.bean.DataBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface UserFeedBackContract {
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun openGallery()
        abstract fun submitEven(type: RequestBody, content: RequestBody, part: MultipartBody.Part, phone: RequestBody)
        abstract fun photoEven()
        abstract fun pictureInIt()
        abstract fun startCropImage()
        /**
         * Works on a question tag, content, picture path and phone as plain values, before they
         * become the RequestBody and Part arguments that submitEven needs.
         */
        abstract fun isSubmit(question_tag: Int, content: String, pathPic: String, phone: String)
        abstract fun requestCodeGallery(intent: Intent)
        abstract fun requestCodeCropImage(intent: Intent)
    }

    interface Model : IBaseModel {
        fun myfeedback(type: RequestBody, content: RequestBody, part: MultipartBody.Part, phone: RequestBody): Observable<BaseBean<DataBean>>
    }

    interface View : IBaseActivity {
        fun upDataHeadImg(path: String)
        /**
         * getPhone and getEditContent let the presenter read the current input from the view.
         */
        fun getPhone(): String
        fun getEditContent(): String
        fun mFinish()
    }
}
