/*
 * Declares the MVP contract for the learning-diagnosis screen. A Presenter requests a diagnosis
 * for a visitor code and paper id from the Model, which returns it as an Observable of
 * BaseBean<LearnDiagnoseBean>. The View has several update entry points for showing the result.
 */
package com.dorronix.manmachine.contract.subject

import com.dorronix.manmachine.model.bean.LearnDiagnoseBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface LearningDiagnosisContract {

    interface View : IBaseActivity {

        fun mFinish()

        fun updataUi_15(learnDiagnoseBean : LearnDiagnoseBean,weakList:List<String>)

        /**
         * Takes three string lists and an extra Int, n, on top of the LearnDiagnoseBean.
         */
        fun updataUi_50(learnDiagnoseBean : LearnDiagnoseBean,weakList:List<String>,subjectList:List<String>,percentLis :List<String>,n:Int)

        fun updataUiAllCorrect()



    }

    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun learnDiagnose(visitorCode:String,paperid:String)

        /**
         * The Boolean and visitor code are passed in from the View.
         */
        abstract fun buttonEven(boo:Boolean,visitorCode:String)

    }

    interface Model : IBaseModel {

        fun learnDiagnose(visitorCode:String,paperid:String):Observable<BaseBean<LearnDiagnoseBean>>

    }
}
