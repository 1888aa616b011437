/*
 * First player ship type. It wires up body frames, two PlayerLiaoji1 wingmen and a looping shot
 * sound, and emits bullet patterns from shoot(). Each shoot call sweeps two spread offsets back
 * and forth, rangeX between ±25 and rangeX1 between ±10. btTime counts calls to space out volleys
 * by fire level. While the core animation plays in either direction the sound is paused and
 * nothing is fired, and otherwise bullets and wingman shots go out each call.
 */
package com.cymevo.template.game.player;

import android.media.MediaPlayer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.cymevo.template.game.playerBullet.playerBulletManager.PlayerBulletType;

public class Player1 extends Player
{
	
	/**
	 * 0 means the spread is widening and 1 means it is narrowing. statusBtTime counts calls spent
	 * at the limit.
	 */
	private int statusBt;
	private int statusBtTime;
	private boolean isPlayingSound=false;
	
	private MediaPlayer mainBulletSound;
	
	public Player1()
	{
		_type = 1;
		// init runs first to build the animations and shield frames. The wingmen are created right
		// after it because setX and setY move them.
		init();
		liaojiLeft = new PlayerLiaoji1(this, LiaojiBase.LEFT);
		liaojiRight = new PlayerLiaoji1(this, LiaojiBase.RIGHT);
		tail = t3.image("player_fire");
		wingOffsetY = -60;
		
		// The sound loops and is started or paused with firing instead of being replayed for each
		// bullet.
		mainBulletSound=t3.gameAudio.get("sound_shoot");
		mainBulletSound.setLooping(true);
	}
	
	@Override
	protected Image[] getAnimationFrames()
	{
		return effectManager.getEffectByType(effectManager.FrameSequenceType.PLAYER1);
	}
	
	@Override
	public void shoot()
	{
		// 增加子弹射出范围
		if (statusBt == 0)
		{
			// Starting from 0, rangeX reaches 25 after about 179 units of frame time and rangeX1
			// reaches 10 after 100. The clamps make exact equality possible, and after 10 more
			// calls at both limits the sweep reverses.
			rangeX += 0.14f*MainGame.lastTime();
			rangeX1 += 0.1f*MainGame.lastTime();
			if (rangeX1 >= 10)
				rangeX1 = 10;
			if (rangeX >= 25)
				rangeX = 25;
			if (rangeX == 25 && rangeX1 == 10)
			{
				statusBtTime++;
				if (statusBtTime >= 10)
				{
					statusBtTime = 0;
					statusBt = 1;
				}
			}
		}
		else if (statusBt == 1)
		{
			// 减小子弹射出范围
			rangeX -= 0.14f*MainGame.lastTime();
			rangeX1 -= 0.1f*MainGame.lastTime();
			if (rangeX1 <= -10)
				rangeX1 = -10;
			if (rangeX <= -25)
				rangeX = -25;
			// Mirrors the widening branch, so the spread swings fully from one side to the other.
			if (rangeX == -25 && rangeX1 == -10)
			{
				statusBtTime++;
				if (statusBtTime >= 10)
				{
					statusBtTime = 0;
					statusBt = 0;
				}
			}
		}
		
		// The firing branch is skipped entirely here, so btTime does not advance and the wingmen
		// stay silent.
		if (animationStatus == REVERSE_PLAYING || animationStatus == PLAYING)
		{
			if(isPlayingSound)
			{
				mainBulletSound.pause();
				mainBulletSound.setVolume(0, 0);
				isPlayingSound=false;
			}
		}
		else
		{
			if(!isPlayingSound)
			{
				mainBulletSound.start();
				mainBulletSound.setVolume(1, 1);
				isPlayingSound=true;
			}
			// btTime counts only firing calls, so the modulo spacing below is measured in those
			// calls.
			btTime++;
			//开启狂暴型
			if(_isFrenzy)
			{
				// In frenzy four main bullets go out on every call. Missile pairs come every 20
				// calls, alternating between angles 70/110 and 80/100.
				playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
						_x + 1*rangeX * 0.8f, _y, 0, this);
				playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
						_x - 1*rangeX * 0.8f, _y, 0, this);
				
				// 两边内收的子弹
				playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
						_x + 1 * rangeX1 * 0.5f, _y, 0, this);
				playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
						_x - 1 * rangeX1 * 0.5f, _y, 0, this);
				
				if (btTime % 40 == 0)
				{
					playerBulletManager.create(PlayerBulletType.PLAYER1_MISSILE, _x + 1*rangeX * 0.6f + 50,
							_y + 15, 70, this);
					playerBulletManager.create(PlayerBulletType.PLAYER1_MISSILE, _x - 1*rangeX * 0.6f - 50,
							_y + 15, 110, this);
				}else
					if (btTime % 40 == 20)
					{
						playerBulletManager.create(PlayerBulletType.PLAYER1_MISSILE, _x + 1*rangeX * 0.6f + 50,
								_y + 15, 80, this);
						playerBulletManager.create(PlayerBulletType.PLAYER1_MISSILE, _x - 1*rangeX * 0.6f - 50,
								_y + 15, 100, this);
					}
			}else
			{
				// 根据火力等级,生成不同的子弹个数
				if (_fireLevel == 1 || _fireLevel == 2 || _fireLevel == 3)
				{
					// 两边外放的子弹
					if (btTime % 3 == 0)
					{
						// For fire levels 1 to 3 the outer pair fires every 3rd call and the
						// centre bullet every 6th, so at btTime 6 all three fire together.
						playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
								_x + 1*rangeX * 0.7f, _y, 0, this);
						playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
								_x - 1*rangeX * 0.7f, _y, 0, this);
					}
					
					// 中间的子弹
					if (btTime % 6 == 0)
					{
						playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET, _x, _y, 0, this);
					}
				}
				else if (_fireLevel == 4)
				{
					// 两边外张子弹
					if (btTime % 3 == 0)
					{
						// Level 4 swaps the centre bullet for an inner pair at half of rangeX1 and
						// widens the outer pair to 0.8.
						playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
								_x + 1*rangeX * 0.8f, _y, 0, this);
						playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
								_x - 1*rangeX * 0.8f, _y, 0, this);
					}
					if (btTime % 6 == 0)
					{
						// 两边内收的子弹
						playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
								_x + 1 * rangeX1 * 0.5f, _y, 0, this);
						playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
								_x - 1 * rangeX1 * 0.5f, _y, 0, this);
					}
				}
				else
				{
					// 两边外张子弹
					if (btTime % 3 == 0)
					{
						// Any level other than 1 to 4 uses the densest pattern: outer pair every
						// 3rd call, and an inner pair plus the centre bullet every 6th.
						playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
								_x + 1*rangeX * 0.8f, _y, 0, this);
						playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
								_x - 1*rangeX * 0.8f, _y, 0, this);
					}
					if (btTime % 6 == 0)
					{
						// 两边内收的子弹
						playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
								_x + 1 * rangeX1 * 0.9f, _y, 0, this);
						playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET,
								_x - 1 * rangeX1 * 0.9f, _y, 0, this);
						// 中间的子弹
						playerBulletManager.create(PlayerBulletType.PLAYER1_MAIN_BULLET, _x, _y, 0, this);
					}
				}
				
				//追踪导弹
				missile();
			}
				
			// Wingmen fire on every firing call in every mode and manage their own timing.
			liaojiLeft.shoot();
			liaojiRight.shoot();

		}
	}
	
	private void missile()
	{
		// 导弹
		if (_fireLevel < 4)
		{
			// Below level 4, including zero or negative levels, a missile pair at 70/110 degrees
			// fires every 100 calls.
			if (btTime % 100 == 0)
			{
				playerBulletManager.create(PlayerBulletType.PLAYER1_MISSILE, _x + rangeX * 0.6f,
						_y + 15, 70, this);
				playerBulletManager.create(PlayerBulletType.PLAYER1_MISSILE, _x - rangeX * 0.6f,
						_y + 15, 110, this);
			}
		}
		else
		{
			// From level 4 up, two pairs fire per 70 calls, at offsets 0 and 10. They spread to
			// 70/110 and then 60/120, placed 50 further out.
			if (btTime % 70 == 0)
			{
				playerBulletManager.create(PlayerBulletType.PLAYER1_MISSILE, _x + rangeX * 0.6f + 50,
						_y + 15, 70, this);
				playerBulletManager.create(PlayerBulletType.PLAYER1_MISSILE, _x - rangeX * 0.6f - 50,
						_y + 15, 110, this);
			}
			else
				 if (btTime % 70 == 10)
				{
					playerBulletManager.create(PlayerBulletType.PLAYER1_MISSILE, _x + rangeX * 0.6f + 50,
							_y + 15, 60, this);
					playerBulletManager.create(PlayerBulletType.PLAYER1_MISSILE, _x - rangeX * 0.6f - 50,
							_y + 15, 120, this);
				}
		}
	}
	
	@Override
	public void stopShoot()
	{
		// Pauses and mutes. The volume is restored to full when firing next starts the sound
		// again.
		if(isPlayingSound)
		{
			mainBulletSound.pause();
			mainBulletSound.setVolume(0, 0);
			isPlayingSound=false;
		}
	}
	
}
