package com.t3;

/**
 * Default click sounds of buttons, as sfx names without extension; "" plays none.
 */
public class ButtonSfx {
	public static String downSfx = "button_down";
	public static String upSfx = "button_up";
}
