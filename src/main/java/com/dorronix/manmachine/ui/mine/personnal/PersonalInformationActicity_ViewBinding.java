/*
 * Connects the profile activity's fields and taps to its layout through ButterKnife. The
 * constructor finds each view under the given root, stores it in the matching activity field and,
 * for each tappable view, installs a debouncing listener that forwards to the activity's onClick.
 * It keeps every tappable view in its own fields because unbind needs them to remove the listeners
 * again. Binding and unbinding happen once each, in that order; a second unbind throws.
 */
package com.dorronix.manmachine.ui.mine.personnal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class PersonalInformationActicity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null in unbind, which also marks the binding as already
     * cleared.
     */
    private PersonalInformationActicity target;

    /**
     * Each of these holds one tappable view so unbind can remove its listener; none is read
     * anywhere else.
     */
    private View view2131297561;
    private View view2131297562;
    private View view2131297566;
    private View view2131297564;
    private View view2131297567;
    private View view2131297568;
    private View view2131297565;
    private View view2131297570;
    private View view2131297306;
    private View view2131297175;
    private View view2131297176;
    private View view2131297174;
    private View view2131297179;
    private View view2131297178;
    private View view2131297177;
    private View view2131297173;
    private View view2131297079;
    private View view2131297078;

    @UiThread
    public PersonalInformationActicity_ViewBinding(PersonalInformationActicity target) {
        // Uses the window's decor view as root, so the whole activity layout is searched for the
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInformationActicity_ViewBinding(final PersonalInformationActicity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing under source or the view has another type; the quoted text
        // names the field in that error.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleName'", TextView.class);
        // The view is found once and used both as the field value and as the click source, so the
        // field and the listener refer to the same object.
        view = Utils.findRequiredView(source, R.id.tv_personal_select_cancel, "field 'tv_personal_select_cancel' and method 'onClick'");
        target.tv_personal_select_cancel = Utils.castView(view, R.id.tv_personal_select_cancel, "field 'tv_personal_select_cancel'", TextView.class);
        // Kept here as well as in the activity field, because unbind clears the activity field
        // first.
        view2131297561 = view;
        // The debouncing listener ignores rapid repeat taps and forwards each accepted tap with
        // the tapped view, so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_select_confirm, "field 'tv_personal_select_confirm' and method 'onClick'");
        target.tv_personal_select_confirm = Utils.castView(view, R.id.tv_personal_select_confirm, "field 'tv_personal_select_confirm'", TextView.class);
        view2131297562 = view;
        // Confirm in the photo overlay; its tap reaches onClick, which passes photoTag to the
        // presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_select_photo, "field 'tv_personal_select_photo' and method 'onClick'");
        target.tv_personal_select_photo = Utils.castView(view, R.id.tv_personal_select_photo, "field 'tv_personal_select_photo'", TextView.class);
        view2131297566 = view;
        // The two photo options each get their own listener; onClick tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_select_locality_photo, "field 'tv_personal_select_locality_photo' and method 'onClick'");
        target.tv_personal_select_locality_photo = Utils.castView(view, R.id.tv_personal_select_locality_photo, "field 'tv_personal_select_locality_photo'", TextView.class);
        view2131297564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are display-only, so they get a field but no listener and no entry in this
        // class's own fields.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_personal_head, "field 'ivHead'", ImageView.class);
        target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_personal_account, "field 'tvID'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvName'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_personal_birthday, "field 'tvBirthday'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_personal_sex, "field 'tvSex'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone, "field 'tvPhone'", TextView.class);
        // The sex overlay's cancel, confirm and two option labels follow the same find, cast,
        // store and listen pattern as the photo overlay.
        view = Utils.findRequiredView(source, R.id.tv_personal_select_sex_cancel, "field 'mSexCancel' and method 'onClick'");
        target.mSexCancel = Utils.castView(view, R.id.tv_personal_select_sex_cancel, "field 'mSexCancel'", TextView.class);
        view2131297567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_select_sex_confirm, "field 'mSexConfirm' and method 'onClick'");
        target.mSexConfirm = Utils.castView(view, R.id.tv_personal_select_sex_confirm, "field 'mSexConfirm'", TextView.class);
        view2131297568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_select_man_sex, "field 'mSexMan' and method 'onClick'");
        target.mSexMan = Utils.castView(view, R.id.tv_personal_select_man_sex, "field 'mSexMan'", TextView.class);
        view2131297565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_select_woman_sex, "field 'mSexWoman' and method 'onClick'");
        target.mSexWoman = Utils.castView(view, R.id.tv_personal_select_woman_sex, "field 'mSexWoman'", TextView.class);
        view2131297570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_personal_address, "field 'mTvAddress'", TextView.class);
        // The two overlays are bound as plain View because only their visibility is changed.
        target.mSelectSex = Utils.findRequiredView(source, R.id.view_personal_select_sex, "field 'mSelectSex'");
        target.viewSelectPhoto = Utils.findRequiredView(source, R.id.view_personal_select_photo, "field 'viewSelectPhoto'");
        // From here on the views are bound for clicks only: the activity has no field for them, so
        // the fields in this class are their only references for unbind.
        view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
        view2131297306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each profile row forwards to the same onClick, where the row's id picks the screen or
        // overlay to open.
        view = Utils.findRequiredView(source, R.id.rl_personal_head, "method 'onClick'");
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_name, "method 'onClick'");
        view2131297176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_birthday, "method 'onClick'");
        view2131297174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_sex, "method 'onClick'");
        view2131297179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_phone, "method 'onClick'");
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_password, "method 'onClick'");
        view2131297177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_address, "method 'onClick'");
        view2131297173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The overlay panels get listeners too; onClick does nothing for them, so the taps stop
        // here.
        view = Utils.findRequiredView(source, R.id.personal_select_sex_View, "method 'onClick'");
        view2131297079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_select_View, "method 'onClick'");
        view2131297078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and clearing the field before any other work makes a second
        // call fail at the null check.
        PersonalInformationActicity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.mTitleName = null;
        target.tv_personal_select_cancel = null;
        target.tv_personal_select_confirm = null;
        target.tv_personal_select_photo = null;
        target.tv_personal_select_locality_photo = null;
        target.ivHead = null;
        target.tvID = null;
        target.tvName = null;
        target.tvBirthday = null;
        target.tvSex = null;
        target.tvPhone = null;
        target.mSexCancel = null;
        target.mSexConfirm = null;
        target.mSexMan = null;
        target.mSexWoman = null;
        target.mTvAddress = null;
        target.mSelectSex = null;
        target.viewSelectPhoto = null;

        // Each listener captures the activity, so it is removed from its view before the reference
        // is cleared.
        view2131297561.setOnClickListener(null);
        view2131297561 = null;
        view2131297562.setOnClickListener(null);
        view2131297562 = null;
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
        view2131297564.setOnClickListener(null);
        view2131297564 = null;
        view2131297567.setOnClickListener(null);
        view2131297567 = null;
        view2131297568.setOnClickListener(null);
        view2131297568 = null;
        view2131297565.setOnClickListener(null);
        view2131297565 = null;
        view2131297570.setOnClickListener(null);
        view2131297570 = null;
        view2131297306.setOnClickListener(null);
        view2131297306 = null;
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;
        view2131297174.setOnClickListener(null);
        view2131297174 = null;
        view2131297179.setOnClickListener(null);
        view2131297179 = null;
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131297177.setOnClickListener(null);
        view2131297177 = null;
        view2131297173.setOnClickListener(null);
        view2131297173 = null;
        // The last two entries are the overlay panels bound near the end of the constructor.
        view2131297079.setOnClickListener(null);
        view2131297079 = null;
        view2131297078.setOnClickListener(null);
        view2131297078 = null;
    }}
