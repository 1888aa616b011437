/*
 * One wave as five parallel lists: index i gives a spawn's frame time, enemy type (null for small
 * enemies), position and extra data.
 */
package com.cymevo.template.game;

import com.cymevo.template.game.Npc.NpcManager.NpcType;

import java.util.ArrayList;

public class LevelWaveVo {
	
	public int wave;
	public ArrayList<Integer> times = new ArrayList<Integer>();
	public ArrayList<NpcType> types = new ArrayList<NpcType>();
	public ArrayList<Float> xpos = new ArrayList<Float>();
	public ArrayList<Float> ypos = new ArrayList<Float>();
	public ArrayList<Float> extraData = new ArrayList<Float>();
}
