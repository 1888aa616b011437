/*
 * Shows a full-screen ranking panel with two tabs, ranking type 1 for power and type 2 for levels,
 * plus a back button. The constructor sends the `onResult` callback for both reply ids 21002 and
 * 21003 and asks for the power list. `getRankList` records the requested type and sends message
 * 11002, and `onResult` stores the returned array under that type. `paint` draws only the list of
 * the selected tab. While drawing, it writes the player's row position into `tt.rankLoginMessage`,
 * then draws the player's own rank in the bottom rows. Tab buttons and touch releases both go
 * through `onPower`/`onLevel`, which switch the tab images and ask for new data only when no
 * request is out and the local value has grown.
 */
package com.cymevo.template.Layer;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.t3.t3window.StateButton;
import com.zalbenia.events.Event;
import com.zalbenia.managers.PopupManager;
import com.zalbenia.managers.SocketManager;
import com.zalbenia.model.CallbackVo;
import com.zalbenia.model.net.RankListMessage;
import com.zalbenia.model.net.RankVO;
import com.zalbenia.star2015.tt;

public class RankWin extends Layer {
	
	/****************************成员**************************************/
	private int RANK_POWER = 1;//战力榜类型
	private int RANK_LEVEL = 2;//关卡榜类型
	private int rankType = RANK_POWER;//当前榜单类型
	/**
	 * Value of `tt.unlockedLevel` when the level list was last requested. Starting at -1 means the
	 * first visit to the level tab requests data for any unlocked level of 0 or more.
	 */
	private int lastUnlockedLevel=-1;
	/**
	 * Set when a request is sent and cleared when its reply arrives or the send fails. While it is
	 * set, tab switches change the view but send nothing.
	 */
	private Boolean isBusy=false;
	/**
	 * Type of the request awaiting its reply, which decides the list the reply fills.
	 */
	private int requestType;
	
	//数据列表
	private RankVO[] powerList;
	private RankVO[] levelList;
	
	//回调
	private CallbackVo onResult=new CallbackVo(){
		@Override
		public void execute(Object...param){
			// Replies for both 21002 and 21003 land here. Only one request is out at a time, so
			// each is stored under the type that was requested, whichever tab is selected now.
			isBusy=false;
			// The cast relies on both ids being registered with `RankListMessage.class` in the
			// constructor.
			RankListMessage msg=(RankListMessage)param[0];
			if(requestType==RANK_POWER){
				powerList=msg.rankList;
			}else{
				levelList=msg.rankList;
			}
		}
	};
	
	//控件
	/*
	 * 力量榜按钮
	 */
	private StateButton powerBtn=
			new StateButton(140,125,t3.image("rankPower_on")){

				// The handle is ignored; any state change of this button selects the power tab.
				@Override
				public void state_change(int handle) {
					onPower();
				}
		
	};
	/*
	 * 关卡榜按钮
	 */
	private StateButton levelBtn;
	private StateButton backBtn;
	/*
	 * 图片
	 */
	private Image bg;
	private Image title;
	private Image powerBg;
	private Image levelBg;
	/****************************函数**************************************/
	public RankWin() {
		super(0.0f, 0.0f, 480.0f, 854.0f, 0.0f, 0.0f);
		// 控件
		powerBtn.setDownImage(t3.image("rankPower_up"));
		this.addChild(powerBtn);
		levelBtn=new StateButton(288,125,t3.image("rankLevel_on")){

			@Override
			public void state_change(int handle) {
				onLevel();
			}
	
		};
		levelBtn.setDownImage(t3.image("rankLevel_up"));
		this.addChild(levelBtn);
		backBtn=new StateButton(400,647,t3.image("backOn")){

			@Override
			public void state_change(int handle) {
				// The layer only dispatches a "close" event; whatever listens for it does the
				// closing.
				RankWin.this.dispatchEvent(new Event("close"));		
			}
			
		};
		backBtn.setDownImage(t3.image("backUp"));
		this.addChild(backBtn);
		//图片
		bg=t3.image("rankBg");
		title=t3.image("rankTitle");
		powerBg=t3.image("rank_on");
		levelBg=t3.image("rank_up");
		
		//网络
		SocketManager.registerMessage(21003, RankListMessage.class,onResult);
		// Both ids share one callback, which tells them apart by `requestType` and not by the id.
		SocketManager.registerMessage(21002, RankListMessage.class,onResult);
		//获取排行榜数据
		getRankList(RANK_POWER);
	}	
	/*
	 * 获取排行榜数据
	 * type:RANK_POWER或者RANK_LEVEL
	 */
	private void getRankList(int type){
		// Busy flag and type are set before the send, so a reply arriving at any point after it is
		// filed under the right list.
		isBusy=true;
		requestType=type;
		RankListMessage msg=new RankListMessage();
		msg.type=type;
		// When the send fails, the flag is cleared again so a later tab switch can retry, and the
		// player sees a connection alert.
		if(!SocketManager.send(11002,msg)){
			isBusy=false;
			PopupManager.showAlertPopup("错误", "无法连接服务器");
		}
	}
	/*
	 * 绘制函数
	 */
	@Override
	public void paint(Graphics g) {
		// Centre of the 480 by 854 design area used for the background and title.
		int centerX=480/2;
		int centerY=854/2;
		float x=x();
		float y=y();
		//背景半透明
		g.drawRect(-x, -y, 480-x, -y, -x, 854-y, 480-x, 854-y,0xB4000000);
		g.drawImagef(bg, centerX, centerY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		g.drawImagef(title, centerX, 63, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		
		// Tab backdrops are drawn 24 px left of each button centre; `onPower`/`onLevel` swap these
		// two images to mark the selected tab.
		g.drawImagef(powerBg, powerBtn.getX()-24, powerBtn.getY(), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		g.drawImagef(levelBg, levelBtn.getX()-24, levelBtn.getY(), 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		
		// Rows are 41 px apart from y = 199, so the third entry (i = 2) is drawn at y = 281. The
		// name goes at x = 183 and the score at x = 328.
		if(powerList!=null && rankType==RANK_POWER){
			for(int i=0;i<powerList.length;i++){
				//名字，战力（前三名特殊颜色）
				if(i<3){
					g.drawText(powerList[i].name, 183, i*41+199, 130, 26, 26, 0xFFffC053);
					g.drawText(powerList[i].point+"", 328, i*41+199, 130, 26, 26, 0xFFffC96B);
				}else{
					g.drawText(powerList[i].name, 183, i*41+199, 130, 26, 26, 0xFF50BDF7);
					g.drawText(powerList[i].point+"", 328, i*41+199, 130, 26, 26, 0xFF21F9FD);
				}
				
				//更新玩家本地数据
				if(powerList[i].id==tt.rankLoginMessage.id){
					tt.rankLoginMessage.warRank=i+1;
				}						
			}					
		}
		
		if(levelList!=null && rankType==RANK_LEVEL){
			for(int i=0;i<levelList.length;i++){
				//名字，关卡（前三名特殊颜色）
				if(i<3){
					g.drawText(levelList[i].name, 183, i*41+199, 130, 26, 26, 0xFFffC053);
					g.drawText(levelList[i].point+"", 328, i*41+199, 130, 26, 26, 0xFFffC96B);
				}else{
					g.drawText(levelList[i].name, 183, i*41+199, 130, 26, 26, 0xFF50BDF7);
					g.drawText(levelList[i].point+"", 328, i*41+199, 130, 26, 26, 0xFF21F9FD);
				}
				//更新玩家本地数据
				if(levelList[i].id==tt.rankLoginMessage.id){
					tt.rankLoginMessage.tollGateRank=i+1;
				}				
			}		
		}

		//个人的信息总是显示在最后一行,显示个人排名
		if(rankType==RANK_POWER){
			// A rank of 0 means the player was not found, so both the rank row and the value row
			// show the "no rank" text.
			if(tt.rankLoginMessage.warRank==0){//没有排名
				g.drawText("榜上无名", 153, 619, 250, 26, 26, 0xFFffC96B);	
				g.drawText("榜上无名", 153, 647, 250, 26, 26, 0xFFffC96B);
			}else{
				g.drawText(""+tt.rankLoginMessage.warRank, 152, 619, 200, 26, 26, 0xFFffC96B);
				
				//战力
				if(tt.lastPower>tt.rankLoginMessage.war){
					tt.rankLoginMessage.war=tt.lastPower;
				}
				g.drawText(""+tt.rankLoginMessage.war, 152, 647, 200, 26, 26, 0xFFffC96B);
			}							
		}else{
			// A level rank of 0 means the player was not found, so both rows show the "no rank"
			// text.
			if(tt.rankLoginMessage.tollGateRank==0){//没有排名
				g.drawText("榜上无名", 153, 619, 250, 26, 26, 0xFFffC96B);	
				g.drawText("榜上无名", 153, 647, 250, 26, 26, 0xFFffC96B);
				
			}else{
				g.drawText(""+tt.rankLoginMessage.tollGateRank, 152, 619, 300, 26, 26, 0xFFffC96B);
				
				//关卡
				if(tt.unlockedLevel>tt.rankLoginMessage.tollGate){
					tt.rankLoginMessage.tollGate=tt.unlockedLevel;
				}
				g.drawText(""+tt.rankLoginMessage.tollGate, 152, 647, 200, 26, 26, 0xFFffC96B);
			}				
		}
	
	}
	
	@Override
	public void upDate() {

	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		
		return true;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return true;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		// Tab hits are also tested here with `isTouch`, separately from the `StateButton`
		// callbacks.
		if(isTouch(x,y,powerBtn.getX(),powerBtn.getY())){
			onPower();			
		}else if(isTouch(x,y,levelBtn.getX(),levelBtn.getY())){
			onLevel();
		}
		return true;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return true;
	}
	/*
	 * 触摸力量榜
	 */
	private void onPower(){
		// Tab images are swapped only on an actual change of tab.
		if(rankType!=RANK_POWER){
			powerBg=t3.image("rank_on");
			levelBg=t3.image("rank_up");
		}
		rankType=RANK_POWER;
		// The list is refetched only if local power exceeds the stored value. For example,
		// `lastPower` 1200 against `war` 1000 sends a request. Once the player is ranked, `paint`
		// raises `war` to 1200, which stops further requests until power grows again.
		if(!isBusy && tt.lastPower>tt.rankLoginMessage.war ){
			getRankList(rankType);
		}		
	}
	/*
	 * 触摸关卡榜
	 */
	private void onLevel(){
		if(rankType!=RANK_LEVEL){
			powerBg=t3.image("rank_up");
			levelBg=t3.image("rank_on");
		}
		rankType=RANK_LEVEL;
		// The list is refetched only after the unlocked level rises past the last requested one.
		// The level is recorded before sending, so after a failed send the next request waits for
		// a higher level.
		if(!isBusy&& tt.unlockedLevel>lastUnlockedLevel ){
			lastUnlockedLevel=tt.unlockedLevel;
			getRankList(rankType);
		}
	}
	  /* 
     * 检测触屏区域是否点中控件，控件中心坐标 
     * @return bool 返回触屏的状态 
     */  
    public boolean isTouch(float mousex, float mousey, float posx, float posy){  
            // The hit box is 168 by 40 and centred on the given point. For the power button at
            // (140,125), it spans x 56 to 224 and y 105 to 145, with the edges excluded.
            if(mousex > posx - 84  
        	&& mousex < posx + 84  
        	&& mousey > posy - 20  
            && mousey <posy + 20  
            ) return true;  
            else return false;  
    } 
}
