/*
 * Keeps every NPC in static lists and drives them once per frame. create builds the subclass for a
 * type, tags it and queues it in tmpList. update first moves queued NPCs into npcList, so NPCs
 * created during the loop never modify the list being iterated. Then, for each NPC, it applies any
 * all-hurt damage and the bullet hit checks, updates the NPC if it is still alive and removes
 * destroyed ones through the iterator. paint draws only npcList, so a new NPC is first drawn after
 * its first update. getCount includes both lists.
 */
package com.cymevo.template.game.Npc;

import android.util.Log;

import com.t3.t3opengl.T3Math;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.zalbenia.star2015.tt;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class NpcManager {
	
	
	public enum NpcType{
		NPC1,
		NPC2,
		NPC3,
		NPC4,
		NPC5,
		NPC6,
		NPC7,
		NPC8,
		NPC9,

		NPC10,
		NPC11,
		NPC12,

		NPC13,
		NPC14,
		NPC16,
		NPC17,
		NPC18,
		NPC19,
		
		NPC20,
		NPC21,
		NPC22,
		NPC23,
		NPC24,
		NPC25,
		
		BOSS1,
		BOSS2,
		BOSS3,
		BOSS4,
		BOSS5,
		BOSS6,
		
		NPC100,
		NPC103,
		NPC104,
		NPC105,
		NPC106,
		NPC107,

		BOSS1001,
		BOSS1002,
		BOSS1003,
		BOSS1004,
		BOSS1005,
		BOSS1006,
		BOSS1007,
	}
	private static LinkedList<NpcBase> npcList = new LinkedList<NpcBase>();

	/**
	 * Holds NPCs created since the last update.
	 */
	private static LinkedList<NpcBase> tmpList = new LinkedList<NpcBase>();
	public static void paint(Graphics g){		
		Iterator<NpcBase> iter = npcList.iterator();
		while(iter.hasNext()){
			NpcBase npc = iter.next();
			npc.paint(g);
		}
	}
	
	public static void update(){
		
		// Merging before the loop lets NPCs queued last frame take part in this frame.
		if(tmpList.size()>0){
			npcList.addAll(tmpList);
			tmpList.clear();
		}		
		NpcBase npc = null;
		Iterator<NpcBase> iter = npcList.iterator();
		while(iter.hasNext()){
			npc = iter.next();
			// Every NPC is hit on each frame while the counter lasts; it drops once per frame, below.
			if(allHurtFrames>0){
				npc.onHit(allHurtDamage);
			}
			
			playerBulletManager.hitCheck(npc);
			
			// Damage or bullets may already have destroyed the NPC this frame; it then skips
			// update and is removed in the same pass.
			if(npc.isDestroy == false){
				npc.update();
			}
			if(npc.isDestroy){
				npc.cleanup();
				iter.remove();
			}
		}
		// Decremented once per frame after all NPCs, so the count is in frames, not in hits per
		// NPC.
		if(allHurtFrames>0){
			allHurtFrames--;
		}
	}
	
	public static NpcBase create(NpcType _type,float _x,float _y,float p1){
		NpcBase pt = null;
		float x = _x * 1.0f;
		// Only y is scaled, so 100 becomes 106.75.
		float y = _y * 1.0675f;
		// On level 1-1 these six types are kept inside the screen: x below 0 becomes 100, x above
		// 480 becomes 380, and p1 is forced to 0.
		if (tt.guankaDa==1 && tt.guankaXiao==1) {
			if (_type == NpcType.NPC100 || _type == NpcType.NPC103 || _type == NpcType.NPC104 || _type == NpcType.NPC105 || _type == NpcType.NPC106 || _type == NpcType.NPC107) {
				
				if (x < 0) {
					x = 100;
				}
				if (x > 480) {			
					x = 380;
				}
				 p1 = 0;	
			}		
		}
		
		switch (_type) {
			case NPC1:
				pt = new npc1(x,y,p1);
				break;
			case NPC2:
				pt = new npc2(x,y,p1);
				break;
			case NPC3:
				pt = new npc3(x,y,p1);
				break;
			case NPC4:
				pt = new npc4(x,y,p1);
				break;
			case NPC5:
				pt = new npc5(x,y,p1);
				break;
			case NPC6:
				pt = new npc6(x,y,p1);
				break;
			case NPC7:
				pt = new npc7(x,y);
				break;
			case NPC8:
				pt = new npc8(x,y,p1);
				break;
			case NPC9:
				pt = new npc9(x,y,p1);
				break;
			case NPC10:
				pt = new npc10(x,y,p1);
				break;
			case NPC11 :
				pt = new npc11(x,y,p1);
				break;
			case NPC12 :
				pt = new npc12(x,y,p1);
				break;
			case NPC13 :
				pt = new npc13(x,y);
				break;
			case NPC14 :
				pt = new npc14(x,y);
				break;
			case NPC16:
				pt = new npc16(x, y, p1);
				break;
			case NPC17:
				pt = new npc17(x, y);
				break;
			case NPC18:
				pt = new npc18(x, y);
				break;
			case NPC19:
				pt = new npc19(x, y, p1);
				break;		
			case NPC20:
				pt = new npc20(x, y, p1);
				break;
			case NPC21:
				pt = new npc21(x, y);
				break;
			case NPC22:
				pt = new npc22(x, y);
				break;
			case NPC23:
				pt = new npc23(x, y, p1);
				break;
			case NPC24:
				pt = new npc24(x, y, p1);
				break;
			case NPC25:
				pt = new npc25(x, y);
				break;
				
				
			// BOSS1 receives only p1 as an int; the position is not passed.
			case BOSS1:
				pt = new boss1((int)p1);
				break;
			case BOSS2:
				pt = new boss2(x,y,p1);
				break;
			case BOSS3:
				pt = new boss3(x,y,p1);
				break;		
			case BOSS4:
				pt = new boss4(x,y,p1);
				break;
			case BOSS5:
				pt = new boss5(x,y,p1);
				break;
			case BOSS6:
				pt = new boss6(x,y,p1);
				break;
				
			case NPC100:
				pt = new npc_xinJia1(x,y,p1);
				break;
				
			case NPC103:
				pt = new npc_xinJia2(x, y, p1);
				break;
				
			case NPC104:
				pt = new npc_xinJia2Copy(x, y, p1);
				break;
				
			case NPC105:
				pt = new npc_xinJia1CopyCopyCopy(x, y, p1);
				break;
				
			case NPC106:
				pt = new npc_jinBi_xiaGuanWan(x, y, p1);
				break;
				
			case NPC107:
				pt = new npc_xinJia3(x, y, p1);
				break;
				
			// BOSS1001 to BOSS1007 take no arguments and ignore x, y and p1.
			case BOSS1001:
				pt = new boss1001();
				break;
				
			case BOSS1002:
				pt = new boss1002();
				break;
				
			case BOSS1003:
				pt = new boss1003();
				break;
				
			case BOSS1004:
				pt = new boss1004();
				break;
				
			case BOSS1005:
				pt = new boss1005();
				break;				
			case BOSS1006:
				pt = new boss1006();
				break;		
			case BOSS1007:
				pt = new boss1007();
				break;					
		}
		if (pt != null) {
			pt.type = _type;
			tmpList.add(pt);
		}
		return pt;
	}
	
	
	public static int getCount(){
		return npcList.size() + tmpList.size();
	}
	
	/**
	 * Drops both lists without calling cleanup on any NPC.
	 */
	public static void clear(){
		npcList.clear();
		tmpList.clear();
	}
	
	
	/**
	 * Only NPCs in npcList count, so one queued this frame is not returned; the result is null
	 * when the list is empty.
	 */
	public static NpcBase getAnyNpc(){
		return npcList.size() > 0 ? npcList.getFirst() : null;
	}
	
	/**
	 * Appends every NPC in npcList whose T3Math.getLength distance to (x,y) is at most distance.
	 * Existing entries are kept, queued NPCs are not searched, and a null collection does nothing.
	 */
	public static void getNpcByDistance(float x,float y,float distance,Collection<NpcBase> collection){
		if(collection != null){
			Iterator<NpcBase> iter = npcList.iterator();
			NpcBase npc = null;
			while(iter.hasNext()){
				npc = iter.next();
				if(T3Math.getLength(x, y, npc.getX(), npc.getY()) <= distance){
					collection.add(npc);
				}
			}			
		}
	}
	
	private static float allHurtDamage;
	private static int allHurtFrames;
	/**
	 * Overwrites any pending effect rather than stacking. For example, hurtAllNpc(5, 10) deals 5
	 * to each listed NPC on each of the next 10 updates.
	 */
	public static void hurtAllNpc(float hurtDamage,int frames){
		allHurtDamage = hurtDamage;
		allHurtFrames = frames;
	}
	
	/**
	 * Logs each NPC's class and position at warn level, with npcList first and then tmpList.
	 */
	public static void debugNpc(){
		Iterator<NpcBase> iter = npcList.iterator();
		NpcBase npc = null;
		while(iter.hasNext()){
			npc = iter.next();
			Log.w("NpcDebug","npcList: " + npc.getClass().getName() + ", x=" + npc.getX() + ", y=" + npc.getY());
		}
		iter = tmpList.iterator();
		while(iter.hasNext()){
			npc = iter.next();
			Log.w("NpcDebug","tmpList: " + npc.getClass().getName() + ", x=" + npc.getX() + ", y=" + npc.getY());
		}
	}
}
