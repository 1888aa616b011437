/*
 * A crystal that flies straight from its spawn point at 5 units per update in a random direction,
 * then is pulled toward the player. init records the spawn point as the centre, picks a range of 0
 * to 199 units and a budget of 120 updates. update flies straight while both last and switches to
 * homing once either runs out. Homing speed starts at 0 and grows by 0.015 × lastTime() each
 * update.
 */
package com.cymevo.template.game.prop;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.tt;

//向一边飞一段时间，停止，吸引
public class Crystal2 extends propBase {
	private FrameAnimation animation = new FrameAnimation(
			effectManager.getEffectByType(effectManager.FrameSequenceType.CRYSTAL), 50, 0xFFffff);
	public int coinValue = 1;

	private float speedX, speedY;
	private float speed;
	private float centerX, centerY;
	private float range;
	private float angle;

	private int moveTime = 0;

	@Override
	public void init(float x, float y) {
		super.init(x, y);
		centerX = _x;
		centerY = _y;
		angle = +Math.abs(tt.r.nextInt() % 360);
		speed = 0;
		speedX = ((float) Math.cos(T3Math.DegToRad(angle))) * 5.0f;
		speedY = -((float) Math.sin(T3Math.DegToRad(angle))) * 5.0f;
		
		// A range of 0 makes d < range fail at once, so the crystal skips straight flight and
		// homes immediately.
		range = Math.abs(tt.r.nextInt()%200);
		animation.play(true);
		moveTime=120;
	}

	@Override
	public void paint(Graphics g) {
		animation.paintf(g, _x, _y, 0.5f, 0.5f, 0.8f, 0.8f, 0, -1);
	}

	@Override
	public void update() {		
		/*
		 * 玩家存活：moveTime>0 且离中心<range 时直线飞行，否则被吸引到玩家。
		 * 玩家不存在或已死亡：离中心<range 时继续直线飞行。
		 */
		moveTime--;
		
		float d=T3Math.getLength(_x, _y, centerX, centerY);
	
		if (Player.currentPlayer != null&&!Player.currentPlayer.isDestroy) {
			if (moveTime >0&&d<range) {
				_x += speedX;
				_y += speedY;
			} else {
				speed += 0.015 * MainGame.lastTime();
				float playerX = Player.currentPlayer.getX();
				float playerY = Player.currentPlayer.getY();
				float dis = T3Math.getLength(_x, _y, playerX, playerY);
				// Within 30 units or within one step of the player it snaps onto the player's
				// position, so the step cannot carry it past.
				if (dis < speed || dis < 30) {
					_x = playerX;
					_y = playerY;// 矫正
				} else {
					angle = T3Math.getAngle(_x, _y, playerX, playerY);
					speedX = ((float) Math.cos(T3Math.DegToRad(angle))) * speed;
					speedY = -((float) Math.sin(T3Math.DegToRad(angle))) * speed;
					_x += speedX;
					_y += speedY;
				}
			}
		}
		else {
			if(d<range){
				_x += speedX;
				_y += speedY;
			}
		}
	}

	@Override
	public void onHit(Player player) {
		tt.coinNum += coinValue;

		t3.gameAudio.playSfx("crystalSFX");
	}

	@Override
	public void cleanup() {
		super.cleanup();
		animation.stop(-1);
	}
}
