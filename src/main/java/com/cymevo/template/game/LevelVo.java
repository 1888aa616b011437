/*
 * One parsed level: its number and boss waves in play order.
 */
package com.cymevo.template.game;

import java.util.ArrayList;

public class LevelVo {

	public int level;
	public ArrayList<LevelWaveVo> allWaves = new ArrayList<LevelWaveVo>();
	
}
