/*
 * Full-screen shop layer with six buy buttons and a back button that draws gift contents, prices
 * and looping highlight effects. Each buy button calls buy, which turns the button's array
 * position into a pay type for PayManager.pay. upDate advances the animation state (glow rotation,
 * stars, three timed flashes) that paint then reads. Counts for the top three gifts are read once
 * in the constructor, while bottom-row counts and all prices are queried on every paint.
 */
package com.cymevo.template.Layer;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.t3.t3window.StateButton;
import com.cymevo.template.Scene.giftUI;
import com.zalbenia.events.Event;
import com.zalbenia.events.Listener;
import com.zalbenia.managers.PayManager;

//------------------------------------------------------------------------------------
public class MallWin extends Layer
{
	private StateButton[]	btnBuy;
	private StateButton		backBtn;
	private Image			bg;
	private Image 			txHot, hotEffect;
	private float			hotEffectRotation = 0;
	private Image			txBeginnerGift, beginnerGiftBg, beginnerGiftIconGlow;
	private StateButton		btnBeginnerGift;
	/**
	 * Item counts for pay types 9, 14 and 10, in the same order as the three top rows in paint;
	 * only indices 0, 1 and 2 of each array are read.
	 */
	private int[][]			itemCounts;
	/**
	 * Per-flash timers; upDate adds MainGame.lastTime() to each and derives the matching effScale
	 * and effAlpha entries.
	 */
	private int[]			effDelay	= new int[3];
	private int[]			effAlpha	= new int[3];
	private float[]			effScale	= new float[3];
	/**
	 * Pay type picked by the last buy call, or -1 when the pressed button was not found.
	 */
	private int				type		= -1;
	private giftUI			giftShow;
	private Image			im_number	= t3.image("upnum2N");
	private Image			im_number2	= t3.image("number_orange_bigN");
	private Image			im_jewelIcon, im_jewelFont, im_shieldIcon, im_shieldFont, im_boomIcon, im_boomFont, im_money, 
							im_effect1, im_effect2, im_effect3;
	private	effectStar		effStar1, effStar2, effStar3, effStar4, effStar5, effStar6;

	/**
	 * Paired by index with btnY: positions 0-2 form a column at x 388 beside the top gifts, and
	 * positions 3-5 form a row at y 732.
	 */
	private float[]		btnX	=
							{ 388, 388, 388,
								97, 240, 385 };
	private float[]		btnY	=
							{ 179, 330, 482,
								732, 732, 732 };
	private int alpha = 0;
	private int alphaChange = 5;

	public MallWin()
	{
		super(0, 0, 480, 854, 0, 0);
		// Negative starts stagger the flashes, so flash 0 first shows once its timer has gained
		// 2200, flash 1 at 2400 and flash 2 at 2600, roughly 200 apart.
		effDelay[0] = -200;
		effDelay[1] = -400;
		effDelay[2] = -600;
		effScale[0] = effScale[1] = effScale[2] = 0;
		effAlpha	= new int[]{0, 0, 0};
		im_jewelIcon = t3.image("jewelIcon");
		im_jewelFont = t3.image("jewelFont");
		im_shieldIcon = t3.image("shieldIcon");
		im_shieldFont = t3.image("shieldFont");
		im_boomIcon = t3.image("boomIcon");
		im_boomFont = t3.image("boomFont");
		im_money = t3.image("giftMoney");
		im_effect1 = t3.image("giftEffect1");
		im_effect2 = t3.image("giftEffect2");
		im_effect3 = t3.image("giftEffect3");
		effStar1 = new effectStar(98, 171, 92, 80);
		effStar2 = new effectStar(94, 325, 92, 80);
		effStar3 = new effectStar(94, 480, 92, 80);
		effStar4 = new effectStar(98, 627, 70, 70);
		effStar5 = new effectStar(243, 627, 70, 70);
		effStar6 = new effectStar(389, 627, 70, 70);
		
		// The button count comes from btnX, so btnY needs at least as many entries.
		btnBuy = new StateButton[btnX.length];
		for(int i = 0; i < btnBuy.length; i++)
		{
			btnBuy[i] = new StateButton(btnX[i], btnY[i], t3.image("buy2On"))
			{

				@Override
				public void state_change(int handle)
				{
					MallWin.this.buy(this);
				}

			};
			btnBuy[i].setDownImage(t3.image("buy2Up"));
			addChild(btnBuy[i]);
		}

		backBtn = new StateButton(69, 798, t3.image("backOn"))
		{
			@Override
			public void state_change(int handle)
			{
				// Only raises "close"; removing or hiding the layer is left to its listeners.
				MallWin.this.dispatchEvent(new Event("close"));
			}
		};
		backBtn.setDownImage(t3.image("backUp"));

		addChild(backBtn);

		bg = t3.image("mallBg");

		txHot = t3.image("hot");

		hotEffect = t3.image("hotEffect");
		
		txBeginnerGift = t3.image("txtBeginnerGift");
		
		beginnerGiftBg = t3.image("beginnerGiftBg");
		
		beginnerGiftIconGlow = t3.image("giftIconGlow");
		
		itemCounts = new int[3][];
		itemCounts[0] = PayManager.getItemCountInGift(9);
		itemCounts[1] = PayManager.getItemCountInGift(14);
		itemCounts[2] = PayManager.getItemCountInGift(10);
	}

	/**
	 * Finds the button's position by a linear equals search, then maps positions 0-5 to pay types
	 * 9, 14, 10, 11, 12, 13; e.g. index 1 pays type 14. A button not in btnBuy leaves index and
	 * type at -1 and no payment is made.
	 */
	private void buy(StateButton btn)
	{
		int index = -1;
		for(int i = 0; i < btnBuy.length; i++)
		{
			StateButton buy = btnBuy[i];
			if(buy.equals(btn))
			{
				index = i;
				break;
			}
		}
		type = -1;
		switch(index)
		{
			case 0:
				type = 9;
				break;
			case 1:
				type = 14;
				break;
			case 2:
				type = 10;
				break;
			case 3:
				type = 11;
				break;
			case 4:
				type = 12;
				break;
			case 5:
				type = 13;
				break;
			default:break;
		}
		if(index != -1)
		{
			PayManager.pay(type);
		}

	}

	/**
	 * "gift_get" pays for giftType and removes the panel; "gift_close" only removes it. The
	 * listeners read the giftShow field when they fire, so they remove whichever panel it holds
	 * then.
	 */
	private void showGift(final int giftType)
	{
		giftShow = new giftUI(giftType);
		addChild(giftShow);
		giftShow.addEventListener("gift_get", new Listener()
		{
			public void onEvent(Event e)
			{
				PayManager.pay(giftType);
				removeChild(giftShow.getHandle());
			}
		});
		giftShow.addEventListener("gift_close", new Listener()
		{
			public void onEvent(Event e)
			{

				removeChild(giftShow.getHandle());

			}
		});

	}

	/**
	 * Every touch phase and key event reports true and does nothing else.
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y)
	{
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y)
	{
		return true;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent e)
	{
		return true;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent e)
	{
		return true;
	}

	@Override
	public void paint(Graphics g)
	{
		g.drawImagef(bg, 0, 0, 0, 0, 1f, 1f, 0, 0xFFFFFFFF);
		// Gift rows are 151 apart, so the jewel line sits at y 131, 282 and 433, with shield and
		// boom lines below. Count index 0 sits beside the jewel images, 2 beside shield and 1
		// beside boom.
		for(int i = 0; i < 3; ++i)
		{
			g.drawImagef(im_jewelIcon, 212, 131 + i * 151, 0.5f, 0.5f, 1f, 1f, 0, 0xFFFFFFFF);
			g.drawImagef(im_jewelFont, 261, 131 + i * 151, 0.5f, 0.5f, 1f, 1f, 0, 0xFFFFFFFF);
			g.drawNumber(im_number, 292, 131 + i * 151, 0, 0.5f, 1f, 1f, 0, itemCounts[i][0], 0, 0xFFFFFFFF);
			g.drawImagef(im_shieldIcon, 212, 164 + i * 151, 0.5f, 0.5f, 1f, 1f, 0, 0xFFFFFFFF);
			g.drawImagef(im_shieldFont, 261, 164 + i * 151, 0.5f, 0.5f, 1f, 1f, 0, 0xFFFFFFFF);
			g.drawNumber(im_number, 292, 164 + i * 151, 0, 0.5f, 1f, 1f, 0, itemCounts[i][2], 0, 0xFFFFFFFF);
			g.drawImagef(im_boomIcon, 212, 198 + i * 151, 0.5f, 0.5f, 1f, 1f, 0, 0xFFFFFFFF);
			g.drawImagef(im_boomFont, 261, 198 + i * 151, 0.5f, 0.5f, 1f, 1f, 0, 0xFFFFFFFF);
			g.drawNumber(im_number, 292, 198 + i * 151, 0, 0.5f, 1f, 1f, 0, itemCounts[i][1], 0, 0xFFFFFFFF);
		}
		// One count per bottom gift: index 0 of type 11, index 2 of type 12, index 1 of type 13.
		g.drawImagef(im_jewelFont, 65, 689, 0.5f, 0.5f, .8f, .8f, 0, 0xFFFFFFFF);
		g.drawNumber(im_number, 91, 689, 0, 0.5f, 1f, 1f, 0, PayManager.getItemCountInGift(11)[0], 0, 0xFFFFFFFF);
		g.drawImagef(im_shieldFont, 224, 689, 0.5f, 0.5f, 1f, 1f, 0, 0xFFFFFFFF);
		g.drawNumber(im_number, 258, 689, 0, 0.5f, 1f, 1f, 0, PayManager.getItemCountInGift(12)[2], 0, 0xFFFFFFFF);
		g.drawImagef(im_boomFont, 371, 689, 0.5f, 0.5f, 1f, 1f, 0, 0xFFFFFFFF);
		g.drawNumber(im_number, 405, 689, 0, 0.5f, 1f, 1f, 0, PayManager.getItemCountInGift(13)[1], 0, 0xFFFFFFFF);

		// Anchored at its center so hotEffectRotation spins the glow in place behind the label.
		g.drawImagef(hotEffect, 154.5f, 95.5f, 0.5f, 0.5f, 1, 1, hotEffectRotation, 0xFFFFFFFF);
		g.drawImagef(txHot, 123, 82, 0, 0, 1, 1, 0, 0xFFFFFFFF);
		
		//New Beginner Gift
		g.drawImagef(beginnerGiftBg, 356, 0, 0, 0, 1, 1, 0, 0xFFFFFFFF);
		
		//Top Layer
		g.drawImagef(txHot, 123, 82, 0, 0, 1, 1, 0, 0xFFFFFFFF);
		g.drawImagef(txHot, 123, 82, 0, 0, 1, 1, 0, 0xFFFFFFFF);
		
		effStar1.paint(g);
		effStar2.paint(g);
		effStar3.paint(g);
		effStar4.paint(g);
		effStar5.paint(g);
		effStar6.paint(g);

		// effAlpha fills the top byte of a white ARGB colour, e.g. 75 gives 0x4BFFFFFF; an idle
		// flash has scale 0 and draws at zero size.
		g.drawImagef(im_effect1, 98, 171, 0.5f, 0.5f, effScale[0], effScale[0], 0, effAlpha[0] << 24 | 0xFFFFFF);
		g.drawImagef(im_effect2, 94, 325, 0.5f, 0.5f, effScale[1], effScale[1], 0, effAlpha[1] << 24 | 0xFFFFFF);
		g.drawImagef(im_effect3, 94, 480, 0.5f, 0.5f, effScale[2], effScale[2], 0, effAlpha[2] << 24 | 0xFFFFFF);
		
		g.drawImagef(im_money, 156, 200, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		// The int cast drops any fraction, so a price of 29.9 shows as 29.
		g.drawNumber(im_number2, 143, 200, 1, 0.5f, 1, 1, 0, (int) PayManager.getPrice(9), 0, 0xFFFFFFFF);
		g.drawImagef(im_money, 156, 348, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		g.drawNumber(im_number2, 143, 348, 1, 0.5f, 1, 1, 0, (int) PayManager.getPrice(14), 0, 0xFFFFFFFF);
		g.drawImagef(im_money, 156, 506, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		g.drawNumber(im_number2, 143, 506, 1, 0.5f, 1, 1, 0, (int) PayManager.getPrice(10), 0, 0xFFFFFFFF);

		g.drawImagef(im_money, 126, 659, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		g.drawNumber(im_number2, 113, 659, 1, 0.5f, 1, 1, 0, (int) PayManager.getPrice(11), 0, 0xFFFFFFFF);
		g.drawImagef(im_money, 270, 659, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		g.drawNumber(im_number2, 257, 659, 1, 0.5f, 1, 1, 0, (int) PayManager.getPrice(12), 0, 0xFFFFFFFF);
		g.drawImagef(im_money, 413, 659, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		g.drawNumber(im_number2, 400, 659, 1, 0.5f, 1, 1, 0, (int) PayManager.getPrice(13), 0, 0xFFFFFFFF);
	}

	@Override
	public void upDate()
	{
		hotEffectRotation++;
		
		// Bounces between 0 and 255 in steps of 5; 255 is a multiple of 5, so it lands exactly on
		// each limit before reversing.
		alpha += alphaChange;
		if(alpha >= 255)
		{
			alpha = 255;
			alphaChange = -alphaChange;
		} else if(alpha <= 0)
		{
			alpha = 0;
			alphaChange = -alphaChange;
		}
		
		effStar1.upDate();
		effStar2.upDate();
		effStar3.upDate();
		effStar4.upDate();
		effStar5.upDate();
		effStar6.upDate();
		// Each flash is hidden while its timer is up to 2000; over the next 500 its scale grows
		// from 1 to 1.8 and alpha falls from 150 to 0; at 2500 or more the timer resets to 0. E.g.
		// 2250 gives scale 1 + 250/500*0.8 = 1.4 and alpha (1 - 0.5)*150 = 75.
		for(int i = 0; i < 3; ++i)
		{
			effDelay[i] += MainGame.lastTime();
			if(effDelay[i] <= 2000)
			{
				effScale[i] = 0;
				effAlpha[i] = 0;
			} else if(effDelay[i] < 2500)
			{
				effScale[i] = 1 + (effDelay[i] - 2000) / 500f * 0.8f;
				effAlpha[i] = (int) ((1 - (effDelay[i] - 2000) / 500f) * 150);
			} else
			{
				effScale[i] = 0;
				effDelay[i] = 0;
				effAlpha[i] = 0;
			}

		}

	}
}
