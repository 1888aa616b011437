package com.t3.t3opengl;

/**
 * One pointer slot. state: 0 pressed, 1 moved, 3 not touching.
 */
public class TouchInfo {
	public int id;
	public int state;
	public float x, y;
	public float move_x, move_y;
	public float size;
}
