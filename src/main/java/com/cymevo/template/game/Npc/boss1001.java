/*
 * Runs one boss enemy: the constructor scales hit points and coin reward by the current stage,
 * places the boss off screen and loads its body and barrel images. Each update aims the two outer
 * barrels at the player. Once the warning phase is over, it also moves the boss, advances the
 * bullet-pattern tick counter and decays the shake offset. paint draws the body and barrels and
 * stores the muzzle positions that the bt methods fire from on later updates.
 */
package com.cymevo.template.game.Npc;

import static com.t3.t3opengl.T3Math.DegToRad;
import static com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType.*;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public class boss1001 extends BossBase{
	private float leftX,leftY;//激光枪的坐标
	private float rightX,rightY;
	private float angleLeft,angleRight;//激光枪角度
	private float midLeftX,midLeftY;//中间左枪的坐标
	private float midRightX,midRightY;//中间右枪的坐标
	private float angleMidLeft;//中间枪角度
	private float angleMidRight;
	private int btStatus;//弹幕状态
	private int btTime;//弹幕时间计数
	/**
	 * Offsets from the body centre, ordered left laser, right laser, mid left, mid right; the
	 * death effect copies them in this order.
	 */
	private float[] barrelOffsetX={
			-142, 142, -61, 61};
	private float[] barrelOffsetY={
			-37, -37, 13, 13};
	private int status;//状态 0出现（下落） 1向右移动 2向左移动
	private Image im_barrel1,im_barrel2;
	private float changeX;//震动偏移X
	private float changeY;//震动偏移Y
	private boolean shake;
	private float[] New_warningX;
	public boss1001(){
		super();
		coinCount=30;
		if(tt.guankaNumNow<13){
			coinValue=2;
		}
		else{
			coinValue=20;
		}
		tt.bossExist=true;
		warning=true;
		warningX1= -300;
		warningTime=0;
		warningStatus=0;
		
		// At stage 1 this is hpOfNpc * 3000 * 1.05 = 3150 * hpOfNpc; at stage 3 it is hpOfNpc *
		// 5000 * 1.15 = 5750 * hpOfNpc.
		hpTotal=tt.hpOfNpc *(3000+(tt.guankaNumNow-1) * 1000) * (1.05f+(tt.guankaNumNow-1)*0.05f);
		hp = hpTotal;
		im = t3.image("boss1");
		
		status=0;//状态 0出现（下落） 1向右移动 2向左移动
		_x = -im.getWidth() / 2.0f;
		_y =854+im.getHeight()/2.0f;
		angle=-90;
		imHeight=im.getHeight() * 0.4f;
		imWidth=im.getWidth() * 0.8f;
		im_barrel1 = t3.image("boss1Barrel1");
		im_barrel2 = t3.image("boss1Barrel2");
		changeX=changeY=0;//震动偏移量
		New_warningX = new float[3];
		for(int i=0;i<3;i++){
			New_warningX[i] = i * 480*1.0f;
		}
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 0, color);
		g.drawImagef(im_barrel1,_x+barrelOffsetX[0]+changeX,_y+barrelOffsetY[0]+changeY,0.5f,0.5f,1,1,angleLeft,color);
		g.drawImagef(im_barrel1,_x+barrelOffsetX[1]+changeX,_y+barrelOffsetY[1]+changeY,0.5f,0.5f,1,1,angleRight,color);		
		// Muzzle positions are saved after drawing and include the shake offset; bt1 reads them on
		// the next update.
		leftX=_x-142+changeX;
		leftY=_y-37+changeY;
		rightX=_x+142+changeX;
		rightY=_y-37+changeY;
		g.drawImagef(im_barrel2,_x+barrelOffsetX[2],_y+barrelOffsetY[2],0.5f,0.5f,1,1,angleMidLeft,color);
		g.drawImagef(im_barrel2,_x+barrelOffsetX[3],_y+barrelOffsetY[3],0.5f,0.5f,1,1,angleMidRight,color);
		// Mid positions carry no shake offset.
		midLeftX=_x-61;
		midLeftY=_y+13;
		midRightX=_x+61;
		midRightY=_y+13;

		if (warning) {
			showWarning(g);
		}
		super.showHP(g);		
	}

	@Override
	public void update() {
		angleLeft=tt.angleToPlayer(_x-142, _y-37);
		angleRight=tt.angleToPlayer(_x+142, _y-37);
		super.update();
		if(!warning){
			if (t3.gameAudio.get("gameMusic5").isPlaying()) {
				t3.gameAudio.stopSound("gameMusic5");
			}
			//出现
			if(status==0){
				_y += GameConst.scalePosY(MainGame.lastTime()*0.4f);
				if(_y >= im.getHeight() / 2.0f){
					status=1;
				}
			}else if(status==1){
				//向右移动
				_x += GameConst.scalePosX(MainGame.lastTime() * 0.05f);
				_y += GameConst.scalePosY(MainGame.lastTime() * 0.02f);
				// After the drop-in the boss patrols between x 140 and 340, drifting down while
				// moving right and up while moving left.
				if(_x >= 340.0f){
					status =2;//向左移动
				}
					
			}else if(status==2){
				//向左移动
				_x -= GameConst.scalePosX(MainGame.lastTime() * 0.05f);
				_y -= GameConst.scalePosY(MainGame.lastTime() * 0.02f);
				if(_x <= 140.0f){
					status = 1;
				}
				
			}
			// Patterns start only after 100 ticks, and each phase resets btTime to 0, so every
			// phase begins after a 100-tick pause.
			btTime++;
			if(btTime>100){
				createBt();
			}
			shake();

		}
	}

	/**
	 * Phases run 0, 1, 2, 4, 5, 6, 7 and wrap to 0; there is no phase 3.
	 */
	private void createBt() {
		// 激光 直射 螺旋
		if(btStatus==0){
			bt1();//激光枪
			if(btTime>150){
				btTime=0;
				btStatus=1;
			}
		}else if(btStatus==1){
			bt1();//激光枪
			if(btTime>160){
				btTime=0;
				btStatus=2;
			}
		}else if(btStatus==2){
			bt3();//直射右枪
			bt2();//直射左枪
			if(btTime>130){
				btTime=0;
				btStatus=4;
			}
		}else if(btStatus==4){
			bt4();//螺旋中央左右枪
			if(btTime>400){
				btTime=0;
				btStatus=5;
			}
		}else if(btStatus==5){
			
			bt5();//本体
			if(btTime>150){
				btTime=0;
				btStatus=6;
			}
		}else if(btStatus==6){
			bt6();//中央左右左右枪
			if(btTime>350){
				btTime=0;
				btStatus=7;
			}
		}else if(btStatus==7){
			bt7();//中央左右左右枪+爆裂弹
			if(btTime>550){
				btTime=0;
				btStatus=0;
			}
		}
	}

	/**
	 * A pending shake sets the offsets to 2 and 5, and the same call subtracts 2. So changeX is
	 * back to 0 at once, while changeY goes 3, 1, -1 and is then reset to 0.
	 */
	private void shake() {
		if(shake){
			shake=false;
			changeX=2;
			changeY=5;
		}
			if(changeX>0){
				changeX-=2;
			}else{
				changeX=0;
			}
			if(changeY>0){
				changeY-=2;
			}else{
				changeY=0;
			}		
	}
	
	//弹幕1：左右激光枪
	private void bt1(){
		// Fires at ticks 110, 120, 130 and 140 of each laser phase: a pair of bullets 10 px apart
		// per barrel, placed 80 px out along the barrel direction.
		if(btTime%10==0&&btTime<150){
			shake=true;
			npcBulletManager
					.create(TYPE4,
							leftX-5+(float)Math.cos(DegToRad(90+angleLeft))*80,
							leftY+(float)Math.sin(DegToRad(90+angleLeft))*80,
							-90-angleLeft);
			npcBulletManager
			.create(TYPE4,
					leftX+5+(float)Math.cos(DegToRad(90+angleLeft))*80,
					leftY+(float)Math.sin(DegToRad(90+angleLeft))*80,
					-90-angleLeft);
			npcBulletManager
					.create(TYPE4,
							rightX-5+(float)Math.cos(DegToRad(90+angleRight))*80,
							rightY+(float)Math.sin(DegToRad(90+angleRight))*80,
							-90-angleRight);
			npcBulletManager
					.create(TYPE4,
							rightX+5+(float)Math.cos(DegToRad(90+angleRight))*80,
							rightY+(float)Math.sin(DegToRad(90+angleRight))*80,
							-90-angleRight);
						}
	}
	
	//弹幕2：中央左侧向下扇形射击
		private void bt2(){
			// In phase 2 (ticks 101 to 131) this fires at ticks 105 and 120; the five bullets head
			// at -120, -105, -90, -75 and -60 degrees.
			if(btTime%15==0){
				for(int i=0;i<5;i++){
					npcBulletManager.create(TYPE5, _x-46, _y+126, (i-2)*15-90);
				}
				
						}
		}
		
	//弹幕3：中央右侧向下扇形射击
		private void bt3(){
			if(btTime%15==0){
				for(int i=0;i<5;i++){
					npcBulletManager.create(TYPE5, _x+46, _y+126, (i-2)*15-90);
				}
				
						}
		}
		
	//弹幕4：螺旋中央左右枪
		private void bt4(){
			// Both mid barrels fire along angleMidLeft and its opposite; angleMidRight only turns
			// the right barrel image in paint.
			angleMidLeft+=0.5f*MainGame.lastTime();
			angleMidRight-=0.5f*MainGame.lastTime();
			
			if(btTime%5==0&&btTime<350){
				npcBulletManager.create(TYPE3, midLeftX, midLeftY, angleMidLeft);
				npcBulletManager.create(TYPE3, midLeftX, midLeftY, angleMidLeft+180);
				npcBulletManager.create(TYPE3, midRightX, midRightY, angleMidLeft);
				npcBulletManager.create(TYPE3, midRightX, midRightY, angleMidLeft+180);
							}		
		}		

	//弹幕5：本体
	private void bt5(){
		// Phase 5 spans ticks 101 to 151, so this matches only tick 101.
		if(btTime%100==1){
			npcBulletManager.create(TYPE8, _x, _y+35,3);
		}		
	}
	// 弹幕6:螺旋中央左右旋转
	private void bt6(){
		angleMidLeft+=0.5f*MainGame.lastTime();
		angleMidRight-=0.5f*MainGame.lastTime();
		if(btTime%5==0&&btTime<350){
			npcBulletManager.create(TYPE7, midLeftX, midLeftY, angleMidLeft);
			npcBulletManager.create(TYPE7, midLeftX, midLeftY, angleMidLeft+180);
			npcBulletManager.create(TYPE7, midRightX, midRightY, angleMidLeft);
			npcBulletManager.create(TYPE7, midRightX, midRightY, angleMidLeft+180);
						}		
	}
	// 弹幕7:螺旋中央左右旋转+爆裂弹
		private void bt7(){
			angleMidLeft+=0.15f*MainGame.lastTime();
			angleMidRight-=0.15f*MainGame.lastTime();
			if(btTime%5==0&&btTime<400){
				npcBulletManager.create(TYPE7, midLeftX, midLeftY, angleMidLeft);
				npcBulletManager.create(TYPE7, midLeftX, midLeftY, angleMidLeft+180);
				npcBulletManager.create(TYPE7, midRightX, midRightY, angleMidLeft);
				npcBulletManager.create(TYPE7, midRightX, midRightY, angleMidLeft+180);
							}	
			// After the spiral stops at tick 400, three 24-bullet rings, 15 degrees apart, leave
			// each mid barrel at ticks 450, 470 and 490; the phase ends at tick 551.
			if(btTime==450||btTime==470||btTime==490){
				for(int i=0;i<24;i++){
					npcBulletManager.create(TYPE7, midLeftX, midLeftY, angleMidLeft+i*15);
					npcBulletManager.create(TYPE7, midRightX, midRightY, angleMidLeft+i*15);
				}
			}
		
		}
		/**
		 * The effect's barrel arrays need at least four slots, one per offset.
		 */
		@Override
		protected void setupBossDieEffect(BossDieEffect effect) {
			super.setupBossDieEffect(effect);
			effect.imgBarrel[0] = im_barrel1;
			effect.imgBarrel[1] = im_barrel1;
			effect.imgBarrel[2] = im_barrel2;
			effect.imgBarrel[3] = im_barrel2;
			for (int i = 0; i < barrelOffsetX.length; i++) {
				effect.barrelOffsetX[i] = barrelOffsetX[i];
				effect.barrelOffsetY[i] = barrelOffsetY[i];
			}
		}
}
