/*
 * Shows a panel for upgrading one of four slots, with the selected slot's next-level value, level
 * and cost, plus close, upgrade and get buttons. The constructor builds the buttons, may add a
 * first-time hint and computes the level cap from tt.hadUnlock. Touch presses and releases on the
 * four cells set choosedID, which paint and the button callbacks read. When tt.strengthen returns
 * false, or the get button is pressed, callback_showGet opens a giftUI whose two events each
 * remove it again.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.StateButton;
import com.t3.t3window.Window;
import com.zalbenia.events.Event;
import com.zalbenia.events.Listener;
import com.zalbenia.managers.PayManager;
import com.zalbenia.star2015.tt;

public class strengthenUI extends Window{
	private static StateButton closeBtn;   
	private static StateButton upgradeBtn; 
	private static StateButton getBtn;
	/**
	 * Slot (1-4) under the current press, or 0; OnTouchReleased reads it and then resets it.
	 */
	private int touchID=0;
	
	private showPoint show_point;
	private giftUI giftShow;
	
	private Image im_upbg=t3.image("upbg");
	private Image im_upButton2=t3.image("upButton2");
	
	private Image im_upTextL1_1=t3.image("upTextL1_1");
	private Image im_upTextL1_2=t3.image("upTextL1_2");
	private Image im_upTextL1_3=t3.image("upTextL1_3");
	private Image im_upTextL1_4=t3.image("upTextL1_4");
	private Image im_upTextL2_1=t3.image("upTextL2_1");
	private Image im_upTextL2_2=t3.image("upTextL2_2");
	private Image im_upnum3N=t3.image("upnum3N");
	private Image im_upnum2N=t3.image("upnum2N");
	private Image im_upnum1N=t3.image("upnum1N");
	private Image im_upButton1=t3.image("upButton1");
	
	private Image im_upSkillicon1=t3.image("upSkillicon1");
	private Image im_upSkillicon2=t3.image("upSkillicon2");
	private Image im_upSkillicon3=t3.image("upSkillicon3");
	private Image im_upSkillicon4=t3.image("upSkillicon4");
	private Image im_upName1=t3.image("upName1");
	private Image im_upName2=t3.image("upName2");
	private Image im_upName3=t3.image("upName3");
	private Image im_upName4=t3.image("upName4");
	
	private Image im_upSign=t3.image("upSign");
	
	public int choosedID;	//1-4
	/**
	 * Cap shown after each slot's level; set once in the constructor, so later unlocks are not
	 * picked up by an open panel.
	 */
	private int maxLevel;
	
	public strengthenUI(){
		this.setSize(720, 1280);
		this.setAnchorf(0, 0);
		this.setPosition(0, 0);
		
		choosedID=1;
		
		//关闭按钮
		closeBtn=new StateButton(70.723206f,799.97284f,t3.image("backOn")) {
			public void state_change(int handle){
				closeStrengthenUI();
			}
		};
		closeBtn.setDownImage(t3.image("backUp"));
		this.addChild(closeBtn);
		
		//升级按钮
		upgradeBtn=new StateButton(235.5216f,627.8352f,t3.image("upgradeOn")) {
			public void state_change(int handle){ 
				// Only a false result from tt.strengthen opens the gift panel; a true result
				// leaves the panel as it is.
				if(tt.strengthen(choosedID)==false){
					callback_showGet();
				}
			}
		};
		upgradeBtn.setDownImage(t3.image("upgradeUp"));
		this.addChild(upgradeBtn);

		//获取按钮
		getBtn=new StateButton(335.60162f,754.6032f,t3.image("upGetOn")) {
			public void state_change(int handle){
				callback_showGet();
			}
		};
		getBtn.setDownImage(t3.image("upGetUp"));
		this.addChild(getBtn);
		
		// The hint is added only when noviciateManager allows type_strengthen2 to show.
		if(t3.novMgr.canShow(noviciateManager.type_strengthen2)){
			showPointStrengthen(); //首次升级提示
		}
		
		//最大等级
		maxLevel=1;
		for(int i=0;i<tt.hadUnlock.length;i++){
			if(tt.hadUnlock[i]==true)
				maxLevel=i+2;
		}
		maxLevel=maxLevel*25;
	}
	
	private void closeStrengthenUI(){
		this.dispatchEvent(new Event("close"));
	}
	
	/**
	 * Marks the hint as showing at once; touching it marks it showover, removes it and upgrades
	 * the selected slot. Unlike upgradeBtn, a false result here opens no gift panel.
	 */
	private void showPointStrengthen(){
		show_point=new showPoint(showPoint.PointType.strengthen2);
		this.addChild(show_point);	
		t3.novMgr.setStatus(noviciateManager.type_strengthen2, noviciateManager.showing);
		
		show_point.addEventListener("point_touch",new Listener(){
			public void onEvent(Event e){
				t3.novMgr.setStatus(noviciateManager.type_strengthen2, noviciateManager.showover); //已点击
				
				removeChild(show_point.getHandle());
				tt.strengthen(choosedID);	//升级
			}
		});
	}
	
	/**
	 * A new giftUI is made on each call. Both the gift_get and gift_close listeners remove that
	 * same instance from this window.
	 */
	private void callback_showGet(){
		giftShow=new giftUI(1);
		this.addChild(giftShow);
		      
		//点击“确定”回调  //点击“取消”或按返回键回调
		giftShow.addEventListener("gift_get",new Listener(){
			public void onEvent(Event e){
				  PayManager.pay(1);//充值代码
				  removeChild(giftShow.getHandle());
			}
		});
		
		giftShow.addEventListener("gift_close",new Listener(){
			public void onEvent(Event e){
				removeChild(giftShow.getHandle());
			}
		});
	}
	
	/**
	 * x and y are multiplied by 0.6672 before drawing: (228,354) lands at about (152.1,236.2). The
	 * current level is right-aligned 7 units left of the sign and maxLevel is left-aligned 7 units
	 * right of it.
	 */
	public void paintLevel(Graphics g, float x, float y, int cur){
		g.drawImagef(im_upSign, x*0.667200f, y*0.667200f, 0.5f,0.5f, 1.0000f,1.0000f, 0, -1);
		g.drawNumber(im_upnum3N, (x-7)*0.667200f, y*0.667200f, 1.0f, 0.5f,1.0000f,1.0000f, 0, cur, 0, -1);
		g.drawNumber(im_upnum3N, (x+7)*0.667200f, y*0.667200f, 0.0f, 0.5f,1.0000f,1.0000f,0, maxLevel, 0, -1);
	}
	
	@Override
	public void paint(Graphics g) { 
		g.drawImagef(im_upbg,240.19202f,468.37442f,0.5f,0.5f,1f,1f,0,-1);
		
		// Each branch moves the highlight to the selected cell and picks its text images. The
		// value drawn is the slot's attribute at the next level (current level + 1).
		if(this.choosedID==1){
			g.drawImagef(im_upButton2,144.78241f,174.1392f,0.5f,0.5f,1f,1f,0,-1);
			g.drawImagef(im_upTextL1_1,242.86081f,501.06723f,0.5f,0.5f,1f,1f,0,-1);
			g.drawImagef(im_upTextL2_2,248.19841f,525.7536f,0.5f,0.5f,1f,1f,0,-1);
			g.drawNumber(im_upnum3N,294.2352f,525.7536f,1f,0.5f,1f,1f,0, tt.getStrengthenAttrValue(choosedID, tt.getStrengthenLevel(choosedID)+1),0,-1);
		}else if(this.choosedID==2){
			g.drawImagef(im_upButton2,335.60162f,174.1392f,0.5f,0.5f,1f,1f,0,-1);
			g.drawImagef(im_upTextL1_2,242.86081f,501.06723f,0.5f,0.5f,1f,1f,0,-1);
			g.drawImagef(im_upTextL2_2,248.19841f,525.7536f,0.5f,0.5f,1f,1f,0,-1);
			g.drawNumber(im_upnum3N,294.2352f,525.7536f,1f,0.5f,1f,1f,0, tt.getStrengthenAttrValue(choosedID, tt.getStrengthenLevel(choosedID)+1),0,-1);
		}else if(this.choosedID==3){
			g.drawImagef(im_upButton2,144.78241f,354.2832f,0.5f,0.5f,1f,1f,0,-1);
			g.drawImagef(im_upTextL1_3,242.86081f,501.06723f,0.5f,0.5f,1f,1f,0,-1);
			g.drawImagef(im_upTextL2_2,248.19841f,525.7536f,0.5f,0.5f,1f,1f,0,-1);
			g.drawNumber(im_upnum3N,294.2352f,525.7536f,1f,0.5f,1f,1f,0, tt.getStrengthenAttrValue(choosedID, tt.getStrengthenLevel(choosedID)+1),0,-1);
		}else if(this.choosedID==4){
			g.drawImagef(im_upButton2,335.60162f,354.2832f,0.5f,0.5f,1f,1f,0,-1);
			g.drawImagef(im_upTextL1_4,242.86081f,501.06723f,0.5f,0.5f,1f,1f,0,-1);
			g.drawImagef(im_upTextL2_1,246.19681f,525.7536f,0.5f,0.5f,1f,1f,0,-1);
			g.drawNumber(im_upnum3N,309.5808f,525.7536f,1f,0.5f,1f,1f,0, tt.getStrengthenAttrValue(choosedID, tt.getStrengthenLevel(choosedID)+1),0,-1); 
		}
		// Shows the level an upgrade would reach, not the current one.
		g.drawNumber(im_upnum1N,307.57922f,502.4016f,0.5f,0.5f,1f,1f,0, tt.getStrengthenLevel(choosedID)+1,0,-1);
		
		g.drawImagef(im_upButton1,144.1152f,173.472f,0.5f,0.5f,1f,1f,0,-1);
		g.drawImagef(im_upButton1,334.93442f,173.472f,0.5f,0.5f,1f,1f,0,-1);
		g.drawImagef(im_upButton1,144.1152f,353.61603f,0.5f,0.5f,1f,1f,0,-1);
		g.drawImagef(im_upButton1,334.93442f,353.61603f,0.5f,0.5f,1f,1f,0,-1);
		
		g.drawImagef(im_upSkillicon1,139.44481f,175.4736f,0.5f,0.5f,1f,1f,0,-1);
		g.drawImagef(im_upSkillicon2,332.26562f,175.4736f,0.5f,0.5f,1f,1f,0,-1);
		g.drawImagef(im_upSkillicon3,139.44481f,354.2832f,0.5f,0.5f,1f,1f,0,-1);
		g.drawImagef(im_upSkillicon4,332.26562f,354.2832f,0.5f,0.5f,1f,1f,0,-1);
	 				
		g.drawImagef(im_upName1,142.1136f,114.0912f,0.5f,0.5f,1f,1f,0,-1);
		g.drawImagef(im_upName2,335.60162f,114.0912f,0.5f,0.5f,1f,1f,0,-1);
		g.drawImagef(im_upName3,142.1136f,291.5664f,0.5f,0.5f,1f,1f,0,-1);
		g.drawImagef(im_upName4,335.60162f,291.5664f,0.5f,0.5f,1f,1f,0,-1);
		
		// Current levels for all four slots, drawn each frame whatever the selection.
		paintLevel(g, 228, 354, tt.getStrengthenLevel(1));
		paintLevel(g, 516, 354, tt.getStrengthenLevel(2));
		paintLevel(g, 228, 624, tt.getStrengthenLevel(3));
		paintLevel(g, 516, 624, tt.getStrengthenLevel(4));
		
		//消耗数
		g.drawNumber(im_upnum2N,292.2336f,561.7824f,0f,0.5f, 1f,1f, 0, tt.getStrengthenTotalCost(choosedID),0,-1);
	}

	@Override
	public void upDate() {
		
	}

	@Override
	public void action_end(int id) {
		
	}

	@Override
	public void this_event(int event) {
		
	}

	@Override
	public void child_event(int event, int handle) {
		
	}

	@Override
	public void father_event(int event) {
		
	}
	
	//触摸判定
	public boolean isTouch(float mousex,float mousey,float posx,float posy){		
		// Hit box is 2×58.71 wide and 2×76.73 tall, centred on a cell's button position.
		return mousex>posx-58.713604f && mousex<posx+58.713604f && mousey>posy-76.728004f && mousey<posy+76.728004f;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// Presses in this top-right strip return false before touchID is set, so touchID keeps its
		// earlier value.
		if(x>405 && y<35)
			return false;
		
		// A press outside all four cells sets touchID to 0, so the next release changes nothing.
		if(isTouch(x, y, 144.1152f,173.472f)==true){
			touchID=1;
		}else if(isTouch(x, y, 334.93442f,173.472f)==true){
			touchID=2;
		}else if(isTouch(x, y, 144.1152f,353.61603f)==true){
			touchID=3;
		}else if(isTouch(x, y, 334.93442f,353.61603f)==true){
			touchID=4;
		}else{
			touchID=0;
		}
		
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		// choosedID changes only when the release lands in the same cell as the press; a drag from
		// cell 1 onto cell 2 selects neither.
		switch(touchID){
			case 1:
				if(isTouch(x, y, 144.1152f,173.472f)==true){
					choosedID=1;
				}
				break;
			case 2:
				if(isTouch(x, y, 334.93442f,173.472f)==true){
					choosedID=2;
				}
				break;
			case 3:
				if(isTouch(x, y, 144.1152f,353.61603f)==true){
					choosedID=3;
				}
				break;
			case 4:
				if(isTouch(x, y, 334.93442f,353.61603f)==true){
					choosedID=4;
				}
				break;
		}
		
		// Cleared after every release so a stale slot cannot carry into the next tap.
		touchID=0;
		return true;
	}
	
	@Override //键盘按下事件
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		// Every key press returns true, while every release returns false.
		return true;
	}

	@Override //键盘松开事件
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
