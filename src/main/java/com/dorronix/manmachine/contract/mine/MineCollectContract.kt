/*
 * Contract for a collection screen organised by tabs. partXuekeList takes subjectid and type and
 * yields PartXuekeListBean entries that fit View.setTitleAdapter. getCollectChapters also takes a
 * xuekeid and yields CollectChapterBean entries for View.setAdapter. The Presenter's
 * getPartXuekeListBeans returns those tab entries as a MutableList.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.CollectChapterBean
import com.dorronix.manmachine.model.bean.PartXuekeListBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface MineCollectContract {
    interface Model : IBaseModel {
        fun getCollectChapters(subjectid:Int,xuekeid:Int,type:Int):Observable<BaseBean<List<CollectChapterBean>>>
        fun partXuekeList(subjectid:Int,type:Int):Observable<BaseBean<List<PartXuekeListBean>>>
    }

    interface View : IBaseActivity {
        fun setTextTitle(title:String)//标题
        fun setTitleAdapter(partXuekeListBean: List<PartXuekeListBean>)//设置Tab 布局
        fun setAdapter(orderFormBeans: List<CollectChapterBean>)//设置适配器
    }
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getPartXuekeListBeans(): MutableList<PartXuekeListBean>
        abstract fun getCollectChapters(subjectid:Int,xuekeid:Int,type:Int)

        abstract fun partXuekeList(subjectid:Int,type:Int)
    }
}
