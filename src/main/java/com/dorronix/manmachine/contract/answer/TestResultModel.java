/*
 * Loads a user's test results for a paper from the network service and splits a flat test list
 * into id-based groups. The split builds one group per id list by looking each id up in the tests
 * with a linear scan.
 */
package com.dorronix.manmachine.contract.answer;

import com.dorronix.manmachine.model.bean.NewTestBean;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TestResultModel implements TestResultContract.Model {
  @Override
  public Observable<BaseBean<NewTestBean>> getTestBeans(String userId, String paperId) {
    // Does the request work on the io scheduler and delivers results on the Android main thread,
    // so subscribers can touch views directly.
    return RetrofitUtils.getApiService()
        .loadTestsBeans(userId, paperId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public List<TestBean>[] getTestParts(List<TestBean> tests, List<List<Integer>> parts) {
    List<TestBean>[] testparts = null;
    // With no grouping, the result is one group holding every test in the original order.
    if (parts == null || parts.size() == 0) {
      testparts = new ArrayList[1];
      testparts[0] = new ArrayList<>();
      testparts[0].addAll(tests);
    } else {
      int partLen = parts.size();
      // A slot stays null when its id list is null or empty; a non-empty list gets a list even if
      // none of its ids match.
      testparts = new ArrayList[partLen];
      for (int i = 0; i < partLen; i++) {

        List<Integer> part = parts.get(i);
        if (part != null) {
          int len = part.size();
          for (int j = 0; j < len; j++) {
            if (testparts[i] == null) {
              testparts[i] = new ArrayList<>();
            }
            // Ids with no matching test are dropped. Example: tests with ids 1,2,3 and parts
            // [[3,1],[9],[]] give [[3,1],[],null].
            TestBean testBean = getTestBeanById(part.get(j), tests);
            if (testBean != null) {
              testparts[i].add(testBean);
            }
          }
        }
      }
    }

    return testparts;
  }

  /**
   * Returns the first test whose id equals the given value, or null when tests is null or none
   * matches.
   */
  private TestBean getTestBeanById(Integer id, List<TestBean> tests) {

    if (tests != null) {
      for (TestBean bean : tests) {
        if (bean.getId() == id.intValue()) {
          return bean;
        }
      }
    }
    return null;
  }

  public static TestResultContract.Model getInstance() {
    return new TestResultModel();
  }
}
