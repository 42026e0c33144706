/*
 * Declares the MVP contract for the learning-therapy screen. The Presenter requests data for a
 * subject id and visitor code, the Model returns it as an Observable of BaseBean<LearnCureBean>,
 * and the View shows it through upUi.
 */
package com.dorronix.manmachine.contract.subject

import com.dorronix.manmachine.model.bean.LearnCureBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface LearningTherapyContract {

    interface View : IBaseActivity {

        fun upUi(learnCureBean:LearnCureBean)

        fun mFinish()

    }

    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun learnCure(subjectid:String,visitorCode:String)

    }

    interface Model : IBaseModel {

        /**
         * The arguments come in the same order as in the Presenter's learnCure.
         */
        fun learnCure(subjectid:String,visitorCode:String):Observable<BaseBean<LearnCureBean>>
    }
}
