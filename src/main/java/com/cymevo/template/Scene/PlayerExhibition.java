/*
 * Shows the four player planes as a horizontal carousel, 330 apart, centred on the selected one.
 * Changing the selection sets tt.playerType to the index plus one, dispatches "change", and queues
 * a tween that slides every plane to its new place. A drag moves all planes with the finger;
 * releasing beyond half the window width steps the selection toward the drag. Each unpaused update
 * fires the selected plane, flips frenzy mode every 200 updates, and advances the shared player
 * bullets and behind effects.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.t3.t3window.Graphics;
import com.t3.t3window.Window;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.player.Player;
import com.cymevo.template.game.player.Player1;
import com.cymevo.template.game.player.Player2;
import com.cymevo.template.game.player.Player3;
import com.cymevo.template.game.player.Player4;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.zalbenia.events.Event;
import com.zalbenia.star2015.tt;

public class PlayerExhibition extends Window {

	private static final int NUM_PLAYERS = 4;
	private static final int SPACE = 330;

	private Player[] _player;
	private int _selectedIndex;

	/**
	 * Horizontal distance still to slide. Each update moves a third of it, so 330 goes 110, then
	 * about 73, and so on, and it snaps to 0 once below 1.
	 */
	private float tweenX;
	private float dragStartX = -1;
	private float dragX;

	private boolean baozou;
	private int baozouTimer;

	public PlayerExhibition() {
		tt.playerType = 1;
		_player = new Player[NUM_PLAYERS];
		_player[0] = new Player1();
		_player[1] = new Player2();
		_player[2] = new Player3();
		_player[3] = new Player4();
	}

	public int getSelectedIndex() {
		return _selectedIndex;
	}

	public void setSelected(int value) {
		// Ignores out-of-range or unchanged values. Going from 0 to 1 adds -330 so the planes
		// slide left into place.
		if (value >= 0 && value < NUM_PLAYERS && _selectedIndex != value) {
			tweenX += (_selectedIndex - value) * SPACE;
			_selectedIndex = value;
			tt.playerType = _selectedIndex + 1;
			dispatchEvent(new Event("change"));
		}
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		for (int i = 0; i < NUM_PLAYERS; i++) {
			// Places each plane by its distance from the selected index, so the selected one sits
			// at x.
			_player[i].setPosition(x + (i - _selectedIndex) * SPACE, y);
		}
	}

	@Override
	public void this_event(int event) {

	}

	@Override
	public void upDate() {
		if (!d_pause) {
			_player[_selectedIndex].shoot();
			float move = 0;
			if (tweenX != 0) {
				move = tweenX / 3;
				tweenX -= move;
				if (Math.abs(tweenX) < 1) {
					tweenX = 0;
				}
			}
			// Frenzy flips every 200 updates; the loop below applies the current state to every
			// plane each frame.
			baozouTimer++;
			if (baozouTimer == 200) {
				baozou = !baozou;
				baozouTimer = 0;
				if (baozou) {
					_player[_selectedIndex].frenzy();
				} else {
					_player[_selectedIndex].stopFrenzy();
				}
			}
			for (int i = 0; i < NUM_PLAYERS; i++) {
				if (move != 0) {
					_player[i].addX(move);
				}
				if (baozou) {
					_player[i].frenzy();
				} else {
					_player[i].stopFrenzy();
				}
				_player[i].update();
			}
			playerBulletManager.update();
			effectManager.updateBehind();
		}
	}

	@Override
	public void paint(Graphics g) {
		// Clips drawing to the window's own width and height so off-screen planes stay hidden.
		g.Scissor(0, 0, (int) width(), (int) height());
		effectManager.paintBehind(g);
		for (int i = 0; i < NUM_PLAYERS; i++) {
			_player[i].paint(g);
		}
		playerBulletManager.paint(g);
		g.DisableScissor();
	}

	@Override
	public void setPause() {
		super.setPause();
		for (int i = 0; i < NUM_PLAYERS; i++) {
			_player[i].stopShoot();
		}
	}

	@Override
	public void action_end(int id) {

	}

	@Override
	public void father_event(int event) {

	}

	@Override
	public void child_event(int event, int handle) {

	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// A drag can only start once the tween has finished. dragStartX of -1 means no drag is active.
		if (tweenX == 0) {
			dragStartX = x;
		}
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		// Positions are set absolutely from the window x plus the drag offset, overriding any
		// leftover tween movement.
		if (tweenX == 0 && dragStartX != -1) {
			dragX = x - dragStartX;
			for (int i = 0; i < NUM_PLAYERS; i++) {
				_player[i].setX(x() + (i - _selectedIndex) * SPACE + dragX);
			}
		}
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		// tweenX = -dragX undoes the drag. With width 480 and dragX 300, which exceeds 240,
		// selecting the previous index adds +330, for a net 30 further right. At index 0 the call
		// is ignored and the planes slide back 300.
		if (dragX != 0 && tweenX == 0) {
			tweenX = -dragX;
			if (dragX > width() / 2) {
				setSelected(_selectedIndex - 1);
			} else if (dragX < -width() / 2) {
				setSelected(_selectedIndex + 1);
			}
		}
		dragX = 0;
		dragStartX = -1;

		return true;
	}
}
