package com.t3.t3window;

import android.app.Dialog;

/**
 * A dialog that MainGame.addAndroidDialog registers; id stays -1 until then.
 */
public abstract class AndroidDialog {
	public int id = -1;

	public abstract Dialog showDialog();
}
