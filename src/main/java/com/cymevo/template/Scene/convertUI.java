/*
 * Shows a screen where the player picks one of several items and trades chips (tt.chipNum) for it.
 * Six StateButtons sit at the pos_x/pos_y slots, and each of the first five sets choosedID and
 * calls RefreshUI, which sets needCount and enables or disables the convert button. Pressing
 * convert either grants the reward, saves the changed counters and shows a toast, or dispatches a
 * "convert" event when chips fall short. The back button dispatches "close". paint and paintOver
 * read choosedID and needCount to draw the selected item's title, content, cost and highlight.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;
import android.widget.Toast;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.StateButton;
import com.t3.t3window.Window;
import com.zalbenia.events.Event;
import com.zalbenia.managers.PayManager;
import com.zalbenia.star2015.Main;
import com.zalbenia.star2015.tt;

public class convertUI extends Window{

	
	/**
	 * Six slot centres indexed by item, so slot i is drawn at (pos_x[i], pos_y[i]); the upper row
	 * is at y 205 and the lower row at 371.
	 */
	private float []pos_x={104,244,390,104,244,390};
	private float []pos_y={205,205,205,371,371,371};
	/**
	 * Vertical shift added to the detail content image in paint, indexed by choosedID; only index
	 * 2 moves, 15 pixels down (619 becomes 634). It has five entries, one for each selectable id.
	 */
	private float []pos_offset={0,0,15,0,0};
	
	private Image im_upnum2N = t3.image("upnum2N");
	private Image im_bg1 = t3.image("convertBg1");
	private Image im_bg2 = t3.image("convertBg2");
	private Image im_bg3 = t3.image("convertBg3");

	private Image [] im_title1 = {
		t3.image("convertTitle1_0"),
		t3.image("convertTitle1_1"),
		t3.image("convertTitle1_2"),
		t3.image("convertTitle1_3"),
		t3.image("convertTitle1_4")
	};
	
	/**
	 * Icons drawn in the six slots by paintOver; entries 3 and 4 are scaled to 0.65.
	 */
	private Image [] im_content1 = {
		t3.image("giftEffect1"),
		t3.image("giftEffect2"),
		t3.image("giftEffect3"),
		t3.image("convertContent3"),
		t3.image("convertContent4"),
		t3.image("convertContent5")
	};
	
	/**
	 * Detail images for the selected item, indexed by choosedID 0–4 in paint, as im_title2 is.
	 */
	private Image [] im_content2 = {
		t3.image("convertContent0"),
		t3.image("convertContent1"),
		t3.image("convertContent2"),
		t3.image("convertContent3"),	
		t3.image("convertContent4"),	
	};

	private Image [] im_title2 = {
		t3.image("convertTitle2_0"),
		t3.image("convertTitle2_1"),
		t3.image("convertTitle2_2"),
		t3.image("convertTitle2_3"),	
		t3.image("convertTitle2_4"),	
	};
	
	private Image im_need = t3.image("convertText");

	
	
	private Image im_convertOn = t3.image("convertButtonOn");
	private Image im_convertUp = t3.image("convertButtonUp");
	private Image im_convertDisable = t3.image("convertButtonDisable");
	
	private Image im_backOn = t3.image("backOn");
	private Image im_backUp = t3.image("backUp");
	

	/**
	 * Index of the selected slot, 0–4, read by RefreshUI, the convert handler, paint and
	 * paintOver.
	 */
	public int choosedID;
	/**
	 * Chip cost of the selected item, set only by RefreshUI.
	 */
	public int needCount;
	public convertUI()
	{
		
		this.setSize(480, 854);
		this.setAnchorf(0, 0);
		this.setPosition(0,0);
		
		// Because this starts at 0, the final RefreshUI call in the constructor sets needCount to
		// 60.
		choosedID=0;
		
		item0 = new StateButton ( pos_x[0] , pos_y[0] , im_bg2 )
		{
			@Override
			public void state_change(int handle) 
			{
				choosedID=0;
				RefreshUI();
			}
		};
		item0.setDownImage(im_bg2);
		this.addChild(item0);
			
		item1 = new StateButton ( pos_x[1] , pos_y[1] , im_bg2 )
		{
			@Override
			public void state_change(int handle) 
			{
				choosedID=1;
				RefreshUI();
			}
		};
		item1.setDownImage(im_bg2);
		this.addChild(item1);
				
		item2 = new StateButton ( pos_x[2] , pos_y[2] , im_bg2 )
		{
			@Override
			public void state_change(int handle) 
			{
				choosedID=2;
				RefreshUI();
			}
		};
		item2.setDownImage(im_bg2);
		this.addChild(item2);
		
		item3 = new StateButton ( pos_x[3] , pos_y[3] , im_bg2 )
		{
			@Override
			public void state_change(int handle) 
			{
				choosedID=3;
				RefreshUI();
			}
		};
		item3.setDownImage(im_bg2);
		this.addChild(item3);
		
		item4 = new StateButton ( pos_x[4] , pos_y[4] , im_bg2 )
		{
			@Override
			public void state_change(int handle) 
			{
				choosedID=4;
				RefreshUI();
			}
		};
		item4.setDownImage(im_bg2);
		this.addChild(item4);
		
		// Slot 5 has an empty handler, so touching it changes neither choosedID nor the cost.
		item5 = new StateButton ( pos_x[5] , pos_y[5] , im_bg2 )
		{
			@Override
			public void state_change(int handle) 
			{
			}
		};
		item5.setDownImage(im_bg2);
		this.addChild(item5);
		
		//返回键
		btnBack = new StateButton ( 69 , 798 , im_backOn )
		{
			@Override
			public void state_change(int handle) 
			{
				closeConvertUI();
			}
		};
		btnBack.setDownImage(im_backUp);
		this.addChild(btnBack);
		
		btnConvert = new StateButton ( 344 , 693 , im_convertOn )
		{
			@Override
			public void state_change(int handle) 
			{
				// Example: with 150 chips and choosedID 1 the cost is 120, so the reward branch
				// runs.
				if (tt.chipNum >= needCount)
				{
					// Holds four counters in the order coin, numOfDaZhaoLeft, numOfDaZhaoRight,
					// chipNum; ids 3 and 4 leave all but one of them at zero.
					int rewardCount[] = new int[4];
					switch(choosedID)
					{
					
					case 0:
					{
						// Gift ids 5, 6 and 7 correspond to choosedID 0, 1 and 2; RefreshUI runs
						// after rewardPlane so the button state follows tt.hadUnlock as it stands
						// afterwards.
						rewardCount = PayManager.getItemCountInGift(5);
						PayManager.rewardPlane(5);
						RefreshUI();
					}
						break;
					case 1:
					{
						rewardCount = PayManager.getItemCountInGift(6);
						PayManager.rewardPlane(6);
						RefreshUI();
					}
						break;
					case 2:
					{
						rewardCount =PayManager.getItemCountInGift(7);

						PayManager.rewardPlane(7);
						RefreshUI();
					}
						break;
					case 3:
					{		
						// Id 3 adds one to numOfDaZhaoRight and id 4 adds one to numOfDaZhaoLeft;
						// each costs 4 chips.
						rewardCount[2]=1;
					}
						break;
					case 4:
					{
						rewardCount[1]=1;
					}
						break;
					}
					
					tt.coinNum+=			rewardCount[0];
					tt.numOfDaZhaoLeft+=	rewardCount[1];
					tt.numOfDaZhaoRight+=rewardCount[2];
					// Any chips in the reward are added before the cost is taken off, so 150 + 0 -
					// 120 leaves 30 chips, and that is the value saved.
					tt.chipNum+=			rewardCount[3];
										
					Main.date.fastPutInt("coinNum", tt.coinNum);
					Main.date.fastPutInt("numOfDaZhaoLeft", tt.numOfDaZhaoLeft);
					Main.date.fastPutInt("numOfDaZhaoRight", tt.numOfDaZhaoRight);
					tt.chipNum -= needCount;
					Main.date.fastPutInt("chipNum", tt.chipNum);
					// Toast.makeText needs a thread with a Looper, so the call is posted through
					// runOnUiThread.
					Main.d_activity.runOnUiThread(new Runnable() 
					{
						@Override
						public void run() 
						{
							Toast.makeText(Main.d_activity,
									"购买成功",
									Toast.LENGTH_SHORT).show();
						}
					});
				}
				else
				{
					// With too few chips no counter changes; a "convert" event goes to listeners
					// instead.
					convertConvertUI();
				}
			}
		};
		btnConvert.setDownImage(im_convertUp);
		btnConvert.disableIm=im_convertDisable;
		this.addChild(btnConvert);
		
		RefreshUI();
	}
	
/**
 * These are static, so each new convertUI replaces them and RefreshUI acts on the latest ones.
 */
private static StateButton item0;
private static StateButton item1;
private static StateButton item2;
private static StateButton item3;
private static StateButton item4;
private static StateButton item5;

private static StateButton btnBack;
private static StateButton btnConvert;

private void RefreshUI()
{
	// The button is re-enabled first so every case starts enabled; only ids 0–2 can disable it,
	// when their entry in tt.hadUnlock is set.
	btnConvert.setEnabled(true);
	switch (choosedID)
	{
	case 0:
	{
		if (tt.hadUnlock[0])
			btnConvert.setEnabled(false);
		needCount=60;

		
	}
		break;
	case 1:
	{
		if (tt.hadUnlock[1])
			btnConvert.setEnabled(false);
		needCount=120;

	}
		break;
	case 2:
	{
		if (tt.hadUnlock[2])
			btnConvert.setEnabled(false);
		needCount=250;

	}
		break;
	case 3:
	{
		needCount=4;
	}
		break;
	case 4:
	{
		needCount=4;
	}
		break;
	}
}

	private void closeConvertUI()
	{		
		this.dispatchEvent(new Event("close"));
	}
	
	private void convertConvertUI()
	{		
		this.dispatchEvent(new Event("convert"));
	}
	
	@Override
	public void paint(Graphics g) 
	{

		// Full-screen background anchored at its top-left corner.
		g.drawImagef(im_bg1,0,0,0,0,1,1,0,-1);
		
		// Title and content of the selected item; the 0.5 anchors centre them on the given point.
		g.drawImagef(im_title2[choosedID], 244, 481, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(im_content2[choosedID], 123, 619+pos_offset[choosedID], 0.5f, 0.5f, 1, 1, 0, -1);

	}
	@Override
	public void paintOver(Graphics g) 
	{
		
		// Current chip count drawn as digits from im_upnum2N, redrawn every frame.
		g.drawNumber(im_upnum2N, 117, 92, 0, 0.5f, 1, 1, 0,tt.chipNum, 0, -1);
		
		g.drawImagef(im_title1[0], pos_x[0], pos_y[0]-62, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(im_title1[1], pos_x[1], pos_y[1]-62, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(im_title1[2], pos_x[2], pos_y[2]-62, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(im_title1[3], pos_x[3], pos_y[3]-62, 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(im_title1[4], pos_x[4], pos_y[4]-62, 0.5f, 0.5f, 1, 1, 0, -1);

		g.drawImagef(im_content1[0], pos_x[0], pos_y[0], 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(im_content1[1], pos_x[1], pos_y[1], 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(im_content1[2], pos_x[2], pos_y[2], 0.5f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(im_content1[3], pos_x[3], pos_y[3], 0.5f, 0.5f, 0.65f, 0.65f, 0, -1);
		g.drawImagef(im_content1[4], pos_x[4], pos_y[4], 0.5f, 0.5f, 0.65f, 0.65f, 0, -1);
		g.drawImagef(im_content1[5], pos_x[5], pos_y[5], 0.5f, 0.5f, 1, 1, 0, -1);

		g.drawImagef(im_need,279,605,0.5f,0.5f,1,1,0,-1);

		// Cost shown beside the im_need label.
		g.drawNumber(im_upnum2N, 335, 605, 0, 0.5f, 1, 1, 0,needCount, 0, -1);
		
		
		// The highlight frame is drawn last so it lies over the selected slot's icon.
		g.drawImagef(im_bg3, pos_x[choosedID], pos_y[choosedID], 0.5f, 0.5f, 1, 1, 0, -1);
		
		
	}

	@Override
	public void upDate() 
	{

	}

	@Override
	public void action_end(int id) 
	{

	}

	@Override
	public void this_event(int event) 
	{

	}

	@Override
	public void child_event(int event, int handle) 
	{
	}

	@Override
	public void father_event(int event) 
	{

	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		// Presses return true, while the move, release and key handlers return false.
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) 
	{
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) 
	{
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) 
	{
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) 
	{
		return false;
	}

}
