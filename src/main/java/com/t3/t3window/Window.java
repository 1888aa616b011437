package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.action.ActionDate;
import com.t3.action.ActionPlay;
import com.t3.t3opengl.Matrix;
import com.t3.t3opengl.t3;
import com.zalbenia.events.EventDispatcher;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Node of the window tree. Coordinates are local: the origin is the top-left, and the anchor
 * point sits at the position in the father's space. A new window is shown, running and rendered,
 * and has handle -1 until t3.winMgr registers it (addChild does so). Hidden windows are neither
 * drawn, updated nor touched; paused ones are still drawn and updated but get no touch or key.
 * Events: 9 on hide, 10 on show, sent to the window itself and to its shown children.
 */
public abstract class Window extends EventDispatcher {
	int d_handle = -1;
	boolean d_show = true;
	boolean d_stop = false;
	boolean d_render = true;
	protected boolean d_pause = false;
	/**
	 * Local to buffer coordinates, and the pose including the fathers'; both set on each render.
	 */
	Matrix d_matrix = new Matrix();
	ActionDate d_realityDate = new ActionDate();
	private int d_state = 1;
	private float d_x, d_y, d_width, d_height, d_anchorX, d_anchorY;
	private Window d_father;
	private CopyOnWriteArrayList<Window> d_child = new CopyOnWriteArrayList<Window>();
	private Graphics d_graphics = new Graphics(this);
	private ActionPlay d_actionPlay = new ActionPlay();
	private int d_showAction = -1, d_hideAction = -1, d_playAction = -1;
	private boolean d_hiding;
	private int d_maxTouch = 1, d_touchCount;
	/**
	 * Per pointer id, the window that took the press (kept by the window the touches come into).
	 */
	private HashMap<Integer, Window> d_touchWin = new HashMap<Integer, Window>();

	public abstract void paint(Graphics g);
	public abstract void upDate();
	/**
	 * id is the ComboAction that ended.
	 */
	public abstract void action_end(int id);
	public abstract void this_event(int event);
	public abstract void child_event(int event, int handle);
	public abstract void father_event(int event);
	public abstract boolean OnTouchPressed(int id, float x, float y);
	public abstract boolean OnTouchMoved(int id, float x, float y);
	public abstract boolean OnTouchReleased(int id, float x, float y);
	public abstract boolean KeyPressed(int keyCode, KeyEvent event);
	public abstract boolean KeyReleased(int keyCode, KeyEvent event);

	/**
	 * Drawn after the children.
	 */
	public void paintOver(Graphics g) {}

	public void setSize(float w, float h) {d_width = w; d_height = h;}
	public float width() {return d_width;}
	public float height() {return d_height;}
	public void setPosition(float x, float y) {d_x = x; d_y = y;}
	public void setX(float x) {d_x = x;}
	public void setY(float y) {d_y = y;}
	public float x() {return d_x;}
	public float y() {return d_y;}
	public float getX() {return d_x;}
	public float getY() {return d_y;}
	/**
	 * In pixels of the window.
	 */
	public void setAnchor(float ax, float ay) {d_anchorX = ax; d_anchorY = ay;}
	/**
	 * As a fraction of the current size.
	 */
	public void setAnchorf(float fx, float fy) {setAnchor(fx * d_width, fy * d_height);}
	public void set_state(int s) {d_state = s;}
	public int state() {return d_state;}
	public boolean isShown() {return d_show;}
	public void setPause() {d_pause = true;}
	public void setResume() {d_pause = false;}
	public Window father() {return d_father;}
	public int getHandle() {return d_handle;}
	public void setMaxTouchCount(int n) {d_maxTouch = n;}
	/**
	 * -1 shows or hides without an action.
	 */
	public void set_show_action(int comboId) {d_showAction = comboId;}
	public void set_hide_action(int comboId) {d_hideAction = comboId;}

	public void show(boolean playAction) {
		d_show = true;
		d_stop = false;
		d_render = true;
		d_hiding = false;
		d_state = 1;
		if (playAction && d_showAction != -1)
			play_action(d_showAction, 1.0f);
		else
			clearAction();
		sendEvent(10);
	}
	/**
	 * With an action, the window stops taking touches at once, and is drawn and updated until the
	 * action ends.
	 */
	public void hide(boolean playAction) {
		d_show = false;
		if (playAction && d_hideAction != -1) {
			play_action(d_hideAction, 1.0f);
			d_hiding = true;
		} else {
			d_stop = true;
			d_render = false;
			d_hiding = false;
			clearAction();
		}
		sendEvent(9);
	}
	private void sendEvent(int event) {
		this_event(event);
		for (Window w : d_child)
			if (w.d_show)
				w.father_event(event);
		if (d_father != null)
			d_father.child_event(event, d_handle);
	}
	private void clearAction() {
		d_actionPlay.setComboAction(null);
		d_actionPlay.getActionDate().normal();
	}

	void play_action(int comboId, float speed) {
		d_playAction = comboId;
		d_actionPlay.setComboAction(t3.cactMgr.getComboAction(comboId));
		d_actionPlay.setSpeed(speed);
		d_actionPlay.play();
	}
	boolean isPlayAction() {
		return d_actionPlay.isPlay();
	}

	/**
	 * Registers the window with t3.winMgr if it has no handle yet.
	 */
	public void addChild(Window w) {
		if (w.d_handle == -1)
			t3.winMgr.addWindow(w);
		w.d_father = this;
		d_child.add(w);
	}
	void addChild(int handle) {
		addChild(t3.winMgr.getWindow(handle));
	}
	public void removeChild(int handle) {
		for (Window w : d_child)
			if (w.d_handle == handle) {
				d_child.remove(w);
				w.d_father = null;
			}
	}

	/**
	 * The window's action, its upDate, then its children in the order added.
	 */
	public void window_upDate() {
		if (d_stop)
			return;
		if (d_actionPlay.isPlay()) {
			d_actionPlay.upDate();
			if (!d_actionPlay.isPlay()) {
				if (d_hiding) {
					d_hiding = false;
					d_stop = true;
					d_render = false;
				}
				action_end(d_playAction);
			}
		}
		upDate();
		for (Window w : d_child)
			w.window_upDate();
	}
	/**
	 * paint, the children in the order added, then paintOver.
	 */
	public void window_render() {
		if (!d_render)
			return;
		ActionDate a = d_actionPlay.getActionDate();
		ActionDate r = d_realityDate;
		if (d_father == null) {
			d_matrix.identity();
			r.normal();
		} else {
			d_matrix.set(d_father.d_matrix);
			ActionDate f = d_father.d_realityDate;
			r.scale.setXY(f.scale.d_x, f.scale.d_y);
			r.colour.setARGB(f.colour.d_argb);
			r.angle = f.angle;
		}
		r.scale.setXY(r.scale.d_x * a.scale.d_x, r.scale.d_y * a.scale.d_y);
		r.colour.setARGB(r.colour.d_alpha * a.colour.d_alpha, r.colour.d_red * a.colour.d_red,
				r.colour.d_green * a.colour.d_green, r.colour.d_blue * a.colour.d_blue);
		r.angle += a.angle;
		d_matrix.translate(d_x, d_y);
		d_matrix.rotate(a.angle);
		d_matrix.scale(a.scale.d_x, a.scale.d_y);
		d_matrix.translate(-d_anchorX, -d_anchorY);
		paint(d_graphics);
		for (Window w : d_child)
			w.window_render();
		paintOver(d_graphics);
	}

	/**
	 * p from the father's coordinates to this window's.
	 */
	private void toLocal(float[] p) {
		ActionDate a = d_actionPlay.getActionDate();
		float dx = p[0] - d_x, dy = p[1] - d_y;
		double r = Math.toRadians(a.angle);
		float cs = (float) Math.cos(r), sn = (float) Math.sin(r);
		p[0] = (cs * dx + sn * dy) / a.scale.d_x + d_anchorX;
		p[1] = (cs * dy - sn * dx) / a.scale.d_y + d_anchorY;
	}
	/**
	 * p from this window's coordinates to those of w, one of its descendants.
	 */
	private void toLocal(Window w, float[] p) {
		if (w == this || w.d_father == null)
			return;
		toLocal(w.d_father, p);
		w.toLocal(p);
	}
	/**
	 * type 0 press, 1 move, 2 release. Children before their father, the last added first; the
	 * first to return true takes the event. A touch reaches a window only inside its size.
	 */
	private Window touch(int type, int id, float x, float y) {
		Object[] child = d_child.toArray();
		float[] p = new float[2];
		for (int i = child.length - 1; i >= 0; i--) {
			Window w = (Window) child[i];
			if (!w.d_show || w.d_pause)
				continue;
			p[0] = x;
			p[1] = y;
			w.toLocal(p);
			Window t = w.touch(type, id, p[0], p[1]);
			if (t != null)
				return t;
			boolean inside = p[0] >= 0 && p[1] >= 0 && p[0] <= w.d_width && p[1] <= w.d_height;
			if (type == 0 && inside && w.d_touchCount < w.d_maxTouch && w.OnTouchPressed(id, p[0], p[1])
					|| type == 1 && inside && w.OnTouchMoved(id, p[0], p[1])
					|| type == 2 && inside && w.OnTouchReleased(id, p[0], p[1]))
				return w;
		}
		return null;
	}
	/**
	 * Hands a touch at (x, y), in this window's coordinates, to its descendants; the window itself
	 * is left to the caller. Moves and the release go to the window that took the press, even
	 * outside it.
	 */
	public boolean window_touch_pressed(int id, float x, float y) {
		Window old = d_touchWin.remove(id);
		if (old != null)
			old.d_touchCount--;
		Window w = touch(0, id, x, y);
		if (w != null) {
			w.d_touchCount++;
			d_touchWin.put(id, w);
		}
		return w != null;
	}
	public boolean window_touch_moved(int id, float x, float y) {
		Window w = d_touchWin.get(id);
		if (w == null)
			return touch(1, id, x, y) != null;
		float[] p = {x, y};
		toLocal(w, p);
		return w.OnTouchMoved(id, p[0], p[1]);
	}
	public boolean window_touch_Released(int id, float x, float y) {
		Window w = d_touchWin.remove(id);
		if (w == null)
			return touch(2, id, x, y) != null;
		w.d_touchCount--;
		float[] p = {x, y};
		toLocal(w, p);
		return w.OnTouchReleased(id, p[0], p[1]);
	}
	/**
	 * Offers the key to the shown descendants, in the order of touches; true if one took it.
	 */
	public boolean window_key_pressed(int keyCode, KeyEvent event) {
		Object[] child = d_child.toArray();
		for (int i = child.length - 1; i >= 0; i--) {
			Window w = (Window) child[i];
			if (w.d_show && !w.d_pause && (w.window_key_pressed(keyCode, event) || w.KeyPressed(keyCode, event)))
				return true;
		}
		return false;
	}
	public boolean window_key_released(int keyCode, KeyEvent event) {
		Object[] child = d_child.toArray();
		for (int i = child.length - 1; i >= 0; i--) {
			Window w = (Window) child[i];
			if (w.d_show && !w.d_pause && (w.window_key_released(keyCode, event) || w.KeyReleased(keyCode, event)))
				return true;
		}
		return false;
	}
}
