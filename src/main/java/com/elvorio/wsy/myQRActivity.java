/*
 * Screen showing the logged-in user's name, portrait and up to two QR images, all taken from
 * myglobal.user. onCreate inflates the layout, then initView binds the views, sizes both QR views
 * and shows or hides the Weixin row, then initData loads text and images; initData uses the fields
 * initView assigns, so the two must run in that order.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {

    RoundedImageView iv_photo;
    TextView tvName;
    ImageView ivQR1;
    ImageView ivQR2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);

        initView();
        initData();
    }

    void initView() {
        //工具條
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("我的二维码");
        RelativeLayout btnBack = (RelativeLayout) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        iv_photo = (RoundedImageView) findViewById(R.id.iv_photo);
        tvName = (TextView) this.findViewById(R.id.tvName);
        ivQR1 = (ImageView) findViewById(R.id.ivQR1);
        ivQR2 = (ImageView) findViewById(R.id.ivQR2);

        // Half of the screen width left after 40dp of margins, so two squares fit side by side; if
        // 40dp converts to 120 px, a 1080 px screen gives 480 px squares.
        int nQRWidth = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext, 40.0F)) / 2;

        // The cast assumes the parent is a LinearLayout; null layout params leave the view at its
        // XML size.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivQR1.getLayoutParams();
        if(lp != null) {
            lp.width = nQRWidth;
            lp.height = nQRWidth;
            ivQR1.setLayoutParams(lp);
        }

        lp = (LinearLayout.LayoutParams) ivQR2.getLayoutParams();
        if(lp != null) {
            lp.width = nQRWidth;
            lp.height = nQRWidth;
            ivQR2.setLayoutParams(lp);
        }


        // initData applies the same test, so ivQR1 is only loaded when its row is visible.
        if(MyUtil.isValid(myglobal.user.getWeixin())) {
            findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.llWeixin).setVisibility(View.GONE);
        }
    }

    void initData() {
        tvName.setText(myglobal.user.getUserName());
        String strURL = NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true,
                (int)getResources().getDimension(R.dimen.potraitSize),
                (int)getResources().getDimension(R.dimen.potraitSize));
        showImageByLoader(strURL, iv_photo, optionsPortrait, 0);

        if(MyUtil.isValid(myglobal.user.getWeixin())) {
            showImageByLoader(myglobal.user.getWeixinQR(), ivQR1, optionsBanner, 1);
        }

        // Requests the server's QR image for this user's id with kind 0, in the same URL shape
        // that UtilsMe.getQrcodeUrl builds.
        String strQR2URL = "http://app.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx="
                + myglobal.user.getUserIdx();
        showImageByLoader(strQR2URL, ivQR2, optionsBanner, 1);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // btnBack is the only view given this listener in initView, so this is the only case
            // handled.
            case R.id.btnBack:
                this.finish();
                break;
        }
    }
}
