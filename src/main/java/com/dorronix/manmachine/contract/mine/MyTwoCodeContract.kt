/*
 * Declares the MVP contract for an activity screen built around MyTwoCodeBean. getTwoBarCodes
 * pairs with the model's twoBarCodes Observable, whose BaseBean payload goes to the view's
 * setUpdataUi.
 */
package com.dorronix.manmachine.contract.mine

import android.graphics.Bitmap
import com.dorronix.manmachine.model.bean.MyTwoCodeBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.Observable

interface MyTwoCodeContract {
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getTwoBarCodes()
        /**
         * Takes an already rendered Bitmap plus a SHARE_MEDIA value from the Umeng social SDK, so
         * the caller picks the target platform and supplies the image.
         */
        abstract fun share(share_media: SHARE_MEDIA, bitmap: Bitmap)

    }

    interface Model : IBaseModel {
        fun twoBarCodes(): Observable<BaseBean<MyTwoCodeBean>>
    }

    interface View : IBaseActivity {
        fun setUpdataUi(myTwoCodeModel: MyTwoCodeBean)
    }
}
