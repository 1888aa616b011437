/*
 * Enemy bullet that travels to a stopping point and then bursts into rings of other bullets
 * created through npcBulletManager. The init angle argument is read as a type code: types 1 and 4
 * aim at the player, and types 2 and 3 move straight along y. In status 0 it travels. In status 1
 * it counts updates: every 20 updates, types 1 to 3 fire a ring of 24 bullets and shrink, while
 * type 4 fires one ring and is destroyed at once. size scales nothing directly; it selects how
 * many rings paint draws.
 */
package com.cymevo.template.game.npcBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.GameConst;

public class npcbt8 extends npcBulletBase {
	//速度比例
	private float speedScale;
	private int status;//状态
	private int statustime;
	/**
	 * Type code taken from the init angle argument. Values outside 1 to 4 keep vx at 15 and set no
	 * target.
	 */
	private int _type;
	private int times;//次数
	private Image im = t3.image("77");
	private float targetX,targetY,yuanY,size;
	public npcbt8(){
		//加载图片
		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}
	
	public void init(float x, float y, float angle) {
		super.init(x, y, 0);
		vx = 15;
		status = 0;
		statustime = 0;
		// The cast truncates, so for example 1.9 becomes type 1.
		_type = (int) angle;
		if(_type == 1 || _type == 4){
			this.angle = getAngleToPlayer(_x, _y);
			vx = (float) Math.cos(T3Math.DegToRad(this.angle)) * 10;
			vy = -(float) Math.sin(T3Math.DegToRad(this.angle)) * 10;
			
			// With no current player, the target falls back to 300 units further along y from the
			// start.
			if(Player.currentPlayer != null){
				targetX = Player.currentPlayer.getX();
				targetY = Player.currentPlayer.getY();
			}else{
				targetX = _x;
				targetY = _y + 300;
			}
			yuanY = _y;
		}else if(_type == 2){
			vx = 0;
			vy = 8;
			targetX = 0;
			targetY = _y + 300;
		}else if(_type == 3){
			vx = 0;
			vy = 8;
			targetX = 0;
			targetY = _y + 100;
		}
		speedScale = 1;
		times = 0;
		size = 2;
	}
	
	public void paint(Graphics g) {
		// size is only set to 2, 1.5, 1 or 0.5, so these exact comparisons choose one branch. Each
		// step down drops the outermost ring, from 12+24+36+48 = 120 draws at size 2 to 12 draws
		// at 0.5.
		if(size == 2){
			for(int i = 0;i < 12;i++){
				g.drawImagef(im, _x, _y, 0.5f, 0.2f, 0.5f, 0.5f, 0+i*30, -1);
			}
			for(int i = 0;i < 24;i++){
				g.drawImagef(im, _x, _y, 0.5f, 0.0f, 0.5f, 0.5f, 0+i*15, -1);
			}
			for(int i = 0;i < 36;i++){
				g.drawImagef(im, _x, _y, 0.5f, -0.2f, 0.5f, 0.5f, 0+i*10, -1);
			}
			for(int i = 0;i < 48;i++){
				g.drawImagef(im, _x, _y, 0.5f, -0.4f, 0.5f, 0.5f, 0+i*7.5f, -1);
			}
		}else if(size == 1.5f){
			for(int i = 0;i < 12;i++){
				g.drawImagef(im, _x, _y, 0.5f, 0.2f, 0.5f, 0.5f, 0+i*30, -1);
			}
			for(int i = 0;i < 24;i++){
				g.drawImagef(im, _x, _y, 0.5f, 0.0f, 0.5f, 0.5f, 0+i*15, -1);
			}
			for(int i = 0;i < 36;i++){
				g.drawImagef(im, _x, _y, 0.5f, -0.2f, 0.5f, 0.5f, 0+i*10, -1);
			}
		}else if(size == 1){
			for(int i = 0;i < 12;i++){
				g.drawImagef(im, _x, _y, 0.5f, 0.2f, 0.5f, 0.5f, 0+i*30, -1);
			}
			for(int i = 0;i < 24;i++){
				g.drawImagef(im, _x, _y, 0.5f, 0.0f, 0.5f, 0.5f, 0+i*15, -1);
			}
		}else if(size == 0.5f){
			for(int i = 0;i < 12;i++){
				g.drawImagef(im, _x, _y, 0.5f, 0.2f, 0.5f, 0.5f, 0+i*30, -1);
			}
		}
	}
	
	public void update() {
		if(status == 0){
			//移动规则效果
			_x += GameConst.scalePosX(vx*speedScale);
			_y += GameConst.scalePosY(vy*speedScale);
			// speedScale falls by 0.0005 times MainGame.lastTime() per update and stops at 0.1, so
			// the bullet keeps creeping while it travels.
			speedScale -= 0.0005f*MainGame.lastTime();
			if(speedScale <= 0.1f){
				speedScale = 0.1f;
			}
			if(_type == 1){
				// Type 1 snaps exactly onto its target once it is within 15 units and then
				// switches to status 1.
				if(T3Math.getLength(_x, _y, targetX, targetY) <= 15){
					_x = targetX;
					_y = targetY;
					status = 1;
				}
			}else if(_type == 4){
				// Type 4 gets an extra drift along y and stops once it is 106.75 past its starting
				// y.
				_y += GameConst.scalePosY(0.02f*MainGame.lastTime());
				if(_y >= yuanY + 106.75f){
					status = 1;
				}
			}else if(_type == 2 || _type == 3){
				// Types 2 and 3 stop once y reaches targetY, which is 300 or 100 beyond their
				// start.
				if(_y >= targetY){
					status = 1;
				}
			}
		}else if(status == 1){
			statustime++;
			// Type 4 fires a single ring of 12 TYPE4 bullets, 30 degrees apart, and is flagged
			// destroyed on the same update.
			if(_type == 4){
				for(int i = 0;i < 12;i++){
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, _x, _y, 0+i*30);
					if(i>=24){
						break;
					}
				}
				isDestroy = true;
				return;
			}
			// On every 20th update, times 1 to 3 shrink size to 1.5, 1 and then 0.5. When times
			// reaches 4 the bullet is flagged destroyed but still fires that update's ring.
			if(statustime % 20 == 0){
				times++;
				if(times == 1){
					size = 1.5f;
				}else if(times == 2){
					size = 1;
				}else if(times == 3){
					size = 0.5f;
				}else if(times == 4){
					isDestroy = true;
				}
				if(_type == 1){
					for(int i = 0;i < 24;i++){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, _x, _y, 0+i*15);
						if(i>=24){
							break;
						}
					}
				}else if(_type == 2){
					for(int i = 0;i < 24;i++){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE9, _x, _y, 0+i*15);
						if(i>=24){
							break;
						}
					}
				}else if(_type == 3){
					for(int i = 0;i < 24;i++){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4, _x, _y, 0+i*15);
						if(i>=24){
							break;
						}
					}
				}
			}
		}
	}
}
