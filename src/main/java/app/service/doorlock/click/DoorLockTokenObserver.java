package app.service.doorlock.click;

import android.view.View;

import androidx.lifecycle.Observer;

import cn.norranix.app.mine.service.entity.TempToken;
import cn.norranix.app.service.ui.activity.doorlock.ModifyDoorLockPasswordActivity;

public final class DoorLockTokenObserver<T> implements Observer {
	public final ModifyDoorLockPasswordActivity activity;

	public DoorLockTokenObserver(ModifyDoorLockPasswordActivity modifyDoorLockPasswordActivity) {
		this.activity = modifyDoorLockPasswordActivity;
	}

	@Override
	public void onChanged(Object value) {
		TempToken token = (TempToken) value;
		View ivAuthState = this.activity.getBinding().ivAuthState;
		// The auth icon shows only while a token is present and gives up its space otherwise.
		ivAuthState.setVisibility(token != null ? View.VISIBLE : View.GONE);
	}
}
