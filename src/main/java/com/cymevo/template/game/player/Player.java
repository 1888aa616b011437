/*
 * Abstract player ship that holds position, hit state and visual effects, and runs a take-off and
 * level-finish state machine from update. Subclasses supply the body frames and shoot(). They must
 * call init() and create both wingmen before any position change, because setX and setY move the
 * wingmen too. Frenzy plays the core animation forward, and after frenzy ends it plays backward,
 * tracked by animationStatus and the onPlayEnd callback. unmatchedTime is an invulnerability
 * countdown that makes onHit do nothing and shows the shield frames in paint.
 */
package com.cymevo.template.game.player;

import android.util.Log;

import com.t3.t3opengl.Colour;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.game.GameObject;
import com.cymevo.template.game.LevelControl;
import com.cymevo.template.game.Npc.NpcManager;
import com.cymevo.template.game.effect.EffectDazhao;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.model.CallbackVo;
import com.zalbenia.star2015.Main;
import com.zalbenia.star2015.tt;

/**
 * 用户战机
 * 
 */
public abstract class Player extends GameObject
{
	// 普通模式，准备起飞模式，完成关卡模式
	public static final int STATUS_NORMAL = 1;
	public static final int STATUS_TAKE_OFF = 2;
	public static final int STATUS_FINISHED = 3;
	public static final int STATUS_FINISHED_END = 4; // 完成关卡动画结束模式

	// 机身和机翼尾焰
	protected Image tail;
	protected Colour color;
	protected LiaojiBase liaojiLeft;
	protected LiaojiBase liaojiRight;
	protected int btTime;
	public int hp;
	protected int _baozouLevel;
	protected float wingAlpha;
	protected float sizeOfWing;
	protected boolean _isFrenzy;
	protected int remainFrenzyTime;
	protected int _type;
	protected int status = STATUS_NORMAL;
	protected float tailOffsetY = 40; // 尾焰偏移
	protected float tailLength = 1; // 尾焰长度
	protected float tailLengthIncrease = 0.1f;
	protected float wingOffsetY = -66.7f;
	protected boolean isMissionStart = false; // 当前是否启动任务，用来决定起飞后是否播放激活动画
	// 核心动画播放状态
	protected static final int PLAYING = 1;
	protected static final int PLAY_END = 2;
	protected static final int REVERSE_PLAYING = 3;
	protected static final int REVERSE_END = 4;

	/**
	 * Starts at REVERSE_END, so the first update with _isFrenzy true starts forward playback.
	 * States then cycle PLAYING, PLAY_END, REVERSE_PLAYING, REVERSE_END.
	 */
	protected int animationStatus = REVERSE_END;
	
	protected FrameAnimation animation;
	protected FrameAnimation wingAnimation;
	protected int _fireLevel = 1;
	protected float rangeX;
	protected float rangeX1;
	
	public static Player currentPlayer;
	
	// 无敌护盾帧动画
	protected Image[] im_unmatched;
	
	protected int unmatchedTime = 0;
	protected float frameIndex = 0;
	
	// 挖洞
	protected FrameAnimation fa_shan;
	
	protected CallbackVo onPlayEnd = new CallbackVo()
	{
		
		@Override
		public void execute(Object... params)
		{
			// The animation's direction tells which end was reached. After reverse playback it is
			// rewound to frame 0 so the next forward play starts clean.
			if (animation.getPositive()) // 播放完毕
				animationStatus = PLAY_END;
			else
			{
				animationStatus = REVERSE_END;
				animation.setFrameIndex(0);
			}
		}
	};

	protected abstract Image[] getAnimationFrames();

	public abstract void shoot();
	
	protected void init()
	{
		
		// Shield frames are indexed by frameIndex in paint, which wraps at 12 to match this array
		// length.
		im_unmatched = new Image[12];
		im_unmatched[0] = t3.image("shield_eff_0");
		im_unmatched[1] = t3.image("shield_eff_1");
		im_unmatched[2] = t3.image("shield_eff_2");
		im_unmatched[3] = t3.image("shield_eff_3");
		im_unmatched[4] = t3.image("shield_eff_4");
		im_unmatched[5] = t3.image("shield_eff_5");
		im_unmatched[6] = t3.image("shield_eff_6");
		im_unmatched[7] = t3.image("shield_eff_7");
		im_unmatched[8] = t3.image("shield_eff_8");
		im_unmatched[9] = t3.image("shield_eff_9");
		im_unmatched[10] = t3.image("shield_eff_10");
		im_unmatched[11] = t3.image("shield_eff_11");
		
		wingAnimation = new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.PLAYER2_WING),
			100, 0xffffff);
		
		_fireLevel = tt.getFirePowerLevel();
		
		isDestroy = false;
		animation = new FrameAnimation(getAnimationFrames(), 100, 0);
		animation.onPlayEnd = onPlayEnd;
		animation.setFrameIndex(0);

		// 挖洞
		fa_shan = new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.PLAYER_BLINK_POINT),
			100, 0xffffff);
		fa_shan.play();
		color = new Colour();
	}

	@Override
	public void update()
	{
		// Counts down by frame time and may go below zero. Only the > 0 checks matter.
		if (unmatchedTime > 0)
			unmatchedTime -= MainGame.lastTime();
		switch (animationStatus)
		{
		case PLAY_END:
			if (!_isFrenzy)
			{
				animationStatus = REVERSE_PLAYING;
				animation.setPositive(false);
				animation.play();
			}
			break;
		case REVERSE_END:
			if (_isFrenzy)
			{
				animationStatus = PLAYING;
				animation.setPositive(true);
				animation.play();
			}
			break;
		default:
			break;
		}
		if (tail != null)
		{
			// The bounds are checked before the step is added, so the length can pass the 0.8 to
			// 1.2 band by one step before it turns back.
			if (tailLength < 0.8f || tailLength > 1.2f)
			{
				tailLengthIncrease = -tailLengthIncrease;
			}
			tailLength += tailLengthIncrease;
		}
		if (status == STATUS_TAKE_OFF) // 起飞状态
		{
			boolean isNormal = false;
			// In loop mode readyToTakeoff put the ship at y 854, and it rises 8 per update until y
			// < 597.8. 854 - 8n < 597.8 first holds at n = 33 updates.
			if (LevelControl.currLevelList == LevelControl.copyLoopLevelList) // 来自末日
			{
				addY(-8);
				if (_y < 597.80f)
					isNormal = true;
			}
			else
			// 来自主线
			{
				// In main-line mode readyToTakeoff already placed the ship at y 504, so it becomes
				// normal on the first take-off update without moving.
				isNormal = true;
			}
			if (isNormal) // 判断飞机是否到飞行层
			{
				if (isMissionStart) // 起飞后播放激活动画
				{
					effectManager.create(effectManager.EffectType.TYPE25, 0, 0);
					t3.gameAudio.playSound("mission_start");
					isMissionStart = false;
				}
				this.status = STATUS_NORMAL;
			}
		}
		else if (status == STATUS_FINISHED) // 关卡完成状态
		{
			// The ship climbs 8 per update until it is above -300. In loop mode
			// readyToTakeoff(true) then resets it to (240, 854) and starts a new take-off that
			// plays the mission-start effect.
			addY(-8);
			if (_y < -300)
			{
				this.status = STATUS_FINISHED_END;
				if (LevelControl.currLevelList == LevelControl.copyLoopLevelList)// 来自末日
				{
					this.readyToTakeoff(true);
				}
			}
		}
		if (_isFrenzy)
		{
			// When frenzy ends, update still finds PLAY_END with _isFrenzy false, which starts
			// reverse playback.
			remainFrenzyTime -= MainGame.lastTime();
			if (remainFrenzyTime <= 0)
			{
				stopFrenzy();
			}
		}
	}
	
	public void stopShoot()
	{
	}
	
	// 起飞
	public void readyToTakeoff(boolean isMissionStart)
	{
		// The guard stops a repeated call from resetting the position halfway through a take-off.
		if (this.status != STATUS_TAKE_OFF)
		{
			this.isMissionStart = isMissionStart;
			this.status = STATUS_TAKE_OFF;
			if (LevelControl.currLevelList == LevelControl.copyLoopLevelList) // 来自无尽模式
			{
				this.setPosition(240, 854);
			}
			else
			{
				this.setPosition(240, 504);
			}
		}
	}
	
	// 完成任务
	public void missionComplete()
	{
		// A repeated call leaves STATUS_FINISHED_END alone, so a finished ship is not sent back
		// into the climb.
		if (this.status != STATUS_FINISHED && this.status != STATUS_FINISHED_END)
		{
			this.status = STATUS_FINISHED;
		}
	}
	
	public int getStatus()
	{
		return this.status;
	}
	
	@Override
	public void paint(Graphics g)
	{
		// 绘制尾焰
		g.drawImagef(tail, _x, _y + tailOffsetY, 0.5f, 0f, 1, tailLength, 0, -1);
		// 绘制机身
		animation.paintf(g, _x, _y, 0.5f, 0.5f, 1, 1, 0, -1);
		if (_isFrenzy)
		{
			// Alpha drops by 0.006 per unit of frame time from the colour's current alpha. Once it
			// goes below 0, alpha and size both reset to 1 and the pulse restarts.
			sizeOfWing += 0.003f * MainGame.lastTime();
			wingAlpha = color.getAlpha() - 0.006f * MainGame.lastTime();
			if (wingAlpha < 0)
			{
				wingAlpha = 1f;
				sizeOfWing = 1f;
			}
			color.setAlpha(wingAlpha);
			// 绘制机翼发光效果
			drawWing(g);
		}
		
		// 挖洞
		drawShan(g);
		
		//当unmatchedTime 大于0 播放护盾帧动画
		if (unmatchedTime > 0 && Game.getInstance().isShown())
		{
			// At 0.02 per unit of frame time, all 12 shield frames cycle once every 600 units.
			frameIndex += 0.02f *MainGame.lastTime();
			if (frameIndex >= 12)
				frameIndex = 0;
			g.drawImagef(im_unmatched[(int) frameIndex], _x, _y, 0.5f, 0.5f, 1, 1, 0, -1);
		}
	}
	
	protected void drawShan(Graphics g)
	{
		fa_shan.paintf(g, _x, _y, 0.5f, 0.5f, 1, 1, 0, -1);
	}
	
	public void drawWing(Graphics g)
	{
		if (_isFrenzy)
		{
			wingAnimation.paintf(g, _x, _y, 0.5f, 0.5f, 1, 1, 0, -1);
		}
	}
	
	@Override
	public void setX(float value)
	{
		_x = value;
		liaojiLeft.setX(_x - 40);
		liaojiRight.setX(_x + 40);
	}
	
	@Override
	public void setY(float value)
	{
		Log.d("debug", "player setY:"+value);
		_y = value;
		liaojiLeft.setY(_y);
		liaojiRight.setY(_y);
	}
	
	public void setPosition(float x, float y)
	{
		setX(x);
		setY(y);
	}
	
	// 增量移动函数
	@Override
	public void addX(float value)
	{
		setX(_x + value);
	}
	
	@Override
	public void addY(float value)
	{
		setY(_y + value);
	}
	
	public int getBaozouLevel()
	{
		return _baozouLevel;
	}
	
	public void setBaozouLevel(int value)
	{
		_baozouLevel = value;
	}
	
	public boolean hitCheck(GameObject obj)
	{
		if (obj == null)
			return false;
		// The centres must lie within a third of the combined sizes on each axis. Against the
		// 20x20 player, an object 30 wide hits when |dx| <= 50/3, about 16.7.
		return Math.abs(obj.getX() - _x) <= Math.abs(obj.getWidth() + this.getWidth()) / 3f
			&& Math.abs(obj.getY() - _y) <= Math.abs(obj.getHeight() + this.getHeight()) / 3f;
	}
	
	public boolean onHit()
	{
		boolean isDead = false;
		// While invulnerable the hit is ignored and false is returned. Otherwise a shield charge,
		// if any remains, is spent through useShield and the ship survives. With no charges the
		// ship is destroyed and true is returned.
		if (unmatchedTime <= 0)
		{
			MainGame.d_activity.vibratorRun();
			t3.gameAudio.playSfx("sfxPlayerBeHitted");
			if (tt.numOfDaZhaoRight > 0)
			{
				useShield();
			}
			else//这样写游戏失败
			{
				effectManager.create(effectManager.EffectType.TYPE22, _x, _y);
				isDestroy = true;
				isDead = true;
			}
		}
		return isDead;
	}
	
	public void frenzy()
	{
		_isFrenzy = true;
		// Lasts 5000 plus 50 per strengthen level 4 step, so level 10 gives 5500.
		remainFrenzyTime = (5000 + tt.getStrengthenLevel(4) * 50);
		// 使用效果
		if (tt.inGameScene)
		{
			effectManager.create(effectManager.EffectType.TYPE23, 0, 0);
			t3.gameAudio.playSfx("sfx_baoZou");
		}
		// 添加无敌效果
		unmatchedTime = 2000;
		frameIndex = 0;
		wingAnimation.play();
	}
	
	public void useBomb()
	{
		// The count is written to Main.date right away so the stored stock stays in step with tt.
		tt.numOfDaZhaoLeft--;
		Main.date.fastPutInt("numOfDaZhaoLeft", tt.numOfDaZhaoLeft);
		// 清屏
		NpcManager.hurtAllNpc((900f * tt.hpOfNpc + 150f) * (1f + tt.getDamageByPower()) / 100f, 100);
		((EffectDazhao) effectManager.create(effectManager.EffectType.TYPE18, 240, 427)).type = EffectDazhao.BOMB;
		t3.gameAudio.playSfx("sfxDaZhaoleft");
		// 添加无敌效果
		unmatchedTime = 2000;
		frameIndex = 0;
	}
	
	public void useShield()
	{
		tt.numOfDaZhaoRight--;
		Main.date.fastPutInt("numOfDaZhaoRight", tt.numOfDaZhaoRight);
		// 变为狂暴
		frenzy();
		// 使用效果
		((EffectDazhao) effectManager.create(effectManager.EffectType.TYPE18, _x, _y)).type = EffectDazhao.SHIELD;
		// 将当前屏幕拥有的敌人子弹转为水晶
		npcBulletManager.changeAllBulletToCrystal();
		
		// 添加无敌效果
		unmatchedTime = 2000;
	}
	
	public void stopFrenzy()
	{
		_isFrenzy = false;
		// animationStatus is left unchanged here. update then turns a finished forward play into
		// reverse playback.
		wingAnimation.stop(-1);
	}
	
	public boolean isFrenzy()
	{
		return this._isFrenzy;
	}
	
	@Override
	public float getWidth()
	{
		// The hit box is a fixed 20x20, independent of the image size, and hitCheck uses it.
		return 20;
	}
	
	@Override
	public float getHeight()
	{
		return 20;
	}
	
	public int getType() // 获取飞机类型
	{
		return _type;
	}
	
	@Override
	public void cleanup()
	{
		
	}
	
	public void setUnmatchedTime(int time)
	{
		// Rewinds frameIndex so the shield effect restarts from its first frame.
		unmatchedTime = time;
		frameIndex = 0;
	}
}
