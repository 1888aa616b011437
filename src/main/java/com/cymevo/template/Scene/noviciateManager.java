/*
 * Tracks which tutorial hints have been shown, keeping one int per hint type in noviciate, indexed
 * by the type_ constants. getDate loads all nine states from Main.date. canShow decides whether a
 * hint may appear, including hints that wait on an earlier one. setStatus updates the in-memory
 * state and saves it only when it becomes showover. getDate must run before canShow reflects saved
 * progress.
 */
package com.cymevo.template.Scene;

import com.zalbenia.star2015.Main;

public class noviciateManager {
	/**
	 * Hint states: not yet shown, showing now, finished.
	 */
	public static final int unshow = 0;
	public static final int showing = 1;
	public static final int showover = 2;

	public static final int type_choosePlayer = 0;
	public static final int type_chooseLevel = 1;
	public static final int type_boom = 2;
	public static final int type_shield = 3;
	public static final int type_slide = 4;
	public static final int type_strengthen1 = 5;
	public static final int type_strengthen2 = 6;
	public static final int type_buy_gift = 7;
	public static final int type_fly_select = 8;
	

	/**
	 * Nine slots, one per type constant 0 to 8. getStatus and setStatus index it directly, so any
	 * other type throws ArrayIndexOutOfBoundsException.
	 */
	public int[] noviciate = new int[9];

	public void getDate() {
		noviciate[type_choosePlayer] = Main.date.getInt("noviciate_type_choosePlayer", unshow);
		noviciate[type_chooseLevel] = Main.date.getInt("noviciate_type_chooseLevel", unshow);
		// Boom and shield default to unshow-1, which is -1. With no saved value, canShow returns
		// false for them until setStatus moves them to unshow.
		noviciate[type_boom] = Main.date.getInt("noviciate_type_boom",
				unshow-1);
		noviciate[type_shield] = Main.date.getInt("noviciate_type_shield",
				unshow-1);
		noviciate[type_slide] = Main.date.getInt("noviciate_type_slide", unshow);
		noviciate[type_strengthen1] = Main.date.getInt("noviciate_type_strengthen1", unshow);
		noviciate[type_strengthen2] = Main.date.getInt("noviciate_type_strengthen2", unshow);
		noviciate[type_buy_gift] = Main.date.getInt("noviciate_type_buy_gift", unshow);
		noviciate[type_fly_select] = Main.date.getInt("noviciate_type_fly_select", unshow);
	}

	public boolean canShow(int _type) {
		switch (_type) {
			case type_choosePlayer:
				if (noviciate[type_choosePlayer] == unshow) {
					return true;
				}
				break;
			case type_chooseLevel:
				if (noviciate[type_chooseLevel] == unshow) {
					return true;
				}
				break;
			case type_boom:
				if (noviciate[type_boom] == unshow) {
					return true;
				}
				break;
			case type_shield:
				if (noviciate[type_shield] == unshow) {
					return true;
				}
				break;
			case type_slide:
				if (noviciate[type_slide] == unshow) {
					return true;
				}
				break;
			// Chained hints: strengthen1 waits for boom to be showover, strengthen2 waits for
			// strengthen1, and buy_gift waits for slide. Each also needs its own state to be
			// unshow.
			case type_strengthen1:
				if (noviciate[type_boom] == showover
						&& noviciate[type_strengthen1] == unshow) {
					return true;
				}
				break;
			case type_strengthen2:
				if (noviciate[type_strengthen1] == showover
						&& noviciate[type_strengthen2] == unshow) {
					return true;
				}
				break;
			case type_buy_gift:
				if (noviciate[type_slide] == showover
						&& noviciate[type_buy_gift] == unshow) {
					return true;
				}
				break;
			case type_fly_select:
				if (noviciate[type_fly_select] == unshow) {
					return true;
				}
				break;
		}
		return false;
	}

	public int getStatus(int _type) {
		return noviciate[_type];
	}

	public void setStatus(int _type, int _state) {
		noviciate[_type] = _state;
		// Only showover is written to storage; any other state changes memory alone. After a
		// restart, getDate restores the last saved showover or the default.
		if (_state == showover) {
			switch (_type) {
				case type_choosePlayer:
					Main.date.fastPutInt("noviciate_type_choosePlayer",
							noviciate[type_choosePlayer]);
					break;
				case type_chooseLevel:
					Main.date.fastPutInt("noviciate_type_chooseLevel",
							noviciate[type_chooseLevel]);
					break;
				case type_boom:
					Main.date.fastPutInt("noviciate_type_boom", noviciate[type_boom]);
					break;
				case type_shield:
					Main.date.fastPutInt("noviciate_type_shield", noviciate[type_shield]);
					break;
				case type_slide:
					Main.date.fastPutInt("noviciate_type_slide", noviciate[type_slide]);
					break;
				case type_strengthen1:
					Main.date.fastPutInt("noviciate_type_strengthen1",
							noviciate[type_strengthen1]);
					break;
				case type_strengthen2:
					Main.date.fastPutInt("noviciate_type_strengthen2",
							noviciate[type_strengthen2]);
					break;
				case type_buy_gift:
					Main.date.fastPutInt("noviciate_type_buy_gift", noviciate[type_buy_gift]);
					break;
				case type_fly_select:
					Main.date.fastPutInt("noviciate_type_fly_select", noviciate[type_fly_select]);
					break;
			}
		}
	}

}
