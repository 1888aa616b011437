/*
 * Stand-in for the carrier billing service the game was built against (giftUI: "通过短信代收"),
 * which is not part of the project. PayManager hands it every order. It bills nothing and answers
 * each order at once, on the caller's thread: unpaid. Only tests set it to paid (setPaid), to see
 * what a paid order gives; nothing in the game's code does. Each order and its answer is printed
 * on one line, as the carrier's service would tell the player.
 */
package com.zalbenia.billing;

public class StandInBilling {

	/** Told the answer to one order. */
	public interface PayListener {
		public void onPayResult(int id, boolean paid);
	}

	private static boolean paid = false;
	private static int lastOrder = -1;

	/** Nothing to set up: there is no service behind it. */
	public static void init() {
	}

	public static void order(int id, float price, PayListener listener) {
		lastOrder = id;
		System.out.println("billing: order " + id + ", " + price + " yuan: " + (paid ? "paid" : "unpaid"));
		listener.onPayResult(id, paid);
	}

	/** Tests only: answer the next orders as paid (true) or unpaid (false, the default). */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Tests only: the id of the last order handed in, -1 before any. */
	public static int getLastOrder() {
		return lastOrder;
	}
}
