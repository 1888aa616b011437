/*
 * An enemy that drops onto the screen, then zig-zags between x 80 and 400 while drifting downward.
 * It pauses 100 frames at each edge and fires TYPE21 bullets every 5 frames only while crossing.
 * Vertical speed vy restarts at 1 for each crossing and decays, so each crossing dips and then
 * flattens. Past y 533.75 it sinks slowly, and its hp is set to 0 at 907.375.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc19 extends NpcBase{
	
	private int btTime;
	private int statustime;
	private int status;
	/**
	 * 1 starts the zig-zag leftward and 2 rightward; any other value leaves it in the band with no
	 * horizontal motion and no firing.
	 */
	private float direction;
	private float vy;
	/**
	 * Starts false, so the first crossing is silent; it is cleared at each edge and set when a
	 * pause ends.
	 */
	private boolean shoot;
	
	public npc19(float x,float y, float _direction){
		coinCount = 5;
		coinValue = 2;
		_y = y;
		_x = x;
		angle = 90.0f;//0度向右，正数往上转
		bigOrSmall = 1;
		im = t3.image("npc19");
		imHeight = im.getHeight();
		imWidth = im.getWidth();
		if(tt.guankaDa == 1){
			hp = 100.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 2){
			hp = 110.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 3){
			hp = 120.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 4){
			hp = 130.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 5){
			hp = 140.0f * tt.hpOfNpc;
		}
		hpTotal = hp;
		btTime = 0;
		statustime = 0;
		status = 0;
		direction = _direction;//1为先向左飞，2为先向右飞
		vy = 1.0f;
		shoot = false;
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(im,_x,_y,0.5f,0.5f,1.0f,1.0f, -angle+90.0f,color);//_x,_y锚点放在图片中点
		super.showHP(g);
	}
	
	@Override
	public void update() {
		//向下飞到画面中
		if(_y < 0){
			_y += GameConst.scalePosY(MainGame.lastTime() * 0.4f);
		}
		//画面中左右来回飞
		else if(_y >= 0 && _y <=533.75f){
			//先向左飞
			if(direction == 1.0f){
				if(status == 0){//向左飞
					_x -= GameConst.scalePosX(MainGame.lastTime() * 0.3f);
					_y += GameConst.scalePosY(vy);
					// Decay per frame is lastTime()*0.0008, e.g. 0.0128 at a lastTime() of 16,
					// bringing vy from 1 to 0 in about 79 frames.
					vy -= MainGame.lastTime() * 0.0008f;
					if(vy <= 0){
						vy = 0;
					}
					// Clamping to the edge holds the enemy still while statustime counts the
					// 100-frame pause; the branch keeps matching because _x stays at 80.
					if(_x <= 80.0f){		
						shoot = false;//不可以射击
						_x = 80.0f;
						statustime++;
						if(statustime >= 100){
							status = 1;
							vy = 1.0f;
							statustime = 0;
							shoot = true;//可射击
						}
						
					}
				}
				else if(status == 1){//向右飞
					_x += GameConst.scalePosX(MainGame.lastTime() * 0.3f);
					_y += GameConst.scalePosY(vy);
					vy -= MainGame.lastTime() * 0.0008f;
					if(vy <= 0){
						vy = 0;
					}
					if(_x >= 400.0f){
						shoot = false;
						_x = 400.0f;
						statustime++;
						if(statustime >= 100){
							status = 0;
							vy = 1.0f;
							statustime = 0;
							shoot = true;
						}
					}
				}
			}
			//先向右飞
			else if(direction == 2.0f){
				if(status == 0){//向右飞
					_x += GameConst.scalePosX(MainGame.lastTime() * 0.3f);
					_y += GameConst.scalePosY(vy);
					vy -= MainGame.lastTime() * 0.0008f;
					if(vy <= 0){
						vy = 0;
					}
					if(_x >= 400.0f){
						shoot = false;
						statustime++;
						if(statustime>=100){
							status = 1;
							vy = 1.0f;
							statustime = 0;
							shoot = true;
						}
						_x = 400.0f;
					}
				}
				else if(status == 1){
					_x -= GameConst.scalePosX(MainGame.lastTime() * 0.3f);
					_y += GameConst.scalePosY(vy);
					vy -= MainGame.lastTime() * 0.0008f;
					if(vy <= 0){
						vy = 0;
					}
					if(_x <= 80.0f){
						shoot = false;
						statustime++;
						if(statustime>=100){
							shoot = true;
							status = 0;
							vy = 1.0f;
							statustime = 0;
						}
						_x = 80.0f;
					}
				}
			}
		}
		//出屏幕
		else if(_y > 533.75f){
			// Shooting stops once the enemy leaves the band, even partway through a crossing.
			shoot = false;
			_y += GameConst.scalePosY(MainGame.lastTime() * 0.1f);
			if(_y >= 907.375f){
				hp = 0;
			}
		}
		if(shoot){
			btTime++;
			if(btTime%5 == 0){
				// Bullets always head at -90 rather than following angle, starting half the image
				// height below the centre.
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE21,_x,_y+imHeight/2, -90.0f);
			}
		}
		super.update();
	}

}
