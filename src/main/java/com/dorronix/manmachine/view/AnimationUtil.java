/*
 * Static helpers for horizontal slide animations. The two factory methods return
 * TranslateAnimations that the caller must start. One slides a view right by its own width over
 * one second and does not keep the end position. The other slides in from one width to the right
 * and stays put. ObJTrans runs a property animation at once that moves the view 200 px right and
 * back.
 */
package com.dorronix.manmachine.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {
    /**
     * Replaced on every moveToViewDown call, so it holds only the most recently built animation.
     */
    public static TranslateAnimation mHiddenAction;
    public static TranslateAnimation moveToViewDown() {

        //X轴平移动画：从原位置移到自身宽度处
        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,
                0.0f,Animation.RELATIVE_TO_SELF,0.0f);
        mHiddenAction.setDuration(1000);//动画持续时间1秒
        // false: when the animation ends, the view is drawn at its original position again.
        mHiddenAction.setFillAfter(false);
        return mHiddenAction;

    }

    public static TranslateAnimation moveToViewUp(){

        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,
                0.0f,Animation.RELATIVE_TO_SELF,0.0f);
        mShowAction.setDuration(1000);
        mShowAction.setFillAfter(true);
        return mShowAction;
    }

    public static void ObJTrans(View view) {
        //第一个动画：向右移动200

        ObjectAnimator mOja = null;
        // translationX is in pixels, so the 200 offset does not scale with screen density.
        mOja = ObjectAnimator.ofFloat(
                view, "translationX", new float[]{0, 200});

        //第二个动画，接着移回原位
        ObjectAnimator in = null;
        in = ObjectAnimator.ofFloat(view, "translationX", new float[]{200, 0});
        //将两个动画组合起来
        AnimatorSet set = new AnimatorSet();
        // The return leg starts when the first leg ends. The set's duration is applied to each
        // child, so each leg takes one second and the whole move takes two.
        set.playSequentially(mOja, in);
        //设置动画的执行时间
        set.setDuration(1000);

        //开始执行动画
        set.start();


    }


}
