package com.cymevo.template.game;

import com.t3.t3opengl.Rect;
import com.t3.t3opengl.T3Math;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.player.Player;
import com.zalbenia.model.IDispose;

/**     
 * @Description: 项目游戏类 
 */
public abstract class GameObject implements IDispose {

	/** x轴坐标 */
	protected float _x = 240.0f;
	/** y轴坐标 */
	protected float _y = 427.0f;
	/** 锚点X */
	protected float anchorX = 0.5f;
	/** 锚点Y */
	protected float anchorY = 0.5f;
	/** 碰撞矩形 */
	protected Rect rect = new Rect();
	
	/** 是否销毁 */
	public boolean isDestroy = false;
	
	/** 
	 * @Description: x轴坐标
	 * @return float       
	 */
	public float getX() {

		return this._x;
	}
	
	/** 
	 * @Description: y轴坐标
	 * @return float       
	 */
	public float getY() {

		return this._y;
	}
	
	/** 
	 * @Description: x轴坐标
	 * @param float value       
	 */
	public void setX(float value)
	{
		this._x = value;
	}
	
	/** 
	 * @Description: y轴坐标
	 * @param float value       
	 */
	public void setY(float value)
	{
		this._y = value;
	}
	
	/** 
	 * @Description: 添加x轴坐标
	 * @param float value       
	 */
	public void addX(float value)
	{
		this._x += value;
	}
	
	/** 
	 * @Description: 添加y轴坐标
	 * @param float value       
	 */
	public void addY(float value)
	{
		this._y += value;
	}
	
	/**
	 * @Description: 从指定坐标指向玩家的角度
	 * @param sourceX
	 * @param sourceY
	 * @return float
	 */
	public float getAngleToPlayer(float sourceX, float sourceY)
	{
		// 玩家未出生，目标方向硬编码为270
		return Player.currentPlayer != null
				? T3Math.getAngle(sourceX, sourceY, Player.currentPlayer.getX(), Player.currentPlayer.getY()) : 270;
	}
	
	/**
	 * @Description: 指定坐标到玩家的距离，玩家不存在时为0
	 * @param sourceX
	 * @param sourceY
	 * @return float
	 */
	public float getDistanceFromPlayer(float sourceX, float sourceY)
	{
		return Player.currentPlayer != null
				? T3Math.getLength(sourceX, sourceY, Player.currentPlayer.getX(), Player.currentPlayer.getY())
				: 0;
	}
	
	/** 
	 * @Description: 获取子弹碰撞矩形框
	 * @return Rect       
	 */
	public Rect getRect()
	{
		// The same Rect instance is rewritten and returned on every call, so a caller that keeps
		// it sees later values. For example, x=240, anchorX=0.5 and width=40 give left=220.
		this.rect.d_left = this._x - this.anchorX * this.getWidth();
		this.rect.d_top = this._y - this.anchorY * this.getHeight();
		// Width and height are read from getWidth/getHeight each time, so the box follows any size
		// change in subclasses.
		this.rect.setWidth(this.getWidth());
		this.rect.setHeight(this.getHeight());
		
		return this.rect;
	};
	
	/** 
	 * @Description: 获取宽度
	 * @return float       
	 */
	public abstract float getWidth();
		
	/** 
	 * @Description: 获取高度
	 * @return float       
	 */
	public abstract float getHeight();
	
	/** 
	 * @Description: 每帧刷新
	 * @return void       
	 */
	public abstract void update();
	
	/** 
	 * @Description: 绘制方法
	 * @param g       
	 */
	public abstract void paint(Graphics g);
}
