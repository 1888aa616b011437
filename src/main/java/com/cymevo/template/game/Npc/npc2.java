/*
 * A pulsing enemy whose drawn scale, size, starts at 0 and changes over time. Type 1 stays in
 * place: it grows to full size, fires pairs of TYPE3 bullets, shrinks to half, grows slowly, fires
 * again and shrinks slowly, in a loop. Type 2 grows while descending, then sweeps between x 80 and
 * 400 with a repeating 350-frame firing cycle. Any other type leaves it idle.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc2 extends NpcBase{
	private float type;//判断敌机大小中心不动中心移动
	private int timeShoot;
	private float size;//目前大小缩放值
	private int status;
	private int status_;

	
	public npc2(float x, float y,float _type) {
		coinCount = 2;
		coinValue = 2;
		_x = x;
		_y = y;
		type = _type;
		timeShoot = 0;
		size = 0.0f;
		if(tt.guankaDa == 1){
			hp = 40.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 2){
			hp = 50.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 3){
			hp = 60.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 4){
			hp = 70.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 5){
			hp = 80.0f * tt.hpOfNpc;
		}
		hpTotal = hp;
		im = t3.image("npc10");
		bigOrSmall = 2;
		status = 0;
		status_ = 0;
		imWidth = im.getWidth();
		imHeight = im.getHeight();
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(im,_x,_y,0.5f,0.5f,size,size,0.0f,color);//_x,_y锚点放在图片中点
		super.showHP(g);
	}
	
	@Override
	public void update() {
		if(type == 1.0f){
			if(status == 0){
				//中心不动,半径向外膨胀
				if(size <= 1.0f){
					size += 0.001*MainGame.lastTime();
				}
				else{	
					timeShoot++;
					// Shots come at 30, 60 and 90; at 120 it starts shrinking.
					if(timeShoot<=100 && timeShoot%30 == 0){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y+imHeight/2,260.0f);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y+imHeight/2,280.0f);
					}
					else if(timeShoot >= 120){
						status = 1;
						timeShoot = 0;
					}
				}
							
			}
			else if(status == 1){
				//中心不动，半径向内收缩
				if(size >= 0.5f){
					// Shrinking runs at half the growth rate, and the check comes before the step,
					// so size ends slightly below 0.5.
					size -= 0.0005f*MainGame.lastTime();
				}
				else{
					status = 2;
				}
			}
			else if(status == 2){
				//中心不动，半径慢慢变大
				if(size <= 1.0f){
					size = size+0.0002f*MainGame.lastTime();
				}
				else{
					timeShoot++;
					// The slow phase fires only at 40 and 80 before switching at 120.
					if(timeShoot<=100 && timeShoot%40 == 0){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y+imHeight/2,260.0f);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y+imHeight/2,280.0f);
					}
					else if(timeShoot >= 120){
						status = 3;
						timeShoot = 0;
					}
				}				
			}
			else if(status == 3){
				//中心不动，半径慢慢变小
				if(size >= 0.5f){
					size -=0.0001*MainGame.lastTime();
				}
				else{
					status = 0;
				}
			}
		}else if(type ==2.0f){
			if(status == 0){				
				if(size <= 1.0f){
					// Growth and descent share one step, so the drop is fixed by the growth: size
					// climbs to 1 at 0.0003 per unit of lastTime() while _y moves 0.08 per unit,
					// about 267 units before scaling.
					_y += GameConst.scalePosY(0.08f * MainGame.lastTime());
					size += 0.0003*MainGame.lastTime();
				}
				else{
					status = 1;
				}
			}
			else if(status == 1){
				if(status_ == 0){
					_x += GameConst.scalePosX(0.05f*MainGame.lastTime());
					if(_x>=400.0f){
						status_ = 1;
					}
				}
				else if(status_ == 1){
					_x -= GameConst.scalePosX(0.05f*MainGame.lastTime());
					if(_x<=80.0f){
						status_ = 0;
					}
				}
				timeShoot++;
				// Within each 350-frame cycle there are TYPE3 pairs at 40 and 80, then TYPE1 pairs
				// 10 either side of centre at 175, 200, 225 and 250, then silence until 350 resets
				// the count.
				if(timeShoot<=100 && timeShoot%40 == 0){
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y+imHeight/2,260.0f);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE3, _x, _y+imHeight/2,280.0f);
				}
				else if(timeShoot >150 && timeShoot<=250 && timeShoot%25==0){
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE1, _x+10.0f, _y+imHeight/2,240.0f);
					npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE1, _x-10.0f, _y+imHeight/2,240.0f);
				}
				else if(timeShoot >= 350){
					timeShoot = 0;
				}
			}
		}
		
		
		
		super.update();
	}
}
