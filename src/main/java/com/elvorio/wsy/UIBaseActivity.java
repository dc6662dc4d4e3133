package com.elvorio.wsy;

import android.view.View;
import android.widget.RelativeLayout;

public class UIBaseActivity extends MyBaseActivity {
	protected RelativeLayout waitingBox;

	public void showWaitingView() {
		waitingBox.setVisibility(View.VISIBLE);
	}

	public void hideWaitingView() {
		waitingBox.setVisibility(View.GONE);
	}
}
