/*
 * Shows a centred, full-width dialog that reports a shared reward, either a coupon or a coin
 * amount, taken from a ShareRedBean. The constructor sets the content view, onCreate then finds
 * the views, sizes the window and fills in the amount and the unit text, and tapping the close
 * image dismisses the dialog.
 */
package com.dorronix.manmachine.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.ShareRedBean;

public class ShareRedWindow extends Dialog implements View.OnClickListener {

    private ImageView red_chose;
    private TextView tv_price;
    private TextView mtv_num;

    private Context mContext;
    private ShareRedBean mShareRedBean;

    public ShareRedWindow(@NonNull Context context, ShareRedBean shareRedBean) {
        super(context, R.style.quick_lucen_dialog);
        mContext = context;
        mShareRedBean = shareRedBean;
        View view = getLayoutInflater().inflate(R.layout.pop_share_red_window, null);
        // The window feature must be requested before setContentView on the next line, since
        // features cannot be requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mtv_num = (TextView) findViewById(R.id.tv_num);
        tv_price = (TextView) findViewById(R.id.tv_price);
        red_chose = (ImageView) findViewById(R.id.red_chose);
        red_chose.setOnClickListener(this);
        setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置窗口的大小
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        Display defaultDisplayCompat = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        // Matches the dialog width to the display width; the height stays as the layout sets it.
        wl.width = defaultDisplayCompat.getWidth();
        this.getWindow().setAttributes(wl);
        // With the coupon atype, the type chooses the unit label; a type other than minus or
        // discount leaves the layout's label, but the rate is still shown.
        if ("counpon".equals(mShareRedBean.atype)) {
            if("minus".equals(mShareRedBean.type)){
                tv_price.setText("元优惠券");
            }else if("discount".equals(mShareRedBean.type)){
                tv_price.setText("折优惠券");
            }
            mtv_num.setText(mShareRedBean.rate);
        } else if ("coin".equals(mShareRedBean.atype)) {
            tv_price.setText("个金币");
            mtv_num.setText(mShareRedBean.coinNum);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close image is registered with this listener, and touches outside the dialog
        // also cancel it.
        if (v.getId() == R.id.red_chose){
            this.dismiss();
        }
    }
}
