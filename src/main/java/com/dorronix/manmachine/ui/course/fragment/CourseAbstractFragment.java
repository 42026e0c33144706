/*
 * Shows one course's introduction from a CourseInfoBean.DetailBean that newInstance stores in the
 * fragment arguments and initUI reads back. initUI fills the text fields and the first intro image
 * from the bean, and feeds the bean's teacher list to a cover-flow adapter. When a teacher is
 * selected, the same list is indexed by position to show that teacher's description. The bean must
 * be put in by newInstance before the view is built, since initUI is the only place it is read.
 */
package com.dorronix.manmachine.ui.course.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.CourseInfoBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.sdk.cardroll.FancyCoverFlow;
import com.dorronix.manmachine.ui.course.adapter.TeacherHearAdpter;

/**
 * 简介
 */
public class CourseAbstractFragment extends BaseMVPCompatFragment {

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_hour)
    TextView tvCourseHour;
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R.id.tv_introduc_title)
    TextView tvIntroducTitle;
    @BindView(R.id.tv_introduc_content)
    TextView tvIntroducContent;
    @BindView(R.id.vp_teacher_head)
    ViewPager vpTeacherHead;
    @BindView(R.id.fancyCoverFlow)
    FancyCoverFlow fancyCoverFlow;
    @BindView(R.id.tv_introduc_teacher)
    TextView tvIntroducTeacher;
    @BindView(R.id.tv_points_content)
    TextView tvPointsContent;
    @BindView(R.id.tv_object_content)
    TextView tvObjectContent;
    @BindView(R.id.tv_object_for)
    TextView tvObjectFor;
    @BindView(R.id.tv_object_area)
    TextView tvObjectArea;
    @BindView(R.id.tv_object_form)
    TextView tvObjectForm;
    @BindView(R.id.iv_course_img)
    ImageView ivCourseImg;

    private TeacherHearAdpter mViewGroupAdapter;
    private static final float MAX_SCALE = 1.15f;
    private static final float MIN_SCALE = 0.95f;
    private int marginLeft;
    private CourseInfoBean.DetailBean mCourseInfoBean;

    /**
     * Every call returns a new instance holding the bean in its arguments, so each course page has
     * its own fragment.
     */
    public static CourseAbstractFragment newInstance(CourseInfoBean.DetailBean courseInfoBean) {
        CourseAbstractFragment fragment = new CourseAbstractFragment();

        Bundle bundle = new Bundle();
        // The key "CourseInfoBean" must match the key read in initUI, or the bean comes back null
        // there.
        bundle.putSerializable("CourseInfoBean", courseInfoBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        // This assumes the fragment was built through newInstance: without arguments the bundle is
        // null and this line throws.
        mCourseInfoBean = (CourseInfoBean.DetailBean) bundle.getSerializable("CourseInfoBean");

        // The adapter and the selection listener below both use mCourseInfoBean.teachers, so
        // adapter positions line up with list indices.
        mViewGroupAdapter = new TeacherHearAdpter(getContext(), mCourseInfoBean.teachers);

        //设置Adapter
        fancyCoverFlow.setAdapter(mViewGroupAdapter);
        // The first teacher is selected at start, with a spacing of 20 between items and an
        // unselected alpha of 1.0f.
        fancyCoverFlow.setSelection(0);
        fancyCoverFlow.setSpacing(20);
        fancyCoverFlow.setUnselectedAlpha(1.0f);


        //选中老师时显示其简介
        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {

                // position indexes teachers directly, which only holds while the adapter shows
                // that list in the same order.
                tvIntroducTeacher.setText(mCourseInfoBean.teachers.get(position).about);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tvCourseName.setText(mCourseInfoBean.title);
        // This joins expirydate and taskNum with a space and adds the 课时 (class hours) suffix. For
        // example, "A" and 12 give "A 12课时".
        tvCourseHour.setText(mCourseInfoBean.expirydate + " " + mCourseInfoBean.taskNum + "课时");
        tvCourseNum.setText(mCourseInfoBean.studentNum);
        tvIntroducTitle.setText(mCourseInfoBean.headline);
        tvIntroducContent.setText(mCourseInfoBean.content);
        tvPointsContent.setText(mCourseInfoBean.main_points);
        tvObjectContent.setText(mCourseInfoBean.fit_age);
        tvObjectFor.setText(mCourseInfoBean.fit_for);
        tvObjectArea.setText(mCourseInfoBean.fit_area);
        // Known form codes map to labels: "online" gives 线上课 and "face" gives 面授课. Any other
        // value, null included, goes to setText as it is. Calling equals on the literal avoids a
        // NullPointerException when course_form is null.
        if ("online".equals(mCourseInfoBean.course_form)) {
            tvObjectForm.setText("线上课");
        } else if ("face".equals(mCourseInfoBean.course_form)) {
            tvObjectForm.setText("面授课");
        } else {

            tvObjectForm.setText(mCourseInfoBean.course_form);
        }

        // Only the first intro image is loaded. An empty list leaves the ImageView as it is, but
        // the list itself must not be null.
        if (mCourseInfoBean.img_introduce.size() > 0) {
            Glide.with(getContext()).load(mCourseInfoBean.img_introduce.get(0)).into(ivCourseImg);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_abstract;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // No presenter is created; this screen only renders the bean it was given.
        return null;
    }
}
