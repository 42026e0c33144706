/*
 * Shows the signed-in user's profile and lets the user change avatar, nickname, birthday, sex,
 * phone, password and address. Each onResume reloads the stored UserBean through AccountManage and
 * renders it in setUpDataUi. Birthday and sex edits are sent to the presenter's
 * modifyPersonContent, and the View callback upDataUi writes confirmed values into the labels and
 * back to the stored bean. Avatar changes start in an in-page chooser overlay, pass through
 * permission and activity-result callbacks that each hand one step to the presenter, and end in
 * upDataHeadImg. The sex and photo overlays keep the pending choice in the sex and photoTag fields
 * until their confirm button is pressed.
 */
package com.dorronix.manmachine.ui.mine.personnal;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.PersonalInformationContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.model.UserBean;
import com.dorronix.manmachine.presenter.mine.PersonalInformationPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.ui.mine.pickerview.TimePopupWindow;
import com.dorronix.manmachine.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class PersonalInformationActicity extends BaseMVPCompatActivity<PersonalInformationContract.Presenter, PersonalInformationContract.Model> implements PersonalInformationContract.View {
    @BindView(R.id.tv_title_name)
    TextView mTitleName;
    @BindView(R.id.tv_personal_select_cancel)
    TextView tv_personal_select_cancel;
    @BindView(R.id.tv_personal_select_confirm)
    TextView tv_personal_select_confirm;
    @BindView(R.id.tv_personal_select_photo)
    TextView tv_personal_select_photo;
    @BindView(R.id.tv_personal_select_locality_photo)
    TextView tv_personal_select_locality_photo;
    @BindView(R.id.iv_mine_personal_head)
    ImageView ivHead;
    @BindView(R.id.tv_personal_account)
    TextView tvID;
    @BindView(R.id.tv_personal_name)
    TextView tvName;
    @BindView(R.id.tv_personal_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_personal_sex)
    TextView tvSex;
    @BindView(R.id.tv_personal_phone)
    TextView tvPhone;
    @BindView(R.id.tv_personal_select_sex_cancel)
    TextView mSexCancel;
    @BindView(R.id.tv_personal_select_sex_confirm)
    TextView mSexConfirm;
    @BindView(R.id.tv_personal_select_man_sex)
    TextView mSexMan;
    @BindView(R.id.tv_personal_select_woman_sex)
    TextView mSexWoman;
    @BindView(R.id.tv_personal_address)
    TextView mTvAddress;
    @BindView(R.id.view_personal_select_sex)
    View mSelectSex;
    @BindView(R.id.view_personal_select_photo)
    View viewSelectPhoto;

    /**
     * Shared date pattern, created in initView, that parses the default birthday and formats each
     * picked date before it goes to the presenter, so the label text and the saved value use one
     * layout.
     */
    private SimpleDateFormat mFormatter;
    /**
     * Date the birthday picker opens on: 1 January 2000 at first, then the last picked date; it
     * stays null if the initial parse throws.
     */
    private Date birthdayDate;
    /**
     * Pending choice in the sex overlay, always "男" or "女" once set by sexViewUi, sent only when
     * the overlay's confirm is pressed.
     */
    public String sex;
    /**
     * Pending choice in the photo overlay: 1 for the tv_personal_select_photo option, 2 for the
     * local option; handed to isPhotoEven on confirm.
     */
    public int photoTag = 0;
    private TimePopupWindow pwTime;

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return PersonalInformationPresenter.newInstance(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleName.setText(getString(R.string.personal_txt));
        mFormatter = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            birthdayDate = mFormatter.parse("2000年01月01日");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The picker lists years 1940 to 2008 and its wheels wrap around at their ends.
        pwTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        pwTime.setRange(1940, 2008);
        pwTime.setCyclic(true);
        //时间选择后回调
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Storing the date makes the picker reopen on it; only the birthday argument is
                // filled, the nulls leave the other profile fields unchanged.
                birthdayDate = date;
                mPresenter.modifyPersonContent(null, mFormatter.format(date), null);
            }
        });
    }

    @Override
    public void getUserBean() {
        // Reads the current user's bean from local storage; because onResume calls this, edits
        // made in the nickname, phone or address screens show up when this screen returns to the
        // front.
        setUpDataUi(AccountManage.getUserBean(AccountManage.getUerId()));
    }

    /**
     * Empty nickname, birthday, sex or phone leaves the layout's default text; only the address
     * falls back to the "not set" string. Sex "1" shows 男, "2" shows 女, and any other non-empty
     * value is shown as stored.
     */
    private void setUpDataUi(UserBean userBean) {
        GlideUtils.showCircleImage(mContext, userBean.smallAvatar, R.mipmap.htbj_my_mysely_touxiang, ivHead);
        // Concatenating with an empty string turns the id into display text whatever its type.
        tvID.setText("" + userBean.id);
        if (!TextUtils.isEmpty(userBean.nickname)) {
            tvName.setText(userBean.nickname);
        }
        if (!TextUtils.isEmpty(userBean.brithday)) {
            tvBirthday.setText(userBean.brithday);
        }
        if ("1".equals(userBean.sex)) {//sex: 1 为男，2 为女
            tvSex.setText("男");
        } else if ("2".equals(userBean.sex)) {
            tvSex.setText("女");
        } else if (!TextUtils.isEmpty(userBean.sex)) {
            tvSex.setText(userBean.sex);
        }
        if (!TextUtils.isEmpty(userBean.verifiedMobile)) {
            tvPhone.setText(CommonUtils.disposePhone(userBean.verifiedMobile));
        }
        if (TextUtils.isEmpty(userBean.address)) {
            mTvAddress.setText(ResourcesUtils.getString(R.string.personal_no_set));
        } else {
            mTvAddress.setText(userBean.address);
        }

    }

    @OnClick({R.id.tl_title_back, R.id.rl_personal_head, R.id.rl_personal_name, R.id.rl_personal_birthday,
            R.id.rl_personal_sex, R.id.rl_personal_phone, R.id.rl_personal_password, R.id.rl_personal_address,
            R.id.tv_personal_select_cancel, R.id.tv_personal_select_confirm, R.id.tv_personal_select_photo,
            R.id.tv_personal_select_locality_photo, R.id.tv_personal_select_sex_cancel, R.id.tv_personal_select_sex_confirm
            , R.id.tv_personal_select_man_sex, R.id.tv_personal_select_woman_sex, R.id.personal_select_sex_View,
            R.id.personal_select_View})
    public void onClick(View view) {
        // All bound views share this single dispatcher; the cases are chosen by view id.
        switch (view.getId()) {
            case R.id.tl_title_back:
                finish();
                break;
            case R.id.rl_personal_head://头像
                // Opening the avatar overlay always preselects the local option, so photoTag is 2
                // unless the other option is tapped.
                viewSelectPhoto.setVisibility(View.VISIBLE);
                photoViewUI(tv_personal_select_locality_photo, tv_personal_select_photo, 2);
                break;
            case R.id.rl_personal_name://昵称
                IntentEvenManager.intentChangeInformationActivity(this, 0);
                break;
            case R.id.rl_personal_birthday://生日
                pwTime.showAtLocation(tvBirthday, Gravity.BOTTOM, 0, 0, birthdayDate);
                break;
            case R.id.rl_personal_sex://性别
                // The sex overlay always opens with 男 highlighted and sex set to "男", whatever the
                // current value is.
                mSelectSex.setVisibility(View.VISIBLE);
                sexViewUi(mSexMan, mSexWoman, "男");
                break;
            case R.id.rl_personal_phone://手机号码
                IntentEvenManager.intentChangeInformationActivity(this, 1);
                break;
            case R.id.rl_personal_password://密码
                IntentEvenManager.intentChangePassWordActivity(this);
                break;
            case R.id.rl_personal_address://收货地址
                IntentEvenManager.intentAddressActivity(this);
                break;
            case R.id.tv_personal_select_cancel:
                viewSelectPhoto.setVisibility(View.GONE);
                break;
            case R.id.tv_personal_select_confirm:
                viewSelectPhoto.setVisibility(View.GONE);
                // The overlay is hidden before the presenter starts, and the presenter receives
                // the tag chosen last, 1 or 2.
                mPresenter.isPhotoEven(photoTag);
                break;
            case R.id.tv_personal_select_photo:
                photoViewUI(tv_personal_select_photo, tv_personal_select_locality_photo, 1);
                break;
            case R.id.tv_personal_select_locality_photo:
                photoViewUI(tv_personal_select_locality_photo, tv_personal_select_photo, 2);
                break;
            case R.id.tv_personal_select_sex_cancel:
                mSelectSex.setVisibility(View.GONE);
                break;
            case R.id.tv_personal_select_sex_confirm:
                mSelectSex.setVisibility(View.GONE);
                // Only sex is sent; the birthday and first argument stay null so they are left as
                // they are.
                mPresenter.modifyPersonContent(null, null, sex);
                break;
            // These overlay panels carry a click listener that does nothing, which makes them
            // consume the tap instead of letting it reach the views below.
            case R.id.personal_select_sex_View:
            case R.id.personal_select_View:
                break;
            case R.id.tv_personal_select_man_sex:
                sexViewUi(mSexMan, mSexWoman, "男");
                break;
            case R.id.tv_personal_select_woman_sex:
                sexViewUi(mSexWoman, mSexMan, "女");
                break;
        }
    }

    /**
     * Records the choice and recolors the pair: the chosen label turns dark and the other turns
     * light gray.
     */
    public void sexViewUi(TextView selectText, TextView textView, String sex) {
        this.sex = sex;
        selectText.setTextColor(ResourcesUtils.getColor(R.color.gray_333333));
        textView.setTextColor(ResourcesUtils.getColor(R.color.gray_99C0C0C0));
    }


    /**
     * Same pattern as sexViewUi for the avatar options, with a different dim color for the
     * unselected one.
     */
    public void photoViewUI(TextView selectText, TextView textView, int photoTag) {
        this.photoTag = photoTag;
        textView.setTextColor(ResourcesUtils.getColor(R.color.gray_999999));
        selectText.setTextColor(ResourcesUtils.getColor(R.color.gray_333333));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results return before the switch and also skip the call to super.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 carries the gallery pick, 2 starts cropping, and 3 carries the crop
        // result.
        switch (requestCode) {
            case 1:

                // 相册
                mPresenter.requestCodeGallery(data);

                break;
            case 2:

                // 剪切
                mPresenter.startCropImage();

                break;

            case 3:
                // 裁剪结果
                mPresenter.requestCodeCropImage(data);
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void upDataHeadImg(@NotNull String filePath) {
        // Shows the new avatar from a local file path, with the default avatar as placeholder.
        GlideUtils.showCircleImage(this, filePath, R.mipmap.htbj_my_mysely_touxiang, ivHead);
    }

    @Override
    public void upDataUi(String sex, String birthday) {
        // An empty argument means that field did not change. After sex "女" is confirmed with a
        // null birthday, only the sex label and user.sex change, and saving the bean keeps that
        // value for the next getUserBean on resume.
        UserBean user = AccountManage.getUserBean(AccountManage.getUerId());
        if (!TextUtils.isEmpty(sex)) {
            tvSex.setText(sex);
            user.sex = sex;
        }
        if (!TextUtils.isEmpty(birthday)) {
            tvBirthday.setText(birthday);
            user.brithday = birthday;
        }
        AccountManage.saveUserBeanDB(user);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //更新修改完的数据
        getUserBean();

    }

    // 运行时权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Request code 1 leads to the gallery and 2 to the camera; both call pictureInIt first.
        // Only the first grant result is checked, and other codes go to super.
        switch (requestCode) {
            case 1:
                // 同意
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.pictureInIt();
                    mPresenter.openGallery();
                } else {
                    ToastUtils.showToast("访问图库被拒绝");
                }
                break;

            case 2:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.pictureInIt();
                    mPresenter.takePicture();
                } else {
                    ToastUtils.showToast("拍照权限被拒绝");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }

    }

}
