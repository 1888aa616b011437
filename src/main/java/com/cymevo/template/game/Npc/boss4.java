/*
 * A boss enemy that runs its warning banner first, then drops into place and sways diagonally
 * while firing timed bullet patterns. The choice of pattern set comes from the constructor's type
 * value, and the timing comes from a counter that grows by one on each update while the boss
 * sways. paint draws the body and four barrels at the position update keeps, shifted by a recoil
 * offset that the TYPE8 shots start. When the boss dies, setupBossDieEffect passes the barrel
 * image and layout to the death effect.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class boss4 extends BossBase{
	
	/**
	 * Barrel positions relative to the body centre, paired by index with barrelOffsetY. paint
	 * draws all four pairs and setupBossDieEffect copies them, looping over barrelOffsetX's
	 * length, so both arrays must stay the same length.
	 */
	private float[] barrelOffsetX = {-83,83,-160,160};
	private float[] barrelOffsetY = {50,50,0,0};
	
	/**
	 * Spawn position. It anchors how far the entry descent goes and the left and right sway
	 * bounds.
	 */
	private float yuanX, yuanY;
	private float[] New_warningX;
	/**
	 * Picks the pattern set, 1 or 2. With any other value update neither moves the boss nor fires.
	 */
	private float type_;
	private Image im_barrel;//炮管
	private boolean fire;//是否发射
	/**
	 * 0 while the recoil offset climbs, 1 while it returns to zero.
	 */
	private int fireStatus;                         //炮管发射状态切换用
	/**
	 * Added to the draw position of the body and of every barrel, so they all kick together.
	 */
	private float lengthX, lengthY;                 //发射时的后坐偏移
	/**
	 * 0 is the entry descent, 1 moves right and down, 2 moves left and up. Bullets spawn only in 1
	 * or 2.
	 */
	private int status;
	/**
	 * Never reset, so the phases up to 500, 601 to 1300 and above 1400 play once in order. The
	 * last one repeats forever, and ticks 501 to 600 and 1301 to 1400 fire nothing.
	 */
	private int npcBtTime;
	
	public boss4(float x,float y,float _type){
		coinCount = 30;
		// Stages before 13 give 10 per coin and later stages give 17.
		if(tt.guankaNumNow<13){
			coinValue = 10;
		}
		else{
			coinValue = 17;
		}
		this._x = x;
		yuanX = x;
		this._y = y;
		yuanY = y;
		New_warningX = new float[3];
		for(int i=0;i<3;++i){
			New_warningX[i] = i*480*1.0f;
		}
		tt.bossExist = true;
		warning = true;
		warningX1 = -300f;
		warningTime = 0;
		warningStatus = 0;
		type_ = _type;
		// HP grows with the stage number. With hpOfNpc at 1, stage 1 gives 3000*1.05 = 3150 and
		// stage 3 gives 5000*1.15 = 5750.
		this.hp = this.hpTotal = tt.hpOfNpc*(3000+(tt.guankaNumNow-1)*1000)*(1.05f+(tt.guankaNumNow-1)*0.05f);

		im = t3.image("boss11");
		im_barrel = t3.image("boss4Barrel");

		this.imHeight = im.getHeight()*0.7f;
		this.imWidth = im.getWidth();
		angle = 0f;
		status = 0;
	}
	@Override
	public void paint(Graphics g) {
		// The anchor of 0.5, 0.5 centres each image on its point, and the recoil offset shifts all
		// five draws.
		g.drawImagef(im, _x+lengthX, _y+lengthY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, color);
		g.drawImagef(im_barrel, _x+barrelOffsetX[0]+lengthX, _y+barrelOffsetY[0]+lengthY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, color);
		g.drawImagef(im_barrel, _x+barrelOffsetX[1]+lengthX, _y+barrelOffsetY[1]+lengthY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, color);
		g.drawImagef(im_barrel, _x+barrelOffsetX[2]+lengthX, _y+barrelOffsetY[2]+lengthY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, color);
		g.drawImagef(im_barrel, _x+barrelOffsetX[3]+lengthX, _y+barrelOffsetY[3]+lengthY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, color);
		//Warning提示
		if(warning){
			showWarning(g);
		}
		
		// Drawn last, so the HP bar sits over the warning.
		super.showHP(g);
	}
	
	public void update() {
		super.update();
		// Until warning is false, update does nothing beyond super.update().
		if(!warning){
			// Runs on every update after the warning, so the warning music stops as soon as it is
			// found playing.
			if(t3.gameAudio.get("gameMusic5").isPlaying()){
				t3.gameAudio.stopSound("gameMusic5");
			}
			if(type_ == 1){
				if(status == 0){
					// Motion is scaled by MainGame.lastTime(), so speed follows elapsed time, not
					// update count. The descent ends once _y passes yuanY+213.5.
					_y += GameConst.scalePosY(0.4f*MainGame.lastTime());
					if(_y>=yuanY+213.5f){
						status = 1;
					}
				}else if(status == 1){
					// The sway moves x and y together, so y rises and falls in step with x and
					// stays bounded. The boss turns at yuanX+100 and yuanX-100.
					_x += GameConst.scalePosX(0.05f*MainGame.lastTime());
					_y += GameConst.scalePosY(0.02f*MainGame.lastTime());
					if(_x>=yuanX+100){
						status = 2;
					}
				}else if(status == 2){
					_x -= GameConst.scalePosX(0.05f*MainGame.lastTime());
					_y -= GameConst.scalePosY(0.02f*MainGame.lastTime());
					if(_x<=yuanX-100){
						status = 1;
					}
				}
			}else if(type_ == 2){
				// Pattern set 2 enters at half the speed but sways faster, at 0.07 instead of
				// 0.05.
				if(status == 0){
					_y += GameConst.scalePosY(0.2f*MainGame.lastTime());
					if(_y>=yuanY+213.5f){
						status = 1;
					}
				}else if(status == 1){
					_x += GameConst.scalePosX(0.07f*MainGame.lastTime());
					_y += GameConst.scalePosY(0.02f*MainGame.lastTime());
					if(_x>=yuanX+100){
						status = 2;
					}
				}else if(status == 2){
					_x -= GameConst.scalePosX(0.07f*MainGame.lastTime());
					_y -= GameConst.scalePosY(0.02f*MainGame.lastTime());
					if(_x<=yuanX-100){
						status = 1;
					}
				}
			}
			if(status == 1||status == 2){
				if(type_ == 1){
					// One tick per update in sway, whatever the frame time.
					npcBtTime++;
					if(npcBtTime<=500){
						// The first 101 ticks of each 200 fire. Inner barrels fire on multiples of
						// 10 (10, 20, ... 100) and outer barrels on multiples of 15 (15, 30, ...
						// 90).
						if(npcBtTime%200<=100){
							if (npcBtTime%10 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE12, _x+83, _y+50, 2);
								npcBulletManager.create(NpcBulletType.TYPE12, _x-83, _y+50, 1);
							}
							if (npcBtTime%15 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE12, _x-160, _y, 3);
								npcBulletManager.create(NpcBulletType.TYPE12, _x+160, _y, 4);
							}
						}
					}else if(npcBtTime>600&&npcBtTime<=1300){
						// An 18-bullet ring at 20 degree steps covers 0 to 340. It fires when the
						// tick mod 8 is 1 within the first 51 ticks of each 200: at 601, 609, ...
						// 649, so 7 rings.
						if(npcBtTime%200<=50){
							if(npcBtTime%8 == 1){
								for(int i=0;i<18;++i){
									npcBulletManager.create(NpcBulletType.TYPE22, _x, _y, i*20);
								}
							}
							
						}
						if(npcBtTime%200<=100){
							if (npcBtTime%10 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE12, _x+83, _y+50, 2);
								npcBulletManager.create(NpcBulletType.TYPE12, _x-83, _y+50, 1);
							}
							if (npcBtTime%15 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE12, _x-160, _y, 3);
								npcBulletManager.create(NpcBulletType.TYPE12, _x+160, _y, 4);
							}
						}
						// A fan of 8 TYPE15 bullets from the left side, aimed from -60 to -130 in
						// 10 degree steps. It fires at ticks 0 to 19 of each 400 on remainder 1 of
						// 5, for example at 801, 806, 811 and 816.
						if(npcBtTime%400<80){
							if(npcBtTime%80<20){
								if(npcBtTime%5 == 1){
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-90);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-100);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-80);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-110);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-70);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-120);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-60);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-130);
								}
							}
						}else if(npcBtTime%400>220&&npcBtTime%400<300){
							if(npcBtTime%80<20){
								if(npcBtTime%5 == 1){
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-90);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-100);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-80);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-110);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-70);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-120);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-60);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-130);
								}
							}
						}
					}else if(npcBtTime>1400){
						if(npcBtTime%200<=50){
							if(npcBtTime%8 == 1){
								for(int i=0;i<18;++i){
									npcBulletManager.create(NpcBulletType.TYPE22, _x, _y, i*20);
								}
							}
							
						}
						if(npcBtTime%200<=100){
							if (npcBtTime%10 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE12, _x+83, _y+50, 2);
								npcBulletManager.create(NpcBulletType.TYPE12, _x-83, _y+50, 1);
							}
							if (npcBtTime%15 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE12, _x-160, _y, 3);
								npcBulletManager.create(NpcBulletType.TYPE12, _x+160, _y, 4);
							}
						}
						if(npcBtTime%400<80){
							if(npcBtTime%80<20){
								if(npcBtTime%5 == 1){
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-90);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-100);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-80);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-110);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-70);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-120);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-60);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-130);
								}
							}
						}else if(npcBtTime%400>220&&npcBtTime%400<300){
							if(npcBtTime%80<20){
								if(npcBtTime%5 == 1){
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-90);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-100);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-80);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-110);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-70);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-120);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-60);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-130);
								}
							}
						}
						// In each 600 ticks the left cannon fires at remainder 1 and the right at
						// remainder 401. For example 1401 gives remainder 201 and fires nothing,
						// 1601 fires right and 1801 fires left. Setting fire starts the recoil
						// below in the same update.
						if(npcBtTime%600<200){
							if(npcBtTime%200 == 1){
								fire = true;
								npcBulletManager.create(NpcBulletType.TYPE8, _x-205, _y+30, 3);
							}
						}else if(npcBtTime%600>400){
							if(npcBtTime%200 == 1){
								fire = true;
								npcBulletManager.create(NpcBulletType.TYPE8, _x+205, _y+30, 3);
							}
						}
					}
				}else if(type_ == 2){
					npcBtTime++;
					// Pattern set 2 uses shorter intervals: inner barrels every 8 ticks and outer
					// every 13.
					if(npcBtTime<=500){
						if(npcBtTime%200<=100){
							if (npcBtTime%8 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE12, _x+83, _y+50, 2);
								npcBulletManager.create(NpcBulletType.TYPE12, _x-83, _y+50, 1);
							}
							if (npcBtTime%13 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE12, _x-160, _y, 3);
								npcBulletManager.create(NpcBulletType.TYPE12, _x+160, _y, 4);
							}
						}
					}else if(npcBtTime>600&&npcBtTime<=1300){
						if(npcBtTime%200<=50){
							if(npcBtTime%8 == 1){
								for(int i=0;i<18;++i){
									npcBulletManager.create(NpcBulletType.TYPE22, _x, _y, i*20);
								}
							}
							
						}
						if(npcBtTime%200<=100){
							if (npcBtTime%10 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE12, _x+83, _y+50, 2);
								npcBulletManager.create(NpcBulletType.TYPE12, _x-83, _y+50, 1);
							}
							if (npcBtTime%12 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE12, _x-160, _y, 3);
								npcBulletManager.create(NpcBulletType.TYPE12, _x+160, _y, 4);
							}
						}
						if(npcBtTime%400<80){
							if(npcBtTime%80<20){
								// On remainder 1 of 4 the left fan fires five volleys (1, 5, 9,
								// 13, 17), while the right fan at mod 5 fires four.
								if(npcBtTime%4 == 1){
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-90);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-100);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-80);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-110);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-70);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-120);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-60);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-130);
								}
							}
						}else if(npcBtTime%400>220&&npcBtTime%400<300){
							if(npcBtTime%80<20){
								if(npcBtTime%5 == 1){
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-90);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-100);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-80);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-110);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-70);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-120);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-60);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-130);
								}
							}
						}
					}else if(npcBtTime>1400){
						if(npcBtTime%200<=50){
							// Rings every 7 ticks instead of every 8.
							if(npcBtTime%7 == 1){
								for(int i=0;i<18;++i){
									npcBulletManager.create(NpcBulletType.TYPE22, _x, _y, i*20);
								}
							}
							
						}
						if(npcBtTime%200<=100){
							if (npcBtTime%8 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE12, _x+83, _y+50, 2);
								npcBulletManager.create(NpcBulletType.TYPE12, _x-83, _y+50, 1);
							}
							if (npcBtTime%12 == 0) {
								npcBulletManager.create(NpcBulletType.TYPE12, _x-160, _y, 3);
								npcBulletManager.create(NpcBulletType.TYPE12, _x+160, _y, 4);
							}
						}
						if(npcBtTime%400<80){
							if(npcBtTime%80<20){
								if(npcBtTime%5 == 1){
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-90);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-100);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-80);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-110);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-70);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-120);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-60);
									npcBulletManager.create(NpcBulletType.TYPE15, _x-150, _y+120,-130);
								}
							}
						}else if(npcBtTime%400>220&&npcBtTime%400<300){
							if(npcBtTime%80<20){
								if(npcBtTime%5 == 1){
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-90);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-100);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-80);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-110);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-70);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-120);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-60);
									npcBulletManager.create(NpcBulletType.TYPE15, _x+150, _y+120,-130);
								}
							}
						}
						if(npcBtTime%600<200){
							// The 190 period drifts against the 600 windows. For example 1711
							// lands at remainder 511 and fires right, 1901 lands at 101 and fires
							// left, and 1521 lands at 321 and fires nothing.
							if(npcBtTime%190 == 1){
								fire = true;
								npcBulletManager.create(NpcBulletType.TYPE8, _x-205, _y+30, 3);
							}
						}else if(npcBtTime%600>400){
							if(npcBtTime%190 == 1){
								fire = true;
								npcBulletManager.create(NpcBulletType.TYPE8, _x+205, _y+30, 3);
							}
						}
					}
					
				}
			}
			// The recoil advances once per update. lengthX stays 0, so the distance is just
			// -lengthY. It climbs 10 per update and flips after four updates at -40, then returns
			// 5 per update and reaches 0 after eight more. A new fire=true during the kick does
			// not restart it.
			if(fire){
				if(fireStatus == 0){
					lengthY -= 10;
					if(T3Math.getLength(_x+lengthX, _y+lengthY, _x, _y)>=40){
						fireStatus = 1;
					}
				}else if(fireStatus == 1){
					lengthY += 5;
					// Resetting both offsets and the state lets the next shot start a fresh kick
					// from zero.
					if(lengthY>=0){
						lengthX = 0;
						lengthY = 0;
						fire = false;
						fireStatus = 0;
					}
				}
			}
		}
	}
	@Override
	protected void setupBossDieEffect(BossDieEffect effect) {
		super.setupBossDieEffect(effect);
		for(int i=0; i<barrelOffsetX.length; i++) {
			effect.imgBarrel[i] = im_barrel;
			effect.barrelOffsetX[i] = barrelOffsetX[i];
			effect.barrelOffsetY[i] = barrelOffsetY[i];
		}
	}
}
