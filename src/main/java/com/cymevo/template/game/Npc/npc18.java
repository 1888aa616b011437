/*
 * A larger enemy that descends until it is 320.25 below its spawn y, then swings two aim angles
 * and fires through them. The angles start equal and move in opposite directions. fireTypeStatus
 * advances from 0 to 3: two TYPE5 streams, then four-way, then six-way, then an eight-way pattern
 * that repeats with no end. The sprite is drawn without rotation, so only bullet directions follow
 * the angles.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc18 extends NpcBase{
	private float yuanY;
	/**
	 * 0 while angle rises toward 135, 1 while it falls toward 45; angle1 moves by the same amount
	 * the other way, so the two stay mirrored about 90.
	 */
	private int btStatus;//子弹旋转方向
	private int btTime;
	private int fireTypeStatus;//攻击模式
	private int status;//移动状态
	private float angle1;
	public npc18(float x,float y){
		coinCount = 5;
		coinValue = 2;
		_x = x;
		_y = y;
		yuanY = _y;
		angle = 90.0f;//0度向右，正数往上转
		im = t3.image("npc18");
		bigOrSmall = 1;
		imHeight = im.getHeight();
		imWidth = im.getWidth();
		hp = 500.0f * tt.hpOfNpc;
		hpTotal = hp;
		btStatus = 0;
		btTime = 0;
		fireTypeStatus = 0;
		status = 0;
		angle1 = 90.0f;
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(im,_x,_y,0.5f,0.5f,1.0f,1.0f, 0.0f,color);//_x,_y锚点放在图片中点
		super.showHP(g);
	}
	
	@Override
	public void update() {
		if(status == 0){
			_y += GameConst.scalePosY(MainGame.lastTime() * 0.4f);
			if(_y >= yuanY+427.0f*3/4){
				status = 1;
			}
		}
		if(status == 1|| status == 2){
			btTime++;
			if(btStatus == 0){
				angle += MainGame.lastTime()*0.1f;
				angle1 -= MainGame.lastTime()*0.1f;
				if(angle >= 45 + 90.0f){
					btStatus = 1;
				}
			}else if(btStatus == 1){
				angle -= MainGame.lastTime()*0.1f;
				angle1 += MainGame.lastTime()*0.1f;
				if(angle <= 45.0f){
					btStatus = 0;
				}
			}
			if(fireTypeStatus == 0){
				if(btTime%5 == 0){
					// Adding 180 fires opposite to each aim angle, e.g. an angle of 90 gives 270.
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5,_x,_y, angle+180);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5,_x,_y, angle1+180);
				}
				// btTime resets here, so pattern 1 counts from 0, stays silent for its first 60
				// frames, and ends at 210.
				if(btTime >= 100){
					btTime = 0;
					fireTypeStatus = 1;
				}
			}
			else if(fireTypeStatus == 1){
				//发射子弹
				if(btTime%5 == 0 && btTime > 60){
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle+90.0f);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle1);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle1+90.0f);
				}
				if(btTime >= 210){
					// With status back at 0 the descent step runs once more; since _y is already
					// past the target, status flips back to 1 in the same update. btTime is not
					// reset, so pattern 2 continues from 210 and fires only until 260.
					status = 0;
					fireTypeStatus = 2;
				}
			}
			else if(fireTypeStatus == 2){
				if(btTime%7 == 0 && btTime > 60){
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle+90.0f);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle+180.0f);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle1);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle1+90.0f);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle1+180.0f);
				}
				if(btTime >= 260){
					btTime = 0;
					fireTypeStatus = 3;
				}
			}
			else if(fireTypeStatus == 3){
				// This pattern has no exit: it fires on frames divisible by 7 whose remainder
				// modulo 150 is above 90, e.g. 91, 98 and so on up to 147 in the first cycle.
				if(btTime%7 == 0 && btTime%150 > 90){
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle+90.0f);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle+180.0f);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle+270.0f);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle1);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle1+90.0f);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle1+180.0f);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE4,_x,_y, angle1+270.0f);
				}
			}
		}
		super.update();
	}

}
