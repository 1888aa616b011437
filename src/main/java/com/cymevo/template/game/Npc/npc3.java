/*
 * Defines an animated enemy that drops into the field, then sways from side to side while firing
 * fans of bullets at the player. The constructor sets health from the current stage and moves the
 * tutorial hints forward. update() runs once per frame and advances a movement state (status), a
 * shot counter (npcBtTime) and a recoil offset (lengthX, lengthY), which paint() adds to the drawn
 * position. Volleys start only once the descent has finished, and each volley sets fire, which
 * pushes the sprite back along the aim and then returns it. update() ends with NpcBase.update()
 * and stops the animation once isDestroy is set.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.Scene.noviciateManager;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc3 extends NpcBase  {
	/**
	 * Bullet pattern chosen by the caller: 1, 2 and 3 pick the three volleys in update(), and any
	 * other value moves without firing.
	 */
	private float type;

	private  FrameAnimation animation;
	
	private boolean fire;
	private int fireStatus;
	private int status;
	/**
	 * Spawn point, captured once in the constructor; both the descent and the sway bounds are
	 * measured from it.
	 */
	private float yuanX, yuanY;
	private float angle;
	
	/**
	 * Recoil offset from the logical position, added only when drawing; it is zero whenever no
	 * recoil is running.
	 */
	private float lengthY, lengthX;
	
	/**
	 * Counts frames spent in the sway states and wraps at 200 for types 1 to 3.
	 */
	private int npcBtTime;
	
	public npc3(float x, float y, float npcType) {
		coinCount = 2;
		coinValue = 2;
		
		_x = x;
		_y = y;

		type = npcType;
		// Health depends on the stage in tt.guankaDa, from 250 at stage 1 to 330 at stage 5 in
		// steps of 20, and is scaled by tt.hpOfNpc; any other stage leaves hp unchanged.
		if(tt.guankaDa == 1)
			hp = 250*tt.hpOfNpc;
		else if(tt.guankaDa == 2)
			hp = 270*tt.hpOfNpc;
		else if(tt.guankaDa == 3)
			hp = 290*tt.hpOfNpc;
		else if(tt.guankaDa == 4)
			hp = 310*tt.hpOfNpc;
		else if(tt.guankaDa == 5)
			hp = 330*tt.hpOfNpc;
		hpTotal = hp;
		animation = new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.NPC3), 100, 0xffffff);
		animation.play();
		bigOrSmall = 2;
		
		fire = false;
		fireStatus = 0;
		
		status = 0;
		yuanX = _x;
		yuanY = _y;
		angle = -90;
		
		// Fixed size used because this enemy draws an animation instead of an image; getWidth()
		// returns the same 266.
		imWidth = 266;
		imHeight = 138;
		
		lengthY = 0;
		lengthX = 0;
		
		// Spawning moves the shield hint of t3.novMgr from -1 to unshow; only once the shield hint
		// is over does it do the same for the boom hint.
		if(t3.novMgr.getStatus(noviciateManager.type_shield) == -1)
			t3.novMgr.setStatus(noviciateManager.type_shield, noviciateManager.unshow);
		else if(t3.novMgr.getStatus(noviciateManager.type_shield) == noviciateManager.showover && t3.novMgr.getStatus(noviciateManager.type_boom) == -1)
			t3.novMgr.setStatus(noviciateManager.type_boom, noviciateManager.unshow);
	}

	@Override
	public float getWidth(){
		return 266;
		
	}
	@Override
	public void paint(Graphics g) {
		// Draws at the logical position plus the recoil offset, with anchor factors 0.5, 0.5.
		animation.paintf(g, _x + lengthX, _y + lengthY, 0.5f, 0.5f, 1, 1, 0, color);
		super.showHP(g);
	}
	
	@Override
	public void update() {
		// Re-aimed at the player every frame, so each fan and the recoil follow the player's
		// current position.
		angle = getAngleToPlayer(_x, _y);
		// Descent moves down at 0.4 per unit of frame time until the sprite is 320.25 (80.0625 *
		// 4) below the spawn point.
		if(status == 0){
			_y += GameConst.scalePosY(0.4f * MainGame.lastTime());
			if(_y >= yuanY + 80.0625f * 4){
				status = 1;
			}
		}else if(status == 1){
			// Sway moves right and slightly down at a 5:2 speed ratio (before scaling) until x is
			// 100 right of spawn; state 2 reverses both until x is 100 left of it, so every swing
			// after the first leg spans 200.
			_x += GameConst.scalePosX(0.05f * MainGame.lastTime());
			_y += GameConst.scalePosY(0.02f * MainGame.lastTime());
			if(_x >= yuanX + 25.0f * 4){
				status = 2;
			}
		}else if(status == 2){
			_x -= GameConst.scalePosX(0.05f * MainGame.lastTime());
			_y -= GameConst.scalePosY(0.02f * MainGame.lastTime());
			if(_x <= yuanX - 25.0f * 4){
				status = 1;
			}
		}
		// Fan timing is the same for all three types: shots at counts 20, 40, 60, 80 and 100, then
		// nothing until the count reaches 200 and restarts, so there are five volleys per 200
		// frames.
		if(status == 1 || status == 2){
			npcBtTime ++;
			if(type == 1){
				if(npcBtTime <= 100){
					if(npcBtTime % 20 == 0){
						fire = true;
						// Five bullets 20 degrees apart, from angle - 40 to angle + 40, each
						// starting half of imHeight below the centre.
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x, _y + imHeight/2, angle + 40);

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x, _y + imHeight/2, angle + 20);

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x, _y + imHeight/2, angle);

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x, _y + imHeight/2, angle - 20);

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x, _y + imHeight/2, angle - 40);
					}
				}
				if(npcBtTime >= 200){
					npcBtTime = 0;
				}
			}else if(type == 2){
				if(npcBtTime <= 100){
					if(npcBtTime % 20 == 0){
						fire = true;
						// Nine bullets 15 degrees apart cover angle ± 60; type 3 repeats this
						// pattern with TYPE3 bullets.
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE7, _x, _y + imHeight/2, angle + 60);

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE7, _x, _y + imHeight/2, angle + 45);

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE7, _x, _y + imHeight/2, angle + 30);	

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE7, _x, _y + imHeight/2, angle + 15);	

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE7, _x, _y + imHeight/2, angle);	

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE7, _x, _y + imHeight/2, angle - 15);	

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE7, _x, _y + imHeight/2, angle - 30);	

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE7, _x, _y + imHeight/2, angle - 45);								

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE7, _x, _y + imHeight/2, angle - 60);	
					}
				}
				if(npcBtTime >= 200){
					npcBtTime = 0;
				}		
			}else if(type == 3){
				if(npcBtTime <= 100){
					if(npcBtTime % 20 == 0){
						fire = true;
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y + imHeight/2, angle + 60);

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y + imHeight/2, angle + 45);

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y + imHeight/2, angle + 30);	

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y + imHeight/2, angle + 15);	

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y + imHeight/2, angle);	

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y + imHeight/2, angle - 15);	

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y + imHeight/2, angle - 30);								

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y + imHeight/2, angle - 45);	

						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y + imHeight/2, angle - 60);	
					}
				}
				if(npcBtTime >= 200){
					npcBtTime = 0;
				}
			}
		}
		// In phase 0 the offset steps 10 against the aim, whose y part is -sin, until its length
		// reaches 20, which takes two frames; in phase 1 it steps back 5 per frame. With a steady
		// angle the offset's projection on the aim runs -20, -15, -10, -5, 0, so recoil ends on
		// the fourth return frame. A volley fired while recoil is running only sets fire again and
		// does not restart it.
		if(fire == true){
			if(fireStatus == 0){
				lengthX -= 10 * Math.cos(T3Math.DegToRad(angle));
				lengthY -= -10 * Math.sin(T3Math.DegToRad(angle));
				if(T3Math.getLength(_x + lengthX, _y + lengthY, _x, _y) >= 20){
					fireStatus = 1;
				}
			}else if(fireStatus == 1){
				lengthX += 5 * Math.cos(T3Math.DegToRad(angle));
				lengthY += -5 * Math.sin(T3Math.DegToRad(angle));
				// Ends once the offset is back past zero along the aim, then clears all three fields
				// for the next shot.
				if(lengthX * Math.cos(T3Math.DegToRad(angle)) + lengthY * -Math.sin(T3Math.DegToRad(angle)) >= 0){
					fire = false;
					lengthY = 0;
					lengthX = 0;
					fireStatus = 0;
				}
			}
		}
		// isDestroy is checked after the base update, so destruction flagged by then stops the
		// animation in the same frame.
		super.update();
		if(isDestroy == true){
			animation.stop(-1);
		}
	}
	
}
