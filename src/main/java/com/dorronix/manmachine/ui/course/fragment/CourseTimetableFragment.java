/*
 * Shows a course's timetable as an expandable tree list built from a CourseInfoBean held in the
 * fragment arguments. initUI reads the course type and the bean. For type "normal" it builds the
 * tree from the first course's chapters, and for other types from all courses. It then expands
 * each top-level group and hands the list to a tree adapter, while an empty course list hides the
 * RecyclerView instead.
 */
package com.dorronix.manmachine.ui.course.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.CourseInfoBean;
import com.dorronix.manmachine.sdk.TreeRecyclerView.adpater.TreeRecyclerAdapter;
import com.dorronix.manmachine.sdk.TreeRecyclerView.adpater.TreeRecyclerType;
import com.dorronix.manmachine.sdk.TreeRecyclerView.factory.ItemHelperFactory;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItem;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItemGroup;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.sdk.wigdets.SpacesItem_bottomDecoration;
import com.dorronix.manmachine.ui.course.parent.FirstOrderParent;
import com.dorronix.manmachine.ui.course.parent.SecondOrderParent;

import java.util.List;

public class CourseTimetableFragment extends BaseMVPCompatFragment {

    @BindView(R.id.rv_timetable)
    RecyclerView rvTimetable;
    /**
     * Set from the "course_type" argument, and only the exact value "normal" selects the
     * chapter-based tree.
     */
    private String classType;
    private CourseInfoBean mCourseInfoBean;
    /**
     * Adapter of type SHOW_EXPAND, created with the fragment and filled once in initUI.
     */
    TreeRecyclerAdapter treeRecyclerAdapter = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_EXPAND);

    /**
     * Returns a new instance with course_type and the course data in its arguments, so a fragment
     * the framework recreates has them too.
     */
    public static CourseTimetableFragment newInstance(CourseInfoBean mCourseInfoBean, String classType) {
        CourseTimetableFragment fragment = new CourseTimetableFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_type", classType);
        bundle.putSerializable("CourseInfoBean", mCourseInfoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initUI replaces this bean with the one in the arguments.
     */
    public void setmCourseInfoBean(CourseInfoBean mCourseInfoBean) {
        this.mCourseInfoBean = mCourseInfoBean;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_timetable;
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        classType = getArguments().getString("course_type");
        mCourseInfoBean = (CourseInfoBean) getArguments().getSerializable("CourseInfoBean");
        rvTimetable.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTimetable.setItemAnimator(new DefaultItemAnimator());
        rvTimetable.addItemDecoration(new SpacesItem_bottomDecoration(5));
        List<TreeItem> list;
        // An empty courses list leaves the adapter unset and hides the list. The list must be
        // non-empty because the normal branch reads courses.get(0).
        if (mCourseInfoBean.courses.size()>0){
            if ("normal".equals(classType)){
                // For normal courses only the first course is used, and its chapters become the
                // top-level SecondOrderParent items, so other courses in the bean are not shown.
                list = ItemHelperFactory.createTreeItemList(mCourseInfoBean.courses.get(0).chapter, SecondOrderParent.class);
                // Marks each group in the returned list as expanded so its children show without a
                // tap.
                for (TreeItem treeItem : list) {
                    if (treeItem instanceof TreeItemGroup) {
                        ((TreeItemGroup) treeItem).setExpand(true);
                    }
                }
                treeRecyclerAdapter.setDatas(list);
            }else {
                // For other types each course becomes a FirstOrderParent item, in the order of the
                // courses list.
                list = ItemHelperFactory.createTreeItemList(mCourseInfoBean.courses, FirstOrderParent.class);
                for (TreeItem treeItem : list) {
                    if (treeItem instanceof TreeItemGroup) {
                        ((TreeItemGroup) treeItem).setExpand(true);
                    }
                }
                treeRecyclerAdapter.setDatas(list);
            }
            rvTimetable.setAdapter(treeRecyclerAdapter);
        }else {
            rvTimetable.setVisibility(View.GONE);
        }
    }
}
