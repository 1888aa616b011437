/*
 * Drives a boss enemy that waits out a warning banner, drops onto the screen, patrols sideways and
 * loops through five bullet phases. update() re-aims a centre cannon and six side barrels at the
 * player every frame, moves the boss by status, and, once status is above 0, calls createBt().
 * createBt() advances one frame counter per active phase and runs each active phase method; each
 * phase hands off to the next by flipping flags in beginCreateBt, and bt5 returns to bt1. paint()
 * records the cannon pivot in midX/midY, which the next update() uses to aim. Phase methods set
 * moveScale, which the next frame's movement reads, so the boss halts while firing.
 */
package com.cymevo.template.game.Npc;

import static com.t3.t3opengl.T3Math.DegToRad;
import static com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType.TYPE24;
import static com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType.TYPE7;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.tt;

public class boss1005 extends BossBase{
	
	/**
	 * Barrel sprite, drawn at the cannon pivot and also handed to the death effect.
	 */
	private Image im_barrel1;	
	/**
	 * Movement state: 0 descends, 1 moves right and down, 2 moves left and up; 1 and 2 alternate.
	 */
	private int status;
	
	/**
	 * Filled with 0, 480 and 960 in the constructor.
	 */
	private float[] New_warningX;
	/**
	 * angleMid is the live aim of the centre cannon; angleJiLuMid is a copy taken at set frames,
	 * so a volley keeps one direction even as the player moves.
	 */
	private float angleJiLuMid, angleMid;
	/**
	 * Cannon pivot, written by paint() and read by the next update(); both stay 0 until the first
	 * paint.
	 */
	private float midX, midY;
	/**
	 * Per-phase frame counters, indexed 1 to 5; createBt() adds one each frame while a phase is
	 * active and resets it to 0 while it is off.
	 */
	private int[] btTime;//子弹发射时序
	/**
	 * Phase-on flags, indexed like btTime; at most one phase is on at a time.
	 */
	private boolean[] beginCreateBt;//子弹发射时序
	/**
	 * Barrel positions and live aim angles, indexes 1 to 6; ANGLEJILU holds aims copied at set
	 * frames so a volley keeps its direction.
	 */
	private float[] X,Y,ANGLE,ANGLEJILU;//小炮的坐标，角度
	
	/**
	 * Read and cleared by shake().
	 */
	private boolean shake;
	/**
	 * moveScale multiplies patrol speed: 1 at start, 3 between volleys, 0 while firing and 5 in
	 * bt5.
	 */
	private float changeX, changeY, moveScale;
	
	public boss1005(){		
		//初始化血量和危险
		coinCount = 30;
		// Coin value depends only on the level number at construction.
		if(tt.guankaNumNow < 13){//前12关的boss金币价值
			coinValue = 10;
		}else {//第13关起boss的金币价值
			coinValue = 19;
		}
		
		New_warningX = new float[3];
		for(int i = 0; i < 3;i++){
			New_warningX[i] = i * 480 * 1.0f;
		}
		
		tt.bossExist = true;//boss出现
		warning = true;
		warningX1 = -300;
		warningTime = 0;
		warningStatus = 0;
		// Health grows with level in both the base and the multiplier; at level 1 with hpOfNpc 1
		// it is 3000 * 1.05 = 3150, at level 5 it is 7000 * 1.25 = 8750 times hpOfNpc.
		hp= hpTotal = ((1000 * (tt.guankaNumNow - 1)) + 3000) * tt.hpOfNpc*(1.05f + 0.05f * (tt.guankaNumNow -1)) ;	//Boss血量
		im = t3.image("boss5");
		this.status = 0;
		// The image is drawn centred on _x, _y, so this starts the boss with its right edge at x =
		// 0.
		_x = -1 * (im.getWidth() / 2f);//boss在刚刚出现在屏幕左侧
		_y = 854.0f + im.getHeight() / 2f;
		angle = -90;		
		// These sizes are smaller than the drawn image: 40% of its height and 80% of its width.
		imHeight = im.getHeight() * 0.4f;
		imWidth = im.getWidth() * 0.8f;
		//加载小炮
		im_barrel1 = t3.image("boss51");
		/*
		 * 加载定义小炮的坐标，角度 ，角度记录
		 */
		X = new float[7];
		// The four arrays below hold 7 slots so that barrels can use indexes 1 to 6.
		for(int i = 0; i < 7; i ++){
			X[i] = 0.f;
		}
		Y = new float[7];
		for(int i = 0; i < 7; i++){
			Y[i] = 0.f;
		}
		ANGLE = new float[7];
		for(int i = 0; i < 7; i++){
			ANGLE[i] = 0.f;
		}
		ANGLEJILU = new float[7];
		for(int i = 0; i < 7; i++){
			ANGLEJILU[i] = 0.f;
		}
		changeX = changeY = 0;
		moveScale = 1.0f;
		/*
		 * 加载定义boss子弹的发射信号集，时间集
		 */
		beginCreateBt = new boolean[10];
		// Only slots 0 to 7 are cleared here, matching the 8 counters that createBt() walks.
		for(int i = 0; i < 8; i++){
			beginCreateBt[i] = false;
		}
		// Turning on slot 1 makes bt1 the first phase once the boss starts firing.
		beginCreateBt[1] = true;
		btTime = new int[8];
		for(int i = 0; i < 8; i ++){
			btTime[i] = 0;
		}
		
	}
	
	@Override
	public void paint(Graphics g){
		g.drawImagef(im, _x, _y, .5f, .5f, 1.0f, 1.0f, 0, color);
		//画炮筒 
		g.drawImagef(im_barrel1, _x, _y + 5.0f, .5f, .5f, 1.0f, 1.0f, angleMid, color);
		midX = _x;
		midY = _y + 5.0f;
		if(warning){
			showWarning(g);
		}
		super.showHP(g);
	}
	
	/**
	 * Each frame starts by re-aiming. Barrels 1 to 3 sit left of the boss centre at offsets
	 * (-174,-45), (-131,97) and (-68,97), and barrels 4 to 6 mirror them on the right. The aiming
	 * runs even while the warning shows, so positions are fresh when firing begins.
	 */
	@Override
	public void update() {
		//角度的计算
		X[1] = _x - 174; Y[1] = _y - 45; ANGLE[1] = tt.angleToPlayer(X[1], Y[1]);
		X[2] = _x - 131; Y[2] = _y + 97; ANGLE[2] = tt.angleToPlayer(X[2], Y[2]);
		X[3] = _x - 68; Y[3] = _y + 97; ANGLE[3] = tt.angleToPlayer(X[3], Y[3]);
		X[4] = _x + 174; Y[4] = _y - 45; ANGLE[4] = tt.angleToPlayer(X[4], Y[4]);
		X[5] = _x + 131; Y[5] = _y + 97; ANGLE[5] = tt.angleToPlayer(X[5], Y[5]);
		X[6] = _x + 68; Y[6] = _y + 97; ANGLE[6] = tt.angleToPlayer(X[6], Y[6]);
		// midX, midY come from the last paint(), so the cannon aim lags the drawn position by one
		// frame.
		angleMid = tt.angleToPlayer(midX, midY);
		
		super.update();
		// Nothing below runs until the warning has finished.
		if(warning == false){
			//停止音乐播放
			if(t3.gameAudio.get("gameMusic5").isPlaying()){
				t3.gameAudio.stopSound("gameMusic5");
			}
			//boss状态切换，下来，前面进入
			if(status == 0){
				// Steps are scaled by MainGame.lastTime(), but the phase counters in createBt()
				// count frames, so movement speed and fire timing scale differently.
				_y += 0.4f * MainGame.lastTime();
				// The check uses the position after this frame's step.
				if(_y >= 40 + im.getHeight() / 2f){
					status = 1;
				}
			}else if(status == 1){
				// In statuses 1 and 2 the boss moves between x = 140 and x = 340, rising or
				// sinking 0.4 units for each unit of x; with moveScale 0 it stops where it is.
				_x += 0.05 * MainGame.lastTime() * moveScale;
				_y += 0.02f * MainGame.lastTime() * moveScale;
				if(_x >= 340){
					status = 2;
				}	
			}else if(status == 2){
				_x -= 0.05 * MainGame.lastTime() * moveScale;
				_y -= 0.02f * MainGame.lastTime() * moveScale;
				if(_x <= 140){
					status = 1;
				}	
			}
			//前进后，开始生产子弹
			if(status > 0){
				// Firing only starts after the boss has left status 0, and the phase counters stay
				// frozen until then.
				createBt();
			}
			//boss的抖动
			shake();
		}
	}

	

	/**
	 * Sets a brief offset when the shake flag is raised, then decays it by 2 per call: changeX
	 * goes 2 to 0 within the same call, and changeY goes 5, 3, 1, -1 and then 0 over four calls.
	 */
	public void shake() {
		if(shake){
			shake=false;
			changeX = 2.0f;
			changeY = 5.0f;
		}
		if(changeX>0) changeX=changeX-2.0f;
		else changeX=0;
		if(changeY>0) changeY=changeY-2.0f;
		else changeY=0;
	}

	public void createBt(){
		// All counters are updated before any phase runs. A phase turned on during this pass
		// therefore runs in the same frame with a counter of 0 if its method comes later in the
		// list, which is the case for bt1 to bt2, bt2 to bt3, bt3 to bt4 and bt4 to bt5. bt1,
		// checked first, only starts on the next frame with a counter of 1.
		for(int i = 0; i < 8; i++){
			if(beginCreateBt[i]){
				btTime[i] ++;
			}else{
				btTime[i] = 0;
			}
		}
		if(beginCreateBt[1]){
			bt1();
		}
		if(beginCreateBt[2]){
			bt2();
		}
		if(beginCreateBt[3]){
			bt3();
		}
		if(beginCreateBt[4]){
			bt4();
		}
		if(beginCreateBt[5]){
			bt5();
		}
	}
	/**
	 * Centre cannon fan phase, lasting 400 frames. Aim is copied at frames 31, 181 and 331. In
	 * each burst, three shots at 0 and ±20 degrees fire on frames 36 to 76, and two at ±10 fire on
	 * frames 46 to 86, every fifth frame. From frame 46 to 76 the two sets together make a
	 * five-shot fan.
	 */
	public void bt1(){
		// Sets the base speed for this frame; any firing window below overrides it with 0.
		moveScale=3.0f;
		if(btTime[1] == 31 || btTime[1] == 181 || btTime[1] == 331){
			angleJiLuMid = angleMid;
		}
		if(btTime[1] > 31 && btTime[1] < 80){
			moveScale=0.0f;
			if(btTime[1] % 5 == 1){
				// Shots start 70 units from the pivot along angle + 90. With a copied angle of 0,
				// the offset is (cos 90°, sin 90°) * 70 = (0, 70), giving a spawn at (midX, midY +
				// 70) and a heading of -90.
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 + 20);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 - 20);
			}
		}
		if(btTime[1] > 41 && btTime[1] < 90){
			moveScale=0.0f;
			if(btTime[1] % 5 == 1){
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 + 10);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 - 10);
			}
		}
		if(btTime[1] > 181 && btTime[1] < 230){
			moveScale=0.0f;
			if(btTime[1] % 5 == 1){
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 + 20);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 - 20);
			}
		}
		if(btTime[1] > 191 && btTime[1] < 240){
			moveScale=0.0f;
			if(btTime[1] % 5 == 1){
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 + 10);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 - 10);
			}
		}
		if(btTime[1] > 331 && btTime[1] < 380){
			moveScale=0.0f;
			if(btTime[1] % 5 == 1){
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 + 20);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 - 20);
			}
		}
		if(btTime[1] > 341 && btTime[1] < 390){
			moveScale=0.0f;
			if(btTime[1] % 5 == 1){
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 + 10);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 - 10);
			}
		}
		// Exact match, so the counter must step through 400 one frame at a time, which createBt()
		// ensures.
		if(btTime[1] == 400){
			beginCreateBt[2] = true;
			beginCreateBt[1] = false;
		}
	}
	/**
	 * Mixed phase: side-barrel volleys after aims are copied at frames 30, 120 and 249, and centre
	 * fans after aims are copied at 30 and 180. It ends on frame 401.
	 */
	public void bt2(){
		moveScale=3.0f;
		if(btTime[2] == 30 || btTime[2] == 120 || btTime[2] == 249){
			for(int i = 0; i < 7; i++){
				ANGLEJILU[i] = ANGLE[i] ;
			}
		}
		// Barrels 1, 2, 4 and 5 fire straight along their copied aims.
		if(btTime[2] > 31 && btTime[2] < 70){
			moveScale=0.0f;
			if(btTime[2] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[2], Y[2], - ANGLEJILU[2] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[5], Y[5], - ANGLEJILU[5] - 90);
			}
		}
		// This window uses barrels 1, 3, 4 and 6.
		if(btTime[2] > 121 && btTime[2] < 160){
			moveScale=0.0f;
			if(btTime[2] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[3], Y[3], - ANGLEJILU[3] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[6], Y[6], - ANGLEJILU[6] - 90);
			}
		}
		// All six barrels fire together in this window.
		if(btTime[2] > 250 && btTime[2] < 290){
			moveScale=0.0f;
			if(btTime[2] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[2], Y[2], - ANGLEJILU[2] - 90);
				npcBulletManager.create(TYPE7, X[3], Y[3], - ANGLEJILU[3] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[5], Y[5], - ANGLEJILU[5] - 90);
				npcBulletManager.create(TYPE7, X[6], Y[6], - ANGLEJILU[6] - 90);
			}
		}
		// At frame 180 the centre aim is copied again, between the side-barrel bursts. A second
		// block handles this so its timing is separate from the barrel snapshots above.
		if(btTime[2] == 30 || btTime[2] == 180){
			angleJiLuMid = angleMid;
		}
		if(btTime[2] > 31 && btTime[2] < 70){
			moveScale=0.0f;
			if(btTime[2] % 5 == 1){
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 + 20);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 - 20);
			}
		}
		if(btTime[2] > 181 && btTime[2] < 220){
			moveScale=0.0f;
			if(btTime[2] % 5 == 1){
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 + 20);
				npcBulletManager.create(TYPE7, midX + (float)Math.cos(DegToRad(angleJiLuMid + 90)) * 70 , midY + (float)Math.sin(DegToRad(angleJiLuMid + 90)) * 70, - angleJiLuMid - 90 - 20);
			}
		}
		// The switch happens on frame 401; because bt3 is called later in the same createBt()
		// pass, it starts at once with counter 0.
		if(btTime[2] > 400){
			beginCreateBt[2] = false;	
			beginCreateBt[3] = true;
		}
	}
	/**
	 * Five bursts from all six barrels. Each burst copies aims at 0, 30, 70, 110 and 150, then
	 * fires on the next four frames where counter % 5 == 1, for example 1, 6, 11 and 16. The
	 * snapshot at 0 only happens because bt3 starts in the same pass as the handoff.
	 */
	public void bt3(){
		moveScale=3.0f;
		if(btTime[3] == 0 || btTime[3] == 30 || btTime[3] == 70 || btTime[3] == 110 || btTime[3] == 150){
			for(int i = 0; i < 7; i++){
				ANGLEJILU[i] = ANGLE[i] ;
			}
		}
		if(btTime[3] > 0 && btTime[3] < 20){
			moveScale=0.0f;
			if(btTime[3] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[2], Y[2], - ANGLEJILU[2] - 90);
				npcBulletManager.create(TYPE7, X[3], Y[3], - ANGLEJILU[3] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[5], Y[5], - ANGLEJILU[5] - 90);
				npcBulletManager.create(TYPE7, X[6], Y[6], - ANGLEJILU[6] - 90);
			}
		}
		if(btTime[3] > 30 && btTime[3] < 50){
			moveScale=0.0f;
			if(btTime[3] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[2], Y[2], - ANGLEJILU[2] - 90);
				npcBulletManager.create(TYPE7, X[3], Y[3], - ANGLEJILU[3] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[5], Y[5], - ANGLEJILU[5] - 90);
				npcBulletManager.create(TYPE7, X[6], Y[6], - ANGLEJILU[6] - 90);
			}
		}
		if(btTime[3] > 70 && btTime[3] < 90){
			moveScale=0.0f;
			if(btTime[3] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[2], Y[2], - ANGLEJILU[2] - 90);
				npcBulletManager.create(TYPE7, X[3], Y[3], - ANGLEJILU[3] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[5], Y[5], - ANGLEJILU[5] - 90);
				npcBulletManager.create(TYPE7, X[6], Y[6], - ANGLEJILU[6] - 90);
			}
		}
		if(btTime[3] > 110 && btTime[3] < 130){
			moveScale=0.0f;
			if(btTime[3] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[2], Y[2], - ANGLEJILU[2] - 90);
				npcBulletManager.create(TYPE7, X[3], Y[3], - ANGLEJILU[3] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[5], Y[5], - ANGLEJILU[5] - 90);
				npcBulletManager.create(TYPE7, X[6], Y[6], - ANGLEJILU[6] - 90);
			}
		}
		if(btTime[3] > 150 && btTime[3] < 170){
			moveScale=0.0f;
			if(btTime[3] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[2], Y[2], - ANGLEJILU[2] - 90);
				npcBulletManager.create(TYPE7, X[3], Y[3], - ANGLEJILU[3] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[5], Y[5], - ANGLEJILU[5] - 90);
				npcBulletManager.create(TYPE7, X[6], Y[6], - ANGLEJILU[6] - 90);
			}
		}
		// After the last burst ends at frame 169, the boss keeps moving without firing until frame
		// 251.
		if(btTime[3] > 250){
			beginCreateBt[3] = false;	
			beginCreateBt[4] = true;
		}
	}
	/**
	 * Same timing and barrels as bt3; this repeats the pattern before the handoff to bt5.
	 */
	public void bt4(){
		moveScale=3.0f;
		if(btTime[4] == 0 || btTime[4] == 30 || btTime[4] == 70 || btTime[4] == 110 || btTime[4] == 150){
			for(int i = 0; i < 7; i++){
				ANGLEJILU[i] = ANGLE[i] ;
			}
		}
		if(btTime[4] > 0 && btTime[4] < 20){
			moveScale=0.0f;
			if(btTime[4] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[2], Y[2], - ANGLEJILU[2] - 90);
				npcBulletManager.create(TYPE7, X[3], Y[3], - ANGLEJILU[3] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[5], Y[5], - ANGLEJILU[5] - 90);
				npcBulletManager.create(TYPE7, X[6], Y[6], - ANGLEJILU[6] - 90);
			}
		}
		if(btTime[4] > 30 && btTime[4] < 50){
			moveScale=0.0f;
			if(btTime[4] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[2], Y[2], - ANGLEJILU[2] - 90);
				npcBulletManager.create(TYPE7, X[3], Y[3], - ANGLEJILU[3] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[5], Y[5], - ANGLEJILU[5] - 90);
				npcBulletManager.create(TYPE7, X[6], Y[6], - ANGLEJILU[6] - 90);
			}
		}
		if(btTime[4] > 70 && btTime[4] < 90){
			moveScale=0.0f;
			if(btTime[4] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[2], Y[2], - ANGLEJILU[2] - 90);
				npcBulletManager.create(TYPE7, X[3], Y[3], - ANGLEJILU[3] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[5], Y[5], - ANGLEJILU[5] - 90);
				npcBulletManager.create(TYPE7, X[6], Y[6], - ANGLEJILU[6] - 90);
			}
		}
		if(btTime[4] > 110 && btTime[4] < 130){
			moveScale=0.0f;
			if(btTime[4] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[2], Y[2], - ANGLEJILU[2] - 90);
				npcBulletManager.create(TYPE7, X[3], Y[3], - ANGLEJILU[3] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[5], Y[5], - ANGLEJILU[5] - 90);
				npcBulletManager.create(TYPE7, X[6], Y[6], - ANGLEJILU[6] - 90);
			}
		}
		if(btTime[4] > 150 && btTime[4] < 170){
			moveScale=0.0f;
			if(btTime[4] % 5 == 1){
				npcBulletManager.create(TYPE7, X[1], Y[1], - ANGLEJILU[1] - 90);
				npcBulletManager.create(TYPE7, X[2], Y[2], - ANGLEJILU[2] - 90);
				npcBulletManager.create(TYPE7, X[3], Y[3], - ANGLEJILU[3] - 90);
				npcBulletManager.create(TYPE7, X[4], Y[4], - ANGLEJILU[4] - 90);
				npcBulletManager.create(TYPE7, X[5], Y[5], - ANGLEJILU[5] - 90);
				npcBulletManager.create(TYPE7, X[6], Y[6], - ANGLEJILU[6] - 90);
			}
		}
		if(btTime[4] > 250){
			beginCreateBt[4] = false;	
			beginCreateBt[5] = true;
		}
	}
	/**
	 * The boss moves at full speed the whole time, and the four outer barrels fire TYPE24 bullets
	 * straight at -90 instead of aiming.
	 */
	public void bt5(){	
		moveScale = 5.0f;
		// Windows of frames 0 to 99 and 151 to 249; with % 15 == 1, shots fall on frames 1, 16 and
		// so on up to 91, then 151 and onward.
		if((btTime[5] < 100 || (btTime[5] > 150 && btTime[5] < 250))){
			if(btTime[5] % 15 == 1){
				npcBulletManager.create(TYPE24, X[1], Y[1], -90);
				npcBulletManager.create(TYPE24, X[3], Y[3], -90);
				npcBulletManager.create(TYPE24, X[4], Y[4], -90);
				npcBulletManager.create(TYPE24, X[6], Y[6], -90);
			}
		}
		// Two later windows, frames 351 to 449 and 501 to 599, after gaps in which the boss only
		// moves.
		if((btTime[5] > 350 && btTime[5] < 450) || (btTime[5] > 500 && btTime[5] < 600)){
			if(btTime[5] % 15 == 1){
				npcBulletManager.create(TYPE24, X[1], Y[1], -90);
				npcBulletManager.create(TYPE24, X[3], Y[3], -90);
				npcBulletManager.create(TYPE24, X[4], Y[4], -90);
				npcBulletManager.create(TYPE24, X[6], Y[6], -90);
			}
		}
		// Handing back to bt1 closes the five-phase loop. bt1 sets moveScale to 3 on the next
		// frame.
		if(btTime[5] == 700){
			beginCreateBt[5] = false;	
			beginCreateBt[1] = true;
			moveScale = 1.0f;
		}
	}
	
	@Override
	protected void setupBossDieEffect(BossDieEffect effect) {
		super.setupBossDieEffect(effect);
		// Barrel slot 0 gets the same image and the same offset of 5 below centre that paint()
		// uses, so the dying sprite matches the live one.
		effect.imgBarrel[0] = im_barrel1;
		effect.barrelOffsetX[0] = 0;
		effect.barrelOffsetY[0] = 5.0f;
	}
}
