/*
 * Contract for a section list. errorSectionList takes chapterid as a String and type as an Int on
 * both the Model and the Presenter. The Model yields a list of ErrorSectionListBean, which
 * View.setAdapter takes. The ids here are Strings, while the collection contract uses Int ids.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.ErrorSectionListBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface MineCollectSectionContract {
    interface Model : IBaseModel {
        fun errorSectionList(chapterid:String,type:Int):Observable<BaseBean<List<ErrorSectionListBean>>>
    }

    interface View : IBaseActivity {
        fun setAdapter(errorSectionLists: List<ErrorSectionListBean>)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun errorSectionList(chapterid:String,type:Int)
    }
}
