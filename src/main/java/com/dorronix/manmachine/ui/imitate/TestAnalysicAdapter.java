/*
 * List adapter for answer-and-analysis rows built on BaseSimpleRecycleAdapter with a
 * caller-supplied layout. Its onBindViewHolder writes nothing into the holder, so rows keep their
 * inflated content.
 */
package com.dorronix.manmachine.ui.imitate;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.view.BaseSimpleRecycleAdapter;
import com.dorronix.manmachine.view.Holder;

import java.util.List;

/**
 * 描述：答案及解析列表适配器
 */

public class TestAnalysicAdapter extends BaseSimpleRecycleAdapter<TestBean> {


    public TestAnalysicAdapter(Context context, List<TestBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

    }
}
