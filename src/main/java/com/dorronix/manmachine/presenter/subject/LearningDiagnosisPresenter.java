/*
 * Turns a learning-diagnosis response into one of three screen states and routes the diagnosis
 * buttons. learnDiagnose fetches the report on the io scheduler and, on the main thread, passes a
 * "200" response to dataDispose. dataDispose chooses between the all-correct, short and chart
 * layouts from the error counts. buttonEven uses the stored token and the passed Activity to
 * choose the next screen.
 */
package com.dorronix.manmachine.presenter.subject;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.subject.LearningDiagnosisContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.model.bean.LearnDiagnoseBean;
import com.dorronix.manmachine.model.subject.LearningDiagnnosisModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.ui.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LearningDiagnosisPresenter extends LearningDiagnosisContract.Presenter {
    /**
     * Used only by buttonEven as the context for starting the next screen; it is set once by the
     * constructor.
     */
    Activity mActivity;

    public LearningDiagnosisPresenter(Activity activity) {
        mActivity = activity;
    }

    public static LearningDiagnosisPresenter newInstance(Activity activity) {
        return new LearningDiagnosisPresenter(activity);
    }

    @Override
    public LearningDiagnosisContract.Model getModel() {
        return LearningDiagnnosisModel.newInstance();
    }

    /**
     * 获取学情诊断信息
     */

    @Override
    public void learnDiagnose(String userId, String subjectIds) {
        // Every response hides the window after handling it, whatever its code, and so does
        // onError.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.learnDiagnose(userId, subjectIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<LearnDiagnoseBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<LearnDiagnoseBean> baseBean) {

                        // Any other code skips dataDispose and shows the server's message as a
                        // toast instead.
                        if ("200".equals(baseBean.code)) {

                            LearnDiagnoseBean learnDiagnoseBean = baseBean.data;
                            dataDispose(learnDiagnoseBean);

                        } else {
                            mIView.showToast(baseBean.message);
                        }
                        mIView.hiddenLoadingWindow();

                    }

                    @Override
                    public void onError() {

                        mIView.hiddenLoadingWindow();
                    }
                })));

    }

    /**
     * 根据服务器返回数据处理东西
     */

    public void dataDispose(LearnDiagnoseBean learnDiagnoseBean) {
        // errorNumber only picks the all-correct state; the choice between the other two layouts
        // uses the summed per-topic counts below.
        if (learnDiagnoseBean.errorNumber == 0) {
            mIView.updataUiAllCorrect();
        } else {
            List<String> bingtuList = new ArrayList<>();
            List<String> bingtuListCorrect = new ArrayList<>();
            List<String> weaklist = new ArrayList<>();
            int errorNumberAll = 0;
            //累计各知识点错题数
            for (LearnDiagnoseBean.Knowledge8Bean knowledge8Bean : learnDiagnoseBean.knowledge8) {
                String errorNumber = knowledge8Bean.num;
                if (!TextUtils.isEmpty(errorNumber)) {
                    // An empty or null num counts as 0. A non-numeric value throws
                    // NumberFormatException here, with no catch around this method.
                    errorNumberAll += Integer.valueOf(errorNumber);
                }
                bingtuListCorrect.add(knowledge8Bean.percent);
                // Each chart label is the learning_diagnosis_subject string resource filled in
                // with the topic name and its count, in the same order as the percent list.
                String s = ResourcesUtils.getString(R.string.learning_diagnosis_subject, knowledge8Bean.name, knowledge8Bean.num);
                bingtuList.add(s);
            }
            //局部薄弱区
            for (LearnDiagnoseBean.WeakListBean weakListBean : learnDiagnoseBean.weakList) {
                weaklist.add(weakListBean.name);
            }
            int size = learnDiagnoseBean.knowledge8.size();
            //错题数不超过15个时简单描述，否则显示图表
            if (errorNumberAll <= 15) {
                mIView.updataUi_15(learnDiagnoseBean, weaklist);
            } else {
                // size is the number of knowledge8 entries, which matches the length of both chart
                // lists built above.
                mIView.updataUi_50(learnDiagnoseBean, weaklist, bingtuList, bingtuListCorrect, size);
            }
        }
    }

    /**
     * 界面跳转 科目id，和立即诊断或直接进入
     *
     */


    @Override
    public void buttonEven(boolean ifjudgment, String subjectId) {
        // TextUtils.isEmpty treats both null and "" as not logged in, so either one goes to login
        // with the subject and flag.
        String token = AccountManage.getToken();
        if (TextUtils.isEmpty(token)) {
            //跳转登录界面
            IntentEvenManager.intentLoginActicity(mActivity, subjectId, ifjudgment);
        } else {
            //跳转
            if (ifjudgment) {
                //立即诊断
                IntentEvenManager.intentLearningTherapyActivity(mActivity,subjectId);
            } else {
                //直接进入
                mActivity.startActivity(new Intent(mActivity, MainActivity.class));
            }
        }
    }

    @Override
    public void onStart() {

    }
}
