/*
 * Keeps every live prop in one static list, and props made by create are first queued in a second
 * list. update moves the queue into the main list, then updates each prop. On contact with
 * Player.currentPlayer it runs onHit and destroys the prop, and it returns destroyed props to
 * ObjectPool. paint only draws the main list, so a new prop first appears after the next update.
 */
package com.cymevo.template.game.prop;

import com.t3.t3window.Graphics;
import com.cymevo.template.game.player.Player;
import com.zalbenia.model.ObjectPool;

import java.util.Iterator;
import java.util.LinkedList;

public class propManager {//邏輯上放置銅錢，包括玩家與銅錢的邏輯。
	
	public enum PropType
	{CRYSTAL,CRYSTAL2,CRYSTAL_BOSS,CRYSTAL_CHIP,TYPE3}
	
	private static LinkedList<propBase> propList = new LinkedList<propBase>();
	private static LinkedList<propBase> tmpPropList = new LinkedList<propBase>();//新建list
	
	public static void paint(Graphics g)
	{
		for(propBase p:propList)
			p.paint(g);
	}
	
	/**
	 * Merging before iterating means props created during the loop, for example from an update or
	 * onHit, go to the queue and leave propList unchanged while its iterator is open.
	 */
	public static void update() {
		if (tmpPropList.size() > 0)
		{
			propList.addAll(tmpPropList);
			tmpPropList.clear();
		}
		
		Iterator<propBase> iter = propList.iterator();
		Player player = Player.currentPlayer;
		
		while (iter.hasNext()) {
			propBase p = iter.next();
			p.update();
			if (player!=null&&player.hitCheck(p)) {
				p.onHit(player);
				p.isDestroy = true;
			}
			if (p.isDestroy) {				
				ObjectPool.disposeObject(p);
				iter.remove();
			}
		}
	}
	
	public static propBase create(PropType proptype,float x,float y)
	{
		propBase p=null;
		switch (proptype) {
		case CRYSTAL:
			p =(propBase) com.zalbenia.model.ObjectPool.getObject(Crystal.class);
			break;
		case CRYSTAL2:
			p =(propBase) com.zalbenia.model.ObjectPool.getObject(Crystal2.class);
			break;
		case CRYSTAL_BOSS:
			p =(propBase) com.zalbenia.model.ObjectPool.getObject(CrystalBoss.class);
			break;
		case CRYSTAL_CHIP:
			p =(propBase) com.zalbenia.model.ObjectPool.getObject(Chip.class);
			break;
		case TYPE3:
			p =(propBase) com.zalbenia.model.ObjectPool.getObject(prop_briefOfFireUp.class);
			break;
			default:
				break;
			
		}
		if(p!=null)
		{
			p.init(x, y);
			tmpPropList.add(p);
		}
		return p;
	}
	
	public static void clear()
	{
		for(propBase e:propList)
			ObjectPool.disposeObject(e);
		
		for(propBase e:tmpPropList)
			ObjectPool.disposeObject(e);
		propList.clear();
		tmpPropList.clear();
	}
}
