/*
 * An enemy that waits 50 frames, then slides sideways from its spawn x by the constructor's
 * distance. Once there, it stays on screen firing one TYPE2 bullet every 50 frames from below its
 * centre. After a further 120 frames it also bobs vertically between 106.75 and 427 and sweeps
 * horizontally between 80 and 400. The sign of distance picks both the entry direction and the
 * first sweep, which runs back the opposite way.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class npc16 extends NpcBase{
	/**
	 * Spawn x; the entry slide stops once _x passes yuanX plus distance.
	 */
	private float yuanX;
	private int statustime;
	private int status;
	private float distance;
	private int statusY;
	/**
	 * False during the entry slide and set once the target x is reached; nothing here clears it
	 * again, so later updates only run the firing and sweeping branch.
	 */
	private boolean move;
	private int btTime;
	public npc16(float x, float y,float _length) {
		coinCount = 2;
		coinValue = 2;
		_y = y;
		_x = x;
		
		// Base hp rises by 20 per stage tier, e.g. tier 3 with hpOfNpc 1.0 gives 190; tiers
		// outside 1 to 5 leave hp unassigned here.
		if(tt.guankaDa == 1){
			hp = 150.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 2){
			hp = 170.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 3){
			hp = 190.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 4){
			hp = 210.0f * tt.hpOfNpc;
		}else if(tt.guankaDa == 5){
			hp = 230.0f * tt.hpOfNpc;
		}
		hpTotal = hp;
		
		yuanX = _x;
		angle = 90.0f;
		bigOrSmall = 2;
		im = t3.image("npc16");
		imHeight = im.getHeight();
		imWidth = im.getWidth();
		statustime = 0;
		status = 0;
		distance = _length;
		statusY = 0;
		move = false;
		btTime = 0;
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(im,_x,_y,0.5f,0.5f,1.0f,1.0f,-angle+90.0f,color);//_x,_y锚点放在图片中点
		super.showHP(g);
	}
	
	@Override
	public void update() {
		//敌机飞入后
		if(!move){
			statustime++;
			if(statustime >= 50){
				//向右飞
				if(distance > 0){
					_x += GameConst.scalePosX(MainGame.lastTime()*0.1f);
					if(_x >= yuanX+distance){
						statustime = 0;
						move = true;					
					}
				}
				//向左飞
				else if(distance <=0){
					_x -= GameConst.scalePosX(MainGame.lastTime()*0.1f);
					if(_x <= yuanX+distance){
						statustime = 0;						
						move = true;
					
					}
				}
			}		
		}
		else{
			// statustime was reset to 0 on arrival, so the movement below starts 120 frames after
			// the slide ends, while the first shot comes on the 50th frame.
			statustime++;
			//发射子弹
			btTime++;
			if(btTime%50 == 0){
				npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE2, _x, _y+imHeight/2,0.0f);
			}
			//移动
			if(statustime >= 120){	
				if(statusY == 0){
					_y += GameConst.scalePosY(MainGame.lastTime()*0.1f);
					if(_y>=427.0f){
						statusY = 1;
					}
				}
				else if(statusY == 1){
					_y -= GameConst.scalePosY(MainGame.lastTime()*0.1f);
					if(_y<=106.75f){
						statusY = 0;
					}
				}
				if(status == 0){
					if(distance >= 0){
						_x -= GameConst.scalePosX(MainGame.lastTime()*0.2f);
						if(_x <= 80.0f){
							status = 1;
						}
					}
					else if(distance < 0){
						_x += GameConst.scalePosX(MainGame.lastTime()*0.2f);
						if(_x >= 400.0f){
							status = 1;
						}
					}
				}
				else if(status == 1){
					if(distance >= 0){
						_x += GameConst.scalePosX(MainGame.lastTime()*0.2f);
						if(_x >= 400.0f){
							status = 0;
						}
					}
					else if(distance < 0){
						_x -= GameConst.scalePosX(MainGame.lastTime()*0.2f);
						if(_x <= 80.0f){
							status = 0;
						}
					}				
				}
			}

		}
		super.update();
	}

}
