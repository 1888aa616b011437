/*
 * Base for wingmen tied to a Player and a side. Subclasses supply shoot(), while update, paint,
 * width and height do nothing or report zero here.
 */
package com.cymevo.template.game.player;

import com.t3.t3window.Graphics;
import com.cymevo.template.game.GameObject;

// 僚机类
public abstract class LiaojiBase extends GameObject
{

	// 方向
	public final static int LEFT = -1;
	public final static int RIGHT = 1;

	// 方向
	protected int direction = -1;
	
	// 计时器
	protected int btTime = 0;

	protected Player player;

	public LiaojiBase()
	{

	}

	public LiaojiBase(Player player, int direction)
	{
		this.player = player;
		this.direction = direction;
	}

	@Override
	public void update()
	{
	}

	@Override
	public void paint(Graphics g)
	{
	}

	public abstract void shoot();

	@Override
	public void cleanup()
	{
		// Drops the owning player and resets the shot timer so the object holds no link to a
		// finished ship.
		player = null;
		btTime = 0;
	}

	@Override
	public float getWidth()
	{
		return 0;
	}

	@Override
	public float getHeight()
	{
		return 0;
	}

	public int getDirection()
	{
		return direction;
	}

	public void setDirection(int value)
	{
		// Any value other than LEFT (-1) or RIGHT (1) is ignored, and the previous direction is
		// kept.
		if (value == LEFT || value == RIGHT)
			this.direction = value;
	}
}
