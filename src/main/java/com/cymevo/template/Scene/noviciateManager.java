package com.cymevo.template.Scene;

import com.zalbenia.star2015.Main;

/**
 * Tracks which tutorial hints have been shown. Each type constant is also its index in noviciate,
 * so the array length of 9 must match the number of types.
 */
public class noviciateManager {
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
	

	public int[] noviciate = new int[9];

	public void getDate() {
		noviciate[0] = Main.date.getInt("noviciate_type_choosePlayer", unshow);
		noviciate[1] = Main.date.getInt("noviciate_type_chooseLevel", unshow);
		// Boom and shield default to unshow-1 (-1), so canShow stays false for them until
		// something sets them to unshow. strengthen1 also waits on boom.
		noviciate[2] = Main.date.getInt("noviciate_type_boom",
				unshow-1);
		noviciate[3] = Main.date.getInt("noviciate_type_shield",
				unshow-1);
		noviciate[4] = Main.date.getInt("noviciate_type_slide", unshow);
		noviciate[5] = Main.date.getInt("noviciate_type_strengthen1", unshow);
		noviciate[6] = Main.date.getInt("noviciate_type_strengthen2", unshow);
		noviciate[7] = Main.date.getInt("noviciate_type_buy_gift", unshow);
		noviciate[8] = Main.date.getInt("noviciate_type_fly_select", unshow);
	}

	public boolean canShow(int _type) {
		switch (_type) {
			case type_choosePlayer:
				if (noviciate[0] == unshow) {
					return true;
				}
				break;
			case type_chooseLevel:
				if (noviciate[1] == unshow) {
					return true;
				}
				break;
			case type_boom:
				if (noviciate[2] == unshow) {
					return true;
				}
				break;
			case type_shield:
				if (noviciate[3] == unshow) {
					return true;
				}
				break;
			case type_slide:
				if (noviciate[4] == unshow) {
					return true;
				}
				break;
			// Hints are chained: strengthen1 follows boom reaching showover, strengthen2 follows
			// strengthen1, and buy_gift follows slide.
			case type_strengthen1:
				if (noviciate[2] == showover
						&& noviciate[5] == unshow) {
					return true;
				}
				break;
			case type_strengthen2:
				if (noviciate[5] == showover
						&& noviciate[6] == unshow) {
					return true;
				}
				break;
			case type_buy_gift:
				if (noviciate[4] == showover
						&& noviciate[7] == unshow) {
					return true;
				}
				break;
			case type_fly_select:
				if (noviciate[8] == unshow) {
					return true;
				}
				break;
		}
		// Unknown types return false.
		return false;
	}

	/**
	 * A _type outside 0..8 throws ArrayIndexOutOfBoundsException, here and in setStatus.
	 */
	public int getStatus(int _type) {
		return noviciate[_type];
	}

	public void setStatus(int _type, int _state) {
		noviciate[_type] = _state;
		// Only showover is saved. unshow, showing or -1 live in memory only, and getDate brings
		// back the last saved value.
		if (_state == showover) {
			switch (_type) {
				case type_choosePlayer:
					Main.date.fastPutInt("noviciate_type_choosePlayer",
							noviciate[0]);
					break;
				case type_chooseLevel:
					Main.date.fastPutInt("noviciate_type_chooseLevel",
							noviciate[1]);
					break;
				case type_boom:
					Main.date.fastPutInt("noviciate_type_boom", noviciate[2]);
					break;
				case type_shield:
					Main.date.fastPutInt("noviciate_type_shield", noviciate[3]);
					break;
				case type_slide:
					Main.date.fastPutInt("noviciate_type_slide", noviciate[4]);
					break;
				case type_strengthen1:
					Main.date.fastPutInt("noviciate_type_strengthen1",
							noviciate[5]);
					break;
				case type_strengthen2:
					Main.date.fastPutInt("noviciate_type_strengthen2",
							noviciate[6]);
					break;
				case type_buy_gift:
					Main.date.fastPutInt("noviciate_type_buy_gift", noviciate[7]);
					break;
				case type_fly_select:
					Main.date.fastPutInt("noviciate_type_fly_select", noviciate[8]);
					break;
			}
		}
	}

}
