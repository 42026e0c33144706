/*
 * Loads test questions, filters or counts the unanswered ones, and submits answers. The loaders
 * and submitters subscribe the Retrofit call on the RxJava io scheduler and deliver results on the
 * Android main thread. The helpers walk a List<TestBean> in order. Two of them pick out or count
 * questions whose isAnswered() is false. The other two turn each question into an Answer or
 * AblityAnswer and serialise the list with JsonUtils, producing text that fits the answerDetail or
 * json argument of the matching submit method. No state is kept between calls.
 */
package com.dorronix.manmachine.model;

import android.text.TextUtils;

import com.dorronix.manmachine.contract.answer.TestingContract;
import com.dorronix.manmachine.model.bean.NewTestBean;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.utils.LogUtils;
import com.dorronix.manmachine.util.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class TestingModel implements TestingContract.Modle {

    //获取测试题目
    @Override
    public Observable<BaseBean<NewTestBean>> getTests(String testType, String paperId) {
        return RetrofitUtils.getApiService().loadTestsBeans(testType, paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //获取能力诊断题目
    @Override
    public Observable<BaseBean<NewTestBean>> getAblityTests(String paperId) {
        return RetrofitUtils.getApiService().abilityTest(paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a new list with the unanswered questions in their original order; a null input gives
     * an empty list, not null.
     */
    @Override
    public List<TestBean> getUnAnsweredTests(List<TestBean> testbeans) {
        List<TestBean> unAnsweredTests = new ArrayList<>();
        if (testbeans != null) {
            int size = testbeans.size();
            for (int i = 0; i < size; i++) {
                TestBean testBean = testbeans.get(i);
                if (!testBean.isAnswered()) {
                    unAnsweredTests.add(testBean);
                }
            }
        }
        return unAnsweredTests;
    }


    /**
     * Adds one entry per question, answered or not, so the array length equals the input size; a
     * null or empty mineAnswer is sent as an empty string, and a null list returns "" without
     * calling JsonUtils.
     */
    @Override
    public String getAnswerJson(List<TestBean> testbeans) {
        //[{"questionid":43,"answer":"A"},{"questionid":44,"answer":"AB"},{"questionid":45,"answer":"ABCD"}]
        String jsonAnswer = "";
        if (testbeans != null) {
            List<Answer> answerList = new ArrayList<Answer>();
            int size = testbeans.size();
            for (int i = 0; i < size; i++) {
                TestBean testBean = testbeans.get(i);
                String myAnswer = testBean.getMineAnswer();
                myAnswer = TextUtils.isEmpty(myAnswer) ? "" : myAnswer;
                Answer answer = new Answer();
                answer.questionid = testBean.getId();
                answer.answer = myAnswer;
                answerList.add(answer);
            }
            jsonAnswer = JsonUtils.obj2Json(answerList);
        }
        return jsonAnswer;
    }


    //能力诊断测试的答案提交
    @Override
    public String getAblityTestAnswerJson(List<TestBean> testbeans) {
        // Same walk as getAnswerJson, but each entry also carries the question's knowledge8 id and
        // sends the question id as text, so id 43 becomes "43".
        String jsonAnswer = "";
        if (testbeans != null) {
            List<AblityAnswer> answerList = new ArrayList<AblityAnswer>();
            int size = testbeans.size();
            for (int i = 0; i < size; i++) {
                TestBean testBean = testbeans.get(i);
                String myAnswer = testBean.getMineAnswer();
                myAnswer = TextUtils.isEmpty(myAnswer) ? "" : myAnswer;
                AblityAnswer answer = new AblityAnswer();
                answer.answer = myAnswer;
                answer.knowledgeid = testBean.getKnowledge8_id();
                answer.questionid = String.valueOf(testBean.getId());
                answerList.add(answer);
            }
            //{"questionid":"丫丫","knowledgeid":  8，"answer":"I"}
            jsonAnswer = JsonUtils.obj2Json(answerList);
        }

        return jsonAnswer;
    }

    /**
     * Uses the same isAnswered() test as getUnAnsweredTests, so for any list the count equals that
     * method's size; null counts as 0.
     */
    @Override
    public int getUnAnsweredCount(List<TestBean> testBeans) {
        int count = 0;
        if (testBeans != null) {
            for (TestBean testBean : testBeans) {
                if (!testBean.isAnswered()) {
                    count++;
                }
            }
        }
        return count;
    }


    //提交答案
    @Override
    public Observable<BaseBean<List<Object>>> subMineAnswerTogether(String paperType, String paperId, long startTime, long submiTime, String answerDetail) {

        // paperId and answerDetail are spliced in without quotes, so paperId must be numeric text
        // and answerDetail must already be a JSON array. For example, startTime 1000, submiTime
        // 1600, paperId "12" and answerDetail "[]" produce
        // {"starttime":1000,"submitime":1600,"paperid":12,"list":[]}.
        String json = "{\"starttime\":" + startTime + ",\"submitime\":" + submiTime + ",\"paperid\":" + paperId + ",\"list\":" + answerDetail + "}";

        json = json.trim();
        LogUtils.e("json: "+json);
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
               .addFormDataPart("answerDetail", json)
                .build();
        return RetrofitUtils.getApiService().subMineAnswerTogether(paperType, multipartBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());


    }

    /**
     * Sends json unchanged as the form field answerList; paperType and thePaperId go as separate
     * call arguments.
     */
    @Override
    public Observable<BaseBean<List<Object>>> subAblityTestTogether(String paperType, String thePaperId, String json) {
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("answerList", json)
                .build();
        return RetrofitUtils.getApiService().subAblityTestTogether(paperType, thePaperId, multipartBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Creates a fresh model on every call; no instance is cached.
     */
    public static TestingContract.Modle getInstance() {
        return new TestingModel();
    }

    class Answer {
        int questionid;
        String answer;
    }

    class AblityAnswer {
        String questionid;
        String knowledgeid;
        String answer;
    }
}
