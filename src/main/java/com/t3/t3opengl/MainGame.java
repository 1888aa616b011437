/*
 * Hosts an Android activity whose GLSurfaceView it also renders and listens to for touches,
 * driving the game loop on the GL thread. onCreate sets the static activity reference, builds the
 * view and ten touch slots, and starts analytics. onSurfaceCreated runs one-time setup and starts
 * loading through the abstract hooks, or calls againLoad on later surface creations. Each
 * onDrawFrame advances timers, calls SocketManager.recv, updates and renders the scene manager,
 * then sleeps to hold the target frame rate. Touch coordinates are scaled from screen pixels into
 * the buffer size, using factors set in onSurfaceChanged.
 */
package com.t3.t3opengl;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.t3.ControlAction;
import com.t3.t3window.AndroidDialog;
import com.t3.t3window.Loading;
import com.t3.t3window.SceneMgr;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.zalbenia.managers.SocketManager;
import com.zalbenia.managers.TimerManager;
import com.zalbenia.star2015.Main;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class MainGame extends Activity implements GLSurfaceView.Renderer, View.OnTouchListener {
	/**
	 * Dialog registry indexed by dialog id: addAndroidDialog gives each dialog its list index as
	 * id, and onCreateDialog looks it up by that index.
	 */
	static Vector<AndroidDialog> androidDialogs = new Vector<AndroidDialog>(20);
	public static final int VERSION = 2;
	public static MainGame d_activity;
	/**
	 * Logical buffer size for drawing and touch coordinates; setSize can change it, and
	 * onSurfaceChanged derives the scale factors from it.
	 */
	public static float d_bufWidth = 854;
	public static float d_bufHeight = 480;
	public static float d_scrnWidth, d_scrnHeight;
	public static float d_WidthScale, d_HeightScale;
	protected int loadingType = LOAD_UISCENE;
	public static final int LOAD_UISCENE = 1;
	protected static GL10 gl = null;
	protected GLSurfaceView glView;
	protected SceneMgr d_sceneManager;
	/**
	 * time is the previous frame's timestamp, and runtime is the milliseconds between the last two
	 * frames, which lastTime() exposes.
	 */
	protected static long time = 0;
	protected static long temptime = 0;
	protected static int runtime = 0;
	/**
	 * Static, so the full setup in onSurfaceCreated runs only once per process; later surface
	 * creations call againLoad instead.
	 */
	protected static boolean isInit = false;
	public static final int LOAD_BATTLESCENE = 2;
	/**
	 * OverTime is how far the previous sleep overran its request, and it is subtracted from the
	 * next sleep.
	 */
	protected long en = 0, lastTime = 0, OverTime = 0;
	protected long st = 0, et = 0, sleepTime = 0;
	protected int frameRate = 60;
	/**
	 * Target frame duration in milliseconds, for example 1000 / 60 gives about 16.67; setFps
	 * recomputes it together with frameRate.
	 */
	protected float d_sleepTime = 1000f / frameRate;

	protected float d_WidthTouchScale;
	protected float d_HeightTouchScale;
	/**
	 * Touch slots indexed directly by pointer id; state 3 means not touching, 0 pressed, 1 moved
	 * since the press.
	 */
	protected TouchInfo[] uiTouchInfo;
	protected boolean showTouch;

	private static boolean isPaused;
	private Vibrator mVibrator01;
	/**
	 * Reads a manifest meta-data entry through Main.d_activity, so that must already be set.
	 * Throws RuntimeException when the entry is absent.
	 */
	private String getMetaDataValue(String name) {
		Object value = null;
		PackageManager packageManager = Main.d_activity.getPackageManager();
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = packageManager.getApplicationInfo(
					Main.d_activity.getPackageName(), PackageManager.GET_META_DATA);
			if (applicationInfo != null) {
				if (applicationInfo.metaData != null) {
					value = applicationInfo.metaData.get(name);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {

			throw new RuntimeException(
					"Could not read the name in the manifest file.", e);
		}
		if (value == null) {
			throw new RuntimeException("The name '" + name
					+ "' is not defined in the manifest file's meta data.");
		}
		return value.toString();
	}

	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		Log.d("worrysprite", "Main Activity onCreated!!");

		// Set before init() so that subclass setup and static helpers such as exit() can reach the
		// activity.
		d_activity = this;
        TimerManager.init(frameRate);
		init();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// 开启GLSurfaceView
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		glView.setOnTouchListener(this);

		// Asks the view to keep its EGL context across pauses; if onSurfaceCreated still runs
		// again, isInit routes it to againLoad.
		glView.setPreserveEGLContextOnPause(true);

		t3.mainGame = this;
		d_sceneManager = t3.sceneMgr;
		d_sceneManager.set_state(1);
		// Every slot starts in state 3, so the touch overlay draws nothing until a press.
		uiTouchInfo = new TouchInfo[10];
		showTouch = false;
		for (int i = 0; i < 10; ++i) {
			uiTouchInfo[i] = new TouchInfo();
			uiTouchInfo[i].id = i;
			uiTouchInfo[i].state = 3;
		}
		GLRender.getSingleton();
		t3.timerMgr.listTime = System.currentTimeMillis();
		setContentView(glView);
		
		// getMetaDataValue throws RuntimeException when either key is missing from the manifest
		// meta-data, which aborts onCreate.
		TalkingDataGA.init(d_activity, getMetaDataValue("TD_APP_ID"),getMetaDataValue("TD_CHANNEL_ID"));
		TDGAAccount.setAccount(TalkingDataGA.getDeviceId(Main.d_activity));
	}

	@Override
	public void onDrawFrame(final GL10 gl) {
		// The first frame only records a timestamp, so runtime keeps its previous value for that
		// frame.
		if (time == 0) {
			time = System.currentTimeMillis();
		} else {
			temptime = System.currentTimeMillis();
			runtime = (int) (temptime - time);
			time = temptime;
		}

		st = System.currentTimeMillis();
		t3.timerMgr.listTime = st;
		TimerManager.onEnterFrame();

		// Order per frame: timers, then SocketManager.recv, then the scene update, and only then
		// drawing.
		SocketManager.recv();
		
		d_sceneManager.window_upDate();

		gl.glClear(GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_COLOR_BUFFER_BIT);
		// These client states are enabled only around scene and subclass rendering and are
		// disabled again before the frame ends.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		d_sceneManager.window_render();
		render(GLRender.getSingleton());

		// Debug overlay: for each active touch it draws a red crosshair across the whole buffer
		// and a circle scaled by the reported touch size.
		if (showTouch) {
			float x, y;
			for (int i = 0; i < 10; ++i) {
				if (uiTouchInfo[i].state != 3) {
					x = t3.mainGame.uiTouchInfo[i].x;
					y = t3.mainGame.uiTouchInfo[i].y;
					GLRender.getSingleton().drawLine(x, 0f, x, d_bufHeight,
							1.0f, Color.RED);
					GLRender.getSingleton().drawLine(0f, y, d_bufWidth, y,
							1.0f, Color.RED);
					GLRender.getSingleton()
							.drawCircle(x, y, 300.0f * uiTouchInfo[i].size, 30,
									1.0f, Color.RED);
				}
			}
		}

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		// sync video
		// 画面耗时
		et = System.currentTimeMillis();

		if (et - lastTime >= 1000) {
			lastTime = lastTime + 1000;
		}
		en = System.currentTimeMillis();
		// Example: with a 16.67 ms target, a 10 ms frame and a 2 ms overrun last time, the sleep
		// is (long)4.67 = 4 ms. Results at or below zero become 1, so the thread still sleeps
		// briefly.
		sleepTime = (long) (d_sleepTime - (en - st) - OverTime);

		if (sleepTime <= 0) {
			sleepTime = 1;
		}
		try {
			Thread.sleep(sleepTime);
			// Measures how far the actual sleep overran sleepTime; the next frame's sleep is
			// reduced by that amount.
			OverTime = System.currentTimeMillis() - en - sleepTime;
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void onSurfaceChanged(final GL10 gl, final int width,
			final int height) {
		d_scrnWidth = width;
		d_scrnHeight = height;
		// Example: a 1708x960 surface over an 854x480 buffer gives scales of 2, so the touch
		// scales are 0.5 and a touch at pixel (854, 480) maps to (427, 240).
		d_WidthScale = width / d_bufWidth;
		d_HeightScale = height / d_bufHeight;
		d_WidthTouchScale = 1 / d_WidthScale;
		d_HeightTouchScale = 1 / d_HeightScale;
		GLRender.getSingleton().Changed(width, height, (int) d_bufWidth,
				(int) d_bufHeight);
	}

	@Override
	public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
		Log.d("worrysprite", "onSurfaceCreated!!");
		MainGame.gl = gl;
		GLRender.getSingleton().gl = gl;
		GLRender.getSingleton().glCreated();
		// One-time setup order matters: controls, text and audio managers, the subclass main(),
		// then the Loading scene is added before startLoading is asked to load UI resources.
		if (!isInit) {
			ControlAction.init();
			t3.textMgr = new TextMgr();
			t3.gameAudio = GameAudio.getInstance();
			isInit = true;
			main();
			Loading loadingScene = new Loading();
			t3.sceneMgr.addScene(loadingScene, true);
			startLoading(LOAD_UISCENE);
		} else {
			againLoad();
		}

	}

	public static int lastTime() {
		// Returns 0 while paused, so time-based logic does not advance.
		return isPaused ? 0 : runtime;
	}

	public void onPause() {
		// 隐藏Scene
		d_sceneManager.hide(true);
		super.onPause();
		TalkingDataGA.onPause(d_activity);
		glView.onPause();
		isPaused = true;
		Pause();

	}

	public void onResume() {

		isPaused = false;
		super.onResume();
		glView.onResume();

		// 显示Scene
		d_sceneManager.show(true);
		d_sceneManager.set_state(1);

		// Resetting time to now means the first frame after resume measures its runtime from the
		// resume, not across the whole pause.
		en = System.currentTimeMillis();
		lastTime = en;
		time = lastTime;
		Resume();
		TalkingDataGA.onResume(d_activity);
	}

	public void onDestroy() {
		super.onDestroy();
		// Ends the process, so static state such as isInit and the dialog registry starts fresh on
		// the next launch.
		System.exit(0);
	}

	public void setFps(int fps) {
		frameRate = fps;
		d_sleepTime = 1000f / frameRate;
	}

	/**
	 * Uses the static gl captured in onSurfaceCreated, so it needs a created surface and, as with
	 * any GL call, the GL thread.
	 */
	public static void setBackgroundColour(Colour colour) {
		gl.glClearColor(colour.d_red, colour.d_green, colour.d_blue,
				colour.d_alpha);
	}

	public static void setBackgroundColour(int colour) {
		setBackgroundColour(new Colour(colour));
	}

	public static void exit() {
		MainGame.d_activity.finish();
	}

	public abstract boolean isBattleResourceLoaded();

	public abstract void main();

	public abstract void init();

	public void render(GLRender d_bufRender) {
	}

	public abstract void startLoading(int loadingType);

	public void Pause() {
	}

	public void Resume() {
	}

	// ----click events

	public boolean TouchDown(int id, final float x, final float y) {
		return false;
	}

	public boolean TouchMove(int id, final float x, final float y) {
		return false;
	}

	public boolean TouchUp(int id, final float x, final float y) {
		return false;
	}

	public boolean KeyDown(final int keyCode, final KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The scene manager gets the key first, then the subclass hook; only if neither consumes
		// it does default Activity handling run.
		if (d_sceneManager.window_key_pressed(keyCode, event)
				|| KeyDown(keyCode, event))
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}

	public boolean KeyUp(final int keyCode, final KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		if (d_sceneManager.window_key_released(keyCode, event)
				|| KeyUp(keyCode, event))
			return true;
		else
			return super.onKeyUp(keyCode, event);
	}

	public static void Dialog(int id) {
		// showDialog has to run on the UI thread
		Handler mHandler = new Handler(Looper.getMainLooper()){
			@Override
			public void handleMessage(Message msg) {
				d_activity.showDialog(msg.what);
			}
		};

		Message msg = new Message();
		msg.what = id;
		
		mHandler.sendMessage(msg);
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// An id outside the registry shows a toast and returns null; an in-range slot delegates to
		// that dialog's showDialog.
		if (id < androidDialogs.size() && id >= 0) {
			AndroidDialog androidDialog = androidDialogs.get(id);
			if (androidDialog != null) {
				dialog  =  androidDialog.showDialog();
			}
		} else {
			Toast.makeText(this, "AndroidDialog 错误的ID", Toast.LENGTH_SHORT).show(); 
		}

		return dialog;
	}

	public static int addAndroidDialog(AndroidDialog dialog) {
		// Only dialogs still marked -1 are registered, so ids run 0, 1, 2 in order of addition;
		// null or already registered dialogs get -1.
		if (dialog != null && dialog.id == -1) {
			dialog.id = androidDialogs.size();
			androidDialogs.add(dialog);
			return dialog.id;
		}
		return -1;
	}

	public void showTouch(boolean showTouchPoint) {
		showTouch = showTouchPoint;
	}

	// ----touch events

	public boolean onTouch(View v, MotionEvent event) {
		/* Gesture */
		int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
		// The pointer index of the action is packed into the action bits and is needed to read
		// that pointer's id and coordinates.
		int actionIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		int pId = event.getPointerId(actionIndex);
		switch (actionCode) {
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_DOWN:
			// On a press, the slot is reset and the coordinates are scaled into buffer space, then
			// passed to the scene window, the scene and the subclass hook in that order; their
			// results are ignored.
			uiTouchInfo[pId].state = 0;
			uiTouchInfo[pId].move_x = 0;
			uiTouchInfo[pId].move_y = 0;
			uiTouchInfo[pId].size = event.getSize(actionIndex);
			uiTouchInfo[pId].x = event.getX(actionIndex) * d_WidthTouchScale;
			uiTouchInfo[pId].y = event.getY(actionIndex) * d_HeightTouchScale;
			d_sceneManager.window_touch_pressed(pId, uiTouchInfo[pId].x,
					uiTouchInfo[pId].y);
			d_sceneManager.OnTouchPressed(pId, uiTouchInfo[pId].x,
					uiTouchInfo[pId].y);
			TouchDown(pId, uiTouchInfo[pId].x, uiTouchInfo[pId].y);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			uiTouchInfo[pId].state = 3;
			// The delta is computed from the stored position before that position is overwritten,
			// giving the last movement before release.
			uiTouchInfo[pId].move_x = (event.getX(actionIndex) * d_WidthTouchScale)
					- uiTouchInfo[pId].x;
			uiTouchInfo[pId].move_y = (event.getY(actionIndex) * d_HeightTouchScale)
					- uiTouchInfo[pId].y;
			uiTouchInfo[pId].x = event.getX(actionIndex) * d_WidthTouchScale;
			uiTouchInfo[pId].y = event.getY(actionIndex) * d_HeightTouchScale;
			uiTouchInfo[pId].size = event.getSize(actionIndex);
			d_sceneManager.window_touch_Released(pId, uiTouchInfo[pId].x,
					uiTouchInfo[pId].y);
			d_sceneManager.OnTouchReleased(pId, uiTouchInfo[pId].x,
					uiTouchInfo[pId].y);
			TouchUp(pId, uiTouchInfo[pId].x, uiTouchInfo[pId].y);
			break;
		case MotionEvent.ACTION_MOVE: {
			// A move event reports every active pointer, so each one is updated; dispatch happens
			// only when its position changed, and its first change turns state 0 into 1.
			int n = event.getPointerCount();
			int id;
			for (int i = 0; i < n; i++) {
				id = event.getPointerId(i);
				uiTouchInfo[id].move_x = (event.getX(i) * d_WidthTouchScale)
						- uiTouchInfo[id].x;
				uiTouchInfo[id].move_y = (event.getY(i) * d_HeightTouchScale)
						- uiTouchInfo[id].y;
				uiTouchInfo[id].x = event.getX(i) * d_WidthTouchScale;
				uiTouchInfo[id].y = event.getY(i) * d_HeightTouchScale;
				uiTouchInfo[id].size = event.getSize(i);
				if (uiTouchInfo[id].move_x != 0 || uiTouchInfo[id].move_y != 0) {
					if (uiTouchInfo[id].state == 0) {
						uiTouchInfo[id].state = 1;
					}
					d_sceneManager.window_touch_moved(id, uiTouchInfo[id].x,
							uiTouchInfo[id].y);
					d_sceneManager.OnTouchMoved(id, uiTouchInfo[id].x,
							uiTouchInfo[id].y);
					TouchMove(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
				}
			}
			break;
		}
		}
		// Always consumes the event, so the view never receives default touch handling.
		return true;
	}

	public void setSize(float width, float height) {
		d_bufWidth = width;
		d_bufHeight = height;
		// Equal width and height leave the requested orientation unchanged.
		if (width > height) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (width < height) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	public void againLoad() {
		Log.d("worrysprite", "again load");
	}
	public void vibratorRun()
	{
		// The vibrator service is looked up again on each call.
		mVibrator01 = (Vibrator)getApplication().getSystemService(Service.VIBRATOR_SERVICE);
		mVibrator01.vibrate(new long[]{100,10,100,1000}, -1);
		//第一个参数为等待指定时间后开始震动，震动时间为第二个参数。后边的参数依次为等待震动和震动的时间
		//第二个参数为重复次数，-1为不重复，0为一直震动
	}
}
