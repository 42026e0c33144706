/*
 * Declares the roles for the test analysis screen; view and model add nothing to their bases, and
 * the presenter's one method takes no arguments, so no data type is fixed here.
 */
package com.dorronix.manmachine.contract.imitate;

import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

/**
 * describe：试卷解析 contract
 */

public interface TestAnalysiceContract {
    interface View extends IBaseActivity{
    }
    interface Model extends IBaseModel{
    }
    abstract class Prsenter extends BasePresenter<Model,View>{
        public abstract void loadTestAnaylsic() ;
    }
}
