/*
 * A boss enemy that drops into place, then sways side to side while firing timed bullet patterns,
 * and passes its barrel images and offsets to its death effect. The constructor sets health from
 * the current stage, loads images and starts a looping frame animation. paint draws the body, nine
 * barrels, two animation copies, the warning and the health bar. update does nothing of its own
 * until the inherited warning flag clears, then moves the boss through its status states and fires
 * from two frame counters, only while status is 1 or 2.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

import java.util.Random;

public class boss6 extends BossBase{
	/**
	 * The nine offsets match where paint draws the barrels, in the same order: index 0 is the
	 * aiming barrel, 1 to 6 use im_barrel2 and 7 to 8 use im_barrel1, which is the order
	 * setupBossDieEffect gives the images.
	 */
	private float[] barrelOffsetX = { 
			0, -180, -170, -57, 57, 173, 180, -107, 107 };
	private float[] barrelOffsetY = { 
			-40, -30, 20, 70, 70, 20, -30, 50, 50 };

	private float[] New_warningX;
	/**
	 * Picks the fire schedule in update: 1 or 3 share one schedule, 2 has its own, and any other
	 * value moves the boss without firing.
	 */
	private float type_;
	/**
	 * Holds 1 or 2 to choose the left (-133) or right (+133) spawn point for the next TYPE10
	 * bullet.
	 */
	private int guangBollStyle;
	private Image im_barrel1;
	private Image im_barrel2;
	private Image im_barrel3;
	/**
	 * 0 means descending, 1 means sliding right and down, 2 means sliding left and up.
	 */
	private int status;
	/**
	 * The spawn position, kept as the anchor for the descent depth and the sway limits.
	 */
	private float yuanX;
	private float yuanY;
	/**
	 * Counts update frames spent in status 1 or 2 and is never reset, so it picks the fire phase.
	 * npcBtTime1 runs alongside it and wraps at 448.
	 */
	private int npcBtTime;
	private int npcBtTime1;
	private FrameAnimation fa;
	private Random r;
	public boss6(float x,float y,float _type){
		super();
		coinCount=30;
		if (tt.guankaNumNow < 13)
			coinValue = 19;
		else
			coinValue = 27;
		_x=x;
		_y= y;
		this.New_warningX=new float[3];
		for(int i=0;i<3;i++)
		{
			New_warningX[i]=480*i*1.000f;
		}
		this.type_=_type;
		tt.bossExist=true;
		guangBollStyle=0;
		// Health grows with stage number. With hpOfNpc h, stage 1 gives h*3000*1.05 = 3150h, and
		// stage 5 gives h*7000*1.25 = 8750h.
		hp=hpTotal=tt.hpOfNpc*((tt.guankaNumNow-1)*1000+3000)*((tt.guankaNumNow-1)*0.05f+1.05f);
		im=t3.image("boss12");
		im_barrel1 = t3.image("boss3Barrel1");
		im_barrel2 = t3.image("boss3Barrel2");
		im_barrel3 = t3.image("boss2Barrel");
		status=0;
		yuanX=_x;
		yuanY=_y;
		npcBtTime=0;
		npcBtTime1=0;
		// Only 70% of the image height is recorded, while the full width is kept.
		imHeight=im.getHeight()*0.7f;
		imWidth=im.getWidth();
		
		angle=0;
		
		// One animation instance is painted twice in paint, at the two points where TYPE10 bullets
		// spawn.
		fa=new FrameAnimation(
				effectManager.getEffectByType(effectManager.FrameSequenceType.BOSS2_LINK),
				200 ,
				0xFFFFFF);
		fa.play();
		r = new Random();

		// The boss starts in warning mode, which holds off all movement and firing in update.
		warning=true;
		warningX1 = -300;
		warningTime=0;
		warningStatus=0;
	}
	
	public void paint(Graphics g){
		// The body is drawn first so the barrels sit on top. The aiming barrel is flipped
		// vertically and turned by 90 - angle to follow the player.
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1,1, 0, color);
		g.drawImagef(im_barrel3, _x, _y-40, 0.5f, 0.3f, 1,-1, 
				90 + -angle, color);
		
		g.drawImagef(im_barrel2, _x-180, _y-30, 0.5f, 0.3f, 1,1, 
				0, color);
		g.drawImagef(im_barrel2, _x-170, _y+20, 0.5f, 0.3f, 1,1, 0, color);
		g.drawImagef(im_barrel2, _x-57, _y+70, 0.5f, 0.3f, 1,1, 0, color);
		g.drawImagef(im_barrel2, _x+57, _y+70, 0.5f, 0.3f, 1,1, 0, color);
		g.drawImagef(im_barrel2, _x+173, _y+20, 0.5f, 0.3f, 1,1, 0, color);
		g.drawImagef(im_barrel2, _x+180, _y-30, 0.5f, 0.3f, 1,1, 0, color);
		
		g.drawImagef(im_barrel1, _x-107, _y+50, 0.5f, 0.3f, 1,1, 0, color);
		// The right-hand copy uses an x scale of -1 to mirror the left one.
		g.drawImagef(im_barrel1, _x+107, _y+50, 0.5f, 0.3f, -1,1, 0, color);

		fa.paintf(g,_x-133,_y-6,0.5f,0.5f,1.2f,1.2f,0,color);
		fa.paintf(g,_x+133,_y-6,0.5f,0.5f,1.2f,1.2f,0,color);

		// The warning and then the HP bar are drawn last, so they overlay the boss.
		if(warning)
		{
			showWarning(g);
		}

		super.showHP(g);
		
	}
	public void update(){
		super.update();
		if(!warning){
			// Once the warning has ended, this music track is stopped if it is still playing.
			if(t3.gameAudio.get("gameMusic5").isPlaying()){
				t3.gameAudio.stopSound("gameMusic5");
			}	
		// Aim is measured from (_x, _y-40), the same pivot where paint draws the rotating barrel,
		// so the shots leave from its muzzle.
		angle=this.getAngleToPlayer(_x, _y-40);
		if(status==0){
			// Movement is scaled by the last frame time, so the speed holds when the frame rate
			// changes. The boss falls until it is 213.5 below its start.
			_y+=GameConst.scalePosY((0.4f*MainGame.lastTime()));
			if(_y>=yuanY+213.5f)
				status=1;
		}else if(status==1){
			// Status 1 and 2 are mirror images. The first swing covers 100 units to yuanX+100, and
			// each later swing covers 200 units between the two limits, with y moving along with
			// x.
			_x+=GameConst.scalePosX(0.05f*MainGame.lastTime());
			_y+=GameConst.scalePosY(0.02f*MainGame.lastTime());
			if(_x>=yuanX+100f)
				status=2;
		}else if(status==2){
			_x-=GameConst.scalePosX(0.05f*MainGame.lastTime());
			_y-= GameConst.scalePosY((0.02f*MainGame.lastTime()));
			if(_x<=yuanX-100f)
				status=1;
		}
		if(status==1 ||status== 2){
			// The counter counts frames, not milliseconds, so fire rates change with frame rate
			// while movement does not.
			npcBtTime+=1;

			if(type_==1 || type_==3){
				// In each 150-frame cycle, frames 0 to 100 fire a volley every 20 frames, which is
				// 6 volleys. Each volley has five bullets from -40 to +40 degrees in steps of 20,
				// placed 100 units along the aim. sin is subtracted because screen y grows
				// downward.
				if(npcBtTime%150<=100){
					if(npcBtTime%20==0){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x+(float)Math.cos(T3Math.DegToRad(angle))*100.0f, _y-40-(float)Math.sin(T3Math.DegToRad(angle))*100.0f,angle+20);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x+(float)Math.cos(T3Math.DegToRad(angle))*100.0f, _y-40-(float)Math.sin(T3Math.DegToRad(angle))*100.0f,angle+40);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x+(float)Math.cos(T3Math.DegToRad(angle))*100.0f, _y-40-(float)Math.sin(T3Math.DegToRad(angle))*100.0f,angle);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x+(float)Math.cos(T3Math.DegToRad(angle))*100.0f, _y-40-(float)Math.sin(T3Math.DegToRad(angle))*100.0f,angle-20);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x+(float)Math.cos(T3Math.DegToRad(angle))*100.0f, _y-40- (float)Math.sin(T3Math.DegToRad(angle))*100.0f,angle-40);
					}
				}
				// The TYPE10 phases are: up to 500 every 80 frames, 551 to 1049 every 50, 1100 to
				// 1499 every 80, and above 1600 every 50. The gaps 501 to 550, 1050 to 1099 and
				// 1500 to 1600 fire no TYPE10.
				if(npcBtTime<=500){
					if(npcBtTime%80==0){
						// nextInt()%2 gives -1, 0 or 1, abs makes it 0 or 1, and +1 gives side 1
						// or 2.
						guangBollStyle=Math.abs(r.nextInt()%2)+1;
						if(guangBollStyle==1){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x-133, _y-6, 0);
						}else if(guangBollStyle==2){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x+133, _y-6, 0);
						}
					}
				}else if(npcBtTime>550 && npcBtTime<1050){
				
					if(npcBtTime%50==0){
						guangBollStyle=Math.abs(r.nextInt()%2)+1;
						if(guangBollStyle==1){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x-133, _y-6, 0);
						}else if(guangBollStyle==2){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x+133, _y-6, 0);
						}
					}
					// In this window the left shot matches at frame 701 and the right shot at
					// frame 999.
					if(npcBtTime%700==1){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, _x-107, _y+100, 3);
					}else if(npcBtTime%999==0){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, _x+107, _y+100, 3);
					}
					
				}else if(npcBtTime>=1100 && npcBtTime<1500){
					if(npcBtTime%80==0){
						guangBollStyle=Math.abs(r.nextInt()%2)+1;
						if(guangBollStyle==1){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x-133, _y-6, 0);
						}else if(guangBollStyle==2){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x+133, _y-6, 0);
						}
					}
					// Frame 1101 fires the left shot and frame 1401 the right.
					if(npcBtTime%1100==1){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, _x-107, _y+100, 3);
					}else if(npcBtTime%1400==1){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, _x+107, _y+100, 3);
					}
				}else if(npcBtTime>1600){
					if(npcBtTime%50==0){
						guangBollStyle=Math.abs(r.nextInt()%2)+1;
						if(guangBollStyle==1){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x-133, _y-6, 0);
						}else if(guangBollStyle==2){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x+133, _y-6, 0);
						}
					}
					// From frame 1801 on, every 600 frames fires a left shot, then a right shot
					// 150 frames later (1801 and 1951, 2401 and 2551).
					if(npcBtTime%600==1){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, _x-107, _y+100, 3);
					}else if(npcBtTime%600==151){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, _x+107, _y+100, 3);
					}					
				}
				// The counter advances together with npcBtTime, so it reads 300 when this block
				// first runs and the first salvo comes from the third window.
				npcBtTime1++;
				if(npcBtTime>=300){
					// After each wrap the counter runs from 1 to 448. Each window fires a pair on
					// values 1, 6, 11 and 16 of every 50-frame block, so the first window fires 8
					// pairs (1, 6, 11, 16, 51, 56, 61, 66).
					if(npcBtTime1%450<=100){
						if(npcBtTime1%50<20){
							if(npcBtTime1%5==1){
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x-57, _y+100, -90);
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x+57, _y+100, -90);
							}	
						}
					}else if(npcBtTime1%450>=150 && npcBtTime1%450<250){
						if(npcBtTime1%50<20){
							if(npcBtTime1%5==1){
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x-170, _y+50, -90);
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x+170, _y+50, -90);
							}	
						}
					}else if(npcBtTime1%450>=300 && npcBtTime1%450<400){
						if(npcBtTime1%50<20){
							if(npcBtTime1%5==1){
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x-180, _y, -90);
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x+180, _y, -90);
							}	
						}
						
					}
					// The wrap at 448 is below 450, so the %450 tests see the raw counter value.
					if(npcBtTime1>=448)
						npcBtTime1=0;
				}
			}else if(type_==2){
				if(npcBtTime%150<=100){
					if(npcBtTime%20==0){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x+(float)Math.cos(T3Math.DegToRad(angle))*100.0f, _y-40-(float)Math.sin(T3Math.DegToRad(angle))*100.0f,angle+20);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x+(float)Math.cos(T3Math.DegToRad(angle))*100.0f, _y-40-(float)Math.sin(T3Math.DegToRad(angle))*100.0f,angle+40);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x+(float)Math.cos(T3Math.DegToRad(angle))*100.0f, _y-40-(float)Math.sin(T3Math.DegToRad(angle))*100.0f,angle);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x+(float)Math.cos(T3Math.DegToRad(angle))*100.0f, _y-40-(float)Math.sin(T3Math.DegToRad(angle))*100.0f,angle-20);
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE5, _x+(float)Math.cos(T3Math.DegToRad(angle))*100.0f, _y-40- (float)Math.sin(T3Math.DegToRad(angle))*100.0f,angle-40);
					}
				}
				if(npcBtTime<=500){
					if(npcBtTime%80==0){
						guangBollStyle=Math.abs(r.nextInt()%2)+1;
						if(guangBollStyle==1){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x-133, _y-6, 0);
						}else if(guangBollStyle==2){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x+133, _y-6, 0);
						}
					}
				}else if(npcBtTime>550 && npcBtTime<850){
				
					if(npcBtTime%50==0){
						guangBollStyle=Math.abs(r.nextInt()%2)+1;
						if(guangBollStyle==1){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x-133, _y-6, 0);
						}else if(guangBollStyle==2){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x+133, _y-6, 0);
						}
					}
					// Within 551 to 849 only frame 701 matches, through the %500==201 test, which
					// fires the right shot.
					if(npcBtTime%500==1){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, _x-107, _y+100, 3);
					}else if(npcBtTime%500==201){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, _x+107, _y+100, 3);
					}
					
				}else if(npcBtTime>=900 && npcBtTime<1300){
					if(npcBtTime%80==0){
						guangBollStyle=Math.abs(r.nextInt()%2)+1;
						if(guangBollStyle==1){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x-133, _y-6, 0);
						}else if(guangBollStyle==2){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x+133, _y-6, 0);
						}
					}
					// Within 900 to 1299 only frame 1001 matches, through the %1000 test, which
					// fires the right shot.
					if(npcBtTime%850==1){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, _x-107, _y+100, 3);
					}else if(npcBtTime%1000==1){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, _x+107, _y+100, 3);
					}
				}else if(npcBtTime>1400){
					if(npcBtTime%50==0){
						guangBollStyle=Math.abs(r.nextInt()%2)+1;
						if(guangBollStyle==1){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x-133, _y-6, 0);
						}else if(guangBollStyle==2){
							npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE10,_x+133, _y-6, 0);
						}
					}
					// From frame 1501, every 500 frames fires a left shot, then a right shot 250
					// frames later (1501 and 1751).
					if(npcBtTime%500==1){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, _x-107, _y+100, 3);
					}else if(npcBtTime%500==251){
						npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE8, _x+107, _y+100, 3);
					}					
				}
				npcBtTime1++;
				if(npcBtTime>=300){
					if(npcBtTime1%450<=100){
						if(npcBtTime1%50<20){
							if(npcBtTime1%5==1){
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x-57, _y+100, -90);
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x+57, _y+100, -90);
							}	
						}
					}else if(npcBtTime1%450>=150 && npcBtTime1%450<250){
						if(npcBtTime1%50<20){
							if(npcBtTime1%5==1){
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x-170, _y+50, -90);
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x+170, _y+50, -90);
							}	
						}
					}else if(npcBtTime1%450>=300 && npcBtTime1%450<400){
						if(npcBtTime1%50<20){
							if(npcBtTime1%5==1){
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x-180, _y, -90);
								npcBulletManager.create(npcBulletManager.NpcBulletType.TYPE20, _x+180, _y, -90);
							}	
						}
						
					}
					if(npcBtTime1>=448)
						npcBtTime1=0;
				}
				
				
			}

			
		}
		}
	}
	
	public void cleanup(){
		super.cleanup();
		// The shared animation is stopped after the base cleanup.
		fa.stop(-1);
	}
	
	/**
	 * Copies nine image slots and nine offset pairs into the effect, so the effect's arrays must
	 * hold at least nine entries.
	 */
	protected void setupBossDieEffect(BossDieEffect effect){
		super.setupBossDieEffect(effect);
		effect.imgBarrel[0] = this.im_barrel3;
		effect.imgBarrel[1] = this.im_barrel2;
		effect.imgBarrel[2] = this.im_barrel2;
		effect.imgBarrel[3] = this.im_barrel2;
		effect.imgBarrel[4] = this.im_barrel2;
		effect.imgBarrel[5] = this.im_barrel2;
		effect.imgBarrel[6] = this.im_barrel2;
		effect.imgBarrel[7] = this.im_barrel1;
		effect.imgBarrel[8] = this.im_barrel1;
		for(int i=0;i<barrelOffsetX.length;i++){
			effect.barrelOffsetX[i] = this.barrelOffsetX[i];
			effect.barrelOffsetY[i] = this.barrelOffsetY[i];
		}
	}
		
}
