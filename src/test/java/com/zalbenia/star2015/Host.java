package com.zalbenia.star2015;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cymevo.template.Scene.showPoint;
import com.t3.t3opengl.StandInGL10;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.t3.t3window.Window;
import com.zalbenia.server.StandInServer;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, as a device would play it: sets Main up, runs the GL thread with the GL10
 * stand-in on a 480x854 surface, hands taps and drags to the view's touch listener, answers the
 * open dialog, and tells what the player sees.
 */
public class Host {
	static final String[] SCENES = { "loading", "CaiDan", "ServerNotice", "loginReward", "shangdian", "chooseLevel",
			"CopyLoopUI", "game", "revive", "fail", "win", "CopyLoopOver" };
	public final Main main;
	final StandInGL10 gl = new StandInGL10();
	final View view;
	/** Toasts shown up to the last seen(): a toast is told once, on the step that shows it. */
	int toasts;

	public Host() throws java.io.IOException {
		StandInServer.start();
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		main = Robolectric.buildActivity(Main.class).setup().get();
		view = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		main.onSurfaceCreated(gl, null);
		main.onSurfaceChanged(gl, 480, 854);
		idle();
	}

	/** Before new Host(): a value the game finds saved, as a returning player's (e.g. a guide step done). */
	public static void saved(String key, int value) {
		saved().putInt(key, value).commit();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public Host frames(int n) {
		for (int i = 0; i < n; i++) {
			main.onDrawFrame(gl);
			idle();
		}
		return this;
	}

	/** Plays frames until the scene is shown, at most max frames. */
	public Host until(String scene, int max) {
		for (int i = 0; i < max && !shown(scene); i++)
			frames(1);
		return this;
	}

	/** Plays frames until done is true, at most max frames. */
	public Host until(java.util.function.BooleanSupplier done, int max) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++)
			frames(1);
		return this;
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		shadowOf(view).getOnTouchListener().onTouch(view, e);
		e.recycle();
	}

	public Host tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		return frames(2);
	}

	public Host drag(float x1, float y1, float x2, float y2, int steps) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		return frames(2);
	}

	public Host back() {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return frames(2);
	}

	static AlertDialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
	}

	public Host type(String text) {
		EditText edit = (EditText) shadowOf(dialog()).getView();
		edit.setText(text);
		return this;
	}

	public Host button(int which) {
		dialog().getButton(which).performClick();
		idle();
		return frames(2);
	}

	public Host ok() {
		return button(DialogInterface.BUTTON_POSITIVE);
	}

	public boolean shown(String name) {
		Scene s = t3.sceneMgr.getScene(name);
		return s != null && s.isShown();
	}

	/** The windows added to w, in the order added. */
	@SuppressWarnings("unchecked")
	public static List<Window> children(Window w) {
		try {
			Field f = Window.class.getDeclaredField("d_child");
			f.setAccessible(true);
			return (List<Window>) f.get(w);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The game's saved values (the file behind Main.date), to fill before a Host starts, as an
	 * earlier run of the program would have left them.
	 */
	public static SharedPreferences.Editor saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("star2015", Context.MODE_PRIVATE).edit();
	}

	/** The windows of class c shown anywhere in the shown scenes, however deep, in paint order. */
	public <T extends Window> List<T> find(Class<T> c) {
		List<T> found = new java.util.ArrayList<T>();
		for (String name : SCENES)
			if (shown(name))
				find(t3.sceneMgr.getScene(name), c, found);
		return found;
	}

	static <T extends Window> void find(Window w, Class<T> c, List<T> found) {
		for (Window child : children(w))
			if (child.isShown()) {
				if (c.isInstance(child))
					found.add(c.cast(child));
				find(child, c, found);
			}
	}

	/** The type of the tutorial tip on screen (the newest), or null. */
	public showPoint.PointType point() {
		List<showPoint> points = find(showPoint.class);
		return points.isEmpty() ? null : points.get(points.size() - 1).getPointType();
	}

	/** The text of the newest prompt still on screen, or "". */
	public static String prompt() {
		try {
			Field f = Class.forName("com.t3.t3opengl.promptManager").getDeclaredField("promptList");
			f.setAccessible(true);
			LinkedList<?> list = (LinkedList<?>) f.get(null);
			if (list.isEmpty())
				return "";
			Field d = list.getLast().getClass().getDeclaredField("desc");
			d.setAccessible(true);
			return (String) d.get(list.getLast());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String dialogText() {
		AlertDialog d = dialog();
		if (d == null)
			return "";
		CharSequence title = shadowOf(d).getTitle(), message = shadowOf(d).getMessage();
		return (title == null ? "" : title) + (message == null || message.length() == 0 ? "" : " / " + message);
	}

	/** What the player sees: the scenes shown, the counters, the last prompt, a new toast and the dialog. */
	public String seen() {
		StringBuilder b = new StringBuilder("scenes:");
		for (String name : SCENES)
			if (shown(name))
				b.append(' ').append(name);
		b.append(" | overlays:");
		for (String name : SCENES)
			if (shown(name))
				for (Window w : children(t3.sceneMgr.getScene(name)))
					if (w.isShown() && !(w instanceof StateButton) && !(w instanceof Button))
						b.append(' ').append(w.getClass().getSimpleName());
		b.append(" | coins ").append(tt.coinNum).append(", chips ").append(tt.chipNum).append(", bombs ")
				.append(tt.numOfDaZhaoLeft).append(", shields ").append(tt.numOfDaZhaoRight).append(", level ")
				.append(tt.unlockedLevel);
		String p = prompt(), toast = ShadowToast.getTextOfLatestToast(), d = dialogText();
		if (!p.isEmpty())
			b.append(" | prompt: ").append(p);
		if (ShadowToast.shownToastCount() > toasts)
			b.append(" | toast: ").append(toast);
		if (!d.isEmpty())
			b.append(" | dialog: ").append(d);
		toasts = ShadowToast.shownToastCount();
		return b.toString();
	}
}
